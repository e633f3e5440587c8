/*
 * Base for plaza sections that relay the pull-to-refresh header's movement. On activation it
 * attaches a handler to the fragment's PtrFrameLayout and installs a new FMPtrHeader. The handler
 * posts every header position change as a FloatHolder event, which PlazaTabSection subscribes to.
 * Subclasses call super.onActivated and then add their own scroll tracking.
 */
package com.garribex.live.plaza.section;

import com.garribex.lib.base.widget.ptr.PtrFrameLayout;
import com.garribex.lib.base.widget.ptr.PtrIndicator;
import com.garribex.lib.base.widget.ptr.PtrUIHandler;
import com.garribex.live.dicegame.event.FloatHolder;
import com.garribex.live.ui.home.fragment.BasePlazaFragment;
import com.garribex.lib.base.widget.ptr.FMPtrHeader;

import org.greenrobot.eventbus.EventBus;

public abstract class PtrRefreshSection implements PlazaSection {
    BasePlazaFragment fragment;
    private PtrFrameLayout handlerFrame;

    public PtrRefreshSection(BasePlazaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivated(boolean activated) {
        if (!activated) {
            return;
        }
        // A handler object is built on every activation but attached only when the frame has
        // changed.
        PtrUIHandler ptrUIHandler = new PtrUIHandler() {
            @Override
            public void onUIReset(PtrFrameLayout frame) {

            }

            @Override
            public void onUIRefreshPrepare(PtrFrameLayout frame, boolean underTouch) {

            }

            @Override
            public void onUIRefreshBegin(PtrFrameLayout frame) {

            }

            @Override
            public void onUIRefreshComplete(PtrFrameLayout frame) {

            }

            @Override
            public void onUIPositionChange(PtrFrameLayout frame, boolean underTouch, byte status, PtrIndicator ptrIndicator) {
                // Only position changes are forwarded; the other callbacks are left empty.
                EventBus.getDefault().post(new FloatHolder(ptrIndicator.getCurrentPosition()));
            }

            @Override
            public void onUIRefreshFinish(PtrFrameLayout frame) {

            }
        };

        // handlerFrame remembers which frame already has a handler, so activating again on the
        // same frame does not add another one that would post each position twice.
        if (handlerFrame != fragment.mPtrFrameLayout) {
            fragment.mPtrFrameLayout.addPtrUIHandler(ptrUIHandler);
            handlerFrame = fragment.mPtrFrameLayout;
        }
        // Unlike the handler, the header view is replaced on every activation.
        fragment.mPtrFrameLayout.setHeaderView(new FMPtrHeader(fragment.getContext()));

    }
}
