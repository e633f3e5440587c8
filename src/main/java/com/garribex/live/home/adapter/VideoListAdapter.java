/*
 * Shows video thumbnails, each with a formatted duration, from a list of VideoItem objects and
 * passes taps to an optional listener. onCreateViewHolder inflates a row and VideoViewHolder sizes
 * its cover. onBindViewHolder fills the row from the item at that position. updateItems swaps the
 * backing list and redraws every row.
 */
package com.garribex.live.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.common.VideoUtils;
import com.garribex.live.home.model.VideoItem;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {

    private Context context;
    /**
     * May be null, and getItemCount then reports zero rows. The list is held by reference, so
     * changes made to it outside the adapter show up only after a notify call.
     */
    private List<VideoItem> items;

    public VideoListAdapter(Context context, List<VideoItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_video_icon_list,
                null, false);
        return new VideoViewHolder(convertView);
    }


    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        // position must lie within items, which holds while getItemCount matches the list's
        // current size.
        final VideoItem item = items.get(position);
        Glide.with(context)
                .load(VideoUtils.toPlayUri(item.getPic()))
                .into(holder.cover);
        // The stored duration is divided by 1000 before formatting, so 125000 becomes 125, and
        // integer division drops any remainder.
        holder.duration.setText(VideoUtils.formatDuration(item.getDuration() / 1000));
        // The lambda keeps the position and item from this bind, not the holder's later adapter
        // position.
        holder.itemView.setOnClickListener(v -> {
            dispatchItemClick(position, item, v);
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Replaces the list reference and makes RecyclerView rebind every row; passing null empties
     * the view.
     */
    public void updateItems(List<VideoItem> videos) {
        this.items = videos;
        notifyDataSetChanged();
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {

        ImageView cover;
        TextView duration;

        public VideoViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            duration = itemView.findViewById(R.id.duration);

            // square cover, a quarter of the screen width
            int screenW = DensityUtils.getScreenWidth(LiveApplication.getInstance()) / 4;
            // The cast requires the cover view's parent in the row layout to be a FrameLayout,
            // otherwise it throws ClassCastException.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cover.getLayoutParams();
            // On a screen 1080 pixels wide the cover becomes 270 by 270; integer division
            // truncates widths not divisible by 4.
            params.width = screenW;
            params.height = screenW;
            cover.setLayoutParams(params);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(int position, VideoItem item);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Forwards only when a listener has been set, so taps before setOnItemClickListener are
     * dropped.
     */
    private void dispatchItemClick(int position, VideoItem item, View convertView) {
        if (listener != null) {
            listener.onItemClick(position, item);
        }
    }
}
