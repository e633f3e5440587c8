/*
 * Pull-to-refresh header that shows a status text and a loading view, updated from the
 * PtrUIHandler callbacks of its frame. initView inflates the layout and stores the success and
 * failure strings used by onUIRefreshPrepare. While dragging, the text switches between
 * pull_to_refresh_1 and pull_to_refresh_2. It shows pull_to_refresh_3 when refresh begins and
 * returns to pull_to_refresh_1 on finish and reset.
 */
package com.garribex.lib.base.widget.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garribex.lib.base.R;
import com.garribex.lib.base.widget.LoadingView;

public class FMPtrHeader extends FrameLayout implements PtrUIHandler {

    private TextView statusView;

    private LoadingView loadingView;

    private int refreshSuccessRes;

    private int refreshFailedRes;

    public FMPtrHeader(Context context) {
        super(context);
        initView(context);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame, boolean success) {
        loadingView.start();

        // success selects refresh_success, otherwise refresh_failed; the loading view is started
        // in both cases.
        if (success) {
            statusView.setText(refreshSuccessRes);
        } else {
            statusView.setText(refreshFailedRes);
        }
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        loadingView.reset();
        statusView.setText(R.string.pull_to_refresh_1);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Only touch-driven moves change the text; positions reported without touch leave it
        // unchanged.
        if (isUnderTouch) {
            // Past the refresh offset shows pull_to_refresh_2, below it pull_to_refresh_1.
            if (ptrIndicator.isOverOffsetToRefresh()) {
                statusView.setText(R.string.pull_to_refresh_2);
                return;
            } else {
                statusView.setText(R.string.pull_to_refresh_1);
                return;
            }
        }

    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        statusView.setText(R.string.pull_to_refresh_3);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        loadingView.stop();
    }

    @Override
    public void onUIRefreshFinish(PtrFrameLayout frame) {
        statusView.setText(R.string.pull_to_refresh_1);
    }

    /**
     * Protected and called from each constructor, so a subclass override runs before that
     * subclass's own fields are initialised.
     */
    protected void initView(Context context) {
        refreshSuccessRes = R.string.refresh_success;
        refreshFailedRes = R.string.refresh_failed;
        FrameLayout.inflate(context, R.layout.layout_base_ptr_header, this);
        statusView = findViewById(R.id.layout_base_ptr_header_tv);
        loadingView = findViewById(R.id.layout_base_ptr_header_loading_view);
    }

    public FMPtrHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FMPtrHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }
}
