/*
 * Swaps a list view with a loading spinner or a status layout inside the list's own parent. The
 * constructor inflates the two extra layouts next to the content view and gives them its layout
 * params. Each show method then goes through updateState, which leaves exactly one of the three
 * views visible and starts or stops the spinner to match. An error while hasData is false only
 * raises a toast.
 */
package com.garribex.live.ui.mine.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garribex.lib.base.widget.LoadingView;
import com.garribex.lib.utils.ToastUtils;
import com.levylin.lib.net.loader.helper.intf.ILoadStateHelper;
import com.levylin.lib.net.loader.helper.listener.OnReloadListener;
import com.levylin.lib.net.loader.helper.state.LoadState;
import com.tencent.qcloud.tim.uikit.R;

public class BlacklistLoadStateHelper implements ILoadStateHelper {

    public static final int[] messages = {R.string.no_record, R.string.toast_net_broken_cache, R.string.toast_net_broken};

    private View contentView;
    private View progressView;
    private View statusView;
    private View.OnClickListener clickListener;
    private OnReloadListener reloadListener;
    private LoadingView loadingView;
    private StateListener stateListener;
    private int textResId;

    /**
     * Precondition: contentView must already sit in a ViewGroup parent, since that parent is cast,
     * inflated into and searched.
     */
    public BlacklistLoadStateHelper(View contentView, int defaultMessage, int reloadTextResId,
                                    View.OnClickListener clickListener) {
        Context context = contentView.getContext();
        ViewGroup contentViewParent = (ViewGroup) contentView.getParent();
        this.textResId = defaultMessage;
        this.clickListener = clickListener;
        // Both layouts are attached to the content's parent, so the spinner and status views
        // become its siblings and are then found by id in that parent.
        LayoutInflater.from(context).inflate(R.layout.layout_base_loading, contentViewParent, true);
        LayoutInflater.from(context).inflate(R.layout.layout_blacklist_load_state_2, contentViewParent, true);
        this.contentView = contentView;
        progressView = contentViewParent.findViewById(R.id.loading_progressbar);
        // Copying the content view's layout params makes the spinner and the status layout take
        // the same place in the parent.
        progressView.setLayoutParams(this.contentView.getLayoutParams());
        statusView = contentViewParent.findViewById(R.id.loading_status_layout);
        statusView.setLayoutParams(this.contentView.getLayoutParams());
        // The status layout starts hidden; the spinner starts with whatever visibility its layout
        // sets.
        statusView.setVisibility(View.GONE);
        loadingView = contentViewParent.findViewById(R.id.layout_base_loading_view);
    }

    private void updateState(LoadState state) {
        if (stateListener != null) {
            stateListener.onStateChange(state);
        }
        // Everything starts GONE and the switch turns on one view: CONTENT shows the list, LOADING
        // the spinner, and EMPTY and ERROR both show the status layout.
        int contentVisibility = View.GONE;
        int progressVisibility = View.GONE;
        int statusVisibility = View.GONE;

        switch (state) {
            case CONTENT:
                contentVisibility = View.VISIBLE;
                break;
            case EMPTY:
                statusVisibility = View.VISIBLE;
                break;
            case LOADING:
                progressVisibility = View.VISIBLE;
                break;
            case ERROR:
                statusVisibility = View.VISIBLE;
                break;
        }
        contentView.setVisibility(contentVisibility);
        progressView.setVisibility(progressVisibility);
        statusView.setVisibility(statusVisibility);
        if (progressVisibility == View.VISIBLE) {
            loadingView.start();
        } else {
            loadingView.stop();
        }
    }

    public void setReloadListener(OnReloadListener listener) {
        reloadListener = listener;
    }

    public void showContent() {
        updateState(LoadState.CONTENT);
    }

    public void showEmpty() {
        updateState(LoadState.EMPTY);
        loadingView.stop();
    }

    public void showLoading() {
        updateState(LoadState.LOADING);
    }

    /**
     * With hasData false the views are left as they are and only a toast appears; otherwise the
     * status layout replaces the list.
     */
    public void showError(boolean hasData, Throwable throwable) {
        if (!hasData) {
            ToastUtils.showFail2(R.string.toast_net_broken_cache);
            return;
        }
        updateState(LoadState.ERROR);
    }

    /**
     * Callback that receives the new state at the start of updateState, before any visibility
     * changes.
     */
    public interface StateListener {

        void onStateChange(LoadState state);
    }
}
