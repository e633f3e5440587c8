/*
 * Shows the fans list, a loading spinner, or a status layout with a message and a reload button,
 * all inside the list's parent view. The constructor inflates the spinner and status layouts
 * beside the list and copies its layout params onto them. It also fills in the reload button's
 * text and hands the caller's click listener straight to that button. The show methods route
 * through updateState so one view is visible at a time, then set the status text for the empty and
 * error cases.
 */
package com.garribex.live.ui.mine.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.garribex.lib.base.widget.LoadingView;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.utils.AppConfigUtils;
import com.levylin.lib.net.exception.ResponseException;
import com.levylin.lib.net.loader.helper.intf.ILoadStateHelper;
import com.levylin.lib.net.loader.helper.listener.OnReloadListener;
import com.levylin.lib.net.loader.helper.state.LoadState;
import com.tencent.qcloud.tim.uikit.R;

import java.net.ConnectException;

public class MyFansLoadStateHelper implements ILoadStateHelper {

    /**
     * Status messages are picked by index: showError uses 1 for a ResponseException and 2 for
     * anything else, so index 0 is not chosen there.
     */
    public static final int[] messages = {R.string.no_date, R.string.toast_net_broken_cache, R.string.toast_net_broken};

    private View contentView;
    private View progressView;
    private View statusView;
    private TextView textView;
    private Button reloadButton;
    private View.OnClickListener clickListener;
    private OnReloadListener reloadListener;
    private LoadingView loadingView;
    private StateListener stateListener;
    private int textResId;

    public MyFansLoadStateHelper(View contentView, int defaultMessage, int reloadTextResId,
                                 View.OnClickListener clickListener) {
        Context context = contentView.getContext();
        // contentView must already have a ViewGroup parent, because the cast, the inflation and
        // the lookups below all depend on it.
        ViewGroup contentViewParent = (ViewGroup) contentView.getParent();
        this.textResId = defaultMessage;
        this.clickListener = clickListener;
        LayoutInflater.from(context).inflate(R.layout.layout_base_loading, contentViewParent, true);
        LayoutInflater.from(context).inflate(R.layout.layout_my_fans_load_state_2, contentViewParent, true);
        this.contentView = contentView;
        progressView = contentViewParent.findViewById(R.id.loading_progressbar);
        progressView.setLayoutParams(this.contentView.getLayoutParams());
        statusView = contentViewParent.findViewById(R.id.loading_status_layout);
        statusView.setLayoutParams(this.contentView.getLayoutParams());
        statusView.setVisibility(View.GONE);
        textView = contentViewParent.findViewById(R.id.loading_text);
        reloadButton = contentViewParent.findViewById(R.id.loading_reload_btn);
        // reloadTextResId is used as a string resource id, so it has to name an existing string.
        reloadButton.setText(reloadTextResId);
        // Only when the configured package name equals this fixed value is the button text
        // recolored white.
        if ("com.galreren.live".equals(AppConfigUtils.packageName)) {
            reloadButton.setTextColor(context.getResources().getColor(R.color.white));
        }
        loadingView = contentViewParent.findViewById(R.id.layout_base_loading_view);
        // Reload clicks go directly to the caller's listener, not through reloadListener.
        contentViewParent.findViewById(R.id.loading_reload_btn).setOnClickListener(clickListener);
    }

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
        // A textResId of 0 leaves the text as it was, which may be an earlier error message.
        if (textResId != 0) {
            textView.setText(textResId);
        }
        reloadButton.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        updateState(LoadState.LOADING);
    }

    public void showError(boolean hasData, Throwable throwable) {
        if (!hasData) {
            ToastUtils.showFail2(R.string.toast_net_broken_cache);
            return;
        }
        updateState(LoadState.ERROR);
        reloadButton.setVisibility(View.VISIBLE);
        // Index 2 is the default. A ResponseException moves it to 1, while a ConnectException or
        // any other throwable (null included) keeps 2. Example: a ResponseException shows
        // toast_net_broken_cache, and a socket timeout shows toast_net_broken.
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
