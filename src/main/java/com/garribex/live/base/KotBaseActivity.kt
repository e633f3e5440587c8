/*
 * Base activity for MVP screens built from a layout id. onCreate registers the activity in
 * ActivityStack, sets the content view, wires the top bar back icon, styles the status bar and
 * then calls initView and initData. onDestroy undoes this: it leaves ActivityStack, dismisses the
 * loading dialog, clears input method references to this activity's views, disconnects presenters
 * and unregisters from EventBus. Presenters register through setPresenter and share one loading
 * dialog whose cancel asks each of them to cancelRequest.
 */
package com.garribex.live.base

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.jaeger.library.StatusBarUtil
import com.garribex.lib.base.mvp.BasePresenter
import com.garribex.lib.base.mvp.BaseView
import com.garribex.lib.base.widget.LoadingDialog
import com.garribex.lib.utils.ActivityStack
import com.garribex.lib.utils.ToastUtils
import com.galreren.live.R.id
import com.tencent.qcloud.tim.uikit.R
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleTransformer
import com.umeng.analytics.MobclickAgent
import java.lang.reflect.Field
import org.greenrobot.eventbus.EventBus

/**
 * Activity基类
 */
abstract class KotBaseActivity : AppCompatActivity(), BaseView {

    /**
     * Registered presenters in order; null entries are allowed and skipped when walked.
     */
    private val presenters = ArrayList<BasePresenter<*>?>()
    private val lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this)
    /**
     * Assigned to this activity in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var hostContext: Context

    /**
     * Java callers reach this as hostContextOf(), because the property's own generated getter
     * already takes the JVM name getHostContext.
     */
    @JvmName("hostContextOf")
    fun getHostContext(): Context = hostContext

    /**
     * Time in ms of the last back press that showed the exit toast; 0 means no such press yet.
     */
    private var lastBackPressedTime: Long = 0
    private var loadingDialog: LoadingDialog? = null

    /**
     * Returns a transformer from the lifecycle provider that ends a stream when the given
     * lifecycle event arrives.
     */
    open fun <D : Any?> bindUntilEvent(event: Lifecycle.Event): LifecycleTransformer<D> {
        return lifecycleProvider.bindUntilEvent(event)
    }

    protected abstract fun getLayoutId(): Int

    protected abstract fun initData()

    protected abstract fun initView()

    open fun back() {
        finish()
    }

    fun setTopButton(text: String, onclick: View.OnClickListener) {
        // Each of the three lookups is null-checked, so on a layout without btn_top_action the
        // call does nothing.
        findViewById<Button>(id.btn_top_action)?.visibility = View.VISIBLE
        findViewById<Button>(id.btn_top_action)?.text = text
        findViewById<Button>(id.btn_top_action)?.setOnClickListener(onclick)
    }

    open fun isStatusBarEnabled(): Boolean {
        return true
    }

    open fun isStatusBarTranslucent(): Boolean {
        return false
    }

    override fun <D : Any?> getLifecycleProvider(): LifecycleTransformer<D> {
        // Streams composed with this transformer stop at ON_DESTROY.
        return bindUntilEvent(Lifecycle.Event.ON_DESTROY)
    }

    // 通过反射清除 InputMethodManager 持有的 View 引用，避免 Activity 泄漏
    open fun fixInputMethodLeak(destContext: Context?) {
        if (null == destContext) {
            return
        }
        val imm = destContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        var f: Field? = null
        var obj_get: Any? = null
        // The three fields are read in turn: a View whose context is this activity is nulled, a
        // View from another context stops the loop and leaves later fields untouched, and a
        // missing field or any other error is printed before the loop moves on.
        for (i in 0..2) {
            val param = arrayOf("mCurRootView", "mServedView", "mNextServedView")
            try {
                f = imm.javaClass.getDeclaredField(param[i])
                if (!f.isAccessible) {
                    f.isAccessible = true
                }
                obj_get = f.get(imm)
                if (obj_get != null && obj_get is View) {
                    val v_get = obj_get
                    // Identity comparison, so only views created with exactly this context are
                    // released.
                    if (v_get.context === destContext) {
                        f.set(imm, null)
                    } else {
                        Log.d(destContext.javaClass.simpleName, "fixInputMethodManagerLeak break, context is not suitable, get_context=" + v_get.context + " dest_context=" + destContext)
                        break
                    }
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    protected open fun shouldConfirmExit(): Boolean {
        return false
    }

    override fun onBackPressed() {
        // When confirmation is off, back behaves as the framework default.
        var enable = shouldConfirmExit()
        if (!enable) {
            super.onBackPressed()
            return
        }

        // 3 秒内再次按返回键才退出
        val nowTime = System.currentTimeMillis()
        val lt = lastBackPressedTime
        // Example: presses at 10000 ms and 12000 ms finish (gap 2000 ≤ 3000); presses at 10000 and
        // 14000 show the toast again and restart the window from 14000. Exiting calls finish(),
        // not super.onBackPressed().
        if (lt == 0L || nowTime - lt > 3000) {
            ToastUtils.showFail2(R.string.app_exit)
            lastBackPressedTime = nowTime
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("startViewActivityName", localClassName)
        this.hostContext = this
        ActivityStack.addActivity(this)
        val layoutId = getLayoutId()
        // The content view must be set before the findViewById calls below and before initView
        // runs.
        setContentView(layoutId)
        (findViewById<View>(id.iv_top_back) as ImageView?)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                this@KotBaseActivity.back()
            }
        })
        if (isStatusBarEnabled()) {
            // Translucent mode lets content draw under the status bar; otherwise the bar is set to
            // opaque white with light mode applied.
            if (isStatusBarTranslucent()) {
                StatusBarUtil.setTranslucentForImageView(this, 0, null)//设置状态栏透明
            } else {
                StatusBarUtil.setTransparent(this)
                StatusBarUtil.setColor(this, Color.parseColor("#FFFFFFFF"))
                StatusBarUtil.setLightMode(this)
            }
        }
        // initView runs before initData, so data loading can rely on views being prepared.
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityStack.removeActivity(this)
        this.loadingDialog?.dismiss()
        // Passing this activity releases only input method references to views built on this
        // context.
        this.fixInputMethodLeak(this)
        this.destroyPresenters()
        // Checked first so activities that never registered with EventBus are skipped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Writes into the top bar title view; does nothing if the layout has no tv_top_title.
     */
    fun setTopTitle(title: String) {
        (findViewById<View>(id.tv_top_title) as TextView?)?.setText(title)
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume are reported to the analytics SDK for every subclass.
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun setPresenter(basePresenter: BasePresenter<*>?) {
        this.presenters.add(basePresenter)
    }

    open fun destroyPresenters() {
        for (basePresenter in this.presenters) {
            basePresenter?.onDisconnected()
        }
        this.presenters.clear()
    }

    /**
     * Replaces the framework title handling: it only writes the string into tv_top_title and does
     * not call super.
     */
    override fun setTitle(titleRes: Int) {
        (findViewById<View>(id.tv_top_title) as TextView?)?.setText(getString(titleRes))
    }

    override fun setLoading(loading: Boolean) {
        // While finishing, the dialog is only dismissed and never created or shown again.
        if (isFinishing) {
            this.loadingDialog?.dismiss()
            return
        }
        if (this.loadingDialog == null) {
            this.loadingDialog = LoadingDialog(this)
            if (this.loadingDialog != null) {
                this.loadingDialog!!.setCanceledOnTouchOutside(false)
            }
            if (this.loadingDialog != null) {
                // A cancel of the dialog is passed on to every registered presenter via
                // cancelRequest.
                this.loadingDialog!!.setOnCancelListener(object : DialogInterface.OnCancelListener {
                    override fun onCancel(di: DialogInterface?) {
                        for (basePresenter in this@KotBaseActivity.presenters) {
                            basePresenter?.cancelRequest()
                        }
                    }
                })
            }
        }
        // true shows and false dismisses the single shared dialog.
        if (loading) {
            if (this.loadingDialog != null) {
                this.loadingDialog!!.show()
            }
        } else if (this.loadingDialog != null) {
            this.loadingDialog!!.dismiss()
        }
    }
}
