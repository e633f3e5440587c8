/*
 * Base for dialogs pinned to the bottom of the screen at full width. Each constructor runs
 * initDialog, which sets the layout and asks the subclass for its root view. It then calls
 * onPreInit and onInitViews with the constructor's extra arguments, and finally sizes, positions
 * and animates the window. show widens the window again to the display width after it appears.
 */
package com.garribex.live.widget.bottomdialog;

import com.galreren.live.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.StyleRes;

import com.garribex.lib.utils.DensityUtils;

public abstract class BaseBottomDialog extends Dialog {

    protected View rootView;
    protected Context context;

    public BaseBottomDialog(Activity activity, Object... args) {
        super(activity);
        this.context = activity;
        // This runs inside the superclass constructor, so subclass field initializers have not run
        // yet when the hooks are called; a field set by a hook that also has an initializer is
        // overwritten afterwards.
        initDialog(activity, args);
    }

    public BaseBottomDialog(@StyleRes int themeResId, Context context, Object... args) {
        super(context, themeResId);
        this.context = context;
        initDialog(context, args);
    }

    abstract public int getLayoutResId();

    abstract public View createRootView();

    abstract public void onPreInit(Object... args);

    abstract public void onInitViews(Object... args);

    public int getWindowAnimationStyle() {
        return R.style.DialogStyleBottom;
    }

    public int getBackgroundColor() {
        // alpha 为 0，即完全透明
        return 0x0000FF00;
    }

    protected void initDialog(Context context, Object... args) {
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(getLayoutResId());

            rootView = createRootView();
            // createRootView must return a view present in the layout; a null here throws and is
            // rethrown below.
            rootView.setBackgroundDrawable(new ColorDrawable(getBackgroundColor()));
            onPreInit(args);
            onInitViews(args);

            Window dialogWindow = getWindow();
            dialogWindow.setBackgroundDrawable(new ColorDrawable(getBackgroundColor()));
            int width = DensityUtils.getScreenWidth(context);
            dialogWindow.getAttributes().width = width;
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(getWindowAnimationStyle());
        } catch (Exception exp) {
            throw new RuntimeException(exp);
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    public void show() {
        // After showing, the width is reset to the default display's width, replacing the screen
        // width set in initDialog.
        super.show();
        WindowManager m = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        getWindow().setAttributes(p);
    }
}
