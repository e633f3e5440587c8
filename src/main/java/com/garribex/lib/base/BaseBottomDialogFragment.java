/*
 * Gives bottom sheets the BaseView and INetworkView hooks: a caller hands in a data loader and a
 * presenter, setLoading shows or hides a loading dialog, and onDestroy stops the loader,
 * disconnects the presenter and dismisses the loading dialog. Only one loader and one presenter
 * are held at a time, so setting a new one replaces the old without stopping it.
 */
package com.garribex.lib.base;

import android.graphics.Color;
import android.view.View;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.base.mvp.LifecycleProviders;
import com.garribex.lib.base.widget.LoadingDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.levylin.lib.net.INetworkView;
import com.levylin.lib.net.loader.DataLoader;
import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * The bottom sheets' base: a loader or presenter given to the sheet stops when it is destroyed.
 */
public abstract class BaseBottomDialogFragment extends BottomSheetDialogFragment implements BaseView, INetworkView {
    private DataLoader dataLoader;
    private BasePresenter presenter;
    private LoadingDialog loadingDialog;

    /** The sheet's content on a transparent background, so the layout's own shape shows. */
    protected void setupBottomView(View view) {
        // Posted so it runs after the sheet is attached; before that the content has no parent to
        // recolor.
        view.post(() -> {
            if (view.getParent() instanceof View) {
                ((View) view.getParent()).setBackgroundColor(Color.TRANSPARENT);
            }
        });
    }

    public void dismissDialog() {
        dismissAllowingStateLoss();
    }

    @Override
    public void setDataLoader(DataLoader loader) {
        this.dataLoader = loader;
    }

    @Override
    public void destroyLoader() {
        if (dataLoader != null) {
            dataLoader.onDestroy();
            dataLoader = null;
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public <D> LifecycleTransformer<D> getLifecycleProvider() {
        return LifecycleProviders.createLifecycleProvider(this);
    }

    @Override
    public void setLoading(boolean loading) {
        // Once detached there is no context, so a late call does nothing rather than building a
        // dialog.
        if (getContext() == null) {
            return;
        }
        // Made once, then reused for every later show or dismiss.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        if (loading) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Cleanup runs after the superclass's onDestroy; nulling each field turns a repeated
        // release into a no-op.
        super.onDestroy();
        destroyLoader();
        if (presenter != null) {
            presenter.onDisconnected();
            presenter = null;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
