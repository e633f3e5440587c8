/*
 * Collects a host application made of a name, an ID number, a phone number and three images, then
 * checks the input and sends it. The images are picked one at a time. pendingSlot records which of
 * the three slots the picker result belongs to, and imagePaths holds the picked files at index 0,
 * 1 and 2. Submitting runs the checks in order, uploads the three files in parallel and joins the
 * returned file names. It then calls HostApplyPresenter with the joined names and the stored form
 * values. The presenter answers through LiveCommonView: showEmpty ends in a dialog that leads to
 * AuthStatusActivity, and showMessage only clears the loading state.
 */
package com.garribex.live.ui.live.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.config.DialogUtils;
import com.garribex.lib.base.permissions.PermissionsChecker;
import com.garribex.lib.utils.FileHelper;
import com.garribex.lib.utils.StringUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.presenter.HostApplyPresenter;
import com.garribex.live.ui.live.view.LiveCommonView;
import com.garribex.live.ui.mine.AuthStatusActivity;
import com.garribex.live.ui.mine.entity.FileUploadEntity;
import com.garribex.live.utils.upload.FileUploader;
import com.garribex.live.utils.ImageCropper;
import com.garribex.live.utils.ResModelCallback2;
import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.qcloud.tim.uikit.R;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class ApplyHostActivity extends BaseActivity implements LiveCommonView {

    @BindView(R.id.etApplyName)
    EditText etApplyName;
    @BindView(R.id.etApplyId)
    EditText etApplyId;
    @BindView(R.id.etApplyPhone)
    EditText etApplyPhone;
    @BindView(R.id.iv_portrait_del)
    ImageView ivPortraitDel;
    @BindView(R.id.iv_back_del)
    ImageView ivBackDel;
    @BindView(R.id.iv_user_del)
    ImageView ivUserDel;
    @BindView(R.id.iv_portrait_take)
    ImageView ivPortraitTake;
    @BindView(R.id.iv_back_take)
    ImageView ivBackTake;
    @BindView(R.id.iv_user_take)
    ImageView ivUserTake;
    @BindView(R.id.iv_take_portrait)
    QiniuDraweeView ivTakePortrait;
    @BindView(R.id.iv_take_back)
    QiniuDraweeView ivTakeBack;
    @BindView(R.id.iv_take_user)
    QiniuDraweeView ivTakeUser;

    /**
     * View id of the take-photo view last clicked; 0 means no slot has been chosen yet, and
     * showPickedImage then does nothing.
     */
    private int pendingSlot = 0;
    /**
     * Last URI delivered by the image cropper; it is only read right after it is set, in
     * showPickedImage.
     */
    private Uri imageUri;
    /**
     * Local file paths per slot: 0 for the portrait views, 1 for the back views, 2 for the user
     * views. A slot is unselected while it is null (initial) or "" (after a delete), and
     * checkImagesSelected rejects both.
     */
    private String imagePaths[] = new String[3];
    /**
     * Successful uploads counted in the current batch; the batch is complete when this reaches
     * imagePaths.length (3).
     */
    private int uploadCount = 0;
    /**
     * Generation counter for upload batches. Each callback keeps the value it started with and
     * drops itself when the counter has moved on, so results of an abandoned batch never reach
     * uploadedFileNames.
     */
    private int uploadBatch = 0;
    /**
     * Filled by the check methods during submit and read later in submitApplication, so they hold
     * the values that passed validation.
     */
    private String applyName = "", applyId = "", applyPhone = "";
    /**
     * File names are joined in slot order once every upload of the batch has finished.
     */
    private StringBuffer uploadedFileNames = new StringBuffer();
    /**
     * Replaced in onCreate by the "agentId" extra, which is null when the activity was opened
     * through launch instead of launchWithAgent.
     */
    private String agentId = "";

    /**
     * Opens the form without an agent, so agentId ends up null.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, ApplyHostActivity.class));
    }

    /**
     * Opens the form with an agent id, which is passed on to applyHost unchanged.
     */
    public static void launchWithAgent(Context context, String agentId) {
        Intent intent = new Intent(context, ApplyHostActivity.class);
        intent.putExtra("agentId", agentId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any click can happen, so every submit uses the agent id the activity was
        // started with.
        agentId = getIntent().getStringExtra("agentId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_host;
    }

    /**
     * Dispatches on the clicked view's id. Delete ids clear their slot and restore the placeholder
     * and take button. Take ids store their own id in pendingSlot before opening the picker, so
     * the result lands in that slot. The apply id starts submit.
     */
    @OnClick({R.id.btn_apply_submit, R.id.iv_portrait_del, R.id.iv_back_del, R.id.iv_user_del, R.id.iv_take_back, R.id.iv_take_user, R.id.iv_take_portrait})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_photo_delete1:
                imagePaths[0] = "";
                ivTakePortrait.setImageFromResource(R.mipmap.ic_photo);
                ivPortraitDel.setVisibility(View.GONE);
                ivPortraitTake.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_take_photo1:
                pendingSlot = R.id.iv_take_photo1;
                pickImage();
                break;
            case R.id.iv_take_photo2:
                pendingSlot = R.id.iv_take_photo2;
                pickImage();
                break;
            case R.id.iv_photo_delete2:
                imagePaths[1] = "";
                ivTakeBack.setImageFromResource(R.mipmap.ic_photo);
                ivBackDel.setVisibility(View.GONE);
                ivBackTake.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_user_delete:
                imagePaths[2] = "";
                ivTakeUser.setImageFromResource(R.mipmap.ic_photo);
                ivUserDel.setVisibility(View.GONE);
                ivUserTake.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_take_user:
                pendingSlot = R.id.iv_take_user;
                pickImage();
                break;
            case R.id.btn_apply_host:
                submit();
                break;
        }
    }

    /**
     * The cropper writes to the fixed name "headImage.jpg" for every slot. Only onNext acts: it
     * stores the URI and shows it in the slot chosen by pendingSlot.
     */
    private void pickImage() {
        ImageCropper.getInstance()
                .cropImage(this, "headImage.jpg")
                .subscribe(new Observer<android.net.Uri>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(android.net.Uri uri) {
                        imageUri = uri;
                        showPickedImage();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Shows the picked image in its slot, swaps the take button for the delete button, and stores
     * the URI path so the file can be uploaded and later deleted.
     */
    private void showPickedImage() {
        switch (pendingSlot) {
            case R.id.iv_take_photo1:
                ivTakePortrait.setImageURI(imageUri);
                ivPortraitDel.setVisibility(View.VISIBLE);
                ivPortraitTake.setVisibility(View.GONE);
                imagePaths[0] = imageUri.getPath();
                break;
            case R.id.iv_take_photo2:
                ivTakeBack.setImageURI(imageUri);
                ivBackDel.setVisibility(View.VISIBLE);
                ivBackTake.setVisibility(View.GONE);
                imagePaths[1] = imageUri.getPath();
                break;
            case R.id.iv_take_user:
                ivTakeUser.setImageURI(imageUri);
                ivUserDel.setVisibility(View.VISIBLE);
                ivUserTake.setVisibility(View.GONE);
                imagePaths[2] = imageUri.getPath();
                break;
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, so at most one toast is
     * shown per tap. Uploading starts only after all four checks pass.
     */
    private void submit() {
        if (!checkName()) {
            return;
        }
        if (!checkIdCard()) {
            return;
        }
        if (!checkPhone()) {
            return;
        }
        if (!checkImagesSelected()) {
            return;
        }
        uploadImages();
    }

    /**
     * Uploads all three images at once. For example, if slot 2 finishes first, names becomes
     * [null, null, "c"]; once the third success arrives it is ["a", "b", "c"], which joins to
     * "a,b,c".
     */
    private void uploadImages() {
        setLoading(true);
        // Resets the shared counters so a new attempt after a failure starts from zero.
        uploadCount = 0;
        uploadedFileNames.setLength(0);
        // Starts a new generation, so late callbacks from an earlier attempt see a different
        // number and return early.
        final int batch = ++uploadBatch;
        // One names array per batch, indexed by slot, so the joined order follows the slots and
        // not the order in which uploads finish.
        final String[] names = new String[imagePaths.length];
        for (int i = 0; i < imagePaths.length; i++) {
            final int slot = i;
            String imagePath = imagePaths[i];
            // Each callback captures slot and batch as finals, because the loop variable cannot be
            // used inside the anonymous class.
            FileUploader.getInstance().compressAndUpload(new File(imagePath), new ResModelCallback2<FileUploadEntity>() {
                @Override
                public void onError(Throwable e) {
                    // Callbacks from an older batch end here without touching the shared state.
                    if (batch != uploadBatch) {
                        return;
                    }
                    // Advances the generation on the first failure, so the remaining callbacks of
                    // this batch are ignored and only one error toast appears.
                    uploadBatch++;
                    ToastUtils.showFail2(e.getMessage());
                    setLoading(false);
                    uploadCount = 0;
                    uploadedFileNames = new StringBuffer();
                }

                @Override
                public void onSuccess(FileUploadEntity fileUploadEntity) {
                    // Success callbacks from a batch that has already failed, or been replaced,
                    // are dropped here.
                    if (batch != uploadBatch) {
                        return;
                    }
                    uploadCount++;
                    names[slot] = fileUploadEntity.getFileName();
                    // The third success of the batch triggers the join and the request. Fewer
                    // successes leave the request unsent.
                    if (uploadCount == imagePaths.length) {
                        for (String name : names) {
                            uploadedFileNames.append(name).append(",");
                        }
                        // Removes the trailing comma. The buffer is never empty here because three
                        // names were appended.
                        uploadedFileNames.deleteCharAt(uploadedFileNames.length() - 1);
                        submitApplication();
                    }
                }
            });
        }
    }

    /**
     * A new presenter is created for each request; its result comes back through showEmpty or
     * showMessage.
     */
    private void submitApplication() {
        new HostApplyPresenter(this).applyHost(uploadedFileNames.toString(), applyName, applyId, applyPhone, agentId);
    }

    /**
     * Stores the text as typed; only an empty field is rejected.
     */
    private boolean checkName() {
        applyName = etApplyName.getText().toString();
        if (applyName.isEmpty()) {
            ToastUtils.showFail2("请输入名字");
            return false;
        }
        return true;
    }

    /**
     * Empty input and input that StringUtils.isIdCard rejects get separate toasts.
     */
    private boolean checkIdCard() {
        applyId = etApplyId.getText().toString();
        if (applyId.isEmpty()) {
            ToastUtils.showFail2("请输入身份证号");
            return false;
        } else if (!StringUtils.isIdCard(applyId)) {
            ToastUtils.showFail2("请输入正确的身份证号");
            return false;
        }
        return true;
    }

    /**
     * Same pattern as checkIdCard, using StringUtils.isMobile for the format check.
     */
    private boolean checkPhone() {
        applyPhone = etApplyPhone.getText().toString();
        if (applyPhone.isEmpty()) {
            ToastUtils.showFail2("请输入手机号");
            return false;
        } else if (!StringUtils.isMobile(applyPhone)) {
            ToastUtils.showFail2("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * Fails on the first slot that is null or empty, so all three images are required.
     */
    private boolean checkImagesSelected() {
        for (String imagePath : imagePaths) {
            if (TextUtils.isEmpty(imagePath)) {
                ToastUtils.showFail2("请选择图片");
                return false;
            }
        }
        return true;
    }

    /**
     * Skips empty slots and catches every exception, so cleanup never throws out of showEmpty or
     * onDestroy.
     */
    private void deleteTempFiles() {
        try {
            for (String imagePath : imagePaths) {
                if (TextUtils.isEmpty(imagePath)) {
                    continue;
                }
                FileHelper.deleteRecursively(new File(imagePath));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the form first, then opens the status screen, so going back from there does not
     * return to this form.
     */
    private void goToAuthStatus(DialogInterface dialog, int which) {
        finish();
        AuthStatusActivity.start(mContext, 1);
    }

    /**
     * The success path: stops the loading state, removes the local image files and shows a dialog
     * whose button leads to goToAuthStatus.
     */
    @Override
    public void showEmpty() {
        setLoading(false);
        deleteTempFiles();
        DialogUtils.showWithButton(this, "申请成功!", getString(R.string.common_ok),
                (dialog, which) -> goToAuthStatus(dialog, which));
    }

    /**
     * Ends the loading state started in uploadImages; the message itself is not shown.
     */
    @Override
    public void showMessage(String msg) {
        setLoading(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK or a permission answer return here and never reach
        // UMShareAPI.
        if (!(resultCode == android.app.Activity.RESULT_OK
                || resultCode == PermissionsChecker.PERMISSIONS_DENIED
                || resultCode == PermissionsChecker.PERMISSIONS_GRANTED)) {
            return;
        }
        // A denied permission answer to the checker's request shows a toast, and the result is
        // still passed on below.
        if (requestCode == PermissionsChecker.REQUEST_CODE && resultCode == PermissionsChecker.PERMISSIONS_DENIED) {
            ToastUtils.showFail2(R.string.publish_text);
        }
        // Every result that passed the filter above is handed to UMShareAPI, including permission
        // answers.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the picked files when the screen closes without a successful submit.
        deleteTempFiles();
    }
}
