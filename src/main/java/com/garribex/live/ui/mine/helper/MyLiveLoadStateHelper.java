/*
 * Switches between the live-record list, a loading spinner and a text-only status layout, all
 * inside the list's parent. The constructor inflates the spinner and status layouts next to the
 * list and gives them its layout params. updateState shows exactly one of the three and runs the
 * spinner only while it is shown. showEmpty and showError then set the status text.
 */
package com.garribex.live.ui.mine.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garribex.lib.base.widget.LoadingView;
import com.garribex.lib.utils.ToastUtils;
import com.levylin.lib.net.exception.ResponseException;
import com.levylin.lib.net.loader.helper.intf.ILoadStateHelper;
import com.levylin.lib.net.loader.helper.listener.OnReloadListener;
import com.levylin.lib.net.loader.helper.state.LoadState;
import com.tencent.qcloud.tim.uikit.R;

import java.net.ConnectException;

public class MyLiveLoadStateHelper implements ILoadStateHelper {

    public static final int[] messages = {R.string.no_record, R.string.toast_net_broken_cache, R.string.toast_net_broken};

    private View contentView;
    private View progressView;
    private View statusView;
    private TextView textView;
    private OnReloadListener reloadListener;
    private LoadingView loadingView;
    private StateListener stateListener;
    private int textResId;

    /**
     * defaultMessage is the empty-state text, and 0 leaves the current text unchanged. contentView
     * must already have a ViewGroup parent.
     */
    public MyLiveLoadStateHelper(View contentView, int defaultMessage) {
        Context context = contentView.getContext();
        ViewGroup contentViewParent = (ViewGroup) contentView.getParent();
        this.textResId = defaultMessage;
        LayoutInflater.from(context).inflate(R.layout.layout_base_loading, contentViewParent, true);
        LayoutInflater.from(context).inflate(R.layout.layout_my_live_load_state_2, contentViewParent, true);
        this.contentView = contentView;
        progressView = contentViewParent.findViewById(R.id.loading_progressbar);
        // The spinner and status layout get the same layout params as the list, so they take its
        // place.
        progressView.setLayoutParams(this.contentView.getLayoutParams());
        statusView = contentViewParent.findViewById(R.id.loading_status_layout);
        statusView.setLayoutParams(this.contentView.getLayoutParams());
        statusView.setVisibility(View.GONE);
        textView = contentViewParent.findViewById(R.id.loading_text);
        loadingView = contentViewParent.findViewById(R.id.layout_base_loading_view);
    }

    /**
     * The listener hears the new state before any visibility changes. EMPTY and ERROR share the
     * status layout and differ only in the text set afterwards.
     */
    private void updateState(LoadState state) {
        if (stateListener != null) {
            stateListener.onStateChange(state);
        }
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
        // Skipped when textResId is 0, so the previous message stays.
        if (textResId != 0) {
            textView.setText(textResId);
        }
    }

    public void showLoading() {
        updateState(LoadState.LOADING);
    }

    /**
     * If hasData is false, only a toast is shown and the views are untouched. If hasData is true,
     * the status layout is shown with a message chosen from the throwable.
     */
    public void showError(boolean hasData, Throwable throwable) {
        if (!hasData) {
            ToastUtils.showFail2(R.string.toast_net_broken_cache);
            return;
        }
        updateState(LoadState.ERROR);
        // The default index is 2, and only a ResponseException switches it to 1. A
        // ConnectException, any other type, or null ends at 2, which is toast_net_broken.
        int position = 2;
        if (throwable instanceof ResponseException) {
            position = 1;
        } else if (throwable instanceof ConnectException) {
            position = 2;
        } else {
            // 其他异常
        }
        textView.setText(messages[position]);
    }

    public interface StateListener {

        void onStateChange(LoadState state);
    }
}
