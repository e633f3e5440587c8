/*
 * Shows scrolling chat barrages and EventPiaoPing messages over the live view with
 * DanmakuFlameMaster. initViews calls initDanmaku, which configures a DanmakuContext with the
 * BackgroundCacheStuffer and drawingCallback. It then prepares the view with an empty parser, and
 * the view starts itself in prepared(). EventBus messages, received only between onStart and
 * onStop, reach addBarrage or addPiaoPing. These set the stuffer's style type, build a list of
 * text segments in the shared dataList, and convert it to rich text via SpanTextBuilder. Each
 * danmaku is scheduled one second ahead and shown for eight seconds. onDestroy releases the
 * parser, stuffer, context and view and nulls the fields.
 */
package com.garribex.live.ui.live.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.android.liveim.event.EventDanMu;
import com.android.liveim.event.EventMsgBarrage;
import com.android.liveim.event.EventPiaoPing;
import androidx.core.content.ContextCompat;
import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.utils.ActionTextMapper;
import com.garribex.live.utils.LiveResourceUtils;
import com.garribex.live.utils.SpanTextBuilder;
import com.garribex.live.utils.upload.FileUploader;
import com.garribex.live.widget.AvatarSpan;
import com.garribex.live.widget.BackgroundCacheStuffer;
import com.garribex.live.widget.LevelBackground;
import com.tencent.qcloud.tim.uikit.R;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.Duration;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.ui.widget.DanmakuView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 弹幕
 */
public class LiveDanMuFrg extends BaseFragment {
    /**
     * Reused for every message: each build method clears it first, so a returned list is only
     * valid until the next build call.
     */
    List<HashMap<String, Object>> dataList;
    /**
     * Segment map being filled; the keys used here are "string", "color", "size", "DrawableBg" and
     * "icon".
     */
    HashMap<String, Object> currentItem;
    LevelBackground levelDrawable;
    /**
     * Each level badge is stored under key size+1, so it grows by one entry per barrage with a
     * level until onDestroy clears it.
     */
    SparseArray<LevelBackground> levelDrawables;
    /**
     * Read from the arguments in initDanmaku and used as the receiving name in EventPiaoPing text.
     */
    String nickname;
    BackgroundCacheStuffer cacheStuffer;
    BaseDanmakuParser danmakuParser;

    DanmakuView danmakuView;
    DanmakuContext danmakuContext;

    public static LiveDanMuFrg newInstance(String nickname) {
        Bundle args = new Bundle();
        args.putString("nickname", nickname);
        LiveDanMuFrg fragment = new LiveDanMuFrg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return com.garribex.live.R.layout.fragment_live_dan_mu;
    }

