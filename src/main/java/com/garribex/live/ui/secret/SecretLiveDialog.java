/*
 * Shows how a private live room is accessed: its password when it has one, otherwise its required
 * level, each with a matching tip. newInstance packs hostId, password and level into arguments,
 * and onCreateView binds the views and then initData reads them back. Tapping the password copies
 * it. Invite asks a SecretPresenter for host share info, and showHostShareInfo then opens a
 * ShareDialog and dismisses this dialog. Close and enter only dismiss.
 */
package com.garribex.live.ui.secret;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garribex.lib.base.BaseDialogFragment;
import com.garribex.lib.utils.VersionUtils;
import com.garribex.live.R;
import com.garribex.live.ui.secret.entity.HostShareInfo;
import com.garribex.live.ui.secret.presenter.SecretPresenter;
import com.garribex.live.widget.createLive.SelectSecretDialog;
import com.garribex.live.widget.dialog.ShareDialog;

/**
 * Description:    私密直播信息弹窗
 */
public class SecretLiveDialog extends BaseDialogFragment implements SecretPresenter.HostShareView {

    @BindView(R.id.tv_secret_password)
    TextView tvPassword;
    @BindView(R.id.tv_secret_tips)
    TextView tvTips;

    /**
     * Taken from arguments; null or empty switches initData to level mode.
     */
    String password;
    String level;
    String hostId;

    /**
     * Created only for the first share result; while it is non-null, later results show nothing
     * new.
     */
    ShareDialog shareDialog;


    @OnClick
    void onClickClose(){
        dismiss();
    }
    @OnClick
    void onClickEntry(){
        dismiss();
    }
    @OnClick
    void onClickInvite(){
        // A new presenter is built on each tap, so repeated taps send repeated requests.
        SecretPresenter presenter=new SecretPresenter(this);
        presenter.loadHostShareInfo(hostId);
    }
    @OnClick(R.id.tv_secret_password)
    void onClickPassword(){
        // Copies the raw password, not the formatted label; in level mode this value is empty or
        // null.
        VersionUtils.copyText(password,getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_secret_live, container, false);
        ButterKnife.bind(this,view);
        initData();
        return view;
    }

    private void initData() {
        // getArguments is only non-null when the dialog comes from newInstance or show.
        hostId = getArguments().getString("hostId");
        //密码
        password = getArguments().getString("password");
        //是否是有密码的房间，没有密码时显示房间等级
        if(TextUtils.isEmpty(password)){
            // The level is only read when there is no password.
            level = getArguments().getString("level");
            tvPassword.setText(getString(R.string.live_secret_level,level));
            tvTips.setText(R.string.live_secret_tips_2);
        }else{
            tvPassword.setText(getString(R.string.live_secret_password,password));
            tvTips.setText(R.string.live_secret_tips);
        }
    }

    public static SecretLiveDialog show(FragmentManager fm, String hostId, String password, String level){
        // Both dismiss and show use SelectSecretDialog's simple name as the tag, so any fragment
        // already shown under that tag is removed first.
        dismissByTag(fm, SelectSecretDialog.class.getSimpleName());
        SecretLiveDialog dialog=newInstance(hostId, password, level);
        dialog.show(fm, SelectSecretDialog.class.getSimpleName());
        return dialog;
    }

    public static SecretLiveDialog newInstance(String hostId, String password, String level){
        SecretLiveDialog dialog=new SecretLiveDialog();
        Bundle bundle=new Bundle();
        bundle.putString("hostId",hostId);
        bundle.putString("password",password);
        bundle.putString("level",level);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void showHostShareInfo(HostShareInfo shareInfo) {
        // The share sheet is only built and shown on the first result.
        if (shareDialog == null) {
            shareDialog=new ShareDialog(getContext());
            shareDialog.setShareContent(shareInfo.changeToShareContent());
            shareDialog.show();
        }
        // Dismisses whether or not a ShareDialog was created on this call.
        dismiss();
    }
}
