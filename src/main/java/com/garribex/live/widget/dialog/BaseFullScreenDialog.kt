/*
 * Provides the shared base for the app's full-screen dialogs: each subclass supplies a layout id
 * and an initView. onCreate removes the title, sets the content view, makes the window transparent
 * and full-screen, then calls initView, so views can be looked up there. As a BaseView it stores
 * the presenter given through setPresenter, and detachAndDismiss disconnects that presenter before
 * closing.
 */
package com.garribex.live.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import com.garribex.lib.base.mvp.BasePresenter
import com.garribex.lib.base.mvp.BaseView
import com.garribex.lib.base.mvp.LifecycleProviders
import com.trello.rxlifecycle3.LifecycleTransformer

abstract class BaseFullScreenDialog(protected val mContext: Context) : Dialog(mContext), BaseView {

    private var presenter: BasePresenter<*>? = null

    /**
     * Exposes the constructor's context, which subclasses use for starting screens, sizing and
     * analytics.
     */
    val context2: Context get() = mContext

    abstract fun getLayoutId(): Int

    abstract fun initView()

    /**
     * The cast is unchecked because the provider is built without knowing D.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <D> getLifecycleProvider(): LifecycleTransformer<D> {
        return LifecycleProviders.createLifecycleProvider(this) as LifecycleTransformer<D>
    }

    override fun setPresenter(presenter: BasePresenter<*>?) {
        this.presenter = presenter
    }

    override fun setLoading(isShow: Boolean) {

    }

    /**
     * Calls onDisconnected on the stored presenter, clears the reference, then dismisses. Plain
     * dismiss() leaves the presenter attached.
     */
    fun detachAndDismiss() {
        presenter?.onDisconnected()
        presenter = null
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The title feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(getLayoutId())
        setCanceledOnTouchOutside(true)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window!!.setBackgroundDrawable(ColorDrawable())
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Runs last, after the content view exists, so findViewById calls in subclasses find their
        // views.
        initView()
    }
}
