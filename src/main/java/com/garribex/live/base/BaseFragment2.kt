/*
 * Base fragment for MVP screens: it inflates the subclass layout once and keeps that view across
 * view re-creation, then calls initView and initData each time the view is created. Presenters
 * register through setPresenter and are disconnected together in onDestroy. A loading dialog is
 * built on first use, and when the user cancels it every registered presenter is asked to
 * cancelRequest.
 */
package com.garribex.live.base

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garribex.lib.base.mvp.BasePresenter
import com.garribex.lib.base.mvp.BaseView
import com.garribex.lib.base.mvp.LifecycleProviders
import com.garribex.lib.base.widget.LoadingDialog
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleTransformer

abstract class BaseFragment2 : Fragment(), BaseView {

    /**
     * Presenters in registration order; null entries are accepted and skipped whenever the list is
     * walked.
     */
    private val presenters = ArrayList<BasePresenter<*>?>()
    private val lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this)

    protected lateinit var hostContext: Context

    /**
     * Kept after onDestroyView, so a later onCreateView returns the same view tree instead of
     * inflating a new one.
     */
    private var rootView: View? = null
    private var loadingDialog: LoadingDialog? = null

    override fun <D : Any?> getLifecycleProvider(): LifecycleTransformer<D> {
        return LifecycleProviders.createLifecycleProvider(this) as LifecycleTransformer<D>
    }

    protected abstract fun getLayoutId(): Int

    protected abstract fun initData()

    protected abstract fun initView()

    abstract fun onViewDestroyed()

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        var clazzName = this.javaClass.getName()
        Log.d("startViewFragmentName", clazzName)
        this.hostContext = requireContext()
        // Only the first call inflates; attachToRoot is false because the fragment manager
        // attaches the returned view itself.
        if (rootView == null) {
            rootView = inflater.inflate(this.getLayoutId(), group, false)
        } else {
            // 复用根布局时先从原父容器中移除
            (rootView!!.parent as ViewGroup?)?.removeView(rootView)
        }
        return rootView
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // initView runs before initData so data callbacks find views already set up; both run
        // again when a cached root view is handed back.
        initView()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onViewDestroyed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Presenters are disconnected only when the fragment itself is destroyed, not in
        // onDestroyView, so they outlive a view re-creation.
        destroyPresenters()
        loadingDialog?.dismiss()
    }

    override fun setPresenter(basePresenter: BasePresenter<*>?) {
        presenters.add(basePresenter)
    }

    open fun destroyPresenters() {
        for (basePresenter in presenters) {
            basePresenter?.onDisconnected()
        }
        presenters.clear()
    }

    override fun setLoading(loading: Boolean) {
        // The dialog is created with the fragment's current context on the first call and reused
        // afterwards; outside touches do not cancel it.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(getContext())
            if (loadingDialog != null) {
                loadingDialog!!.setCanceledOnTouchOutside(false)
            }
            if (loadingDialog != null) {
                loadingDialog!!.setOnCancelListener(object : DialogInterface.OnCancelListener {
                    override fun onCancel(p1: DialogInterface?) {
                        // A cancel of the dialog is passed on to every registered presenter, so
                        // requests tied to the spinner can be dropped.
                        for (basePresenter: BasePresenter<*>? in presenters) {
                            basePresenter?.cancelRequest()
                        }
                    }
                })
            }
        }
        // loading true shows the dialog and false dismisses it; repeated calls just show or
        // dismiss the same instance.
        if (loadingDialog != null) {
            if (loading) {
                loadingDialog!!.show()
            } else {
                loadingDialog!!.dismiss()
            }
        }
    }
}
