/*
 * Switches a rank list between content, a loading spinner and a status layout with an image, a
 * message and a reload button, all in the list's parent. The constructor inflates the spinner and
 * status layouts beside the list, gives them its layout params, and keeps the default empty text
 * and image. It also registers the helper itself as the reload button's click listener. Each show
 * method goes through updateState, which leaves one view visible and ties the spinner animation to
 * the spinner's visibility, and reload taps reach the registered OnReloadListener.
 */
package com.garribex.live.ui.mine.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class ProtectRankLoadStateHelper implements ILoadStateHelper, View.OnClickListener {

    public static final int[] messages = {R.string.no_record, R.string.toast_net_broken_cache, R.string.toast_net_broken};
    /**
     * Parallel to messages: indices 1 and 2 both use the net-broken image, and index 0 uses the
     * no-record image.
     */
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
    private int imageResId;
    private int textResId;

    /**
     * A 0 for defaultMessage or defaultImageResId means showEmpty leaves that part of the status
     * layout unchanged. contentView must already have a ViewGroup parent.
     */
    public ProtectRankLoadStateHelper(View contentView, int defaultMessage, int defaultImageResId) {
        Context context = contentView.getContext();
        ViewGroup contentViewParent = (ViewGroup) contentView.getParent();
        textResId=defaultMessage;
        imageResId=defaultImageResId;
        LayoutInflater.from(context).inflate(R.layout.layout_base_loading, contentViewParent, true);
        // Attaching to the parent makes the new views siblings of the list, so the ids below are
        // looked up in the parent.
        LayoutInflater.from(context).inflate(R.layout.layout_protect_rank_load_state_2, contentViewParent, true);
        this.contentView = contentView;
        progressView = contentViewParent.findViewById(R.id.loading_progressbar);
        progressView.setLayoutParams(this.contentView.getLayoutParams());
        statusView = contentViewParent.findViewById(R.id.loading_status_layout);
        statusView.setLayoutParams(this.contentView.getLayoutParams());
        statusView.setVisibility(View.GONE);
        imageView = contentViewParent.findViewById(R.id.loading_image);
        messageView = contentViewParent.findViewById(R.id.loading_text);
        reloadButton = contentViewParent.findViewById(R.id.loading_reload_btn);
        loadingView= contentViewParent.findViewById(R.id.layout_base_loading_view);
        // The helper is its own click listener, and onClick turns the tap into an onReLoad call.
        contentViewParent.findViewById(R.id.loading_reload_btn).setOnClickListener(this);
    }

    /**
     * Listener first, then visibilities: CONTENT shows the list, LOADING the spinner, and EMPTY
     * and ERROR the status layout, with the other views set to GONE.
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
        if (progressVisibility == View.VISIBLE){
            loadingView.start();
        }else {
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
        if (imageResId != 0) {
            imageView.setImageResource(imageResId);
        }
        if (textResId != 0) {
            messageView.setText(textResId);
        }
        // Empty results get no reload button; showError shows it again.
        reloadButton.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        updateState(LoadState.LOADING);
    }

    @Override
    public void showError(boolean hasData, Throwable throwable) {
        // Without data only a toast is raised, and the current views stay as they are.
        if (!hasData) {
            ToastUtils.showFail2(R.string.toast_net_broken_cache);
            return;
        }
        updateState(LoadState.ERROR);
        reloadButton.setVisibility(View.VISIBLE);
        // Trace: a ResponseException gives index 1, message toast_net_broken_cache and the
        // net-broken image. A ConnectException, any other type, or null stays at 2, which gives
        // message toast_net_broken with the same image.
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
