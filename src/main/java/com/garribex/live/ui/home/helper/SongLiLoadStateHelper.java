/*
 * Switches a content view between its content, a loading spinner and an empty/error panel for a
 * paged loader. The constructor inflates the loading and status layouts into the content view's
 * parent and copies the content view's layout params to both. It then finds the image, text,
 * reload button and animated loading view. Each show method goes through updateState, which makes
 * at most one of the three views visible and starts or stops the animation. The content view must
 * already sit in a ViewGroup parent when the helper is built, and reload clicks go to the listener
 * given to setReloadListener.
 */
package com.garribex.live.ui.home.helper;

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

public class SongLiLoadStateHelper implements ILoadStateHelper, View.OnClickListener {
    /**
     * Indexed in step with IMAGE_RES_IDS: 0 holds the no-record entry, 1 the net-broken entry, 2
     * the server-error entry; showError picks 1 or 2.
     */
    public static final int[] TEXT_RES_IDS = {R.string.no_record,
            R.string.toast_net_broken_cache, R.string.toast_server_error};
    public static final int[] IMAGE_RES_IDS = {R.drawable.ic_base_no_record,
            R.drawable.ic_base_net_broken, R.drawable.ic_base_net_broken};
    /**
     * The three views updateState shows one at a time.
     */
    private View contentView;
    private View progressView;
    private View statusLayout;
    private ImageView imageView;
    private TextView textView;
    private LoadingView loadingView;
    /**
     * A value of 0 tells showEmpty to keep whatever text or image the status panel already has.
     */
    private int defaultTextRes;
    private int defaultImageRes;
    private OnReloadListener reloadListener;
    private View reloadButton;
    /**
     * Notified first in updateState; while null, no notification is sent.
     */
    private OnStateChangeListener stateChangeListener;

    /**
     * 构造方法
     *
     * @param contentView 状态不变的时候显示的View
     */
    public SongLiLoadStateHelper(View contentView) {
        this(contentView, R.string.no_record, R.drawable.ic_base_no_record);
    }

    /**
     * 构造方法
     *
     * @param contentView      状态不变的时候显示的View
     * @param defaultTextRes   默认文本内容
     * @param defaultImageRes  默认图片
     */
    public SongLiLoadStateHelper(View contentView,
                            int defaultTextRes,
                            int defaultImageRes) {
        Context context = contentView.getContext();
        // The cast requires the parent to be a ViewGroup; inflating with attachToRoot true appends
        // both layouts to it.
        ViewGroup layout = (ViewGroup) contentView.getParent();

        this.defaultTextRes = defaultTextRes;
        this.defaultImageRes = defaultImageRes;

        LayoutInflater.from(context).inflate(R.layout.layout_base_loading, layout, true);
        LayoutInflater.from(context).inflate(R.layout.layout_base_loading_status, layout, true);
        this.contentView = contentView;
        // Lookups go through the parent, so these ids must not clash with other children of that
        // parent, or the first match is taken.
        progressView = layout.findViewById(R.id.loading_progressbar);
        // Sharing the content view's params gives the spinner and the status panel the same size
        // and placement in the parent.
        progressView.setLayoutParams(this.contentView.getLayoutParams());
        statusLayout = layout.findViewById(R.id.loading_status_layout);
        statusLayout.setLayoutParams(this.contentView.getLayoutParams());
        // Hidden until showEmpty or showError brings it up.
        statusLayout.setVisibility(View.GONE);
        imageView = layout.findViewById(R.id.loading_image);
        textView = layout.findViewById(R.id.loading_text);
        reloadButton = layout.findViewById(R.id.loading_reload_btn);
        loadingView = layout.findViewById(R.id.layout_base_loading_view);
        layout.findViewById(R.id.loading_reload_btn).setOnClickListener(this);
    }

    /**
     * Every state starts with all three views hidden and then shows the one that fits. EMPTY and
     * ERROR share the status panel, and any other state leaves all three hidden. The loading
     * animation runs only while the spinner is visible.
     */
    private void updateState(LoadState state) {
        if (stateChangeListener != null) {
            stateChangeListener.onStateChange(state);
        }
        int content = View.GONE;
        int progress = View.GONE;
        int layout = View.GONE;
        switch (state) {
            case CONTENT:
                content = View.VISIBLE;
                break;
            case LOADING:
                progress = View.VISIBLE;
                break;
            case EMPTY:
            case ERROR:
                layout = View.VISIBLE;
                break;
            default:
                break;
        }
        contentView.setVisibility(content);
        progressView.setVisibility(progress);
        statusLayout.setVisibility(layout);
        if (progress == View.VISIBLE) {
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
        // Filled after updateState has shown the status panel; the reload button is hidden because
        // an empty result offers no retry.
        if (defaultImageRes != 0) {
            imageView.setImageResource(defaultImageRes);
        }
        if (defaultTextRes != 0) {
            textView.setText(defaultTextRes);
        }
        reloadButton.setVisibility(View.GONE);
    }

    @Override
    public void showError(boolean reloadable, Throwable exception) {
        // A non-reloadable error only shows a toast and leaves the views as they are, so existing
        // content stays visible.
        if (!reloadable) {
            ToastUtils.showFail2(R.string.toast_net_broken_cache);
        } else {
            updateState(LoadState.ERROR);
            reloadButton.setVisibility(View.VISIBLE);
            // Starts at the server-error entry, and a ResponseException switches it to 1; for
            // example a plain IOException shows TEXT_RES_IDS[2] and IMAGE_RES_IDS[2].
            int index = 2;
            if (exception instanceof ResponseException) {
                ResponseException e = (ResponseException) exception;
                index = 1;

            } else if (exception instanceof ConnectException) {
            }
            textView.setText(TEXT_RES_IDS[index]);
            imageView.setImageResource(IMAGE_RES_IDS[index]);
        }
    }

    @Override
    public void showLoading() {
        updateState(LoadState.LOADING);
    }

    /**
     * Receives each new state before the views change.
     */
    public interface OnStateChangeListener {
        /**
         * 状态改变
         *
         * @param newState 新状态
         */
        void onStateChange(LoadState newState);
    }
}
