/*
 * Shows toast messages with a success or failure icon through one Toast that is built lazily from
 * the toast_msg layout and reused by every call. init must receive the Application before any show
 * call, since both inflating the layout and resolving string resources go through it. All the
 * public show methods route to showResource or showMessage except showFailAtTop and
 * showRichMessage. Those two set the shared views directly and move the toast to the top. Every
 * routed call passes isShortTime as true, so those toasts are short.
 */
package com.garribex.lib.utils;

import android.app.Application;
import android.content.Context;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garribex.lib.base.R;

public class ToastUtils {
    /**
     * Set only by init and null until then.
     */
    private static Application application;
    private static TextView messageText;
    private static ImageView statusIcon;
    private static Toast toast;

    /**
     * Being synchronized with the null check inside means the layout is inflated and the Toast
     * built at most once, even if callers race past their own unsynchronized checks.
     */
    private synchronized static void initToast() {
        if (toast != null) {
            return;
        }
        LayoutInflater inflate = (LayoutInflater) application.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflate.inflate(R.layout.toast_msg, null);
        toast = new Toast(application);
        // These views belong to the inflated layout and are updated in place for each message.
        messageText = v.findViewById(R.id.tv_toast);
        statusIcon = v.findViewById(R.id.iv_toast_status);
        toast.setView(v);
        // The toast is centered only here, at creation time.
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    public static void init(Application application) {
        ToastUtils.application = application;
    }

    public static void showSuccess(int messageId) {
        showResource(messageId, true, true);
    }

    public static void showSuccess(String message) {
        showMessage(message, true, true);
    }

    public static void showFail(int messageId) {
        showResource(messageId, true, false);
    }

    public static void showFail(String message) {
        showMessage(message, true, false);
    }
    
    public static void showFailAtTop(String message){
        if (toast == null) {
            initToast();
        }
        statusIcon.setImageResource(R.drawable.toast_fail);
        messageText.setText(message);
        toast.setDuration(Toast.LENGTH_LONG);
        // Top placement stays in effect for later messages, because showMessage never resets
        // gravity.
        toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }
    public static void showSuccess2(int messageId) {
        showResource(messageId, true, true);
    }

    public static void showSuccess2(String message) {
        showMessage(message, true, true);
    }

    public static void showFail2(int messageId) {
        showResource(messageId, true, false);
    }

    public static void showFail2(String message) {
        showMessage(message, true, false);
    }

    public static void showError(int messageId) {
        showResource(messageId, true, false);
    }

    public static void showFailRes(int messageId) {
        showResource(messageId, true, false);
    }

    public static void showSuccessRes(int messageId) {
        showResource(messageId, true, true);
    }

    public static void show(int messageId) {
        showResource(messageId, true, true);
    }

    public static void showToast(int messageId) {
        showResource(messageId, true, true);
    }

    public static void showToast(String message) {
        showMessage(message, true, true);
    }

    public static void showText(String message) {
        showMessage(message, true, true);
    }

    private static void showResource(int messageId, boolean isShortTime,
            boolean isSuccess) {
        // Needs init to have run first, because application is dereferenced here.
        String message = application.getString(messageId);
        showMessage(message, isShortTime, isSuccess);
    }

    private static void showMessage(String message, boolean isShortTime,
            boolean isSuccess) {
        if (toast == null) {
            initToast();
        }
        // The icon is chosen by isSuccess, and the text replaces the previous message on the
        // shared view.
        if (isSuccess) {
            statusIcon.setImageResource(R.drawable.toast_success);
        } else {
            statusIcon.setImageResource(R.drawable.toast_fail);
        }
        messageText.setText(message);
        // Every caller passes true, so this is always LENGTH_SHORT.
        toast.setDuration(isShortTime ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
        toast.show();

    }

    public static void showRichMessage(Spanned msg) {
        if (toast == null) {
            initToast();
        }
        // Clears any status icon left by an earlier success or failure message.
        statusIcon.setImageDrawable(null);
        messageText.setText(msg);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

}