    public void addBarrage(boolean isLocal, EventMsgBarrage event) {
        // VIP takes precedence over big. The type goes on the shared stuffer before the danmaku is
        // built, so it applies to whatever is drawn next.
        if (event.isVip()) {
            cacheStuffer.setDanmakuType("type_VIP_dan_mu");
        } else if (event.isBigBarrage()) {
            cacheStuffer.setDanmakuType("type_big_dan_mu");
        } else {
            cacheStuffer.setDanmakuType("type_small_dan_mu");
        }

        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);
        if (danmaku != null && danmakuView != null) {
            // text holds the rich text. drawingCallback later casts it back to SpannableStringBuilder
            // when it is Spanned.
            danmaku.text = SpanTextBuilder.buildRichText(buildBarrageItems(getActivity(), event));
            danmaku.padding = 10;
            danmaku.priority = 1;
            danmaku.isLive = isLocal;
            // Starts 1000 ms after the view's current time and stays on screen for 8000 ms.
            danmaku.setTime(danmakuView.getCurrentTime() + 1000);
            danmaku.duration = new Duration(8000);
            danmaku.textSize = DensityUtils.dp2px(LiveApplication.getInstance(), 14);
            danmakuView.addDanmaku(danmaku);
        }
    }

    public void initDanmaku(View view) {

        nickname = getArguments().getString("nickname");
        danmakuView = view.findViewById(com.garribex.live.R.id.sv_danmaku);
        dataList = new ArrayList<HashMap<String, Object>>();
        levelDrawables = new SparseArray<LevelBackground>();

        // 弹幕最大显示5行
        danmakuContext = DanmakuContext.create();
        // Types 1 and 7 each get at most 5 lines, and both are entered in the overlap map with
        // true.
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(1, 5);
        maxLinesPair.put(7, 5);
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(7, true);

        cacheStuffer = new BackgroundCacheStuffer(getActivity());
        // Also merges no duplicates, scrolls at 1.2 times speed and keeps at most 10 danmaku on
        // screen.
        danmakuContext.setDanmakuStyle(2, 0.0f)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1f)
                .setMaximumLines(maxLinesPair)
                .setCacheStuffer(cacheStuffer, drawingCallback)
                .preventOverlapping(overlappingEnablePair)
                .setMaximumVisibleSizeInScreen(10);

        if (danmakuView != null) {
            // When the view reports ready, prepared() starts it. The other callbacks are no-ops.
            danmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void prepared() {
                    danmakuView.start();
                }

                @Override
                public void drawingFinished() {
                }

                @Override
                public void updateTimer(DanmakuTimer danmakuTimer) {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {

                }
            });
            // 弹幕解析器
            danmakuParser = new BaseDanmakuParser() {
                @Override
                protected IDanmakus parse() {
                    return new Danmakus();
                }
            };

            danmakuView.showFPS(false);
            danmakuView.enableDanmakuDrawingCache(true);
            danmakuView.prepare(danmakuParser, danmakuContext);
        }
    }

    /**
     * Builds up to three segments: a level badge when a level is present, then the nickname, then
     * the message. Integer.valueOf throws NumberFormatException on a non-numeric level. Nickname
     * and message use 16dp for big barrages and 14dp otherwise.
     */
    public List<HashMap<String, Object>> buildBarrageItems(Context context, EventMsgBarrage event) {
        dataList.clear();
        if (!TextUtils.isEmpty(event.getLevel())) {
            levelDrawable = new LevelBackground(context,
                    LiveResourceUtils.getLevelBadge(Integer.valueOf(event.getLevel())),
                    ContextCompat.getColor(context, LiveResourceUtils.getLevelTextColor(Integer.valueOf(event.getLevel()))));
            levelDrawables.put(levelDrawables.size() + 1, levelDrawable);

            currentItem = new HashMap<String, Object>();
            currentItem.put("DrawableBg", levelDrawable);
            currentItem.put("size", DensityUtils.dp2px(context, 12));
            currentItem.put("string", context.getString(com.garribex.live.R.string.live_load_level, event.getLevel()));
            dataList.add(currentItem);
        }

        if (!TextUtils.isEmpty(event.getNickname())) {
            currentItem = new HashMap<String, Object>();
            currentItem.put("color", getActivity().getResources().getColor(R.color.white));
            if (event.isBigBarrage()) {
                currentItem.put("size", DensityUtils.dp2px(context, 16));
            } else {
                currentItem.put("size", DensityUtils.dp2px(context, 14));
            }
            currentItem.put("string", " " + event.getNickname() + ": ");
            dataList.add(currentItem);
        }

        currentItem = new HashMap<String, Object>();
        currentItem.put("color", getActivity().getResources().getColor(R.color.white));
        if (event.isBigBarrage()) {
            currentItem.put("size", DensityUtils.dp2px(context, 16));
        } else {
            currentItem.put("size", DensityUtils.dp2px(context, 14));
        }
        String chatMsg = "";
        if (event.getMsg().getChat() != null) {
            int nicknameLength = event.getNickname() == null ? 0 : event.getNickname().length();
            // Short messages get trailing spaces to widen the danmaku: nickname "Ann" plus chat
            // "hi" totals 5 and is padded, while 4 plus 7 totals 11 and is not. A null chat
            // becomes an empty string.
            if (nicknameLength + event.getMsg().getChat().length() > 10) {
                chatMsg = event.getMsg().getChat();
            } else {
                chatMsg = event.getMsg().getChat() + "            ";
            }
        }
        currentItem.put("string", chatMsg);
        dataList.add(currentItem);

        return dataList;
    }

    /**
     * Unlike addBarrage, this has no null checks, so danmakuView and the created danmaku must be
     * non-null. It uses zero padding and 12dp text.
     */
    public void addPiaoPing(boolean isLocal, EventMsgBarrage event) {
        if (event.isVip()) {
            cacheStuffer.setDanmakuType("type_VIP_dan_mu");
        } else {
            cacheStuffer.setDanmakuType("type_piao_ping");
        }
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);
        danmaku.text = SpanTextBuilder.buildRichText(buildPiaoPingItems(getActivity(), event));
        danmaku.priority = 1;
        danmaku.padding = 0;
        danmaku.isLive = isLocal;
        danmaku.setTime(danmakuView.getCurrentTime() + 1000);
        danmaku.duration = new Duration(8000);
        danmaku.textSize = DensityUtils.dp2px(LiveApplication.getInstance(), 12);
        danmakuView.addDanmaku(danmaku);
    }

    /**
     * The avatar segment is added only when a level is present; it uses an AvatarSpan of the
     * rounded head URL at 95 by 95 with the default avatar as placeholder. The segments then run:
     * sender nickname, the action connector for the chat, this fragment's nickname, then the
     * action description. That gives five segments when level and nickname are both present, and
     * at least three otherwise.
     */
    public List<HashMap<String, Object>> buildPiaoPingItems(Context context, EventMsgBarrage event) {
        dataList.clear();
        if (!TextUtils.isEmpty(event.getLevel())) {
            Bitmap headBitmap = BitmapFactory.decodeResource(getResources(), com.garribex.live.R.drawable.default_avatar);
            AvatarSpan span = new AvatarSpan.Builder(FileUploader.toRoundPicUrl(event.getHead()))
                    .setSize(95, 95)
                    .setCircle(false)
                    .setPlaceholder(headBitmap)
                    .build();
            currentItem = new HashMap<>();
            currentItem.put("icon", span);
            // The "[img]" text is the placeholder carried alongside the avatar span.
            currentItem.put("string", "[img]");
            dataList.add(currentItem);
        }

        if (!TextUtils.isEmpty(event.getNickname())) {
            currentItem = new HashMap<String, Object>();
            currentItem.put("color", Color.parseColor("#79C6FF"));
            currentItem.put("size", DensityUtils.dp2px(context, 12));
            currentItem.put("string", " " + event.getNickname());
            dataList.add(currentItem);
        }

        currentItem = new HashMap<String, Object>();
        currentItem.put("color", getActivity().getResources().getColor(R.color.white));
        currentItem.put("size", DensityUtils.dp2px(context, 12));
        currentItem.put("string", ActionTextMapper.getActionConnector(event.getMsg().getChat()));
        dataList.add(currentItem);

        currentItem = new HashMap<String, Object>();
        currentItem.put("color", Color.parseColor("#79C6FF"));
        currentItem.put("size", DensityUtils.dp2px(context, 12));
        currentItem.put("string", nickname);
        dataList.add(currentItem);

        currentItem = new HashMap<String, Object>();
        currentItem.put("color", getActivity().getResources().getColor(R.color.white));
        currentItem.put("size", DensityUtils.dp2px(context, 12));
        currentItem.put("string", ActionTextMapper.getActionDescription(event.getMsg().getChat()) + "  ");
        dataList.add(currentItem);

        return dataList;
    }

    @Override
    protected void initViews(View view) {

        initDanmaku(view);
    }

    /**
     * prepareDrawing() may be called from a worker thread, so span drawing is posted to the UI thread.
     */
    private BaseCacheStuffer.Proxy drawingCallback = new BaseCacheStuffer.Proxy() {
        @Override
        public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
            // Only Spanned text is handed on, and the inner prepareDrawing casts it to
            // SpannableStringBuilder, as SpanTextBuilder's result is assumed to be.
            if (danmaku.text instanceof Spanned) {
                getActivity().runOnUiThread(() -> this.prepareDrawing(danmaku));
            }
        }

        @Override
        public void releaseResource(BaseDanmaku danmaku) {
            // Clearing the text drops the reference to its spans once the library releases the
            // danmaku.
            danmaku.text = "";
        }

        private void prepareDrawing(BaseDanmaku danmaku) {
            SpannableStringBuilder contentBuilder = (SpannableStringBuilder) danmaku.text;
            // Each AvatarSpan in the text draws itself into danmakuView for that danmaku.
            AvatarSpan[] avatarSpans = contentBuilder.getSpans(0, contentBuilder.length(), AvatarSpan.class);
            for (int i = 0; i < avatarSpans.length; i++) {
                Log.d("prepareDrawing", "prepareDrawing");
                avatarSpans[i].draw(danmakuView, danmaku);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

        // After this, every field is null, so addBarrage and addPiaoPing must not run. EventBus
        // was already unregistered in onStop, so no events reach them.
        if (danmakuParser != null) {
            danmakuParser.release();
            danmakuParser = null;
        }
        levelDrawables.clear();
        dataList.clear();
        if (cacheStuffer != null) {
            cacheStuffer.releaseContext();
            cacheStuffer = null;
        }
        drawingCallback = null;

        if (danmakuContext != null) {
            danmakuContext.unregisterAllConfigChangedCallbacks();
            danmakuContext = null;
        }

        if (currentItem != null) {
            currentItem.clear();
            currentItem = null;
        }

        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
        }
        dataList = null;
        levelDrawables = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // 取消弹幕的绘制和动画效果，解决home键退出在返回后黑屏，无法重现
        if (danmakuView != null && danmakuView.isPrepared()) {
            danmakuView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (danmakuView != null && danmakuView.isPrepared()) {
            if (danmakuView.isPaused()) {
                danmakuView.resume();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // 解注册EventBus
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventDanMu event) {
        // Events arrive on the main thread and are added with isLocal false, which sets the
        // danmaku's isLive flag.
        addBarrage(false, event.getEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPiaoPing event) {
        // Same path as barrages, but through addPiaoPing with its own segment layout.
        addPiaoPing(false, event.getEvent());
    }
}
