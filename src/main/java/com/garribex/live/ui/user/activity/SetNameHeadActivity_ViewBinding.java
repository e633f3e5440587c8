/*
 * Connects SetNameHeadActivity to its layout: the constructor looks up each required view, stores
 * five of them in the activity's fields, and attaches six click listeners that forward to the
 * activity's handlers. unbind reverses this by nulling those fields and detaching every listener,
 * and it can run only once per binding.
 */
package com.garribex.live.ui.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.garribex.live.widget.QiniuDraweeView;

public class SetNameHeadActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private SetNameHeadActivity target;

    /**
     * These view fields keep each clickable view so unbind can detach its listener later.
     */
    private View viewUserHead;

    private View viewSexCheck;

    private View viewChangeRandomName;

    private View viewClickName;

    private View viewClickAge;

    private View viewBack;

    public SetNameHeadActivity_ViewBinding(final SetNameHeadActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the quoted description when the id is missing from source,
        // so each view listed here must exist in the layout.
        view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onClickHead'");
        target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", QiniuDraweeView.class);
        viewUserHead = view;
        // Debouncing listeners drop a click that follows right after another, so a double tap does
        // not start two crops or two submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHead();
            }
        });
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'etUserName'", EditText.class);
        target.editInviteCode = Utils.findRequiredViewAsType(source, R.id.editInviteCode, "field 'editInviteCode'", EditText.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_sex_check, "field 'ivSexCheck' and method 'sexCheck'");
        target.ivSexCheck = Utils.castView(view, R.id.iv_sex_check, "field 'ivSexCheck'", ImageView.class);
        viewSexCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sexCheck();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvChangeRandomName, "method 'changeRandomName'");
        viewChangeRandomName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeRandomName();
            }
        });
        // Tapping tv_userName submits the whole form, not only the name.
        view = Utils.findRequiredView(source, R.id.tv_userName, "method 'onClickName'");
        viewClickName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickName();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_age, "method 'onClickAge'");
        viewClickAge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAge();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        SetNameHeadActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are nulled once target is cleared, so the views can be
        // released with the layout.
        target.ivUserHead = null;
        target.etUserName = null;
        target.editInviteCode = null;
        target.tvAge = null;
        target.ivSexCheck = null;

        viewUserHead.setOnClickListener(null);
        viewUserHead = null;
        viewSexCheck.setOnClickListener(null);
        viewSexCheck = null;
        viewChangeRandomName.setOnClickListener(null);
        viewChangeRandomName = null;
        viewClickName.setOnClickListener(null);
        viewClickName = null;
        viewClickAge.setOnClickListener(null);
        viewClickAge = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
