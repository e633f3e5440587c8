/*
 * Switches a detail screen between content, loading and error/empty containers and drives the
 * LoadingView animation to match. Every public show method goes through updateState, which first
 * notifies an optional state listener. The error view is then filled from index-paired message and
 * icon tables. The reload button click is forwarded to the registered OnReloadListener.
 */
package com.garribex.live.ui.community.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.widget.LoadingView;
import com.garribex.lib.utils.ToastUtils;
import com.levylin.lib.net.exception.ResponseException;
import com.levylin.lib.net.loader.helper.intf.ILoadStateHelper;
import com.levylin.lib.net.loader.helper.listener.OnReloadListener;
import com.levylin.lib.net.loader.helper.state.LoadState;
import com.tencent.qcloud.tim.uikit.R;

import java.net.ConnectException;

public class DetailLoadStateHelper implements ILoadStateHelper, View.OnClickListener {

    private View contentContainer;
    private View loadingContainer;
    private View errorContainer;

    private LoadingView loadingView;
    private TextView messageView;
    private ImageView iconView;
    private View retryContainer;
    private OnReloadListener reloadListener;


    private int emptyIconRes;
    private int emptyTextRes;

    private LoadStateHelper.OnStateChangeListener stateChangeListener;

    /**
     * The two arrays are paired by index, so messageIds[i] is always shown with iconIds[i].
     * showError uses only index 1 or 2.
     */
    public static final int[] messageIds = {R.string.no_record, R.string.toast_net_broken_cache, R.string.toast_net_broken};
    public static final int[] iconIds = {R.drawable.ic_base_no_record, R.drawable.ic_base_net_broken, R.drawable.ic_base_net_broken};

    @Override
    public void onClick(View v) {
        // Only the reload button triggers a reload. Clicks on any other view are ignored.
        if (v.getId() == R.id.loading_reload_btn) {
            if (reloadListener != null) {
                reloadListener.onReLoad();
            }
        }
    }

    private void updateState(LoadState state) {

        // The listener hears about the new state before any visibility changes.
        if (stateChangeListener != null) {
            stateChangeListener.onStateChange(state);
        }

        int contentVisibility = View.GONE;
        int loadingVisibility = View.VISIBLE;
        int errorVisibility = View.GONE;

        switch (state) {
            case LOADING:
                break;
            case ERROR:
            // ERROR and EMPTY fall through into CONTENT. The result is LOADING shows only loading,
            // CONTENT shows only content, and ERROR or EMPTY show content and error with loading
            // hidden.
            case EMPTY:
                loadingVisibility = View.GONE;
                errorVisibility = View.VISIBLE;
            case CONTENT:
                contentVisibility = View.VISIBLE;
                loadingVisibility = View.GONE;
                break;
            default:
                loadingVisibility = View.GONE;
                break;
        }

        contentContainer.setVisibility(contentVisibility);
        loadingContainer.setVisibility(loadingVisibility);
        errorContainer.setVisibility(errorVisibility);

        // The spinner runs only while the loading container is visible.
        if (loadingVisibility == View.VISIBLE) {
            loadingView.start();
        } else {
            loadingView.stop();
        }

    }

    @Override
    public void setReloadListener(OnReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    @Override
    public void showContent() {
        updateState(LoadState.CONTENT);
    }

    @Override
    public void showEmpty() {
        updateState(LoadState.EMPTY);
        loadingView.stop();
        // A resource id of 0 means no custom empty icon or text, so the layout's current ones
        // stay.
        if (emptyIconRes != 0) {
            iconView.setImageResource(emptyIconRes);
        }

        if (emptyTextRes != 0) {
            messageView.setText(emptyTextRes);
        }

        // An empty result has nothing to retry, so the retry area is hidden. showError shows it
        // again.
        retryContainer.setVisibility(View.GONE);
    }

    @Override
    public void showError(boolean isContentEmpty, Throwable error) {
        // With content already on screen, a failure only shows a toast and leaves every container
        // as it is.
        if (isContentEmpty) {
            updateState(LoadState.ERROR);
            retryContainer.setVisibility(View.VISIBLE);
            // A ResponseException selects index 1. Any other error, including a ConnectException
            // or null, keeps index 2.
            int index = 2;
            if (error instanceof ResponseException) {
                ResponseException responseException = (ResponseException) error;
                index = 1;
            } else if (error instanceof ConnectException) {
                index = 2;
            }

            messageView.setText(messageIds[index]);
            iconView.setImageResource(iconIds[index]);

        } else {
            ToastUtils.showFail2(R.string.toast_net_broken_cache);
        }
    }

    @Override
    public void showLoading() {
        updateState(LoadState.LOADING);
    }
}
