package com.garribex.lib.base.loader.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garribex.lib.base.R;
import com.garribex.lib.base.loader.exception.ApiException;
import com.garribex.lib.base.widget.LoadingView;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.utils.ToastUtils;
import com.levylin.lib.net.exception.ResponseException;
import com.levylin.lib.net.loader.helper.intf.ILoadStateHelper;
import com.levylin.lib.net.loader.helper.listener.OnReloadListener;
import com.levylin.lib.net.loader.helper.state.LoadState;

/**
 * Switches a content view between its content, loading, empty and error states. The progress and
 * status views are inflated next to the content view, in its parent, and take its place.
 */
public class LoadStateHelper implements ILoadStateHelper {
    private final View contentView;
    private final View progressView;
    private final View statusLayout;
    private final ImageView statusImv;
    private final TextView statusTv;
    private final View reloadButton;
    private final LoadingView loadingView;
    private final int emptyTextRes;
    private final int emptyImageRes;
    private OnReloadListener reloadListener;

    public LoadStateHelper(View contentView) {
        this(contentView, R.string.no_record, R.drawable.ic_base_no_record);
    }

    public LoadStateHelper(View contentView, int emptyTextRes, int emptyImageRes) {
        this.contentView = contentView;
        this.emptyTextRes = emptyTextRes;
        this.emptyImageRes = emptyImageRes;
        Context context = contentView.getContext();
        ViewGroup parent = (ViewGroup) contentView.getParent();
        LayoutInflater inflater = LayoutInflater.from(context);
        progressView = inflater.inflate(R.layout.layout_base_loading, parent, false);
        statusLayout = inflater.inflate(R.layout.layout_base_loading_status, parent, false);
        int index = parent.indexOfChild(contentView);
        parent.addView(progressView, index + 1, contentView.getLayoutParams());
        parent.addView(statusLayout, index + 2, contentView.getLayoutParams());
        progressView.setVisibility(View.GONE);
        statusLayout.setVisibility(View.GONE);
        loadingView = progressView.findViewById(R.id.layout_base_loading_view);
        statusImv = statusLayout.findViewById(R.id.loading_image);
        statusTv = statusLayout.findViewById(R.id.loading_text);
        reloadButton = statusLayout.findViewById(R.id.loading_reload_btn);
        reloadButton.setOnClickListener(v -> {
            if (reloadListener != null) {
                reloadListener.onReLoad();
            }
        });
    }

    public ImageView getStatusImv() {
        return statusImv;
    }

    public TextView getStatusTv() {
        return statusTv;
    }

    /** Moves the status image and text down by topDp and up by bottomDp from the middle. */
    public void setLayoutParams(int topDp, int bottomDp) {
        Context context = statusLayout.getContext();
        statusLayout.setPadding(0, DensityUtils.dp2px(context, topDp), 0, DensityUtils.dp2px(context, bottomDp));
    }

    private void updateState(LoadState state) {
        contentView.setVisibility(state == LoadState.CONTENT ? View.VISIBLE : View.GONE);
        progressView.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
        statusLayout.setVisibility(state == LoadState.EMPTY || state == LoadState.ERROR ? View.VISIBLE : View.GONE);
        if (state == LoadState.LOADING) {
            loadingView.start();
        } else {
            loadingView.stop();
        }
    }

    @Override
    public void setReloadListener(OnReloadListener listener) {
        this.reloadListener = listener;
    }

    @Override
    public void showContent() {
        updateState(LoadState.CONTENT);
    }

    @Override
    public void showEmpty() {
        updateState(LoadState.EMPTY);
        if (emptyImageRes != 0) {
            statusImv.setImageResource(emptyImageRes);
        }
        if (emptyTextRes != 0) {
            statusTv.setText(emptyTextRes);
        }
        reloadButton.setVisibility(View.GONE);
    }

    /**
     * With content already on screen a failure only shows a toast. Otherwise the error state
     * shows the backend's message (ApiException), a server error (ResponseException) or a network
     * failure, with a reload button.
     */
    @Override
    public void showError(boolean isEmpty, Throwable throwable) {
        boolean server = throwable instanceof ResponseException;
        if (!isEmpty) {
            ToastUtils.showFail2(R.string.toast_net_broken_cache);
            return;
        }
        updateState(LoadState.ERROR);
        statusImv.setImageResource(R.drawable.ic_base_net_broken);
        if (throwable instanceof ApiException && throwable.getMessage() != null) {
            statusTv.setText(throwable.getMessage());
        } else {
            statusTv.setText(server ? R.string.toast_server_error : R.string.toast_net_broken_cache);
        }
        reloadButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        updateState(LoadState.LOADING);
    }
}
