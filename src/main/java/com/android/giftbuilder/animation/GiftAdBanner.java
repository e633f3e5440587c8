/*
 * Queues incoming gift events and plays them one at a time in a banner showing the sender, the
 * gift title and the combo count. addAdGift stores the latest gift-info list, inserts the gift at
 * a priority position and calls playNextGift. playNextGift dequeues the head when nothing is
 * animating, fills the banner and picks an animation builder. The builder's listener clears
 * animating on end and then either hides the banner or plays the next gift, so the queue drains
 * through that callback chain. Builders are chosen first for GIF and draw gifts, then from a class
 * map by reflection, then from downloaded files whose MD5 matches.
 */
package com.android.giftbuilder.animation;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.android.giftbuilder.R;
import com.android.giftbuilder.common.ScreenUtils;
import com.android.giftbuilder.entity.DrawGiftPlayInfo;
import com.android.giftbuilder.entity.EventMsgGift;
import com.android.giftbuilder.entity.GiftInfo;
import com.android.giftbuilder.entity.LiveGiftInfo;
import com.android.giftbuilder.gift.AtlasGiftBuilder;
import com.android.giftbuilder.gift.DrawGiftBuilder;
import com.android.giftbuilder.gift.GiftAnimation;
import com.android.giftbuilder.gift.LiveBananaGiftBuilder;
import com.android.giftbuilder.gift.LiveBmwGiftBuilder;
import com.android.giftbuilder.gift.LiveCastleGiftBuilder;
import com.android.giftbuilder.gift.LiveDiamondBuilder;
import com.android.giftbuilder.gift.LiveFerrariGiftBuilder;
import com.android.giftbuilder.gift.LiveFireworkBuilder;
import com.android.giftbuilder.gift.LiveGifBuilder;
import com.android.giftbuilder.gift.LiveLamboGiftBuilder;
import com.android.giftbuilder.gift.LivePlaneGiftBuilder;
import com.android.giftbuilder.gift.LiveRocketGiftBuilder;
import com.android.giftbuilder.gift.LiveShipGiftBuilder;
import com.android.giftbuilder.gift.LottieGiftBuilder;
import com.android.giftbuilder.gift.SvgaGiftBuilder;
import com.qiniu.android.dns.util.Hex;

import org.apache.commons.codec.digest.DigestUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单排礼物广告管理
 */
public class GiftAdBanner {

    private static final String TAG = "b";

    private ViewGroup container;

    private TextView nickNameView;

    private TextView giftNameView;

    private TextView comboView;

    /**
     * True from the moment playNextGift starts a builder until the builder reports its end; while
     * set, new gifts only wait in the queue.
     */
    private boolean animating = false;

    /**
     * Set by stop() and cleared by reset(); it keeps showGift from filling the banner and is
     * passed to each builder's runInBackground.
     */
    private boolean stopped = false;

    private Fragment fragment;

    /**
     * Ordered by addAdGift's priority rules; index 0 is played next.
     */
    private List<EventMsgGift> pendingGifts = new ArrayList<>();

    private LinearLayout adBackground;

    /**
     * Gift id to builder class; each class is created by reflection through a public constructor
     * taking a ViewGroup.
     */
    Map<String, Class<? extends GiftAnimation>> giftBuilderClasses = new HashMap<>();

    private String selfUuid;

    private GiftAnimation currentGiftBuilder;

    private String currentGiftId;

    /**
     * Used only to look up gift titles for the banner text.
     */
    private ArrayMap<String, LiveGiftInfo> giftCache;

    /**
     * Replaced on every addAdGift call; while null, no file-based builder can be found.
     */
    private List<GiftInfo> giftInfos;

    private View rootView;

    public GiftAdBanner(ArrayMap<String, LiveGiftInfo> giftCache, Fragment fragment, ViewGroup container, View rootView) {
        this.fragment = fragment;
        this.giftCache = giftCache;
        this.container = container;
        this.rootView = rootView;
        this.selfUuid = ScreenUtils.getSessionId();
        bindViews();
        initGiftBuilderClasses();
    }

