/*
 * Shows an update prompt built from an UpdateEntity, with version, notes and yes and no buttons. A
 * forceFlag of 1 makes it non-cancelable and hides the no button, leaving only the yes path. Every
 * dismissal writes the current time to PrefsCache and notifies an optional DismissListener. The
 * yes button logs an analytics event with the installed version name and opens the entity URL in a
 * browser, closing first only when the update is optional.
 */
package com.garribex.live.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garribex.lib.utils.VersionUtils;
import com.garribex.live.R;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.ui.config.entity.UpdateEntity;
import com.garribex.live.utils.FragmentNavigator;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class UpdateDialog extends Dialog implements View.OnClickListener {
    Context context;
    boolean cancelable;
    UpdateEntity entity;
    DismissListener dismissListener;

    public UpdateDialog(Context context, UpdateEntity entity) {
        super(context, com.tencent.qcloud.tim.uikit.R.style.DialogStyle);
        this.context = context;
        this.entity = entity;
        bindEntity(entity);
    }

    private void bindEntity(UpdateEntity entity) {
        // Any forceFlag other than 1 counts as optional.
        this.cancelable = entity.getForceFlag()!=1;
        // Views are built in the constructor, so they exist before show.
        setContentView(R.layout.dialog_update);
        TextView tvContent = (TextView) findViewById(R.id.dialog_update_content);
        TextView tvVersion = (TextView) findViewById(R.id.dialog_update_version);
        tvVersion.setText("版本：v"+entity.getNewVersion());
        findViewById(R.id.dialog_update_btn_no).setOnClickListener(this);
        findViewById(R.id.dialog_update_btn_yes).setOnClickListener(this);
        tvContent.setText(entity.getContent());
        if(cancelable){
            findViewById(R.id.dialog_update_btn_no).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.dialog_update_btn_no).setVisibility(View.GONE);
        }
        // Dialog.setCancelable(false) also blocks the back key.
        setCancelable(cancelable);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The time is written on each dismiss, whatever closed the dialog.
        PrefsCache.getInstance().setLongUpdateTime(System.currentTimeMillis());
        if(dismissListener != null) {
            dismissListener.onDismissed();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.dialog_update_btn_no) {
            dismiss();
        } else if (id == R.id.dialog_update_btn_yes) {
            HashMap<String, String> params = new HashMap<>();
            params.put("version", VersionUtils.getVersionName(getContext()));
            MobclickAgent.onEvent(getContext(), "m_update", params);
            // A forced update leaves the dialog showing when the user returns from the browser.
            if (cancelable) {
                dismiss();
            }
            FragmentNavigator.getInstance().openBrowser(context, entity.getUrl());
        }
    }

    /**
     * Called after each dismiss, once the time is written.
     */
    public interface DismissListener {
        void onDismissed();
    }
}
