/*
 * A base dialog fragment that builds its dialog from a subclass layout and lets subclasses shape
 * the window through overridable hooks. onCreate sets a no-title style. onCreateView applies the
 * animation and outside-touch hooks, inflates getLayoutId() and passes the root view to initView2.
 * onStart runs after the dialog is shown and writes the dim, width, height and gravity into the
 * window attributes. showIfNotAdded and showInTransaction add the fragment with a transaction that
 * runs at once, instead of calling show().
 */
package com.garribex.lib.base.widget;

import com.garribex.lib.base.R;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;


import java.lang.reflect.Field;

/**
 * Base dialog fragment that inflates getLayoutId() and hands the view to initView2 (or initView). In onStart it
 * sizes the window from the overridable width, height, gravity and dim hooks.
 */
public abstract class BaseDialogFragment2 extends DialogFragment {

    /**
     * Layout resource inflated as the dialog content in onCreateView.
     */
    protected abstract int getLayoutId();
    /** Sets up the inflated view; by default through initView. */
    protected void initView2(View rootView) {
        initView(rootView);
    }

    protected void initView(View view) {
    }

    public void dismissDialog() {
        // Allowing state loss lets this run after the host has saved its state, where a plain
        // dismiss() would throw.
        dismissAllowingStateLoss();
    }

    /**
     * Tag that showIfNotAdded passes to showInTransaction.
     */
    protected String getDefaultTag() {
        return "BaseDialogFragment";
    }

    /**
     * Receives the display metrics so a subclass can size from the screen, for example returning
     * dm.widthPixels * 4 / 5 for 80% width; read in onStart.
     */
    protected int getDialogWidth(DisplayMetrics dm) {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    protected int getDialogHeight(DisplayMetrics displayMetrics) {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Written to the window's dimAmount in onStart; 0 leaves the background unchanged and 1 makes
     * it fully dark.
     */
    protected float getDimAmount() {
        return 0.2f;
    }

    /**
     * Read once in onCreateView; setDialogCanceledOnTouchOutside can change the setting later.
     */
    protected boolean shouldCancelOnTouchOutside() {
        return true;
    }

    /**
     * 窗口动画，默认为复位值-1，即不执行动画
     *
     * @return 返回动画值
     */
    protected int getWindowAnimations() {
        return -1;
    }

    public void setDialogCanceledOnTouchOutside(boolean cancel) {
        // Does nothing before the dialog exists. A value set before onCreateView is overwritten
        // there by shouldCancelOnTouchOutside().
        if (getDialog() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(cancel);
    }

    public void showIfNotAdded(FragmentManager manager) {
        // Guards against adding the same fragment twice. Because showInTransaction executes its
        // transaction at once, isAdded() is already true after the first call returns.
        if (isAdded()) {
            return;
        }

        showInTransaction(manager, getDefaultTag());
    }

    /**
     * Resets the dialog's shown/dismissed state by reflection before adding it.
     */
    public void showInTransaction(FragmentManager manager, String tag) {
        try {
            // These are the two flags DialogFragment.show() sets itself, so the fragment's dismiss
            // bookkeeping matches a normal show even though it is added by a manual transaction. A
            // missing or inaccessible field is only logged, and the add still goes ahead.
            Field dismissedField = DialogFragment.class.getDeclaredField("mDismissed");
            dismissedField.setAccessible(true);
            dismissedField.set(this, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMeField.setAccessible(true);
            shownByMeField.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
        // Runs the add now, so the dialog is created and isAdded() is true when this method
        // returns.
        manager.executePendingTransactions();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NO_TITLE, R.style.BaseDialogFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature must be called before the window gets content, and DialogFragment only
        // sets the dialog's content view after onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // -1 is the no-animation sentinel returned by getWindowAnimations().
        if (getWindowAnimations() != -1) {
            getDialog().getWindow().setWindowAnimations(getWindowAnimations());
        }
        getDialog().setCanceledOnTouchOutside(shouldCancelOnTouchOutside());// 外部可被取消
        View rootView = inflater.inflate(getLayoutId(), container, false);
        initView2(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog, so the attributes below are applied to a window that is
        // already on screen.
        super.onStart();

        Window window = getDialog().getWindow();
        // A dialog without a window keeps its default size.
        if (null == window) {
            return;
        }
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        // Width and height may be layout constants such as MATCH_PARENT, or pixel sizes computed
        // by a subclass.
        params.width = getDialogWidth(dm);
        params.height = getDialogHeight(dm);
        params.gravity = getGravity();
        window.setAttributes(params);
    }

}
