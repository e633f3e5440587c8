/*
 * Loads the gift catalogue for the call screen, prepares it for display or lookup, and places gift
 * orders. fetchGifts runs the list request synchronously, stamps gifts with a download state from
 * GiftManager and caches the result in LiveCache. loadGiftList and refreshGiftList run it on an io
 * thread through a Flowable and deliver the container to GiftListView on the main thread.
 * buildGiftMap turns the same container into a goodsId map of LiveGiftInfo, which isSpecialGift
 * queries. sendGift creates a social order and, on success, posts the updated gift on EventBus.
 */
package com.garribex.live.ui.trtc.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.giftbuilder.entity.DrawGiftPlayInfo;
import com.android.giftbuilder.entity.LiveGiftInfo;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.exception.ApiException;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.utils.logger.LogUtils;
import com.garribex.lib.widget.fresco.FrescoImageHelper;
import com.garribex.live.LiveApplication;
import com.garribex.live.api.ApiManager;
import com.garribex.live.config.AppConfig;
import com.garribex.live.session.LiveCache;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.live.entity.CreateSocialOrderResponseEntity;
import com.garribex.live.ui.live.entity.GiftEntity;
import com.garribex.live.ui.live.entity.GiftListContainer;
import com.garribex.live.ui.live.view.GiftListView;
import com.garribex.live.ui.trtc.event.GiftHolder;
import com.garribex.live.ui.trtc.model.TRTCModel;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.utils.ResModelCallback2;
import com.garribex.live.utils.gift.GiftManager;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class GiftPresenter extends BasePresenter<GiftListView> {
    /**
     * Supplies the gift list request that fetchGifts executes.
     */
    TRTCModel model = new TRTCModel();

    public GiftPresenter(GiftListView v) {
        super(v);
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
    }

    /**
     * Copies the goods fields into the display fields that toGiftInfo reads, and sets the show
     * flag to "1". Only box entries pass through here, in loadGiftList and buildGiftMap; column
     * gifts are converted with their own name, image and price.
     */
    private void normalizeGift(GiftEntity gift) {
        gift.setName(gift.getGoodsName());
        gift.setImgUrl(gift.getGoodsPic());
        gift.setShowFlag("1");
        gift.setGiftWebp(gift.getGoodsPic());
        gift.setPrice(gift.getGoodsPrice());
    }

    private LiveGiftInfo toGiftInfo(GiftEntity gift) {
        LiveGiftInfo giftInfo = new LiveGiftInfo();
        // The description becomes the introduction, falling back to the name when the description
        // is null or empty.
        giftInfo.setIntroduction(TextUtils.isEmpty(gift.getDescription()) ? gift.getName() : gift.getDescription());
        // Each field is copied only when non-empty, so blank source values leave the LiveGiftInfo
        // defaults in place.
        if (!TextUtils.isEmpty(gift.getGoodsId())) {
            giftInfo.setGid(gift.getGoodsId());
        }
        if (!TextUtils.isEmpty(gift.getName())) {
            giftInfo.setTitle(gift.getName());
        }
        if (!TextUtils.isEmpty(gift.getPrice())) {
            giftInfo.setPrice(gift.getPrice());
        }
        if (!TextUtils.isEmpty(gift.getImgUrl())) {
            // The AppConfig domain is prefixed to the stored image path, so a path like
            // gifts/a.png becomes that domain followed by gifts/a.png. gift_url and gifUrl receive
            // the same value.
            giftInfo.setGift_url(AppConfig.getQiniuDomain() + gift.getImgUrl());
        }
        if (!TextUtils.isEmpty(gift.getImgUrl())) {
            giftInfo.setGifUrl(AppConfig.getQiniuDomain() + gift.getImgUrl());
        }
        if (!TextUtils.isEmpty(gift.getGiftWebp())) {
            giftInfo.setGift_webp(AppConfig.getQiniuDomain() + gift.getGiftWebp());
        }
        // Appending an empty string always gives a non-empty text, so this branch runs every time
        // and gift_type follows the effect type.
        if (!TextUtils.isEmpty(gift.getEffectType() + "")) {
            giftInfo.setGift_type(gift.getEffectType());
        }
        // Level and VIP are fixed to the same values for every converted gift.
        giftInfo.setLevel("0");
        giftInfo.setVip(false);
        return giftInfo;
    }


    /**
     * 获取所有的礼物列表 不在主线程执行
     */
    private GiftListContainer fetchGifts() throws Exception {
        Call<ResModel<GiftListContainer>> call = model.getTypeLabelList();
        addCall(call);
        try {
            // execute blocks the calling thread until the response arrives, which is why both
            // loaders subscribe on Schedulers.io().
            Response<ResModel<GiftListContainer>> response = call.execute();
            // Only a successful HTTP response with a body and non-null data is processed and
            // cached. Anything else, or an ApiException, yields an empty container. Other
            // exceptions, such as an IOException from execute, propagate to the caller's error
            // consumer.
            if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                GiftListContainer data = response.body().getData();
                // Download states are refreshed for box gifts and for every column before caching,
                // so LiveCache holds the stamped objects.
                updateDownloadStates(data.getBoxList());
                List<GiftListContainer.GiftColumnListBean> columnList = data.getGiftColumnList();
                for (GiftListContainer.GiftColumnListBean temp : columnList) {
                    updateDownloadStates(temp.getGiftInfoList());
                }
                LiveCache.getInstance().setTrtcGiftData(data);
                return data;
            } else {
                return new GiftListContainer();
            }
        } catch (ApiException e) {
            return new GiftListContainer();
        }
    }


    /**
     * Maps each gift's GiftManager status to a download state: -1 stays -1; 3, 0 and 1 all become
     * 3; any other status becomes -3. For example, a status of 2 is stored as -3. Lists that
     * DataUtils reports empty are left untouched.
     */
    private void updateDownloadStates(List<GiftEntity> giftInfoList) {
        if (DataUtils.isListEmpty(giftInfoList)) {
            return;
        }
        for (GiftEntity temp : giftInfoList) {
            byte state = GiftManager.getInstance(LiveApplication.getInstance()).getGiftStatus(temp.getGoodsId());
            if (state == -1) {
                temp.setDownloadState(-1);
            } else if (state == 3) {
                temp.setDownloadState(3);
            } else if (state == 0) {
                temp.setDownloadState(3);
            } else if (state == 1) {
                temp.setDownloadState(3);
            } else {
                temp.setDownloadState(-3);
            }
        }
    }

    /**
     * 加载默认的数据信息
     *
     * @param showBox
     */
    public void loadGiftList(final boolean showBox) {
        Flowable.create(new FlowableOnSubscribe<GiftListContainer>() {
            @Override
            public void subscribe(FlowableEmitter<GiftListContainer> emitter) throws Exception {
                // Runs on the io scheduler set by subscribeOn, so the blocking fetch stays off the
                // main thread.
                GiftListContainer data = fetchGifts();
                if (showBox) {

                    //将盲盒进行展示用的处理
                    List<GiftEntity> boxList = new ArrayList<>();
                    for (int i = 0; i < data.getBoxList().size(); i++) {
                        GiftEntity gift = data.getBoxList().get(i);
                        // Entries are kept unless their count is exactly the text "0". A count of
                        // "3" or a null count is kept, while "0" is dropped. Kept entries are
                        // normalized in place, so the objects in getBoxList change too.
                        if (!TextUtils.equals(gift.getGoodsCount(), "0")) {
                            normalizeGift(gift);
                            boxList.add(gift);
                        }
                    }
                    data.setActualBox(boxList);
                }
                // Only onNext is emitted. An exception thrown by fetchGifts inside subscribe is
                // routed by Flowable.create to the error consumer instead.
                emitter.onNext(data);
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<GiftListContainer>() {
                    // The preceding observeOn keeps this step on an io thread, so the prefetch
                    // requests are issued off the main thread before delivery.
                    @Override
                    public void accept(GiftListContainer data) throws Exception {
                        //如果是展示礼物的话就不执行,否则进行预加载
                        if (!showBox) {
                            List<GiftListContainer.GiftColumnListBean> giftColumnList = data.getGiftColumnList();
                            for (GiftListContainer.GiftColumnListBean temp : giftColumnList) {
                                List<GiftEntity> giftInfoList = temp.getGiftInfoList();
                                for (GiftEntity gift : giftInfoList) {
                                    // Effect type 4 is the same value isSpecialGift checks through
                                    // gift_type.
                                    if (gift.getEffectType() == 4) {
                                        //如果是webp 动画礼物则进行预加载
                                        FrescoImageHelper.prefetch(AppConfig.getQiniuDomain() + gift.getGiftWebp());
                                    }

                                    // Drawable gifts need both the base image and the draw image,
                                    // so both URLs are prefetched with the same domain prefix.
                                    if (gift.isCanDraw()) {
                                        FrescoImageHelper.prefetch(AppConfig.getQiniuDomain() + gift.getImgUrl());
                                        FrescoImageHelper.prefetch(AppConfig.getQiniuDomain() + gift.getDrawImgUrl());
                                    }
                                }
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GiftListContainer>() {
                    @Override
                    public void accept(GiftListContainer data) throws Exception {
                        // Delivery is skipped when no view is attached by the time the fetch
                        // finishes.
                        if (view != null) {
                            view.showGiftList(data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only logged, and the view receives no call.
                        LogUtils.logError(throwable);
                    }
                });
    }

    /**
     * 重新刷新礼物清单数据
     */
    public void refreshGiftList() {
        // Same fetch without box filtering or prefetching. An exception from fetchGifts is only
        // logged.
        Flowable.create(new FlowableOnSubscribe<GiftListContainer>() {
            @Override
            public void subscribe(FlowableEmitter<GiftListContainer> emitter) throws Exception {
                GiftListContainer data = fetchGifts();
                emitter.onNext(data);
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GiftListContainer>() {
                    @Override
                    public void accept(GiftListContainer data) throws Exception {
                        if (view != null) {
                            view.showGiftList(data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.logError(throwable);
                    }
                });
    }

    /**
     * Collects every column gift, then every box gift, into one map keyed by goodsId. A box gift
     * sharing an id with a column gift replaces it, since put overwrites. Box entries are
     * normalized in place first, so calling this changes the passed container's box gifts.
     */
    public androidx.collection.ArrayMap<String, LiveGiftInfo> buildGiftMap(GiftListContainer data) {
        androidx.collection.ArrayMap<String, LiveGiftInfo> map = new androidx.collection.ArrayMap<>();
        List<GiftListContainer.GiftColumnListBean> giftColumnList = data.getGiftColumnList();
        for (GiftListContainer.GiftColumnListBean temp : giftColumnList) {
            List<GiftEntity> giftInfoList = temp.getGiftInfoList();
            for (GiftEntity gift : giftInfoList) {
                LiveGiftInfo info = toGiftInfo(gift);
                map.put(gift.getGoodsId(), info);
            }
        }
        List<GiftEntity> boxList = data.getBoxList();
        for (GiftEntity temp : boxList) {
            normalizeGift(temp);
            LiveGiftInfo info = toGiftInfo(temp);
            map.put(temp.getGoodsId(), info);
        }
        return map;
    }

    /**
     * Returns true only when the map holds the id and its gift_type is 4, the value toGiftInfo
     * copies from the effect type. A null map or an unknown id gives false.
     */
    public boolean isSpecialGift(String giftId, androidx.collection.ArrayMap<String, LiveGiftInfo> giftData) {
        if (giftData == null) {
            return false;
        }
        if (!giftData.containsKey(giftId)) {
            return false;
        }
        LiveGiftInfo info = giftData.get(giftId);
        return info.getGift_type() == 4;
    }


    public void sendGift(String customerId, int count, DrawGiftPlayInfo drawGiftInfo, GiftEntity gift) {
        // The order body carries the gift id, the count, the receiver and the current user's id
        // from UserSession, with an empty extention field.
        Map<String, Object> map = new HashMap<>();
        map.put("extention", "");
        map.put("goodsId", gift.getGoodsId());
        map.put("goodsNum", count);
        map.put("receiveUserId", customerId);
        map.put("userId", UserSession.getInstance().getUserInfo().getUserId());
        RequestBody json = toJsonBody(map);
        // Posted to the order API. The returned order entity is not read by either callback.
        Call<ResModel<CreateSocialOrderResponseEntity>> call = ApiManager.getInstance().getOrderApi().generateSocialOrder(json);
        call.enqueue(new ResModelCallback2<CreateSocialOrderResponseEntity>() {
            @Override
            public void onSuccess(CreateSocialOrderResponseEntity data) {
                // The gift is updated before posting, so EventBus subscribers receive the sent
                // count and the draw data serialized by fastjson. The same GiftEntity instance is
                // mutated, so callers holding it see these values too.
                gift.setGoodsNum(count);
                gift.setGiftDrawJson(JSON.toJSONString(drawGiftInfo));
                EventBus.getDefault().post(new GiftHolder(gift));
                if (view != null) {
                    // showGiftLoading follows a successful order; failures go to showGiftError
                    // with the cause instead.
                    view.showGiftLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.showGiftError(e);
                }
            }
        });
        addCall(call);
    }
}
