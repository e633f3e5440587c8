/*
 * Loads the gift catalogue on a background thread, tags each gift with a download state read from
 * GiftManager, stores the catalogue in LiveCache and hands it to the gift list view on the main
 * thread. fetchGiftList is the shared synchronous step, and both loadGifts and refreshGifts run it
 * on the io scheduler. buildGiftMap turns the catalogue into LiveGiftInfo objects keyed by goods
 * id, and isEffectGift uses that map to check a gift's effect type. sendDrawGift places a
 * draw-gift order and broadcasts the new balance over EventBus.
 */
package com.garribex.live.presenter;

import android.text.TextUtils;

import com.android.giftbuilder.entity.DrawGiftPlayInfo;
import com.android.giftbuilder.entity.LiveGiftInfo;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.exception.ApiException;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.widget.fresco.FrescoImageHelper;
import com.garribex.live.LiveApplication;
import com.garribex.live.config.AppConfig;
import com.garribex.live.event.TextValue;
import com.garribex.live.session.LiveCache;
import com.garribex.live.ui.live.entity.GiftEntity;
import com.garribex.live.ui.live.entity.GiftListContainer;
import com.garribex.live.ui.live.model.LiveRoomModel;
import com.garribex.live.ui.live.view.GiftListView;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.utils.ResModelCallback2;
import com.garribex.live.utils.gift.GiftManager;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import io.reactivex.BackpressureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 礼物处理器
 */
public class GiftPresenter extends BasePresenter<GiftListView> {
    /**
     * Shared by fetchGiftList and sendDrawGift for their server requests.
     */
    LiveRoomModel liveRoomModel = new LiveRoomModel();

    public GiftPresenter(GiftListView view) {
        super(view);
    }

    /**
     * Copies the goods* fields into the generic name, image, webp and price fields that
     * buildLiveGiftInfo and the view read, and sets showFlag to "1". It changes the entity in
     * place. loadGifts and buildGiftMap apply it to box entries only.
     */
    private void fillGiftFields(GiftEntity itemsBean) {
        itemsBean.setName(itemsBean.getGoodsName());
        itemsBean.setImgUrl(itemsBean.getGoodsPic());
        itemsBean.setShowFlag("1");
        itemsBean.setGiftWebp(itemsBean.getGoodsPic());
        itemsBean.setPrice(itemsBean.getGoodsPrice());
    }

    /**
     * Each field is copied only when its source is non-empty, so otherwise the LiveGiftInfo keeps
     * its default. Image paths are relative and get the Qiniu domain from AppConfig as a prefix,
     * so "a.webp" becomes domain + "a.webp". gift_url and gifUrl are both built from imgUrl.
     */
    private LiveGiftInfo buildLiveGiftInfo(GiftEntity giftEntity) {
        LiveGiftInfo liveGiftInfo = new LiveGiftInfo();

        // 礼物描述
        liveGiftInfo.setIntroduction(TextUtils.isEmpty(giftEntity.getDescription()) ? giftEntity.getName() : giftEntity.getDescription());

        if (!TextUtils.isEmpty(giftEntity.getGoodsId())) {
            liveGiftInfo.setGid(giftEntity.getGoodsId());
        }

        // 礼物名称
        if (!TextUtils.isEmpty(giftEntity.getName())) {
            liveGiftInfo.setTitle(giftEntity.getName());
        }

        // 礼物价格
        if (!TextUtils.isEmpty(giftEntity.getPrice())) {
            liveGiftInfo.setPrice(giftEntity.getPrice());
        }

        // 礼物图片地址
        if (!TextUtils.isEmpty(giftEntity.getImgUrl())) {
            liveGiftInfo.setGift_url(AppConfig.getQiniuDomain() + giftEntity.getImgUrl());
        }

        // 礼物对应的GIF图片地址
        if (!TextUtils.isEmpty(giftEntity.getImgUrl())) {
            liveGiftInfo.setGifUrl(AppConfig.getQiniuDomain() + giftEntity.getImgUrl());
        }

        // 特效图片的地址
        if (!TextUtils.isEmpty(giftEntity.getGiftWebp())) {
            liveGiftInfo.setGift_webp(AppConfig.getQiniuDomain() + giftEntity.getGiftWebp());
        }

        // 礼物特效类型
        if (!TextUtils.isEmpty(giftEntity.getEffectType() + "")) {
            liveGiftInfo.setGift_type(giftEntity.getEffectType());
        }

        // Level and VIP flag are fixed for every gift built here.
        liveGiftInfo.setLevel("0");
        liveGiftInfo.setVip(false);

        return liveGiftInfo;
    }

