/*
 * Base MVP presenter bound to one view. The constructor registers it with the view through
 * setPresenter, and onDisconnected later cancels tracked calls, disposes Rx subscriptions and
 * drops the view. It also holds paging state, starting at page 1 with a page size of 10, and
 * builds JSON request bodies.
 */
package com.garribex.lib.base.mvp;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class BasePresenter<View extends BaseView> {

    protected View view;

    protected io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Only this call is cancelled by cancelRequest, which the base views invoke when their loading
     * dialog is cancelled; calls added through addCall are cancelled on disconnect.
     */
    protected Call currentCall;
    protected ArrayList<Call> requestCalls;

    private int page = 1;
    private int pageSize = 10;

    public BasePresenter(View view) {
        // The view must not be null, since setPresenter is called on it right away.
        this.view = view;
        this.view.setPresenter(this);
    }

    protected void addCall(Call call) {
        // Created on first use; onDisconnected sets it to null, and the next addCall creates it
        // again.
        if (null == requestCalls) {
            requestCalls = new ArrayList<>();
        }
        requestCalls.add(call);
    }

    /**
     * Cancels every tracked call that has not been cancelled. Afterwards view is null and
     * addDisposable is a no-op, so callbacks arriving later must check view.
     */
    public void onDisconnected() {
        if (requestCalls != null) {
            for (Call call : requestCalls) {
                if (call == null) continue;
                if (!call.isCanceled()) {
                    call.cancel();
                }
            }
            requestCalls.clear();
            requestCalls = null;
        }
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
        view = null;
    }


    protected void addDisposable(Disposable disposable) {
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Example: from the initial page 1, one call makes it 2; setPage(1) resets it.
     */
    public void nextPage() {
        this.page++;
    }

    public void cancelRequest() {
        if (null != currentCall) {
            currentCall.cancel();
            currentCall = null;
        }
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    protected <T> RequestBody toJsonBody(T body) {
        String jsonStr = JSON.toJSONString(body);
        // The body is serialized to JSON text with fastjson and sent with media type
        // application/json.
        return RequestBody.create(MediaType.parse("application/json"), jsonStr);
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
