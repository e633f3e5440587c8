// Stand-in for the levylin net-loader library: loads a model's call and shows the result through the helpers.
package com.levylin.lib.net.loader;

import com.levylin.lib.net.INetworkView;
import com.levylin.lib.net.exception.ResponseException;
import com.levylin.lib.net.loader.helper.intf.ILoadStateHelper;
import com.levylin.lib.net.loader.helper.intf.IRefreshViewHelper;
import com.levylin.lib.net.loader.listener.OnLoadFailureListener;
import com.levylin.lib.net.loader.listener.OnLoadSuccessListener;
import com.levylin.lib.net.loader.model.Model;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataLoader<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final Model<T> model;
    private ILoadStateHelper loadStateHelper;
    protected IRefreshViewHelper refreshViewHelper;
    private OnLoadSuccessListener<T> successListener;
    private OnLoadFailureListener failureListener;
    private Call<T> call;

    public DataLoader(INetworkView view, Model<T> model) {
        this.model = model;
        if (view != null) {
            view.setDataLoader(this);
        }
    }

    public void setLoadStateHelper(ILoadStateHelper helper) {
        this.loadStateHelper = helper;
        helper.setReloadListener(this::load);
    }

    public void setRefreshViewHelper(IRefreshViewHelper helper) {
        this.refreshViewHelper = helper;
        helper.setOnRefreshListener(this::onRefresh);
    }

    public void setOnLoadSuccessListener(OnLoadSuccessListener<T> listener) {
        this.successListener = listener;
    }

    public void setOnLoadFailureListener(OnLoadFailureListener listener) {
        this.failureListener = listener;
    }

    public boolean isManualRefresh() {
        return model.isManualRefresh();
    }

    /** First load: shows the loading state, then the content, empty or error state. */
    public void load() {
        if (loadStateHelper != null) {
            loadStateHelper.showLoading();
        }
        request(true);
    }

    /** Reloads the first page while the current content stays on screen. */
    public void manualRefresh() {
        model.setManualRefresh(true);
        request(true);
    }

    public void onRefresh() {
        request(true);
    }

    protected void request(final boolean isRefresh) {
        cancel();
        if (isRefresh) {
            model.preRefresh();
        }
        call = model.getCall();
        if (call == null) {
            return;
        }
        // answers are shown on the main thread, wherever the call's callback runs
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                MAIN.post(() -> {
                    if (c.isCanceled()) {
                        return;
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        onSuccess(isRefresh, response.body());
                    } else {
                        DataLoader.this.onFailure(isRefresh, new ResponseException(response));
                    }
                });
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                MAIN.post(() -> {
                    if (!c.isCanceled()) {
                        DataLoader.this.onFailure(isRefresh, t);
                    }
                });
            }
        });
    }

    protected void onSuccess(boolean isRefresh, T data) {
        model.setData(isRefresh, data);
        if (loadStateHelper != null) {
            if (model.isEmpty()) {
                loadStateHelper.showEmpty();
            } else {
                loadStateHelper.showContent();
            }
        }
        onFinish(isRefresh, true);
        if (successListener != null) {
            successListener.onSuccess(isRefresh, data);
        }
        model.setManualRefresh(false);
    }

    protected void onFailure(boolean isRefresh, Throwable t) {
        if (loadStateHelper != null) {
            loadStateHelper.showError(model.isEmpty(), t);
        }
        onFinish(isRefresh, false);
        if (failureListener != null) {
            failureListener.onFailure(isRefresh, t);
        }
        model.setManualRefresh(false);
    }

    protected void onFinish(boolean isRefresh, boolean success) {
        if (isRefresh && refreshViewHelper != null) {
            refreshViewHelper.refreshComplete(success);
        }
    }

    private void cancel() {
        if (call != null) {
            call.cancel();
            call = null;
        }
    }

    public void onDestroy() {
        cancel();
    }
}