    private void bindViews() {
        nickNameView = rootView.findViewById(R.id.tvNickName);
        giftNameView = rootView.findViewById(R.id.tvGiftName);
        comboView = rootView.findViewById(R.id.tvCombo);
        adBackground = rootView.findViewById(R.id.ll_git_ad_bg);
    }

    /**
     * 是否在礼物编号列表中
     */
    public static boolean isSpecialGift(String giftId) {
        for (int i = 0; i < GiftCodes.giftTypeCodes.length; i++) {
            // Exact string match against each code in turn.
            if (GiftCodes.giftTypeCodes[i].equals(giftId))
                return true;
        }
        return false;
    }

    public static boolean isCakeGift(String giftId) {
        return GiftCodes.bananaGiftId.equals(giftId);
    }

    private boolean isSelfGift(EventMsgGift gift) {
        // This comparison decides both queue priority in addAdGift and setMine on the builder.
        return selfUuid.equals(gift.getAccountUuid());
    }

    private GiftAnimation.GiftAnimatorListener animatorListener = new GiftAnimation.GiftAnimatorListener() {

        @Override
        public void onAnimationStart() {
            animating = true;
        }

        @Override
        public void onAnimationEnd() {
            animating = false;
            Log.i(TAG, "onAnimatorEnd() 还剩:" + pendingGifts.size() + "需要加载");
            // With the queue empty the banner is hidden; otherwise the next gift starts straight
            // from this end callback.
            if (ScreenUtils.isCollectionEmpty(pendingGifts)) {
                rootView.setVisibility(View.GONE);
            } else {
                playNextGift();
            }
        }
    };

    private void showGift(EventMsgGift gift) {
        // Draw gifts and the moon-cake gift never fill the banner, though playNextGift still
        // builds their animations.
        if (stopped || gift.isDrawGift())
            return;
        if (gift.isBoMoonCake()){
            return;
        }
        nickNameView.setText(gift.getNickName());
        String giftName = "";
        // Without a cache entry the title stays empty: a combo of 3 reads "送出3个" and "x3".
        if (giftCache.get(gift.getGiftId()) != null) {
            giftName = giftCache.get(gift.getGiftId()).getTitle();
        }
        adBackground.setBackgroundResource(R.drawable.bg_live_gift_ad);
        giftNameView.setText("送出" + gift.getCombo() + "个" + giftName);
        comboView.setText("x" + gift.getCombo());
        comboView.setVisibility(View.VISIBLE);
        animateCombo();
        rootView.setVisibility(View.VISIBLE);
    }

    /**
     * 对礼物的名字左右X数量进行处理
     */
    private void animateCombo() {
        comboView.setPivotX(0);
        // Pivot at the bottom-left, so the count shrinks from double size toward that corner over
        // 300 ms.
        comboView.setPivotY(comboView.getHeight());
        comboView.setScaleX(2);
        comboView.setScaleY(2);
        comboView.animate().scaleX(1).scaleY(1).setDuration(300).start();
    }

    /**
     * 开始下一个礼物动画
     */
    private void playNextGift() {
        if (pendingGifts == null || pendingGifts.isEmpty())
            return;
        // The end callback of the running builder resumes the queue.
        if (animating) {
            return;
        }

        // The gift leaves the queue before a builder is sought. If no builder exists, the banner is
        // hidden and the next queued gift is tried.
        EventMsgGift gift = pendingGifts.remove(0);
        showGift(gift);
        // Set before createGiftBuilder because its atlas branch looks the gift info up by
        // currentGiftId.
        currentGiftId = gift.getGiftId();
        Log.i(TAG, "new a gift. gid:" + gift.getGiftId());

        currentGiftBuilder = createGiftBuilder(gift);
        if (currentGiftBuilder != null) {
            // Tells the builder whether the local user sent this gift.
            currentGiftBuilder.setMine(isSelfGift(gift));
            // Set before start() so that an addAdGift arriving while the builder starts only
            // queues its gift.
            animating = true;
            currentGiftBuilder.setGiftAnimatorListener(animatorListener);
            currentGiftBuilder.runInBackground(stopped);
            currentGiftBuilder.start();
            // The banner is filled a second time after the builder starts, restarting the combo
            // scale animation.
            showGift(gift);
        } else {
            rootView.setVisibility(View.GONE);
            // Each gift without a builder adds one recursive call until a playable gift is found
            // or the queue is empty.
            playNextGift();
        }
    }

