/*
 * Lets the user edit a group's name and notice. The fields are prefilled from the launch Intent,
 * and the commit button validates both values and hands them to RealLoveGroupPresenter. The
 * presenter's onGroupInfoUpdated callback returns the saved values to the caller with RESULT_OK
 * and closes the screen. The presenter is created in onCreate before initView and released in
 * onDestroy.
 */
package com.garribex.live.ui.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.presenter.RealLoveGroupPresenter;
import com.garribex.live.ui.live.entity.RealLoveGroupInfoEntity;

public class EditRealLoveGroupInfoActivity extends BaseActivity implements RealLoveGroupPresenter.RealLoveGroupView {

    @BindView(R.id.et_group_name)
    EditText mEtGroupName;
    @BindView(R.id.et_group_notice)
    EditText mEtGroupNotice;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    private RealLoveGroupPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_real_love_group_info;
    }

    private void initView() {
        // A missing extra gives null, which setText shows as empty; the same two keys carry the
        // edited values back in onGroupInfoUpdated.
        mEtGroupName.setText(getIntent().getStringExtra("key_intent_data_1"));
        mEtGroupNotice.setText(getIntent().getStringExtra("key_intent_data_2"));
        mTvCommit.setOnClickListener(this::submitGroupInfo);
    }

    private void submitGroupInfo(View view) {
        String groupName = mEtGroupName.getText().toString();
        String groupNotice = mEtGroupNotice.getText().toString();
        // TextUtils.isEmpty only checks for zero length, so a name of only spaces passes; the name
        // is checked first, so with both fields empty only the name toast shows.
        if (TextUtils.isEmpty(groupName)) {
            ToastUtils.showFail2(R.string.iput_group_name);
            return;
        }
        if (TextUtils.isEmpty(groupNotice)) {
            ToastUtils.showFail2(R.string.iput_group_notice);
            return;
        }
        presenter.updateGroupInfo(groupName, groupNotice);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before initView wires the commit click, which calls
        // presenter.updateGroupInfo.
        presenter = new RealLoveGroupPresenter(this);
        initView();
    }

    @Override
    public void showError(Throwable e) {

    }

    @Override
    public void onOrderDuplicate() {

    }

    @Override
    public void showGroupInfo(RealLoveGroupInfoEntity groupInfoEntity) {

    }

    @Override
    public void onGroupInfoUpdated(String groupName, String groupNotice) {
        ToastUtils.showSuccess2(R.string.commit_success);
        Intent intent = new Intent();
        intent.putExtra("key_intent_data_1", groupName);
        intent.putExtra("key_intent_data_2", groupNotice);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.onDisconnected();
    }
}
