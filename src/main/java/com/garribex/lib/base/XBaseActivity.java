/*
 * Base activity that every screen builds on. onCreate registers it with ActivityStack; if
 * shouldRedirectToSplash is true (by default while GlobalFlags.appStarted is false) it launches
 * the splash activity in a new task and builds no UI. Otherwise it uses either the act_base_lay
 * layout, whose action bar and content frame it fills with createContentView, or the subclass's
 * own view. As a BaseView and INetworkView it holds one presenter and one data loader and shows a
 * loading dialog created on first use. Cancelling that dialog cancels the presenter's current
 * request, and onDestroy tears all of this down.
 */
package com.garribex.lib.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.garribex.lib.base.config.GlobalFlags;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.base.mvp.LifecycleProviders;
import com.garribex.lib.base.loader.cache.FileCacheStrategy;
import com.garribex.lib.base.widget.LoadingDialog;
import com.garribex.lib.base.widget.actionbar.BackAction;
import com.garribex.lib.base.widget.actionbar.MActionBar;
import com.garribex.lib.utils.ActivityStack;
import com.garribex.lib.utils.ToastUtils;
import com.levylin.lib.net.INetworkView;
import com.levylin.lib.net.loader.DataLoader;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Activity基类
 */
public abstract class XBaseActivity extends AppCompatActivity implements BaseView, INetworkView {

    /**
     * Set only on the default layout path, so it stays null with a custom layout or during a
     * splash redirect; setTitle checks for that.
     */
    protected MActionBar actionBar;
    protected Context context;
    /**
     * The single loader attached through setDataLoader; destroyLoader stops it and nulls the
     * reference, so a second call does nothing.
     */
    private DataLoader dataLoader;
    private LoadingDialog loadingDialog;
    private BasePresenter presenter;
    private final LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    /**
     * Subclasses add subscriptions here; onDestroy disposes each one.
     */
    protected List<Disposable> disposables = new ArrayList<>();

    /**
     * Called once from onCreate in either mode: its view goes into the default content frame, or
     * becomes the whole content view when useCustomLayout returns true.
     */
    protected abstract View createContentView();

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

    protected boolean isHomeAsUpHidden() {
        return false;
    }

