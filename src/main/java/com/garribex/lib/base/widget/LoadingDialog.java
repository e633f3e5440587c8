/*
 * A progress dialog that shows a frame animation from its own layout. It starts the animation when
 * shown and stops it on dismiss. The boolean constructor picks between a dimmed and an undimmed
 * style.
 */
package com.garribex.lib.base.widget;

import com.garribex.lib.base.R;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;


public class LoadingDialog extends ProgressDialog {

    private AnimationDrawable animation;
    private TextView messageView;

    public LoadingDialog(Context context) {
        this(context, false);
    }

    public LoadingDialog(Context context, boolean isDimBackgroundEnable) {
        this(context, isDimBackgroundEnable ? R.style.CustomDialog : R.style.CustomDialog_Background_dim_disable);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void dismiss() {
        // animation is still null if the dialog is dismissed before it was ever created.
        super.dismiss();
        if (null != animation) {
            animation.stop();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_loading);
        ImageView imageView = findViewById(R.id.layout_dialog_loading_imv);
        // The image's drawable in the layout must be an AnimationDrawable, or this cast throws.
        animation = (AnimationDrawable) imageView.getDrawable();
        messageView = findViewById(R.id.layout_dialog_loading_tv);

    }

    @Override
    public void show() {
        // On the first show, super.show() runs onCreate, so animation is only set once this call
        // returns.
        super.show();
        if (null != animation) {
            animation.start();
        }
    }
}
