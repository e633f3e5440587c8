/*
 * Renders live-room chat messages in a list with several view types. Text rows become rich-text
 * span lists, and rows whose message carries medal or weideng pictures load those images before
 * the text is drawn again. convert dispatches by view type. bindTextItem either builds spans at
 * once or hands off to loadMedalImages, and every image path ends in buildSpans plus
 * SpanTextBuilder.buildRichText. Each row's view is tagged with its entity, so a late image result
 * is applied only to a holder still showing the same message. The span list, the grade drawable
 * cache and the subscriptions are shared adapter state that release() tears down.
 */
package com.garribex.live.adapter4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garribex.lib.base.config.ImageUtils;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.utils.logger.LogUtils;
import com.garribex.lib.widget.fresco.FrescoImageHelper;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.config.AppConfig;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.live.entity.LiveMsgEntity;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;
import com.garribex.live.utils.LiveResourceUtils;
import com.garribex.live.utils.SpanTextBuilder;
import com.garribex.live.widget.GradeDrawable;
import com.garribex.live.widget.IconDrawable;

import io.reactivex.Flowable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class LiveMsgAdapter extends BaseMultiItemQuickAdapter<LiveMsgEntity, BaseViewHolder> implements View.OnClickListener {

    /**
     * Assigned only in the constructor. buildSpans compares each message's user id with it to
     * choose the nickname color.
     */
    UserInfoDetailEntity userInfo;
    /**
     * A single list reused by every buildSpans call, which clears and refills it, so a returned
     * list holds valid data only until the next call. release() sets it to null, and the image
     * callbacks check for that before drawing again.
     */
    List<HashMap<String, Object>> spans = new ArrayList<>();
    GradeDrawable gradeDrawable;
    IconDrawable iconDrawable;
    /**
     * Keeps every GradeDrawable made by buildSpans so release() can recycle them. Keys are
     * the grade from getGradeInt(), and the map holds one drawable per grade.
     */
    SparseArray<GradeDrawable> gradeDrawables = new SparseArray<>();
    /**
     * Scratch reference to the map being filled in buildSpans. Every span entry gets a fresh map.
     */
    HashMap<String, Object> spanAttrs;
    /**
     * Gets one entry per loadMedalImages call. Each entry is disposed and the list cleared in
     * release().
     */
    private List<io.reactivex.disposables.Disposable> disposables = new ArrayList<>();
    String roomId;

    public LiveMsgAdapter(List<LiveMsgEntity> data, String roomId) {
        super(data);
        // View types 0 and 1 get the same resource id, and convert binds both with bindTextItem.
        addItemType(0, R.layout.item_live_msg);
        addItemType(1, R.layout.item_live_msg);
        addItemType(2, R.layout.item_live_msg_3);
        addItemType(3, R.layout.item_live_msg_4);
        userInfo = UserSession.getInstance().getUserInfo();
        this.roomId = roomId;
    }


    /**
     * Resolves screen density through the application instance. It is used here for the 20dp image
     * size.
     */
    private int dpToPx(float dp) {
        return DensityUtils.dp2px(LiveApplication.getInstance(), dp);
    }

    /**
     * Returns null when FrescoImageHelper.getCachedFile finds no file for the domain-prefixed url.
     * Otherwise it decodes at full resolution (inSampleSize 1) in RGB_565, which uses two bytes
     * per pixel and no alpha, then scales the result to 20dp.
     */
    private Bitmap loadLocalImage(String url) {
        Bitmap bitmap = null;
        LogUtils.log("BaseQuickAdapter", " getImgFromLocal，url=" + url);
        File file = FrescoImageHelper.getCachedFile(AppConfig.getQiniuDomain() + url);
        if (file != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            bitmap = BitmapFactory.decodeFile(file.getPath(), options);
            bitmap = ImageUtils.scaleBitmap(bitmap, dpToPx(20));
        }
        return bitmap;
    }

    /**
     * Starts a download only while slot 0 is empty, and returns the slot as it is now, so the
     * result is null while the download runs. On success the 20dp-scaled bitmap fills slot 0 and
     * the row text is rebuilt from both slots.
     */
    private Bitmap loadFirstImage(final Bitmap[] bitmaps, final BaseViewHolder holder, final LiveMsgEntity entity, String url) throws Exception {
        if (bitmaps[0] == null) {
            String fullUrl = AppConfig.getQiniuDomain() + url;
            FrescoImageHelper.loadBitmap(getContext(), fullUrl, new FrescoImageHelper.BitmapCallback<Bitmap>() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    LogUtils.log("BaseQuickAdapter", " flowable--->firstFlowable,onSuccess=");
                    // The tag check compares references. If a recycled holder is now bound to
                    // another message, its text is left alone.
                    if (holder.itemView.getTag() == entity) {//判断是刷新的数据
                        bitmaps[0] = ImageUtils.scaleBitmap(bitmap, dpToPx(20));
                        if (spans != null) {
                            holder.setText(R.id.tv_content, SpanTextBuilder.buildRichText(buildSpans(getContext(), entity, bitmaps[0], bitmaps[1])));
                        }
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    LogUtils.log("BaseQuickAdapter", " secondFlowable--->firstFlowable,throwable=" + throwable.getMessage());
                }
            });
        }
        return bitmaps[0];
    }

    /**
     * Same flow as loadFirstImage, but it fills slot 1 from the medal picture url.
     */
    private Bitmap loadSecondImage(final Bitmap[] bitmaps, final BaseViewHolder holder, final LiveMsgEntity entity, String url) throws Exception {
        if (bitmaps[1] == null) {
            String fullUrl = AppConfig.getQiniuDomain() + url;
            FrescoImageHelper.loadBitmap(getContext(), fullUrl, new FrescoImageHelper.BitmapCallback<Bitmap>() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    LogUtils.log("BaseQuickAdapter", " flowable--->secondFlowable,onSuccess=");
                    if (holder.itemView.getTag() == entity) {//判断是刷新的数据
                        bitmaps[1] = ImageUtils.scaleBitmap(bitmap, dpToPx(20));
                        if (spans != null) {
                            holder.setText(R.id.tv_content, SpanTextBuilder.buildRichText(buildSpans(getContext(), entity, bitmaps[0], bitmaps[1])));
                        }
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    LogUtils.log("BaseQuickAdapter", " secondFlowable--->onFail,throwable=" + throwable.getMessage());
                }
            });
        }
        return bitmaps[1];
    }

    /**
     * Called on the main thread because of observeOn. It logs the error and still draws the row
     * with whichever slots are filled, so the text appears even when a load fails.
     */
    private void onImageLoadError(BaseViewHolder holder, LiveMsgEntity entity, Bitmap[] bitmaps, Throwable throwable) throws Exception {
        LogUtils.log("BaseQuickAdapter", " flowable--->throwable,throwable=" + throwable.getMessage());
        if (holder.itemView.getTag() == entity) {
            if (spans != null) {
                holder.setText(R.id.tv_content, SpanTextBuilder.buildRichText(buildSpans(getContext(), entity, bitmaps[0], bitmaps[1])));
            }
        }
    }

    /**
     * Draws the row with the bitmaps filled at this moment. Slots still downloading are filled
     * later by the load callbacks, which draw the row again.
     */
    private void onImageLoadComplete(BaseViewHolder holder, LiveMsgEntity entity, Bitmap[] bitmaps) throws Exception {
        LogUtils.log("BaseQuickAdapter", " flowable--->ACTION,");
        if (holder.itemView.getTag() == entity) {
            if (spans != null) {
                holder.setText(R.id.tv_content, SpanTextBuilder.buildRichText(buildSpans(getContext(), entity, bitmaps[0], bitmaps[1])));
            }
        }
    }

    @SuppressLint("CheckResult")
    private void loadMedalImages(final BaseViewHolder holder, final LiveMsgEntity entity) {
        // The bitmap pair is stored on the item view, using this resource id as the tag key, so a
        // recycled holder reuses its array across binds.
        int tag = R.string.live_msg_text_2;
        Object bitmapsTag = holder.itemView.getTag(tag);
        if (bitmapsTag == null) {
            bitmapsTag = new Bitmap[2];
            holder.itemView.setTag(tag, bitmapsTag);
        }
        Bitmap[] bitmaps = (Bitmap[]) bitmapsTag;
        // Both slots are overwritten from the cache on every bind, so bitmaps from an earlier
        // message never show in this row. A null slot makes the load methods below start a
        // download.
        bitmaps[0] = loadLocalImage(entity.getWeideng_pic());
        bitmaps[1] = loadLocalImage(entity.getMedal_pic());
        // An empty picture url is filtered out, so that stream completes without calling the load
        // method.
        Flowable<Bitmap> firstFlowable = Flowable.just(entity.getWeideng_pic()).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers
                .mainThread()).filter(s -> !TextUtils
                .isEmpty(s)).flatMap(s -> {
                    Bitmap loaded = loadFirstImage(bitmaps, holder, entity, s);
                    // A null result becomes an empty stream, because RxJava 2 does not allow
                    // Flowable.just(null).
                    return loaded == null ? Flowable.<Bitmap>empty() : Flowable.just(loaded);
                });
        Flowable<Bitmap> secondFlowable = Flowable.just(entity.getMedal_pic()).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers
                .mainThread()).filter(s -> !TextUtils
                .isEmpty(s)).flatMap(s -> {
                    Bitmap loaded = loadSecondImage(bitmaps, holder, entity, s);
                    return loaded == null ? Flowable.<Bitmap>empty() : Flowable.just(loaded);
                });
        // The subscription is stored so release() can dispose it. observeOn moves the error and
        // completion handlers to the main thread, where they set the text.
        disposables.add(Flowable.merge(firstFlowable, secondFlowable).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                            // Emitted bitmaps are only logged. Drawing happens in the error or
                            // completion handler.
                            LogUtils.log("BaseQuickAdapter", " flowable--->accept,Bitmap=" + String.valueOf(bitmap));
                        }, (Throwable throwable) -> onImageLoadError(holder, entity, bitmaps, throwable),
                        () -> onImageLoadComplete(holder, entity, bitmaps)));
    }

    @Override
    protected void convert(BaseViewHolder holder, final LiveMsgEntity entity) {
        // For every view type, the holder position taken at bind time is stored under the
        // tv_content id as a tag key, and onClick reads it back. View types outside 0 to 3 are not
        // bound.
        holder.itemView.setTag(R.id.tv_content, holder.getAdapterPosition());
        switch (holder.getItemViewType()) {
            case 2:
                bindAttentionItem(holder, entity);
                break;
            case 3:
                bindSimpleItem(holder, entity);
                break;
            case 1:
            case 0:
                bindTextItem(holder, entity);
                break;
        }
    }

    private void bindTextItem(BaseViewHolder holder, final LiveMsgEntity entity) {
        holder.itemView.setTag(entity);
        holder.itemView.setOnClickListener(this);
        // With neither picture, spans are built once with null bitmaps. Otherwise setting the text
        // is left to the image chain.
        if (TextUtils.isEmpty(entity.getWeideng_pic()) && TextUtils.isEmpty(entity.getMedal_pic())) {
            holder.setText(R.id.tv_content, SpanTextBuilder.buildRichText(buildSpans(getContext(),
                    entity, null, null)));
        } else {
            loadMedalImages(holder, entity);
        }
    }

    /**
     * Sets only the entity tag and the click listener. No text or image is bound here.
     */
    private void bindSimpleItem(BaseViewHolder holder, LiveMsgEntity entity) {
        holder.itemView.setTag(entity);
        holder.itemView.setOnClickListener(this);
    }

    private void bindAttentionItem(BaseViewHolder holder, LiveMsgEntity entity) {
        holder.itemView.setTag(entity);
        holder.itemView.setOnClickListener(this);
        //处理关注
        if (entity.isAttention()) {
            TextView attention = holder.getView(R.id.tv_attention);
            holder.setBackgroundResource(R.id.tv_attention, R.drawable.ic_live_msg_adapter);
            holder.setText(R.id.tv_attention, R.string.live_msg_text);
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_drawable);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            attention.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.setBackgroundColor(R.id.tv_attention, 0xFFFF5080);
            holder.setText(R.id.tv_attention, R.string.live_follow);
            ((TextView) holder.getView(R.id.tv_attention)).setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Entries are added in this order: grade badge and a space, the two role icons, the medal
     * icon, the nickname, the message, and the weideng icon last in the plain-message branch only.
     * Each map has a "string" key plus optional "color", "size", "DrawableBg" or "icons" keys.
     * Color.parseColor throws IllegalArgumentException on an unparseable string, so msgColor and
     * msgHeightColor must be valid colors.
     */
    public List<HashMap<String, Object>> buildSpans(Context context, LiveMsgEntity entity, Bitmap weidengBitmap, Bitmap medalBitmap) {
        spans.clear();

//判断显示等级
        if (!TextUtils.isEmpty(entity.getGrade())) {
            // The cache is keyed by getGradeInt(), so messages at the same grade share one
            // drawable.
            gradeDrawable = gradeDrawables.get(entity.getGradeInt());
            if (gradeDrawable == null) {
                gradeDrawable = new GradeDrawable(context,
                        LiveResourceUtils.getLevelBadge(entity.getGradeInt()),
                        ContextCompat.getColor(context, LiveResourceUtils.getLevelTextColor(entity.getGradeInt())),
                        18);
                // One GradeDrawable is created per grade and kept for release() to recycle.
                gradeDrawables.put(entity.getGradeInt(), gradeDrawable);
            }
            spanAttrs = new HashMap<>();
            spanAttrs.put("DrawableBg", gradeDrawable);
            spanAttrs.put("size", DensityUtils.dp2px(context, 8));
            spanAttrs.put("string", context.getString(R.string.level_text_view_format, entity.getGrade()));
            spans.add(spanAttrs);

            spanAttrs = new HashMap<>();
            spanAttrs.put("string", " ");
            spans.add(spanAttrs);
        }


        // This role icon is added when is_admin is non-empty and UserSession.isFemaleCode accepts
        // it. The entry's text is a single space that carries the icon.
        if (!TextUtils.isEmpty(entity.getIs_admin()) && UserSession.isFemaleCode(entity.getIs_admin())) {
            spanAttrs = new HashMap<>();
            spanAttrs.put("string", " ");
            iconDrawable = new IconDrawable(context, R.drawable.ic_icon_drawable);
            spanAttrs.put("icons", iconDrawable);
            spans.add(spanAttrs);
        }
        // Same pattern for a second icon, using is_control and UserSession.isDefaultGender.
        if (!TextUtils.isEmpty(entity.getIs_control()) && UserSession.isDefaultGender(entity.getIs_control())) {
            spanAttrs = new HashMap<>();
            spanAttrs.put("string", " ");
            iconDrawable = new IconDrawable(context, R.drawable.ic_icon_drawable_2);
            spanAttrs.put("icons", iconDrawable);
            spans.add(spanAttrs);
        }
        // Added whenever medal_pic is set, whether or not medalBitmap has loaded yet.
        if (!TextUtils.isEmpty(entity.getMedal_pic())) {
            spanAttrs = new HashMap<>();
            spanAttrs.put("string", " ");
            iconDrawable = new IconDrawable(context, medalBitmap);
            spanAttrs.put("icons", iconDrawable);
            spans.add(spanAttrs);
        }

//显示昵称
        if (!TextUtils.isEmpty(entity.getNameOnItem())) {
            spanAttrs = new HashMap<>();
            // The current user's own messages get a different name color from everyone else's.
            if (TextUtils.equals(entity.getUserId(), userInfo.getUserId())) {
                spanAttrs.put("color", Color.parseColor("#79C6FF"));
            } else {
                spanAttrs.put("color", Color.parseColor("#ffffff"));
            }
            spanAttrs.put("size", DensityUtils.dp2px(context, 13));
            // The leading space separates the name from the icons before it.
            spanAttrs.put("string", " " + entity.getNameOnItem());
            spans.add(spanAttrs);
        }

//显示内容

        if (!TextUtils.isEmpty(entity.getMsgHeightContent()) && entity.getMsgHeightContent().length() <= entity.getMsg().length() && entity.getMsg().contains(entity.getMsgHeightContent())) {
            int startIndex = entity.getMsg().indexOf(entity.getMsgHeightContent());
            int endIndex = startIndex + entity.getMsgHeightContent().length();
            if (startIndex != -1) {
                spanAttrs = new HashMap<>();
                spanAttrs.put("color", Color.parseColor(entity.getMsgColor()));
                spanAttrs.put("size", DensityUtils.dp2px(context, 13));
                spanAttrs.put("string", entity.getMsg().substring(0, startIndex));
                spans.add(spanAttrs);
                spanAttrs = new HashMap<>();
                spanAttrs.put("color", Color.parseColor(entity.getMsgHeightColor()));
                spanAttrs.put("size", DensityUtils.dp2px(context, 13));
                spanAttrs.put("string", entity.getMsg().substring(startIndex, endIndex));
                spans.add(spanAttrs);
                spanAttrs = new HashMap<>();
                spanAttrs.put("color", Color.parseColor(entity.getMsgColor()));
                spanAttrs.put("size", DensityUtils.dp2px(context, 13));
                spanAttrs.put("string", entity.getMsg().substring(endIndex, entity.getMsg().length()));
                spans.add(spanAttrs);
            }
        } else {
            spanAttrs = new HashMap<>();
            spanAttrs.put("color", Color.parseColor(entity.getMsgColor()));
            spanAttrs.put("size", DensityUtils.dp2px(context, 13));
            spanAttrs.put("string", entity.getMsg());
            spans.add(spanAttrs);
            //徽章直接显示在后面
            if (!TextUtils.isEmpty(entity.getWeideng_pic()) && weidengBitmap != null && entity.getItemType() == 1 && !TextUtils.isEmpty(entity.getName())) {
                spanAttrs = new HashMap<>();
                spanAttrs.put("string", " ");
                spanAttrs.put("icons", new IconDrawable(context, weidengBitmap));
                spans.add(spanAttrs);
            }
        }

        return spans;
    }

    /**
     * Reads the position tag set in convert. Nothing is called once release() has cleared the
     * listener.
     */
    @Override
    public void onClick(View v) {
        if (itemChildClickListener != null) {
            // The unboxing cast expects the Integer position that convert stored.
            itemChildClickListener.onItemClick(this, v, (Integer) v.getTag(R.id.tv_content));
        }
    }

    /**
     * Disposes pending image subscriptions, recycles every cached grade drawable, empties the data
     * list and drops the click listener. Image callbacks that arrive afterwards skip drawing,
     * because spans is then null.
     */
    public void release() {
        if (spans != null) {
            spans.clear();
            spans = null;
        }
        for (int i = 0; i < gradeDrawables.size(); i++) {
            GradeDrawable drawable = gradeDrawables.valueAt(i);
            if (drawable != null) {
                drawable.recycle();
            }
        }
        gradeDrawables.clear();
        if (!disposables.isEmpty()) {
            for (io.reactivex.disposables.Disposable disposable : disposables) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            disposables.clear();
        }
        gradeDrawables = null;
        gradeDrawable = null;
        getData().clear();
        spanAttrs = null;
        itemChildClickListener = null;
    }

    /**
     * Assigned through setItemChildClickListener. onClick forwards whole-row clicks to it.
     */
    OnItemClickListener itemChildClickListener;

    public void setItemChildClickListener(OnItemClickListener itemChildClickListener) {
        this.itemChildClickListener = itemChildClickListener;
    }
}
