/*
 * Lets the user draw a pattern with a chosen gift on a DrawGiftView, shows the running price, and
 * sends the drawing to a room through GiftPresenter. newInstance packs the gift list, the
 * preselected goods id and the coin text into the arguments. initViews creates the presenter,
 * registers with the EventBus and builds the gift strip, selecting the gift whose id matches
 * goodsId. The scrawl listener updates the price tip and the clear buttons as strokes change.
 * onClickSend disables the send button and posts per-gift counts together with the stroke data.
 * showGiftLoading and showGiftError reset or re-enable the UI, and TextValue events refresh the
 * coin balance.
 */
package com.garribex.live.ui.live.fragment;

import android.app.Dialog;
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
import com.garribex.live.adapter4.GiftListAdapter;
import com.garribex.live.config.AppConfig;
import com.garribex.live.event.TextValue;
import com.garribex.live.presenter.GiftPresenter;
import com.garribex.live.ui.live.entity.GiftEntity;
import com.garribex.live.ui.live.entity.GiftListContainer;
import com.garribex.live.ui.live.view.GiftCallback;
import com.garribex.live.ui.live.view.GiftListView;
import com.garribex.live.ui.mine.AccountActivity;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.utils.SpanTextBuilder;
import com.tencent.qcloud.tim.uikit.R;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveRoomDrawGiftFragment extends BaseFragment implements GiftListView {

    private String roomId;
    private String goodsId;
    private GiftListAdapter giftAdapter;

    @BindView(R.id.tv_touch_screen_please)
    TextView mTvTouchScreen;

    @BindView(R.id.tv_gift_tips)
    TextView mTvGiftTips;

    @BindView(R.id.view_live_gift_draw)
    DrawGiftView mLiveRoomGiftDrawView;

    @BindView(R.id.iv_clear_one_stroke)
    ImageView mImageClearOneStroke;

    @BindView(R.id.iv_clear_all)
    ImageView mImageClear;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_coin_num)
    TextView mTvCoin;

    @BindView(R.id.btn_send_gift)
    Button mBtnSendGift;

    private List<GiftEntity> gifts;
    private GiftCallback dialogListener;
    private GiftPresenter presenter;


    /**
     * Recomputes the tip and button states each time the drawing changes.
     */
    private DrawGiftView.OnScrawlChangedListener scrawlListener = new DrawGiftView.OnScrawlChangedListener() {
        @Override
        public void onScrawlChanged(List<DrawGiftInfo> drawList, int giftCount) {
            long price = 0;
            if (drawList != null && drawList.size() > 0) {
                for (DrawGiftInfo drawGiftInfo : drawList) {
                    // Price is added once per element of a gift's line point list, so it counts
                    // points; for example, a price-10 gift with 3 points plus a price-5 gift with
                    // 2 points gives 30 + 10 = 40.
                    for (DrawGiftInfo.LinePointListBean pointListBean : drawGiftInfo.getLinePointList()) {
                        price += drawGiftInfo.getPrice();
                    }
                }
            }
            // A total of 0, including an empty or null drawing, shows the default tip instead of a
            // price.
            if (price > 0) {
                String text = getString(R.string.format_gift_tips, String.valueOf(price));
                mTvGiftTips.setText(SpanTextBuilder.colorSubstring(LiveApplication.getInstance(), text, String.valueOf(price), R.color.red6));
            } else {
                mTvGiftTips.setText(getString(R.string.format_live_gift_tips));
            }

            // The touch prompt is shown only when nothing is drawn, and both clear buttons are
            // enabled only when something is.
            mTvTouchScreen.setVisibility(DataUtils.isListEmpty(drawList) ? View.VISIBLE : View.GONE);
            mImageClear.setEnabled(!DataUtils.isListEmpty(drawList));
            mImageClearOneStroke.setEnabled(!DataUtils.isListEmpty(drawList));
        }
    };

    /**
     * Returns the index of the first gift whose goods id equals goodsId; it falls back to 0 when
     * none matches, which also selects the first gift.
     */
    private int findGoodsIndex() {
        for (GiftEntity entity : gifts) {
            if (TextUtils.equals(goodsId, entity.getGoodsId())) {
                return gifts.indexOf(entity);
            }
        }
        return 0;
    }

    public static LiveRoomDrawGiftFragment newInstance(List<GiftEntity> gifts, String goodsId, String userCoin) {
        Bundle bundle = new Bundle();
        // The list is cast to Serializable, so callers must pass a serializable list such as
        // ArrayList or the cast throws.
        bundle.putSerializable("key_intent_data_1", (Serializable) gifts);
        // The ids are stored with putSerializable but read back with getString in initView, which
        // works because the stored values are Strings.
        bundle.putSerializable("key_intent_data_2", goodsId);
        bundle.putSerializable("key_intent_data_3", userCoin);
        LiveRoomDrawGiftFragment fragment = new LiveRoomDrawGiftFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    private void resetDrawView() {
        // The send button is re-enabled even when the draw view is null; the clearing and tip
        // reset only happen when the view is present.
        mBtnSendGift.setEnabled(true);

        //恢复到默认未绘制状态
        if (mLiveRoomGiftDrawView != null) {
            mLiveRoomGiftDrawView.clearAll();
            mTvTouchScreen.setVisibility(View.VISIBLE);
            mTvGiftTips.setText(getString(R.string.format_live_gift_tips));
        }
    }


    private void drawGiftAt(int position) {
        // Positions at or beyond the list size are ignored.
        if (position < gifts.size()) {
            GiftEntity entity = gifts.get(position);
            // The draw-specific image is preferred, and the plain image URL is used when it is
            // empty; the path is appended to the domain from AppConfig.getQiniuDomain().
            String imgUrl = TextUtils.isEmpty(entity.getDrawImgUrl()) ? entity.getImgUrl() : entity.getDrawImgUrl();
            mLiveRoomGiftDrawView.setDrawGift(AppConfig.getQiniuDomain() + imgUrl,
                    entity.getGoodsId(),
                    DataUtils.parseLongSafe(entity.getPrice()));
        }
    }

    private void initView() {
        gifts = new ArrayList<>();
        // This local list shadows the field, and its elements are copied into the new field list,
        // so the adapter does not hold the argument list itself.
        List<GiftEntity> gifts = (List<GiftEntity>) getArguments().getSerializable("key_intent_data_1");
        goodsId = getArguments().getString("key_intent_data_2");
        String userCoin = getArguments().getString("key_intent_data_3");
        mTvCoin.setText(userCoin);
        this.gifts.addAll(gifts);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        giftAdapter = new GiftListAdapter(this.gifts, 1);
        // The preselected position is set before the adapter is attached, so the first layout
        // already shows the match for goodsId.
        giftAdapter.setSelectedPosition(findGoodsIndex());

        mRecyclerView.setAdapter(giftAdapter);
        // Tapping a gift only changes the draw gift; goodsId stays the same, so
        // onHiddenChanged(false) selects the goodsId gift again, not the last one tapped.
        giftAdapter.setClickListener((adapter, view, position) -> {
                drawGiftAt(position);
            });

        mLiveRoomGiftDrawView.setOnScrawlChangedListener(scrawlListener);
        drawGiftAt(findGoodsIndex());
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setGoodsId(String goodsId) {
        // Changes which gift findGoodsIndex picks the next time the fragment is shown.
        this.goodsId = goodsId;
    }

    public void setDialogListener(GiftCallback listener) {
        this.dialogListener = listener;
    }

    public void showRechargeDialog() {
        // The positive button logs the analytics event and then opens the account screen.
        Dialog dialog = DialogUtils.showWithCancel(getActivity(), getString(R.string.account_insufficient), "取消", "充值", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MobclickAgent.onEvent(getActivity(),"live_room_recharge_by_gift");
                AccountActivity.launch(getActivity());
            }
        });
        // The dialog cannot be dismissed with back, so the user has to press one of its two
        // buttons.
        dialog.setCancelable(false);
    }

    /**
     * These handlers are attached to their views by LiveRoomDrawGiftFragment_ViewBinding, which
     * supplies the view ids.
     */
    @OnClick
    public void onClickClear() {
        mLiveRoomGiftDrawView.clearAll();
    }

    @OnClick
    public void onClickClearOneStroke() {
        mLiveRoomGiftDrawView.clearLastStroke();
    }

    @OnClick
    public void onClickClose() {
        if (dialogListener != null) {
            // Hands false and two nulls to the listener; nothing happens when no listener has been
            // set.
            dialogListener.onGiftsLoaded(false, null, null);
        }
    }

    @OnClick
    public void onClickReCharge() {
        AccountActivity.launch(getContext());
        MobclickAgent.onEvent(getContext(), "live_gift_cz");
    }

    @OnClick
    public void onClickSend() {
        List<DrawGiftInfo> infos = mLiveRoomGiftDrawView.getListBitmap();
        // Sending needs at least one drawn stroke and a total gift count of at least 10; otherwise
        // a fail toast shows the drawing tip.
        if (!DataUtils.isListEmpty(infos) && mLiveRoomGiftDrawView.getAllGiftCount() >= 10) {
            List<Map> data = new ArrayList<>();
            for (DrawGiftInfo info : infos) {
                Map<String, Object> temp = new HashMap<>();
                temp.put("giftId", info.getGiftId());
                int count = 0;
                // Each entry counts the points of one gift's line; for example, gift A with 7
                // points and gift B with 4 points gives [{giftId A, giftCount 7}, {giftId B,
                // giftCount 4}].
                if (!DataUtils.isListEmpty(info.getLinePointList())) {
                    count = info.getLinePointList().size();
                }
                temp.put("giftCount", count);
                data.add(temp);
            }
            DrawGiftPlayInfo playInfo = new DrawGiftPlayInfo();
            // The play info carries this device's screen width and height along with the stroke
            // list.
            playInfo.setScreenWidth(DensityUtils.getScreenWidth(LiveApplication.getInstance()));
            playInfo.setScreenHeigh(DensityUtils.getScreenHeight(LiveApplication.getInstance()));
            playInfo.setLineList(infos);

            // Stays disabled until showGiftError or resetDrawView turns it back on, which blocks a
            // second send while one is pending.
            mBtnSendGift.setEnabled(false);

            presenter.sendDrawGift(roomId, data, playInfo);
        } else {
            ToastUtils.showFail2(R.string.format_live_gift_tips);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in initViews, which runs each time a view is created.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Hiding clears the drawing and tip, and showing again reselects the goodsId gift and
            // sets it on the draw view.
            resetDrawView();
        } else {
            int index = findGoodsIndex();
            giftAdapter.setSelectedPosition(index);
            drawGiftAt(index);
        }
    }

    /**
     * Delivered on the main thread, so the coin view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TextValue event) {
        mTvCoin.setText(event.getText());
    }

    @Override
    public void showGiftLoading() {
        // Clears the drawing, re-enables send, then notifies the listener the same way the close
        // button does.
        resetDrawView();
        onClickClose();
    }

    @Override
    public void showGiftList(GiftListContainer container) {
        //nothing to do
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_live_draw_gift;
    }

    @Override
    protected void initViews(View view) {
        // The presenter and the EventBus registration must exist before initView; the binding has
        // already filled the views by this point.
        this.presenter = new GiftPresenter(this);
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * 发送失败：恢复发送按钮，余额不足时提示充值
     */
    @Override
    public void showGiftError(Throwable e) {
        // Re-enabled first, so a retry is possible whichever error branch follows.
        mBtnSendGift.setEnabled(true);
        if (e instanceof ApiException && ((ApiException) e).getErrorCode() == 20020) {
            showRechargeDialog();
        } else {
            ApiErrorHandler.handleError(e);
        }
    }

}
