/*
 * Grid for choosing media to post. It holds either up to maxCount images plus a trailing add cell,
 * or exactly one video with no add cell. Tapping the add cell opens a picker; each URI it emits is
 * appended to pics and sets hasVideo or hasImage. Tapping a remove button deletes that entry by
 * position and clears the flags. getPics returns the live list, so callers read the current
 * selection directly.
 */
package com.garribex.live.adapter3;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garribex.lib.base.config.ImageUtils;
import com.garribex.lib.base.permissions.PermissionsChecker;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.widget.fresco.FrescoImageHelper;
import com.garribex.live.R;
import com.garribex.live.utils.ImageCropper;
import com.garribex.live.utils.ThumbnailLoader;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.ArrayList;
import java.util.List;

public class PicSelectAdapter extends RecyclerView.Adapter<PicSelectAdapter.PicViewHolder> implements View.OnClickListener {

    /**
     * Holds the picked media as URI strings, in the order they were picked.
     */
    List<String> pics = new ArrayList<>();
    /**
     * The image cap. It decides when the add cell disappears from getItemCount.
     */
    int maxCount = 9;

    public List<String> getPics() {
        return pics;
    }

    @Override
    public void onBindViewHolder(PicViewHolder holder, int position) {
        holder.removeBtn.setOnClickListener(this);
        holder.photo.setOnClickListener(this);
        // Positions are stored as tags so the shared onClick knows which cell was tapped.
        holder.photo.setTag(position);
        holder.removeBtn.setTag(position);
        // The add cell has no URI, so its tag is null.
        final String uri = position < pics.size() ? pics.get(position) : null;
        // The tag lets the async thumbnail callback check that this holder still shows the same
        // URI. If the holder has been rebound, the late bitmap is discarded.
        holder.itemView.setTag(uri);
        //如果不是视频，算上添加按钮
        if (hasVideo) {
            //如果是视频
            ThumbnailLoader.loadThumbnail(holder.itemView.getContext(),
                    Uri.parse(pics.get(position)), 200, 200, new FrescoImageHelper.BitmapCallback<Bitmap>() {
                        @Override
                        public void onFailure(Throwable throwable) {
                            throwable.printStackTrace();
                        }

                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            if (!uri.equals(holder.itemView.getTag())) return;
                            int corners = DensityUtils.dip2px(holder.itemView.getContext(), 5f);
                            holder.photo.setImageBitmap(ImageUtils.toRoundCorner(bitmap, corners));
                        }
                    });
            holder.removeBtn.setVisibility(View.VISIBLE);
        } else {
            // The add cell exists only when the count exceeds the number of pictures. With 3
            // pictures the count is 4, so position 3 shows the add icon with no remove button.
            if (position == getItemCount() - 1 && getPics().size() != getItemCount()) {
                holder.photo.setImageResource(R.drawable.pic_select);
                holder.removeBtn.setVisibility(View.GONE);
            } else {

                ThumbnailLoader.loadThumbnail(holder.itemView.getContext(),
                        Uri.parse(pics.get(position)), 200, 200, new FrescoImageHelper.BitmapCallback<Bitmap>() {
                            @Override
                            public void onFailure(Throwable throwable) {
                                throwable.printStackTrace();
                            }

                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                if (!uri.equals(holder.itemView.getTag())) return;
                                int corners = DensityUtils.dip2px(holder.itemView.getContext(), 5f);
                                holder.photo.setImageBitmap(ImageUtils.toRoundCorner(bitmap, corners));
                            }
                        });
                holder.removeBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        //如果是视频只显示这一项；否则图片未满maxCount张时多一项添加按钮
        return hasVideo ? 1 : pics.size() == maxCount ? pics.size() : pics.size() + 1;
    }

    @Override
    public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pic, parent, false);
        return new PicViewHolder(view);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.photo) {
            // The picker opens only from the add cell, and only when requestPermissionsIfLacking
            // returns false.
            if ((int) v.getTag() == getItemCount() - 1 && getPics().size() != getItemCount()
                    && !PermissionsChecker.requestPermissionsIfLacking((Activity) v.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Video can be chosen only when nothing has been picked yet. The remaining quota
                // is 9 minus the add cell's position, so with 3 pictures up to 6 more may be
                // picked.
                ImageCropper.getInstance().pickMedia(v.getContext(), "pic_temp", false, !hasVideo && !hasImage, 9 - (int) v.getTag()).subscribe(new io.reactivex.Observer<Uri>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(Uri uri) {
                        // A URI is classed as video when its string contains "video"; any other
                        // URI counts as an image.
                        if (uri.toString().contains("video")) {
                            hasVideo = true;
                        } else
                            hasImage = true;
                        pics.add(uri.toString());
                        // A full refresh is needed because an addition can change both the cell
                        // count and whether the add cell exists.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

            }
        } else if (v.getId() == R.id.remove_btn) {
            // The int cast selects remove by index rather than remove by object.
            pics.remove((int) v.getTag());
            // With a video, the only entry has just been removed, so the video flag is cleared.
            // For images, hasImage clears only once the list is empty, which allows a video to be
            // picked again.
            if (hasVideo) {
                hasVideo = false;
            } else if (pics.size() == 0) {
                hasImage = false;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Public so callers can tell whether the selection is a video. Both flags shape getItemCount,
     * the binding and the picker options.
     */
    public boolean hasVideo = false;
    boolean hasImage = false;

    /**
     * Caches the remove button and the photo view found in item_pic.
     */
    class PicViewHolder extends RecyclerView.ViewHolder {
        public ImageView removeBtn;
        public QiniuDraweeView photo;

        public PicViewHolder(View itemView) {
            super(itemView);
            removeBtn = (ImageView) itemView.findViewById(R.id.remove_btn);
            photo = (QiniuDraweeView) itemView.findViewById(R.id.photo);
        }
    }

}