    /**
     * Returning true makes back need two presses to leave and also keeps the back action out of
     * the action bar.
     */
    protected boolean isDoubleBackExit() {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (isDoubleBackExit()) {
            long currentTime = System.currentTimeMillis();
            // The first press finds lastBackPressed at 0 and only shows the toast. Example: a
            // press at 10000 ms is stored; a second press at 12500 ms is 2500 ms later, within
            // 3000, so the activity finishes; a second press at 14000 ms is 4000 ms later, so it
            // shows the toast again and restarts the window.
            if (lastBackPressed != 0 && currentTime - lastBackPressed <= 3000) {
                finish();
            } else {
                ToastUtils.showSuccess2(R.string.app_exit);
                lastBackPressed = currentTime;
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Time of the last press that showed the exit toast, or 0 before any.
     */
    private long lastBackPressed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("startViewActivityName", getLocalClassName());
        // Added before the splash check, so a redirecting instance is on the stack too until
        // onDestroy removes it.
        ActivityStack.addActivity(this);
        // On this path neither context nor any layout is set up; a missing splash class is only
        // logged.
        if (shouldRedirectToSplash()) {
            try {
                Class<?> splashClass = Class.forName("com.garribex.live.ui.splash.SplashActivity");
                Intent intent = new Intent(this, splashClass);
                // CLEAR_TASK together with NEW_TASK starts the splash activity as the root of a
                // new task, clearing the activities already in that task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                Log.d("error", e.toString());
            }
        } else {
            context=this;
            if (!useCustomLayout()) {
                // The action bar and content frame are found inside act_base_lay, so they can only
                // be looked up after this call.
                setContentView(R.layout.act_base_lay);
                initActionBar();
                attachContentView();
            } else {
                setContentView(createContentView());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown order is: dispose subscriptions, unregister from the stack, stop the loader,
        // dismiss the loading dialog, strip views, clear input-method references, then unbind
        // the presenter.
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
        ActivityStack.removeActivity(this);
        destroyLoader();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // The activity's content root is walked so bitmap backgrounds and child views are
        // released; a null root is ignored.
        releaseViews(findViewById(android.R.id.content));
        fixInputMethodLeak(this);
        //如果在mvp模式下，我们还是需要主动做一次解绑
        releasePresenter();
    }

    protected boolean shouldRedirectToSplash() {
        return !GlobalFlags.appStarted;
    }

    protected boolean useCustomLayout() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking is paired between onResume and onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Pending file-cache writes are flushed every time the activity goes to the background.
        FileCacheStrategy.flushCache();
    }


    private void initActionBar() {
        actionBar = findViewById(R.id.act_base_action_bar);
        actionBar.setTitle(getTitle());
        // The back action appears only when back is not a double-press exit and the subclass does
        // not hide it.
        if (!isDoubleBackExit() && !isHomeAsUpHidden()) {
            actionBar.addLeftAction(new BackAction());
        }
    }

    private void attachContentView() {
        FrameLayout layout = findViewById(R.id.act_base_content_view_stub);
        // Clears whatever the frame already holds, so only the subclass's content view remains.
        layout.removeAllViews();
        layout.addView(createContentView());
    }

    /**
     * Depth first: each view with a BitmapDrawable background loses that background and the
     * drawable's callback is cleared; a group's children are processed first and then removed from
     * it.
     */
    private void releaseViews(View view) {
        if (view == null) {
            return;
        }

        if (view.getBackground() != null) {
            if (view.getBackground() instanceof BitmapDrawable) {
                BitmapDrawable bd = (BitmapDrawable) view.getBackground();
                view.setBackgroundResource(0);
                bd.setCallback(null);
            }
        }

        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                releaseViews(vg.getChildAt(i));
            }
            vg.removeAllViews();
        }
    }

    private void onLoadingCancelled(DialogInterface dialogInterface) {
        if (null != presenter) {
            presenter.cancelRequest();
        }
    }

    /**
     * Clears references that the system InputMethodManager keeps to views of destContext, reading
     * three of its declared fields by name through reflection. A field that is missing or cannot
     * be accessed throws; the error is printed and the next field is tried. A null or non-View
     * value is skipped. The first field holding a view of another context is logged and ends the
     * loop, so later fields stay untouched.
     */
    public static void fixInputMethodLeak(Context destContext) {
        if (destContext == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) destContext
            .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        String[] fieldNames = new String[]{
            "mCurRootView",
            "mServedView",
            "mNextServedView",
        };
        Field f;
        Object obj_get;
        for (String fieldName : fieldNames) {
            try {
                f = imm.getClass().getDeclaredField(fieldName);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    if (v_get.getContext() == destContext) {
                        f.set(imm, null);
                    } else {
                        Log.d(destContext.getClass().getSimpleName(), "fixInputMethodManagerLeak break, context is not suitable, get_context=" + v_get.getContext() + " dest_context=" + destContext);
                        break;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    @Override
    public <D> LifecycleTransformer<D> getLifecycleProvider() {
        // Streams composed with this transformer end when this activity reaches ON_DESTROY.
        return LifecycleProviders.createLifecycleProvider(XBaseActivity.this);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setTitle(CharSequence title) {
        // The window title always changes; the action bar follows only when the default layout
        // created it.
        super.setTitle(title);
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public void releasePresenter() {
        if (null != presenter) {
            presenter.onDisconnected();
            presenter = null;
        }
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        if (actionBar != null) {
            actionBar.setTitle(titleId);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // Once the activity is finishing, no dialog is created, shown or dismissed.
        if(isFinishing()){
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(XBaseActivity.this);
            loadingDialog.setCanceledOnTouchOutside(false);
            // Cancelling the dialog cancels the bound presenter's current request, if there is
            // one.
            loadingDialog.setOnCancelListener(dialog -> onLoadingCancelled(dialog));
        }

        if (loading) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }
}
