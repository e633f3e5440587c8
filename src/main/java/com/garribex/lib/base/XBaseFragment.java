/*
 * Base fragment that builds its view once through createView and setupView and returns that same
 * view on later onCreateView calls. Like the base activity, it acts as a BaseView and
 * INetworkView: it holds one presenter and one data loader, and shows a loading dialog created on
 * first use, whose cancellation cancels the presenter's current request. In onDestroy it stops the
 * loader, unbinds the presenter and dismisses the dialog if it is showing. Its lifecycle
 * transformer ends streams when the fragment reaches ON_DESTROY.
 */
package com.garribex.lib.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.base.mvp.LifecycleProviders;
import com.garribex.lib.base.widget.LoadingDialog;
import com.levylin.lib.net.INetworkView;
import com.levylin.lib.net.loader.DataLoader;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;

public abstract class XBaseFragment extends Fragment implements BaseView, INetworkView {

    protected Context context;
    /**
     * Full class name of the concrete subclass.
     */
    protected String tag = this.getClass().getName();
    private DataLoader dataLoader;
    private View rootView;
    private LoadingDialog loadingDialog;
    private BasePresenter presenter;
    private final LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);

    protected abstract View createView(LayoutInflater inflater, ViewGroup container);

    protected abstract void setupView(View v);

    @Override
    public void setDataLoader(DataLoader loader) {
        this.dataLoader = loader;
    }

    @Override
    public void destroyLoader() {
        if (null != dataLoader) {
            dataLoader.onDestroy();
            dataLoader = null;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("startViewFragmentName", this.getClass().getName());
        // Refreshed from the host each time the view is requested.
        this.context=this.getContext();

        // The view is built and set up only once per fragment instance; later calls reuse it, so
        // setupView does not run again.
        if (rootView == null) {
            rootView = createView(inflater, container);
            setupView(rootView);
        } else {
            // A view that still has a parent cannot be added to another one, so it is detached
            // from its previous container before being returned.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyLoader();
        releasePresenter();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home item finishes the whole host activity, not only this fragment.
                getActivity().finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = presenter;
    }

    public void releasePresenter() {
        if (null != presenter) {
            presenter.onDisconnected();
            presenter = null;
        }
    }

    @Override
    public void setLoading(boolean loading) {

        if (loadingDialog == null) {

            // Built with the fragment's context at the time of the first call.
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setOnCancelListener(dialog -> onLoadingCancelled(dialog));
        }
        if (loading) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }

    }

    private void onLoadingCancelled(DialogInterface dialogInterface) {
        if (null != presenter) {
            presenter.cancelRequest();
        }
    }

    @Override
    public <D> LifecycleTransformer<D> getLifecycleProvider() {
        return LifecycleProviders.createLifecycleProvider(XBaseFragment.this);
    }
}