    /**
     * 清除全部动画
     */
    public void clear() {
        // Drops every queued gift and releases the running builder.
        pendingGifts.clear();
        if (currentGiftBuilder != null) {
            currentGiftBuilder.release();
            currentGiftBuilder = null;
        }
    }

    /**
     * 创建礼物出现的动画
     */
    public GiftAnimation createGiftBuilder(EventMsgGift gift) {
        // GIF ids are checked first, then draw ids, then the reflection map; only if none of these
        // yields a builder are the downloaded-file types tried.
        if (LiveGifBuilder.isGifGift(gift.getGiftId())) {
            return new LiveGifBuilder(container, gift.getGiftId());
        } else if (DrawGiftBuilder.isDrawGiftId(gift.getGiftId())) {
            // extraData must be a JSON String; any other type fails the cast with
            // ClassCastException.
            DrawGiftPlayInfo playInfo = JSON.parseObject((String) gift.getExtraData(), DrawGiftPlayInfo.class);
            return new DrawGiftBuilder(container, playInfo);
        } else if (giftBuilderClasses.containsKey(gift.getGiftId())) {
            try {
                // Any reflection failure is printed and control falls through to the file-based
                // checks below.
                return giftBuilderClasses.get(gift.getGiftId()).getConstructor(ViewGroup.class).newInstance(container);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
        if (isAnimatedGiftReady(gift.getGiftId())) {
            // currentGiftId equals this gift's id when called from playNextGift.
            return new AtlasGiftBuilder(fragment, findGiftInfo(currentGiftId), container.getId());
        } else if (isPlainGiftReady(gift.getGiftId())) {
            return new LottieGiftBuilder(container, findGiftInfo(gift.getGiftId()));
        } else if (isLiveGiftReady(gift.getGiftId())) {
            return new SvgaGiftBuilder(container, findGiftInfo(gift.getGiftId()));
        }
        return null;
    }

    public GiftInfo findGiftInfo(String giftId) {
        // Null until the first addAdGift call.
        if (giftInfos == null) return null;
        for (int i = 0; i < giftInfos.size(); ++i) {
            GiftInfo cur = giftInfos.get(i);
            // First matching id wins; TextUtils.equals treats two nulls as equal.
            if (TextUtils.equals(cur.getId(), giftId)) {
                return cur;
            }
        }
        return null;
    }

    /**
     * 初始化礼物出现的所有动画
     */
    public void initGiftBuilderClasses() {
        // If two codes are equal, the later put wins. bananaGiftId is also the cake code.
        if (giftBuilderClasses == null) {
            giftBuilderClasses = new HashMap<>();
        } else {
            giftBuilderClasses.clear();
        }
        giftBuilderClasses.put(GiftCodes.ferrariGiftId, LiveFerrariGiftBuilder.class);
        giftBuilderClasses.put(GiftCodes.bmwGiftId, LiveBmwGiftBuilder.class);
        giftBuilderClasses.put(GiftCodes.planeGiftId, LivePlaneGiftBuilder.class);
        giftBuilderClasses.put(GiftCodes.shipGiftId, LiveShipGiftBuilder.class);
        giftBuilderClasses.put(GiftCodes.rocketGiftId, LiveRocketGiftBuilder.class);
        giftBuilderClasses.put(GiftCodes.castleGiftId, LiveCastleGiftBuilder.class);
        giftBuilderClasses.put(GiftCodes.bananaGiftId, LiveBananaGiftBuilder.class);
        giftBuilderClasses.put(GiftCodes.lamboGiftId, LiveLamboGiftBuilder.class);
        giftBuilderClasses.put(GiftCodes.diamondGiftId, LiveDiamondBuilder.class);
        giftBuilderClasses.put(GiftCodes.fireworkGiftId, LiveFireworkBuilder.class);
    }

    /**
     * 根据md5判断礼物文件是否有效
     */
    public boolean isGiftFileValid(GiftInfo info) {
        // A null path means the file was never stored, so the gift is not ready.
        if (info.getFilePath() == null)
            return false;
        if (info.getType() == 0) {
            File img = new File(info.getFilePath());
            String md5 = null;
            if (img.exists()) {
                try (FileInputStream in = new FileInputStream(img)) {
                    // MD5 of the whole file, hex-encoded; the try-with-resources closes the stream
                    // even on failure.
                    md5 = new String(Hex.encodeHex(DigestUtils.md5(in)));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                return false;
            }
            // A read failure leaves md5 null, which only matches a null remote MD5.
            if (!TextUtils.equals(info.getREMOTE_MD5(), md5)) {
                return false;
            }
        } else {
            File img = new File(info.getFilePath());
            String md5 = null;
            if (img.exists()) {
                try (FileInputStream in = new FileInputStream(img)) {
                    md5 = new String(Hex.encodeHex(DigestUtils.md5(in)));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                return false;
            }
            if (!TextUtils.equals(info.getREMOTE_MD5(), md5)) {
                return false;
            }
            // Every type other than 0 also needs a successful unzip.
            if (!info.isUnzipSuccess()) {
                return false;
            }
        }
        return true;
    }

    public boolean isPlainGiftReady(String giftId) {
        GiftInfo info = findGiftInfo(giftId);
        if (info == null) {
            return false;
        }
        // Type 0 files back LottieGiftBuilder.
        if (info.getType() == 0) {
            return isGiftFileValid(info);
        }
        return false;
    }

    public boolean isAnimatedGiftReady(String giftId) {
        GiftInfo info = findGiftInfo(giftId);
        if (info == null) {
            return false;
        }
        // Type 1 files back AtlasGiftBuilder.
        if (info.getType() == 1) {
            return isGiftFileValid(info);
        }
        return false;
    }

    public boolean isLiveGiftReady(String giftId) {
        GiftInfo info = findGiftInfo(giftId);
        if (info == null) {
            return false;
        }
        // Type 3 files back SvgaGiftBuilder; any other type has no file-based builder.
        if (info.getType() == 3) {
            return isGiftFileValid(info);
        }
        return false;
    }

    /**
     * 停止动画
     */
    public void stop() {
        // The queue is kept; the banner is hidden only when a builder is running.
        stopped = true;
        if (currentGiftBuilder != null) {
            currentGiftBuilder.cancel();
            rootView.setVisibility(View.GONE);
        }
    }

    public synchronized void addAdGift(EventMsgGift gift, List<GiftInfo> giftInfos) {
        this.giftInfos = giftInfos;
        // Gifts go at the end of the queue unless a rule below moves them forward.
        int addPos = pendingGifts.size();
        // A self gift goes after the leading run of self gifts, and a self cake gift goes before
        // the first self non-cake gift. Queue [self plain, other] plus a self gift gives index 1;
        // queue [self cake, self plain] plus a self cake gives index 1.
        if (isSelfGift(gift)) {
            addPos = 0;
            for (EventMsgGift cur : pendingGifts) {
                if (isSelfGift(cur)) {
                    if (isCakeGift(gift.getGiftId()) && !isCakeGift(cur.getGiftId())) {
                        break;
                    }
                    addPos++;
                } else {
                    break;
                }
            }
            Log.i(TAG, "putAdGift() act_myscore user. add index:" + addPos);
        } else {
            // Another user's cake gift goes after the leading run of cake gifts: queue [self
            // plain, other] plus another user's cake gives index 0.
            if (isCakeGift(gift.getGiftId())) {
                addPos = 0;
                for (EventMsgGift cur : pendingGifts) {
                    if (isCakeGift(cur.getGiftId())) {
                        addPos++;
                    } else {
                        break;
                    }
                }
            }
            Log.i(TAG, "putAdGift() other user. add index:" + addPos);
        }
        pendingGifts.add(addPos, gift);
        // Starts the gift at once if nothing is animating.
        playNextGift();
    }

    public void reset() {
        // Clears both flags and cancels the running builder; queued gifts wait until the next
        // addAdGift calls playNextGift.
        stopped = false;
        animating = false;
        if (currentGiftBuilder != null) {
            currentGiftBuilder.cancel();
        }
    }
}