    /**
     * Blocks on execute(), so it must run off the main thread. Only a successful response with a
     * non-null body and data updates the download states and LiveCache. A failed HTTP status, a
     * missing body or data, or an ApiException each yield a new empty container. Any other
     * exception propagates to the caller, and in the Flowables that means the error consumer.
     */
    private GiftListContainer fetchGiftList() throws Exception {
        Call<ResModel<GiftListContainer>> giftListResponse = liveRoomModel.getTypeLabelList();
        addCall(giftListResponse);

        try {
            Response<ResModel<GiftListContainer>> execute = giftListResponse.execute();
            if (execute.isSuccessful()) {
                if (execute.body() != null && execute.body().getData() != null) {
                    GiftListContainer giftListContainer = execute.body().getData();
                    // States are set before caching, so the copy in LiveCache carries them too.
                    updateDownloadState(giftListContainer.getBoxList());
                    for (GiftListContainer.GiftColumnListBean columnListBean : giftListContainer.getGiftColumnList()) {
                        updateDownloadState(columnListBean.getGiftInfoList());
                    }
                    LiveCache.getInstance().setGiftData(giftListContainer);
                    return giftListContainer;
                } else {
                    return new GiftListContainer();
                }
            } else {
                return new GiftListContainer();
            }
        } catch (ApiException e) {
            return new GiftListContainer();
        }
    }

    /**
     * Maps the GiftManager status byte for each gift: error gives -1; progress, INVALID_STATUS and
     * pending give 3; any other status gives -3. A null or empty list is left unchanged.
     */
    private void updateDownloadState(List<GiftEntity> giftInfoList) {
        if (DataUtils.isListEmpty(giftInfoList)) {
            return;
        }
        for (GiftEntity giftInfo : giftInfoList) {
            byte giftStatus = GiftManager.getInstance(LiveApplication.getInstance()).getGiftStatus(giftInfo.getGoodsId());
            if (giftStatus == FileDownloadStatus.error) {
                giftInfo.setDownloadState(-1);
            } else if (giftStatus == FileDownloadStatus.progress) {
                giftInfo.setDownloadState(3);
            } else if (giftStatus == FileDownloadStatus.INVALID_STATUS) {
                giftInfo.setDownloadState(3);
            } else if (giftStatus == FileDownloadStatus.pending) {
                giftInfo.setDownloadState(3);
            } else {
                giftInfo.setDownloadState(-3);
            }
        }
    }

