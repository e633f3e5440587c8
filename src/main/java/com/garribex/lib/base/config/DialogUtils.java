/*
 * Builds, shows and returns AlertDialogs that all use the same device-default light dialog theme,
 * varying only in title, message and which of the positive and negative buttons are set. Each
 * method calls show() before returning, so the caller gets a visible dialog it can keep and
 * dismiss later. The built-in negative handlers call cancel(), which also fires any cancel
 * listener set on the returned dialog, while the built-in OK handler calls dismiss().
 * showConfirmDialog and showTip just forward to showWithCancel and showMessage.
 */
package com.garribex.lib.base.config;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.garribex.lib.base.R;

public class DialogUtils {
    /**
     * 显示消息
     */
    public static AlertDialog showMessage(Context context, String msg) {
        AlertDialog dialog = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
                .setMessage(msg).setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
        return dialog;
    }

    /**
     * 显示带取消按钮的确认框
     */
    public static AlertDialog showConfirm(Context context, String msg, DialogInterface.OnClickListener clickListener) {
        AlertDialog dialog = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
                .setMessage(msg).setPositiveButton(R.string.common_ok, clickListener).setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // cancel() rather than dismiss(), so a cancel listener the caller adds to
                        // the returned dialog also runs.
                        dialog.cancel();
                    }
                }).create();
        dialog.show();
        return dialog;
    }

    /**
     * 只有一个按钮
     */
    public static AlertDialog showWithButton(Context context, String message, String btnMsg, DialogInterface.OnClickListener clickListener) {
        AlertDialog dialog = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
                .setMessage(message).setPositiveButton(btnMsg, clickListener).create();
        dialog.show();
        return dialog;
    }

    /**
     * leftButtonText and its listener go to the positive slot and rightButtonText to the negative
     * slot; where each appears on screen is left to the dialog layout.
     */
    public static AlertDialog showTwoButtons(Context context, String message, String leftButtonText, DialogInterface.OnClickListener leftOnclick,
                                             String rightButtonText, DialogInterface.OnClickListener rightOnClickListener) {
        AlertDialog dialog = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
                .setMessage(message).setPositiveButton(leftButtonText, leftOnclick).setNegativeButton(rightButtonText, rightOnClickListener).create();
        dialog.show();
        return dialog;
    }

    /**
     * The cancel text gets a handler that cancels the dialog, and btnMsg gets the caller's
     * listener.
     */
    public static AlertDialog showWithCancel(Context context, String message, String cancelText, String btnMsg, DialogInterface.OnClickListener clickListener) {
        AlertDialog dialog = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
                .setMessage(message).setNegativeButton(cancelText, (dialog1, which) -> {
                    dialog1.cancel();
                }).setPositiveButton(btnMsg, clickListener).create();
        dialog.show();
        return dialog;
    }

    /**
     * Built like showWithCancel, with a title added above the message.
     */
    public static AlertDialog showWithTitle(Context context, String title, String message, String cancelText, String btnMsg, DialogInterface.OnClickListener clickListener) {
        AlertDialog dialog = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
                .setTitle(title).setMessage(message).setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).setPositiveButton(btnMsg, clickListener).create();
        dialog.show();
        return dialog;
    }

    public static AlertDialog showConfirmDialog(Context context, String message, String cancelText, String btnMsg, DialogInterface.OnClickListener clickListener) {
        return showWithCancel(context, message, cancelText, btnMsg, clickListener);
    }

    public static AlertDialog showTip(Context context, String msg) {
        return showMessage(context, msg);
    }

    /**
     * Unlike showMessage, the OK button runs the caller's listener instead of a built-in dismiss
     * handler.
     */
    public static AlertDialog showOkDialog(Context context, String message, DialogInterface.OnClickListener clickListener) {
        AlertDialog dialog = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
                .setMessage(message).setPositiveButton(R.string.common_ok, clickListener).create();
        dialog.show();
        return dialog;
    }
}
