/*
 * Base activity for MVP screens whose content view comes from a ViewBinding. onCreate calls
 * inflateBinding once, sets the binding root as content, wires the top bar back icon, styles the
 * status bar and then runs initView and initData. Presenters register through setPresenter and
 * share one loading dialog whose cancel asks each of them to cancelRequest. onDestroy dismisses
 * that dialog before calling super, then leaves ActivityStack, clears input method references to
 * this activity's views, disconnects presenters and unregisters from EventBus.
 */
package com.garribex.live.base

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.jaeger.library.StatusBarUtil
import com.garribex.lib.base.mvp.BasePresenter
import com.garribex.lib.base.mvp.BaseView
import com.garribex.lib.base.mvp.LifecycleProviders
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
abstract class XKotBaseActivity<T : ViewBinding> : AppCompatActivity(), BaseView {

    /**
     * Registered presenters in order; null entries are allowed and skipped when walked.
     */
    private val presenters = ArrayList<BasePresenter<*>?>()
    private val lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this)
    /**
     * Assigned to this activity in onCreate before any subclass hook runs.
     */
    protected lateinit var hostContext: Context

    /**
     * Time in ms of the last back press that showed the exit toast; 0 means none yet.
     */
    private var lastBackPressedTime: Long = 0
    private var loadingDialog: LoadingDialog? = null
    /**
     * Set from inflateBinding in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: T

    override fun <D : Any?> getLifecycleProvider(): LifecycleTransformer<D> {
        // Stream binding is delegated to LifecycleProviders for this activity.
        return LifecycleProviders.createLifecycleProvider(this) as LifecycleTransformer<D>
    }

    protected abstract fun initData()

    /**
     * Called once in onCreate; the returned binding's root becomes the content view.
     */
    protected abstract fun inflateBinding(): T

    protected abstract fun initView()

    open fun back() {
        finish()
    }

    open fun isStatusBarEnabled(): Boolean {
        return true
    }

    open fun isStatusBarTranslucent(): Boolean {
        return false
    }

    // 通过反射清除 InputMethodManager 持有的 View 引用，避免 Activity 泄漏
    open fun fixInputMethodLeak(destContext: Context?) {
        if (null == destContext) {
            return
        }
        val imm = destContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        var f: Field? = null
        var obj_get: Any? = null
        // Each field is read in turn: a View built on this context is nulled, a View from another
        // context ends the loop, and a missing field or other error is printed before moving on.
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
        var enable = shouldConfirmExit()
        if (!enable) {
            super.onBackPressed()
            return
        }

        // 3 秒内再次按返回键才退出
        val nowTime = System.currentTimeMillis()
        val lt = lastBackPressedTime
        // Example: presses at 10000 ms and 12000 ms finish (gap 2000 ≤ 3000); presses at 10000 and
        // 14000 show the toast again and restart the window from 14000.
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
        // The binding must exist before setContentView, and the content must be set before the
        // lookups and initView below.
        binding = inflateBinding()
        setContentView(binding.root)
        // A layout without iv_top_back skips the listener; back() can be overridden to change the
        // action.
        findViewById<ImageView?>(id.iv_top_back)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                back()
            }
        })
        if (isStatusBarEnabled()) {
            // Translucent mode lets content draw under the status bar; otherwise the bar is opaque
            // white with light mode applied.
            if (isStatusBarTranslucent()) {
                StatusBarUtil.setTranslucentForImageView(this, 0, null)//设置状态栏透明
            } else {
                StatusBarUtil.setTransparent(this)
                StatusBarUtil.setColor(this, Color.parseColor("#FFFFFFFF"))
                StatusBarUtil.setLightMode(this)
            }
        }
        // initView runs before initData, so data loading can rely on prepared views.
        initView()
        initData()
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy, while the activity is still being torn
        // down.
        loadingDialog?.dismiss()
        super.onDestroy()
        ActivityStack.removeActivity(this)
        this.fixInputMethodLeak(this)
        this.destroyPresenters()
        // Checked first so activities that never registered with EventBus are skipped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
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

    override fun setTitle(titleRes: Int) {
        // Writes into tv_top_title without calling super; nothing happens if the layout lacks that
        // view.
        findViewById<TextView?>(id.tv_top_title)?.setText(getString(titleRes))
    }

    override fun setLoading(loading: Boolean) {
        // While finishing, the dialog is only dismissed and never created or shown.
        if (isFinishing) {
            loadingDialog?.dismiss()
            return
        }
        // Built once and reused; outside touches do not cancel it, and a cancel asks every
        // registered presenter to cancelRequest.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
            loadingDialog?.setCanceledOnTouchOutside(false)
            loadingDialog?.setOnCancelListener(object : DialogInterface.OnCancelListener {
                override fun onCancel(di: DialogInterface?) {
                    for (basePresenter in presenters) {
                        basePresenter?.cancelRequest()
                    }
                }
            })
        }
        if (loading) {
            loadingDialog?.show()
        } else {
            loadingDialog?.dismiss()
        }
    }
}
