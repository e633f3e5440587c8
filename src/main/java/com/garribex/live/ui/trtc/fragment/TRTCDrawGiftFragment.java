/*
 * Lets the user pick a gift from a horizontal list, draw with it on a DrawGiftView and send the
 * drawing to a room through GiftPresenter. The gift list and the selected goods id come from the
 * arguments or later from updateGifts, and findSelectedIndex maps that id back to a list position
 * whenever the selection is shown. While drawing, scrawlListener recomputes the price tip and
 * toggles the touch hint and clear buttons. On send, every stroke point is merged into one
 * DrawGiftPlayInfo; the presenter's callbacks then re-enable the send button, and showGiftLoading
 * also clears the canvas and closes the panel through GiftCallback.
 */
package com.garribex.live.ui.trtc.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.giftbuilder.entity.DrawGiftInfo;
import com.android.giftbuilder.entity.DrawGiftPlayInfo;
import com.android.giftbuilder.view.DrawGiftView;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.config.DialogUtils;
import com.garribex.lib.base.loader.exception.ApiException;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.config.AppConfig;
import com.garribex.live.adapter4.GiftListAdapter;
import com.garribex.live.event.TextValue;
import com.garribex.live.session.TextViewRegistry;
import com.garribex.live.ui.live.entity.GiftEntity;
import com.garribex.live.ui.live.entity.GiftListContainer;
import com.garribex.live.ui.live.view.GiftCallback;
import com.garribex.live.ui.live.view.GiftListView;
import com.garribex.live.ui.mine.AccountActivity;
import com.garribex.live.ui.trtc.presenter.GiftPresenter;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.utils.SpanTextBuilder;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Module:   TRTCDrawGiftFragment
 * <p>
 * Function: 绘画礼物界面
 */
public class TRTCDrawGiftFragment extends BaseFragment implements GiftListView {

    /**
     * Fewest gifts, as counted by the draw view's getAllGiftCount, that a drawing must contain
     * before onClickSend will send it.
     */
    private static final int MIN_DRAW_GIFT_TOTAL_COUNT = 10;
    private List<GiftEntity> giftList;
    private GiftListAdapter giftAdapter;
    private GiftPresenter presenter;
    private GiftCallback dialogCallback;
    private String roomId;
    /**
     * Goods id of the gift to preselect; findSelectedIndex resolves it against giftList and falls
     * back to position 0.
     */
    private String selectedGoodsId;

