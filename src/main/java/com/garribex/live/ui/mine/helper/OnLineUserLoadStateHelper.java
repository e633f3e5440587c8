/*
 * Switches between a list, a loading spinner and a status layout with an image, a message and a
 * reload button. updateState keeps one of the three visible and runs the spinner only while it is
 * shown. showEmpty fills the status layout with the stored defaults and hides reload; showError
 * picks an error message and image by exception type and shows reload. Taps on the reload button
 * are forwarded to the registered OnReloadListener.
 */
package com.garribex.live.ui.mine.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garribex.lib.base.widget.LoadingView;
import com.garribex.lib.utils.ToastUtils;
import com.levylin.lib.net.exception.ResponseException;
import com.levylin.lib.net.loader.helper.intf.ILoadStateHelper;
import com.levylin.lib.net.loader.helper.listener.OnReloadListener;
import com.levylin.lib.net.loader.helper.state.LoadState;
import com.tencent.qcloud.tim.uikit.R;

import java.net.ConnectException;

public class OnLineUserLoadStateHelper implements ILoadStateHelper, View.OnClickListener {

    /**
     * messages and imageResIds are parallel, so one index picks both the text and the picture.
     */
    public static final int[] messages = {R.string.no_record, R.string.toast_net_broken_cache, R.string.toast_net_broken};
    public static final int[] imageResIds = {R.drawable.ic_base_no_record, R.drawable.ic_base_net_broken, R.drawable.ic_base_net_broken};

    private View contentView;
    private View progressView;
    private View statusView;
    private ImageView imageView;
    private TextView messageView;
    private View reloadButton;
    private OnReloadListener reloadListener;
    private LoadingView loadingView;
    private StateListener stateListener;
    private int textResId;
    private int imageResId;

    /**
     * Notifies the state listener first, then sets all three visibilities; EMPTY and ERROR both
     * show the status layout.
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

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.loading_reload_btn) {
            if (reloadListener != null) {
                reloadListener.onReLoad();
            }
        }
    }

    @Override
    public void setReloadListener(OnReloadListener listener) {
        reloadListener = listener;
    }

    @Override
    public void showContent() {
        updateState(LoadState.CONTENT);
    }

    @Override
    public void showEmpty() {
        updateState(LoadState.EMPTY);
        loadingView.stop();
        // Zero resource ids are skipped, leaving whatever image and text the status layout last
        // held.
        if (imageResId != 0) {
            imageView.setImageResource(imageResId);
        }
        if (textResId != 0) {
            messageView.setText(textResId);
        }
        // The empty case gets no reload button; showError turns it back on.
        reloadButton.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        updateState(LoadState.LOADING);
    }

    @Override
    public void showError(boolean hasData, Throwable throwable) {
        if (!hasData) {
            ToastUtils.showFail2(R.string.toast_net_broken_cache);
            return;
        }
        updateState(LoadState.ERROR);
        reloadButton.setVisibility(View.VISIBLE);
        // The index is 2 by default and 1 for a ResponseException. For example, a ConnectException
        // gives toast_net_broken with ic_base_net_broken, and a ResponseException gives
        // toast_net_broken_cache with the same image.
        int position = 2;
        if (throwable instanceof ResponseException) {
            position = 1;
        } else if (throwable instanceof ConnectException) {
            position = 2;
        } else {
            // 其他异常
        }
        messageView.setText(messages[position]);
        imageView.setImageResource(imageResIds[position]);
    }

    public interface StateListener {

        void onStateChange(LoadState state);
    }
}
