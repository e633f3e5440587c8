/*
 * Puts a loading view and a status panel (icon, text, reload button, blur and black images) in the
 * same parent slot as a content view, and switches between them for a loader through
 * ILoadStateHelper. The constructor inflates both overlay layouts into the content view's parent
 * and gives them its layout params. showContent, showLoading, showEmpty and showError each go
 * through updateState, which shows one of the three and starts or stops the loading animation. The
 * empty and error methods then fill in the status icon and text. Clicks on the reload button or
 * the black image are passed to whichever listeners have been set.
 */
package com.garribex.live.ui.live.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garribex.lib.base.loader.exception.ApiException;
import com.garribex.lib.base.widget.LoadingView;
import com.garribex.live.widget.QiniuDraweeView;
import com.levylin.lib.net.exception.ResponseException;
import com.levylin.lib.net.loader.helper.intf.ILoadStateHelper;
import com.levylin.lib.net.loader.helper.listener.OnReloadListener;
import com.levylin.lib.net.loader.helper.state.LoadState;
import com.tencent.qcloud.tim.uikit.R;

import java.net.ConnectException;

/**
 * 网络加载状态辅助类（加载中、错误、空数据
 */
public class LiveRoomLoadStateHelper implements ILoadStateHelper, View.OnClickListener {
    /**
     * The text and icon tables are parallel and indexed by the type that showError picks. Index 0
     * holds the no-record pair, which is also the icon for ApiException. Indexes 1 and 2 are the
     * response and connection cases, so both arrays must keep this order and length.
     */
    public static final int[] errorTextIds = {R.string.no_record, R.string.toast_net_broken_cache, R.string.toast_net_broken};
    public static final int[] errorIconIds = {R.drawable.ic_base_no_record, R.drawable.ic_base_net_broken, R.drawable.ic_base_net_broken};
    private OnReloadListener reloadListener;
    private View contentView, progressBar, statusLayout;
    private TextView statusText;
    private ImageView statusImage;
    private View reloadButton;
    private LoadingView loadingView;
    QiniuDraweeView blurImage;
    private ImageView blackImage;
    /**
     * A value of 0 in either field makes showEmpty leave the status text or image as it was.
     */
    private int emptyTextRes;
    private int emptyImageRes;

    public void setBlurImageUrl(String url) {
        blurImage.setBlurUserImageUrl(url);
    }

    /**
     * The 100 ms delay posted on loadingView gives the loading state a chance to show before the
     * reload listener starts work. If no listener is set, only the loading state remains.
     */
    public void showLoadingThenReload() {
        showLoading();
        loadingView.postDelayed(() -> notifyReload(), 100);
    }

    private void notifyReload() {
        if (reloadListener != null) {
            reloadListener.onReLoad();
        }
    }

    public interface StateChangeListener {
        void onStateChange(LoadState state);
    }

    private StateChangeListener stateListener;

    private void updateState(LoadState state) {
        if (stateListener != null) {
            stateListener.onStateChange(state);
        }
        // Each visibility starts as GONE, so a state outside the four cases hides all three views.
        int progressStatus = View.GONE;
        int contentStatus = View.GONE;
        int statusStatus = View.GONE;

        switch (state) {
            case CONTENT:
                contentStatus = View.VISIBLE;
                break;
            case LOADING:
                progressStatus = View.VISIBLE;
                break;
            case ERROR:
            case EMPTY:
                statusStatus = View.VISIBLE;
                break;
        }
        progressBar.setVisibility(progressStatus);
        contentView.setVisibility(contentStatus);
        statusLayout.setVisibility(statusStatus);
        // The loading animation runs only while the progress view is visible, and every other
        // state stops it.
        if (progressStatus == View.VISIBLE) {
            loadingView.start();
        } else {
            loadingView.stop();
        }
    }

    /**
     * The empty state falls back to the no-record text and icon.
     */
    public LiveRoomLoadStateHelper(View view, String blurUrl) {
        this(view, R.string.no_record, R.drawable.ic_base_no_record, blurUrl);
    }