    /**
     * With filterActual set, it builds actualBox from the box entries whose goodsCount is not "0"
     * and fills their display fields. Without it, it prefetches effect and draw images. In both
     * modes the container then reaches the view on the main thread.
     */
    public void loadGifts(final boolean filterActual) {
        io.reactivex.Flowable.create(new io.reactivex.FlowableOnSubscribe<GiftListContainer>() {
            @Override
            public void subscribe(io.reactivex.FlowableEmitter<GiftListContainer> emitter) throws Exception {
                // Flowable.create routes any exception thrown here to the error consumer. Only one
                // value is emitted, and onComplete is never called.
                GiftListContainer container = fetchGiftList();
                if (filterActual) {
                    List<GiftEntity> actualGifts = new ArrayList<>();
                    for (int i = 0; i < container.getBoxList().size(); i++) {
                        GiftEntity giftEntity = container.getBoxList().get(i);
                        // A goodsCount of "2" or null keeps the entry, since
                        // TextUtils.equals(null, "0") is false. Only an exact "0" drops it.
                        if (!TextUtils.equals(giftEntity.getGoodsCount(), "0")) {
                            fillGiftFields(giftEntity);
                            actualGifts.add(giftEntity);
                        }
                    }
                    container.setActualBox(actualGifts);
                }
                emitter.onNext(container);
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnNext(new io.reactivex.functions.Consumer<GiftListContainer>() {
                    @Override
                    public void accept(GiftListContainer giftListContainer) throws Exception {
                        // Runs on an io thread before the switch to the main thread. Type 4 gifts
                        // prefetch their webp, and drawable gifts prefetch both the gift image and
                        // the draw image, each with the Qiniu domain as a prefix.
                        if (!filterActual) {
                            for (GiftListContainer.GiftColumnListBean columnListBean : giftListContainer.getGiftColumnList()) {
                                for (GiftEntity giftEntity : columnListBean.getGiftInfoList()) {
                                    if (giftEntity.getEffectType() == 4) {
                                        FrescoImageHelper.prefetch(AppConfig.getQiniuDomain() + giftEntity.getGiftWebp());
                                    }

                                    if (giftEntity.isCanDraw()) {
                                        FrescoImageHelper.prefetch(AppConfig.getQiniuDomain() + giftEntity.getImgUrl());
                                        FrescoImageHelper.prefetch(AppConfig.getQiniuDomain() + giftEntity.getDrawImgUrl());
                                    }
                                }
                            }
                        }
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<GiftListContainer>() {
                    @Override
                    public void accept(GiftListContainer container) throws Exception {
                        // Delivery is skipped when no view is attached.
                        if (view != null) {
                            view.showGiftList(container);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ApiErrorHandler.handleError(throwable);
                    }
                });

    }

    /**
     * Fetches the catalogue the same way as loadGifts but with no box filtering and no image
     * prefetch.
     */
    public void refreshGifts() {
        io.reactivex.Flowable.create(new io.reactivex.FlowableOnSubscribe<GiftListContainer>() {
            @Override
            public void subscribe(io.reactivex.FlowableEmitter<GiftListContainer> emitter) throws Exception {
                emitter.onNext(fetchGiftList());
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<GiftListContainer>() {
            @Override
            public void accept(GiftListContainer giftListContainer) throws Exception {
                if (view != null) {
                    view.showGiftList(giftListContainer);
                }
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ApiErrorHandler.handleError(throwable);
            }
        });

    }

    /**
     * Column gifts go in first, then box gifts. Keys are goods ids and ArrayMap.put overwrites, so
     * a box gift that shares an id with a column gift replaces it. Box entries are filled in
     * place, which changes the container that was passed in.
     */
    public androidx.collection.ArrayMap<String, LiveGiftInfo> buildGiftMap(GiftListContainer giftListContainer) {
        androidx.collection.ArrayMap<String, LiveGiftInfo> giftInfoHashMap = new androidx.collection.ArrayMap<>();

        for (GiftListContainer.GiftColumnListBean columnListBean : giftListContainer.getGiftColumnList()) {
            for (GiftEntity giftEntity : columnListBean.getGiftInfoList()) {
                giftInfoHashMap.put(giftEntity.getGoodsId(), buildLiveGiftInfo(giftEntity));
            }
        }

        for (GiftEntity giftEntity : giftListContainer.getBoxList()) {
            fillGiftFields(giftEntity);
            giftInfoHashMap.put(giftEntity.getGoodsId(), buildLiveGiftInfo(giftEntity));
        }

        return giftInfoHashMap;
    }

    /**
     * Returns false for a null map or an unknown id. It returns true only when the mapped gift's
     * type is 4.
     */
    public boolean isEffectGift(String goodsId, androidx.collection.ArrayMap<String, LiveGiftInfo> giftInfo) {
        return (giftInfo != null && giftInfo.containsKey(goodsId)) && (giftInfo.get(goodsId).getGift_type() == 4);
    }

    /**
     * On success the new wealth is posted as a TextValue on EventBus, even with no view attached,
     * and then the view is told to show loading. On failure the error goes to the view only.
     */
    public void sendDrawGift(String goodsId, List<Map> giftDrawPropId, DrawGiftPlayInfo mDrawPlayInfo) {
        addCall(liveRoomModel.sendDrawGift(goodsId, giftDrawPropId, mDrawPlayInfo, new ResModelCallback2<GiftListContainer>() {
            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.showGiftError(e);
                }
            }

            @Override
            public void onSuccess(GiftListContainer entity) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new TextValue(entity.getWealth()));
                if (view != null) {
                    view.showGiftLoading();
                }
            }
        }));

    }

    /**
     * Adds nothing beyond the base presenter's behaviour.
     */
    @Override
    public void onDisconnected() {
        super.onDisconnected();

    }
}
