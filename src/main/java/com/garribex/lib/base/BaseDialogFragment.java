/*
 * Gives dialog fragments the BaseView and INetworkView hooks plus thin wrappers over
 * DialogFragment's show, dismiss, style and cancel calls. Android asks onCreateDialog for the
 * window, which forwards to createDialog, a plain Dialog in the fragment's theme unless
 * overridden. A loader and presenter handed in are held until onDestroy, which stops the loader,
 * disconnects the presenter and drops the loading dialog; setLoading and showLoading share one
 * lazily made LoadingDialog.
 */
package com.garribex.lib.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.base.mvp.LifecycleProviders;
import com.garribex.lib.base.widget.LoadingDialog;
import com.levylin.lib.net.INetworkView;
import com.levylin.lib.net.loader.DataLoader;
import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * The dialogs' base: subclasses build their view in onCreateView (or their dialog in
 * createDialog); a loader or presenter given to the dialog stops when it is destroyed.
 */
public abstract class BaseDialogFragment extends DialogFragment implements BaseView, INetworkView {
    private DataLoader dataLoader;
    private LoadingDialog loadingDialog;
    private BasePresenter presenter;

    /** Dismisses the dialog shown under tag, if there is one. */
    public static void dismissByTag(FragmentManager manager, String tag) {
        // A tag with no fragment, or with a fragment that is not a DialogFragment, is ignored;
        // dismissing allows state loss, so it may run after the host has saved its state.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    public static void dismissExisting(FragmentManager manager, String tag) {
        dismissByTag(manager, tag);
    }

    /** Shows this dialog under tag. */
    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    /** The dialog this fragment shows. */
    public Dialog getShownDialog() {
        return getDialog();
    }

    public void setDialogStyle(int style, int theme) {
        setStyle(style, theme);
    }

    public void setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void dismissDialog() {
        dismissAllowingStateLoss();
    }

    public Dialog createDialog(Bundle savedInstanceState) {
        // requireContext throws when the fragment is not attached; getTheme reflects what
        // setDialogStyle set.
        return new Dialog(requireContext(), getTheme());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return createDialog(savedInstanceState);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = presenter;
    }

    public void releasePresenter() {
        // Nulled after disconnecting, so onDestroy or a second call does not disconnect it twice.
        if (presenter != null) {
            presenter.onDisconnected();
            presenter = null;
        }
    }

    @Override
    public <D> LifecycleTransformer<D> getLifecycleProvider() {
        return LifecycleProviders.createLifecycleProvider(this);
    }

    /**
     * The same transformer as getLifecycleProvider, returned as a raw type.
     */
    public LifecycleTransformer bindLifecycle() {
        return getLifecycleProvider();
    }

    @Override
    public void setLoading(boolean loading) {
        showLoading(loading);
    }

    public void showLoading(boolean loading) {
        // Skipped when detached; otherwise one LoadingDialog is made on first use and reused.
        if (getContext() == null) {
            return;
        }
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
    public void onDestroy() {
        // The loader, presenter and loading dialog are released after the superclass has run its
        // own onDestroy.
        super.onDestroy();
        destroyLoader();
        releasePresenter();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
