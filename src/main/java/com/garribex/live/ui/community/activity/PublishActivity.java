/*
 * Lets the user write a post, pick pictures and submit it. The submit button is enabled only while
 * isFormIncomplete is false, and that check runs again whenever the picture adapter reports a
 * change or the text changes. Submitting disables the button again and hands the text, pictures
 * and goods id to PublishPresenter, which answers through onPublish or showPublishError.
 */
package com.garribex.live.ui.community.activity;

import com.galreren.live.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.permissions.PermissionsChecker;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.widget.rv.GridDividerItemDecoration;
import com.garribex.live.LiveApplication;
import com.garribex.live.adapter3.PicSelectAdapter;
import com.garribex.live.task.presenter.TaskFinishPresenter;
import com.garribex.live.ui.community.presenter.PublishPresenter;
import com.garribex.live.ui.community.view.PublishView;
import com.garribex.live.ui.home.entity.HomeCommunityItemEntity;
import com.garribex.live.ui.store.entity.AnchorGoodsEntity;

import org.greenrobot.eventbus.EventBus;

public class PublishActivity extends BaseActivity implements PublishView {
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.btn_dynamic_submit)
    Button btnSubmit;
    @BindView(R.id.etSay)
    EditText etSay;
    PicSelectAdapter imageAdapter;
    RecyclerView.AdapterDataObserver adapterObserver;
    PublishPresenter presenter;
    /**
     * Goods attached to the post; while null, submit sends an empty goods id.
     */
    AnchorGoodsEntity.GoodsListBean selectedGoods;

    @Override
    public void showPublishError(String error) {
        // Re-enables submit so the user can retry after a failure; the null check covers a call
        // made when the button is no longer bound.
        if (this.btnSubmit != null) {
            this.btnSubmit.setEnabled(true);
        }

    }

    @OnClick({R.id.view_back})
    public void back() {
        this.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the permission request is handled here. A denial shows a toast and closes the
        // screen, and any other result initialises the app cache.
        if (requestCode == PermissionsChecker.REQUEST_CODE) {
            if (resultCode == PermissionsChecker.PERMISSIONS_DENIED) {
                ToastUtils.showFail2(R.string.publish_text);
                this.finish();
            } else {
                LiveApplication.initCache();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = new PublishPresenter(this);
        // Starts disabled because the form begins empty.
        this.btnSubmit.setEnabled(false);
        this.rvPic.setLayoutManager(new GridLayoutManager(this, 3));
        this.rvPic.setAdapter(this.imageAdapter = new PicSelectAdapter());
        this.rvPic.addItemDecoration(new GridDividerItemDecoration(DensityUtils.dp2px(this, 8.0F), DensityUtils.dp2px(this, 8.0F), this.getResources().getColor(R.color.transparent)));
        // Only onChanged is overridden, so the button follows full data-set change notices from
        // the adapter but not item-range notices.
        this.imageAdapter.registerAdapterDataObserver(this.adapterObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                PublishActivity.this.btnSubmit.setEnabled(!PublishActivity.this.isFormIncomplete());
            }
        });
        this.etSay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int before, int j) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int before, int j) {
                PublishActivity.this.btnSubmit.setEnabled(!PublishActivity.this.isFormIncomplete());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void onPublish(HomeCommunityItemEntity entity) {
        // Posts the new entry on EventBus for any subscriber, records the publish task, then
        // closes the screen.
        EventBus.getDefault().post(entity);
        (new TaskFinishPresenter(this)).finishTask("PUBLISH_DYNAMIC");
        this.finish();
    }

    @OnClick({R.id.btn_dynamic_submit})
    public void submit() {
        // Checks the form again before uploading. When it is complete, the button is disabled so a
        // second tap cannot start another upload until showPublishError re-enables it.
        if (this.isFormIncomplete()) {
            ToastUtils.showFail2("请选择图片");
        } else {
            this.btnSubmit.setEnabled(false);
            this.presenter.uploadAndPublish(this, this.etSay.getText().toString(), this.imageAdapter.getPics(), this.imageAdapter.hasVideo, this.selectedGoods == null ? "" : this.selectedGoods.getGoodsId(), "0");
        }
    }

    /**
     * The form is incomplete when no picture is chosen or the text is blank after trimming; for
     * example, two pictures with text "  " still count as incomplete.
     */
    public boolean isFormIncomplete() {
        return this.imageAdapter.getPics().size() == 0 || TextUtils.isEmpty(this.etSay.getText().toString().trim());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }
}
