/*
 * Puts three sibling views in one slot of the content view's parent and shows one of them at a
 * time. The constructor inflates the progress and status views and inserts them right after the
 * content view, sharing its layout params, all hidden. Each show method goes through showState,
 * which sets which view is visible; showEmpty and showError also fill in the status image and text
 * and show or hide the reload button. Clicking reload calls the listener set by setReloadListener,
 * if any.
 */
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
    /** Texts and images of the empty state (0), a server error (1) and a network failure (2). */
    protected static final int[] LOAD_STATUS_STR = {R.string.no_record, R.string.toast_server_error,
            R.string.toast_net_broken_cache};
    /**
     * Read with the same index as LOAD_STATUS_STR: showEmpty's default uses 0, and showError picks
     * 1 or 2.
     */
    protected static final int[] LOAD_STATUS_IV = {R.drawable.ic_base_no_record, R.drawable.ic_base_net_broken,
            R.drawable.ic_base_net_broken};

    public interface OnStateChangeListener {
        void onStateChange(LoadState newState);
    }

    private final View contentView;
    private final View progressView;
    protected final View mStatusView;
    protected final ImageView mStatusImv;
    protected final TextView mStatusTv;
    protected final View mReloadTv;
    private final LoadingView loadingView;
    private final int emptyTextRes;
    private final int emptyImageRes;
    /**
     * Null until setReloadListener is called; until then a reload click does nothing.
     */
    private OnReloadListener reloadListener;

    /**
     * Uses index 0 of both tables as the empty-state text and image.
     */
    public LoadStateHelper(View contentView) {
        this(contentView, LOAD_STATUS_STR[0], LOAD_STATUS_IV[0]);
    }

    public LoadStateHelper(View contentView, int emptyTextRes, int emptyImageRes) {
        this.contentView = contentView;
        this.emptyTextRes = emptyTextRes;
        this.emptyImageRes = emptyImageRes;
        Context context = contentView.getContext();
        // The content view must already be in a ViewGroup parent when this runs, or the inflation
        // and insertion below fail.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        LayoutInflater inflater = LayoutInflater.from(context);
        progressView = inflater.inflate(R.layout.layout_base_loading, parent, false);
        mStatusView = inflater.inflate(R.layout.layout_base_loading_status, parent, false);
        // Placing the two views at index + 1 and index + 2 keeps them next to the content view in
        // child order. For example, content at index 0 gives progress at 1 and status at 2.
        int index = parent.indexOfChild(contentView);
        parent.addView(progressView, index + 1, contentView.getLayoutParams());
        parent.addView(mStatusView, index + 2, contentView.getLayoutParams());
        progressView.setVisibility(View.GONE);
        mStatusView.setVisibility(View.GONE);
        loadingView = progressView.findViewById(R.id.layout_base_loading_view);
        mStatusImv = mStatusView.findViewById(R.id.loading_image);
        mStatusTv = mStatusView.findViewById(R.id.loading_text);
        mReloadTv = mStatusView.findViewById(R.id.loading_reload_btn);
        mReloadTv.setOnClickListener(v -> {
            if (reloadListener != null) {
                reloadListener.onReLoad();
            }
        });
    }

    public ImageView getStatusImv() {
        return mStatusImv;
    }

    public TextView getStatusTv() {
        return mStatusTv;
    }

    /** Moves the status image and text down by topDp and up by bottomDp from the middle. */
    public void setLayoutParams(int topDp, int bottomDp) {
        Context context = mStatusView.getContext();
        mStatusView.setPadding(0, DensityUtils.dp2px(context, topDp), 0, DensityUtils.dp2px(context, bottomDp));
    }

    /**
     * Each state shows only its own view and hides the others: CONTENT the content, LOADING the
     * progress, EMPTY and ERROR the shared status view. The loading animation runs only while
     * LOADING, so it is stopped on leaving that state.
     */
    protected void showState(LoadState state) {
        contentView.setVisibility(state == LoadState.CONTENT ? View.VISIBLE : View.GONE);
        progressView.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
        mStatusView.setVisibility(state == LoadState.EMPTY || state == LoadState.ERROR ? View.VISIBLE : View.GONE);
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
        showState(LoadState.CONTENT);
    }

    @Override
    public void showEmpty() {
        showState(LoadState.EMPTY);
        // A resource of 0 leaves the image or text as it already is, which may be what an earlier
        // showError set.
        if (emptyImageRes != 0) {
            mStatusImv.setImageResource(emptyImageRes);
        }
        if (emptyTextRes != 0) {
            mStatusTv.setText(emptyTextRes);
        }
        mReloadTv.setVisibility(View.GONE);
    }

    /**
     * With content already on screen a failure only shows a toast. Otherwise the error state
     * shows the backend's message (ApiException), a server error (ResponseException) or a network
     * failure, with a reload button.
     */
    @Override
    public void showError(boolean isEmpty, Throwable throwable) {
        if (!isEmpty) {
            ToastUtils.showFail2(R.string.toast_net_broken_cache);
            return;
        }
        showState(LoadState.ERROR);
        // A ResponseException uses index 1, the server-error text; any other throwable uses index
        // 2, the network-failure text.
        int index = throwable instanceof ResponseException ? 1 : 2;
        mStatusImv.setImageResource(LOAD_STATUS_IV[index]);
        // A backend message replaces the table text only when it is not null; the image still
        // follows the index above.
        if (throwable instanceof ApiException && throwable.getMessage() != null) {
            mStatusTv.setText(throwable.getMessage());
        } else {
            mStatusTv.setText(LOAD_STATUS_STR[index]);
        }
        mReloadTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        showState(LoadState.LOADING);
    }
}
