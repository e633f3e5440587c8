package com.garribex.lib.base.loader.helper;

import android.view.View;

import com.garribex.lib.base.widget.ptr.PtrFrameLayout;
import com.garribex.lib.base.widget.ptr.PtrHandler;
import com.levylin.lib.net.loader.helper.intf.IRefreshViewHelper;
import com.levylin.lib.net.loader.helper.listener.OnRefreshListener;

/**
 * Pull to refresh through a PtrFrameLayout: the given handler decides when a pull may start, and
 * a pull asks the loader to refresh.
 */
public class RefreshViewHelper implements IRefreshViewHelper {
    private final PtrFrameLayout ptrFrameLayout;
    private OnRefreshListener listener;

    public RefreshViewHelper(PtrFrameLayout ptrFrameLayout, final PtrHandler canRefreshHandler) {
        this.ptrFrameLayout = ptrFrameLayout;
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return canRefreshHandler.checkCanDoRefresh(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                canRefreshHandler.onRefreshBegin(frame);
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void refreshComplete(boolean success) {
        ptrFrameLayout.refreshComplete();
    }
}