    public interface BlackImageClickListener {
        void onBlackImageClick();
    }

    private BlackImageClickListener blackImageClickListener;

    public void setBlackImageClickListener(BlackImageClickListener listener) {
        blackImageClickListener = listener;
    }

    public interface ErrorListener {
        void onError(Throwable e);
    }

    private ErrorListener errorListener;

    public void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    public LiveRoomLoadStateHelper(View view, int emptyTextRes, int emptyImageRes, String blurUrl) {
        Context context = view.getContext();
        // The view must already sit in a ViewGroup, because both overlay layouts are inflated into
        // that parent and found by id inside it.
        ViewGroup parent = (ViewGroup) view.getParent();
        this.emptyTextRes = emptyTextRes;
        this.emptyImageRes = emptyImageRes;
        LayoutInflater.from(context).inflate(R.layout.layout_base_load_progressbar, parent, true);
        LayoutInflater.from(context).inflate(R.layout.layout_base_load_status, parent, true);
        contentView = view;
        progressBar = parent.findViewById(R.id.loading_progressbar);
        // Copying the content view's layout params gives each overlay the same size and position
        // rules in the parent.
        progressBar.setLayoutParams(contentView.getLayoutParams());
        statusLayout = parent.findViewById(R.id.loading_status_layout);
        statusLayout.setLayoutParams(contentView.getLayoutParams());
        statusLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // The status panel starts hidden. The progress view keeps its layout visibility until the
        // first state call.
        statusLayout.setVisibility(View.GONE);
        statusImage = parent.findViewById(R.id.loading_image);
        blackImage = parent.findViewById(R.id.loading_black_image);
        statusText = parent.findViewById(R.id.loading_text);
        reloadButton = parent.findViewById(R.id.loading_reload_btn);
        loadingView = parent.findViewById(R.id.layout_base_loading_view);
        blurImage = parent.findViewById(R.id.loading_blur_image);
        blurImage.setBlurUserImageUrl(blurUrl);

        parent.findViewById(R.id.loading_reload_btn).setOnClickListener(this);
        blackImage.setOnClickListener(this);

        blackImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The reload button calls the listener right away, without the loading state that
        // showLoadingThenReload shows first.
        if (v.getId() == R.id.loading_reload_btn) {
            if (reloadListener != null) {
                reloadListener.onReLoad();
            }
        } else if (v.getId() == R.id.loading_black_image) {
            if (blackImageClickListener != null) {
                blackImageClickListener.onBlackImageClick();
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
        if (emptyImageRes != 0) {
            statusImage.setImageResource(emptyImageRes);
        }
        if (emptyTextRes != 0) {
            statusText.setText(emptyTextRes);
        }
        // The empty state hides the reload button, and showError makes it visible again.
        reloadButton.setVisibility(View.GONE);
    }

    @Override
    public void showError(boolean localCache, Throwable error) {
        updateState(LoadState.ERROR);
        reloadButton.setVisibility(View.VISIBLE);
        int type;
        String errorMsg = "";
        // ResponseException maps to 1, ConnectException to 2, and ApiException to -1 with its own
        // message. Anything else, including null, maps to 2. For example, a ConnectException shows
        // errorTextIds[2] and errorIconIds[2].
        if (error instanceof ResponseException) {
            ResponseException responseException = (ResponseException) error;
            type = 1;
        } else if (error instanceof ConnectException) {
            type = 2;
        } else if (error != null && error instanceof ApiException) {
            errorMsg = error.getMessage();
            type = -1;
        } else {
            type = 2;
        }
        if (type == -1) {
            // The ApiException message is shown as it is, with the index-0 icon.
            statusText.setText(errorMsg);
            statusImage.setImageResource(errorIconIds[0]);
        } else {
            statusText.setText(errorTextIds[type]);
            statusImage.setImageResource(errorIconIds[type]);
        }
        if (errorListener != null) {
            // The listener gets the original throwable, which may be null.
            errorListener.onError(error);
        }
    }

    @Override
    public void showLoading() {
        updateState(LoadState.LOADING);
    }
}
