// Stand-in for the levylin net-loader library: what a loader asks for and where the answer goes.
package com.levylin.lib.net.loader.model;

import retrofit2.Call;

public abstract class Model<T> {

    /** Set for a reload the user asked for; cleared once its answer has been handed on. */
    private boolean manualRefresh;

    public boolean isManualRefresh() {
        return manualRefresh;
    }

    public void setManualRefresh(boolean manualRefresh) {
        this.manualRefresh = manualRefresh;
    }

    protected abstract Call<T> getModelCall();

    public abstract void setData(boolean isRefresh, T data);

    public abstract boolean isEmpty();

    /** Called before a first load or a refresh. */
    public void preRefresh() {
    }

    public boolean hasNext() {
        return false;
    }

    /** The call of the next request (a loader sits in another package). */
    public Call<T> getCall() {
        return getModelCall();
    }
}