    @BindView(R.id.rv_gift)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_touch_screen)
    TextView mTvTouchScreen;

    @BindView(R.id.tv_gift_tips)
    TextView mTvGiftTips;

    @BindView(R.id.live_room_gift_draw_view)
    DrawGiftView mLiveRoomGiftDrawView;

    @BindView(R.id.iv_qtbh)
    ImageView mImageClearOneStroke;

    @BindView(R.id.iv_qcbh)
    ImageView mImageClear;

    @BindView(R.id.tv_coin)
    TextView mTvCoin;

    //发送礼物button
    @BindView(R.id.live_room_btn_send)
    Button mBtnSendGift;


    /**
     * Called by the draw view when strokes change. Each drawing's price is counted once per line
     * point: drawings priced 10 with 3 points and 5 with 2 points give 10*3 + 5*2 = 40.
     */
    private DrawGiftView.OnScrawlChangedListener scrawlListener = new DrawGiftView.OnScrawlChangedListener() {
        @Override
        public void onScrawlChanged(List<DrawGiftInfo> bitmapList, int allGiftCount) {
            long totalPrice = 0;
            if (bitmapList != null && bitmapList.size() > 0) {
                for (DrawGiftInfo bitmapEntity : bitmapList) {
                    List<DrawGiftInfo.LinePointListBean> linePointList = bitmapEntity.getLinePointList();
                    for (DrawGiftInfo.LinePointListBean pointListBean : linePointList) {
                        totalPrice += bitmapEntity.getPrice();
                    }
                }
            }
            // With no drawings, or only zero-priced ones, the total stays 0 and the plain drawing
            // hint replaces the price tip.
            if (totalPrice > 0) {
                mTvGiftTips.setText(SpanTextBuilder.colorSubstring(LiveApplication.getInstance(),
                        getString(R.string.format_gift_tips, String.valueOf(totalPrice)),
                        String.valueOf(totalPrice), com.tencent.qcloud.tim.uikit.R.color.red6));
            } else {
                mTvGiftTips.setText(getString(R.string.live_tips_drawing_hint));
            }
            // The touch hint shows only on an empty canvas, and both clear buttons are enabled
            // only when there is something to clear.
            mTvTouchScreen.setVisibility(DataUtils.isListEmpty(bitmapList) ? View.VISIBLE : View.GONE);
            mImageClear.setEnabled(!DataUtils.isListEmpty(bitmapList));
            mImageClearOneStroke.setEnabled(!DataUtils.isListEmpty(bitmapList));
        }
    };

    public TRTCDrawGiftFragment() {
        // Required empty public constructor
    }

    /**
     * 获取默认选中的礼物位置
     *
     * @return 默认选中礼物位置
     */
    private int findSelectedIndex() {
        // Returns the first entry whose goods id equals selectedGoodsId; with ids [a, b, c] and
        // "b" selected the result is 1. No match, or an empty list, gives 0.
        for (GiftEntity entity : giftList) {
            if (TextUtils.equals(selectedGoodsId, entity.getGoodsId())) {
                return giftList.indexOf(entity);
            }
        }
        return 0;
    }

    /**
     * The list is stored as Serializable, so the cast needs a List implementation that is
     * Serializable; goodId and coin are read back with getString in initView.
     */
    public static TRTCDrawGiftFragment newInstance(List<GiftEntity> list, String goodId, String coin) {
        Bundle args = new Bundle();
        args.putSerializable("key_intent_data_1", (Serializable) list);
        args.putSerializable("key_intent_data_2", goodId);
        args.putSerializable("key_intent_data_3", coin);
        TRTCDrawGiftFragment fragment = new TRTCDrawGiftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trtc_live_room_draw_gift;
    }

    @Override
    protected void onInitView(View v) {
        presenter = new GiftPresenter(this);
        // Registered here and unregistered in onDestroyView, so the subscription follows the
        // view's lifetime.
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * Also re-enables the send button that onClickSend disables; the null check skips the canvas
     * reset once the views are unbound.
     */
    private void clearDrawing() {
        mBtnSendGift.setEnabled(true);
        if (mLiveRoomGiftDrawView != null) {
            mLiveRoomGiftDrawView.clearAll();
            mTvTouchScreen.setVisibility(View.VISIBLE);
            mTvGiftTips.setText(getString(R.string.live_tips_drawing_hint));
        }
    }

    private void showGiftAt(int index) {
        // Indices past the end are ignored. The gift's draw image is preferred over its plain
        // image, and the path is prefixed with AppConfig.getQiniuDomain().
        if (index < giftList.size()) {
            GiftEntity entity = giftList.get(index);
            String giftImg = TextUtils.isEmpty(entity.getDrawImgUrl()) ? entity.getImgUrl() : entity.getDrawImgUrl();
            mLiveRoomGiftDrawView.setDrawGift(AppConfig.getQiniuDomain() + giftImg, entity.getGoodsId(), DataUtils.parseLongSafe(entity.getPrice()));
        }
    }

    private void initView() {
        giftList = new ArrayList<>();
        // The argument list is copied into giftList so updateGifts can later clear and refill the
        // fragment's own list.
        List<GiftEntity> gifts = (List<GiftEntity>) getArguments().getSerializable("key_intent_data_1");
        selectedGoodsId = getArguments().getString("key_intent_data_2");
        String coin = getArguments().getString("key_intent_data_3");
        mTvCoin.setText(coin);
        // Registered so the balance text can be updated from elsewhere; onDestroyView removes it
        // again.
        TextViewRegistry.getInstance().addView(mTvCoin);
        giftList.addAll(gifts);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        giftAdapter = new GiftListAdapter(giftList, 1);
        giftAdapter.setSelectedPosition(findSelectedIndex());
        mRecyclerView.setAdapter(giftAdapter);
        giftAdapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                showGiftAt(position);
            }
        });
        mLiveRoomGiftDrawView.setOnScrawlChangedListener(scrawlListener);
        showGiftAt(findSelectedIndex());
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Replaces giftList's contents in place rather than reassigning it, so the list object handed
     * to the adapter stays the same. giftAdapter is null until onInitView has run, and only then
     * is its selection updated.
     */
    public void updateGifts(String goodId, String coin, List<GiftEntity> gifts) {
        this.selectedGoodsId = goodId;
        mTvCoin.setText(coin);
        giftList.clear();
        giftList.addAll(gifts);
        if (giftAdapter != null) {
            giftAdapter.setSelectedPosition(findSelectedIndex());
        }
    }

    public void setDialogCallback(GiftCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    @Override
    public void showGiftList(GiftListContainer container) {
    }

    /**
     * Re-enables the send button that onClickSend disabled. An ApiException with code 20020 opens
     * the recharge dialog; any other failure goes to ApiErrorHandler.
     */
    @Override
    public void showGiftError(Throwable cause) {
        mBtnSendGift.setEnabled(true);
        if (cause instanceof ApiException && ((ApiException) cause).getErrorCode() == 20020) {
            showRechargeDialog();
        } else {
            ApiErrorHandler.handleError(cause);
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside taps; its listener logs the
     * live_room_recharge_by_gift analytics event and opens AccountActivity.
     */
    public void showRechargeDialog() {
        DialogUtils.showWithCancel(getActivity(), getString(R.string.recharge_not_enough_tips), "取消", "充值",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MobclickAgent.onEvent(getActivity(), "live_room_recharge_by_gift");
                        AccountActivity.launch(getActivity());
                    }
                }).setCancelable(false);
    }

    @OnClick(R.id.iv_qcbh)
    public void onClickClear() {
        mLiveRoomGiftDrawView.clearAll();
    }

    @OnClick(R.id.iv_qtbh)
    public void onClickClearOneStroke() {
        mLiveRoomGiftDrawView.clearLastStroke();
    }

    /**
     * Closing is left to the host through onGiftsLoaded(false, null, null); with no callback set
     * the click does nothing.
     */
    @OnClick(R.id.iv_curtain)
    public void onClickClose() {
        if (dialogCallback != null) {
            dialogCallback.onGiftsLoaded(false, null, null);
        }
    }

    @OnClick(R.id.ll_cz)
    public void onClickReCharge() {
        AccountActivity.launch(getContext());
        MobclickAgent.onEvent(getContext(), "live_gift_cz");
    }

    @OnClick(R.id.live_room_btn_send)
    public void onClickSend() {
        // Sending needs at least one drawing and a total of at least MIN_DRAW_GIFT_TOTAL_COUNT
        // (10) gifts; otherwise the drawing hint is toasted and nothing is sent.
        List<DrawGiftInfo> bitmapList = mLiveRoomGiftDrawView.getListBitmap();
        if (DataUtils.isListEmpty(bitmapList) || mLiveRoomGiftDrawView.getAllGiftCount() < MIN_DRAW_GIFT_TOTAL_COUNT) {
            ToastUtils.showToast(R.string.live_tips_drawing_hint);
            return;
        }
        // Stays disabled until showGiftLoading (through clearDrawing) or showGiftError
        // re-enables it, so one drawing is not sent twice.
        mBtnSendGift.setEnabled(false);
        List<Map<String, Object>> drawInfoList = new ArrayList<>();
        // Records, for each drawing, its gift id and a count equal to its number of line points,
        // or 0 when it has none.
        for (DrawGiftInfo entity : bitmapList) {
            Map<String, Object> drawInfoMap = new HashMap<>();
            drawInfoMap.put("giftId", entity.getGiftId());
            drawInfoMap.put("giftCount", DataUtils.isListEmpty(entity.getLinePointList()) ? 0 : entity.getLinePointList().size());
            drawInfoList.add(drawInfoMap);
        }
        // The gift sent is the one at selectedGoodsId's position, cloned before its id, price and
        // image are read.
        GiftEntity entity = giftList.get(findSelectedIndex()).clone();
        DrawGiftInfo drawGiftsEntity = new DrawGiftInfo();
        drawGiftsEntity.setGiftId(entity.getGoodsId());
        drawGiftsEntity.setPrice(DataUtils.parseLongSafe(entity.getPrice()));
        drawGiftsEntity.setGiftImageUrl(AppConfig.getQiniuDomain() + (TextUtils.isEmpty(entity.getDrawImgUrl()) ? entity.getImgUrl() : entity.getDrawImgUrl()));
        List<DrawGiftInfo.LinePointListBean> linePoint = new ArrayList<>();
        // The points of every drawing are merged into one line list, sent under the selected
        // gift's id, price and draw image (or plain image when it has no draw image).
        for (DrawGiftInfo lineEntity : bitmapList) {
            List<DrawGiftInfo.LinePointListBean> linePointList = lineEntity.getLinePointList();
            for (DrawGiftInfo.LinePointListBean pointListBean : linePointList) {
                linePoint.add(pointListBean);
            }
        }
        drawGiftsEntity.setLinePointList(linePoint);
        // The sender's screen width and height travel with the merged line list.
        DrawGiftPlayInfo drawGiftPlayInfo = new DrawGiftPlayInfo();
        drawGiftPlayInfo.setScreenWidth(DensityUtils.getScreenWidth(LiveApplication.getInstance()));
        drawGiftPlayInfo.setScreenHeigh(DensityUtils.getScreenHeight(LiveApplication.getInstance()));
        drawGiftPlayInfo.setLineList(drawGiftsEntity);
        // The gift count passed on comes from the draw view's total, not from the merged point
        // list.
        presenter.sendGift(roomId, mLiveRoomGiftDrawView.getAllGiftCount(), drawGiftPlayInfo, entity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registry and EventBus registrations made in initView and onInitView.
        TextViewRegistry.getInstance().removeView(mTvCoin);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TextValue event) {
        mTvCoin.setText(event.getText());
    }

    @Override
    public void showGiftLoading() {
        // Clearing first also re-enables the send button before the panel is closed through the
        // callback.
        clearDrawing();
        onClickClose();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding wipes the canvas; showing again re-reads selectedGoodsId, which updateGifts may
        // have changed, and loads that gift into the adapter and the canvas.
        if (hidden) {
            clearDrawing();
        } else {
            int selectIndex = findSelectedIndex();
            giftAdapter.setSelectedPosition(selectIndex);
            showGiftAt(selectIndex);
        }
    }
}
