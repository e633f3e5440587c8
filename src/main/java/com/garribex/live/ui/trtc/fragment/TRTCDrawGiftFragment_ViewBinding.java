/*
 * Binds TRTCDrawGiftFragment to its layout: each field view is found by id and type-checked, and
 * five clickable views get listeners that forward to the fragment's handlers. The clickable views
 * are kept in their own fields because unbind must remove their listeners after nulling the
 * fragment's view fields. unbind works once; a second call throws IllegalStateException.
 */
package com.garribex.live.ui.trtc.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.giftbuilder.view.DrawGiftView;
import com.garribex.live.R;

public class TRTCDrawGiftFragment_ViewBinding implements Unbinder {
    private TRTCDrawGiftFragment target;

    /**
     * Kept so unbind can detach listeners; iv_curtain and ll_cz have no fragment field, so these
     * are the only references to them.
     */
    private View clearOneStrokeView;
    private View clearView;
    private View sendView;
    private View closeView;
    private View rechargeView;

    public TRTCDrawGiftFragment_ViewBinding(final TRTCDrawGiftFragment target, View source) {
        this.target = target;

        target.mTvTouchScreen = Utils.findRequiredViewAsType(source, R.id.tv_touch_screen, "field 'mTvTouchScreen'", TextView.class);
        target.mTvGiftTips = Utils.findRequiredViewAsType(source, R.id.tv_gift_tips, "field 'mTvGiftTips'", TextView.class);
        target.mLiveRoomGiftDrawView = Utils.findRequiredViewAsType(source, R.id.live_room_gift_draw_view, "field 'mLiveRoomGiftDrawView'", DrawGiftView.class);
        // One lookup serves both the mImageClearOneStroke field and its click handler; castView
        // then checks that it is an ImageView.
        View view = Utils.findRequiredView(source, R.id.iv_qtbh, "field 'mImageClearOneStroke' and method 'onClickClearOneStroke'");
        target.mImageClearOneStroke = Utils.castView(view, R.id.iv_qtbh, "field 'mImageClearOneStroke'", ImageView.class);
        clearOneStrokeView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // re-enable step has run on the main thread, so a quick double tap does not fire a handler
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClickClearOneStroke();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qcbh, "field 'mImageClear' and method 'onClickClear'");
        target.mImageClear = Utils.castView(view, R.id.iv_qcbh, "field 'mImageClear'", ImageView.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClickClear();
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'mTvCoin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.live_room_btn_send, "field 'mBtnSendGift' and method 'onClickSend'");
        target.mBtnSendGift = Utils.castView(view, R.id.live_room_btn_send, "field 'mBtnSendGift'", Button.class);
        sendView = view;
        // Send goes through the same debouncing; onClickSend also disables the button until the
        // presenter answers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClickSend();
            }
        });
        // Found with findRequiredView, so a layout without iv_curtain fails at bind time even
        // though no fragment field holds it.
        view = Utils.findRequiredView(source, R.id.iv_curtain, "method 'onClickClose'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClickClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cz, "method 'onClickReCharge'");
        rechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClickReCharge();
            }
        });
    }

    @Override
    public void unbind() {
        TRTCDrawGiftFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTouchScreen = null;
        target.mTvGiftTips = null;
        target.mLiveRoomGiftDrawView = null;
        target.mImageClearOneStroke = null;
        target.mImageClear = null;
        target.mRecyclerView = null;
        target.mTvCoin = null;
        target.mBtnSendGift = null;

        // Listeners are removed so the views no longer reach the fragment after unbinding.
        clearOneStrokeView.setOnClickListener(null);
        clearOneStrokeView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        rechargeView.setOnClickListener(null);
        rechargeView = null;
    }
}
