/*
 * Collects a new user's avatar, nickname, birthday, sex flag and optional invite code, then
 * submits them through UserInfoPresenter. Draft values from UserSession prefill the form on create
 * and are cleared on destroy. On submit the fields are checked in turn; the avatar is then
 * uploaded from the cropped local file or, when headUrl is an http address, downloaded to a
 * temporary file and uploaded again, and the uploaded file name is what submitFillInfo receives.
 * The presenter reports back through the UserInfoView methods, where showMessage refreshes config
 * and restarts the task at MainActivity, while back always opens the login screen.
 */
package com.garribex.live.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fm.openinstall.OpenInstall;
import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.utils.DateUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.api.ApiManager;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.session.UserSession;
import com.garribex.live.service.ConfigService;
import com.garribex.live.ui.home.activity.MainActivity;
import com.garribex.live.ui.mine.entity.FileUploadEntity;
import com.garribex.live.ui.user.login.UserInfoPresenter;
import com.garribex.live.ui.user.model.UserProfileModel;
import com.garribex.live.utils.AppConfigUtils;
import com.garribex.live.utils.DownloadUtils;
import com.garribex.live.utils.ImageCropper;
import com.garribex.live.utils.LengthInputFilter;
import com.garribex.live.utils.ResModelCallback2;
import com.garribex.live.utils.upload.FileUploader;
import com.garribex.live.widget.QiniuDraweeView;
import com.garribex.live.widget.dialog.DatePickerDialog;

import com.liulishuo.filedownloader.BaseDownloadTask;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Date;

public class SetNameHeadActivity extends BaseActivity implements UserInfoPresenter.UserInfoView {
    @BindView(R.id.iv_user_head)
    QiniuDraweeView ivUserHead;
    @BindView(R.id.et_userName)
    EditText etUserName;
    @BindView(R.id.editInviteCode)
    EditText editInviteCode;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.iv_sex_check)
    ImageView ivSexCheck;
    /**
     * Local file of the last cropped avatar, null until one is picked; headUrl holds either a
     * draft's remote address or, after an upload, the returned file name.
     */
    private Uri headUri;
    String headUrl;
    String inviteRemark;
    String userName;
    /**
     * Created in initView and used by both upload paths to send the form.
     */
    UserInfoPresenter presenter;
    private DatePickerDialog birthdayDialog;
    /**
     * The extra is read back by readInviteRemark during onCreate.
     */
    public static void start(Context context, String inviteRemark) {
        Intent intent = new Intent(context, SetNameHeadActivity.class);
        intent.putExtra("inviteRemark", inviteRemark);
        context.startActivity(intent);
    }

    @OnClick
    public void onClickHead() {
        // onNext runs once a cropped image is ready; onError and onComplete do nothing, so headUri
        // and headUrl keep their previous values.
        ImageCropper.getInstance().crop(this, "headShear.jpg")
                .subscribe(new Observer<Uri>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Uri uri) {
                        if (isFinishing()) return;
                        // A token sync is started when none is cached, so a request is under way
                        // before the upload at submit time.
                        if (UserSession.getInstance().getQiniuToken() == null) {
                            ConfigService.startQnTokenSync();
                        }
                        // submitProfile uploads this local file; a draft's remote headUrl is
                        // dropped.
                        headUri = uri;
                        headUrl = null;
                        if(null != ivUserHead){
                            ivUserHead.setImageURI(uri);
                        }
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
     * Toggles the sex flag; a selected view is sent as "0" and an unselected one as "1".
     */
    @OnClick
    void sexCheck() {
        ivSexCheck.setSelected(!ivSexCheck.isSelected());
    }

    /**
     * A null Uri or path only shows a toast; otherwise loading is shown, the file is compressed
     * and uploaded, and on success the form is submitted with the returned file name. Loading is
     * cleared here only on error.
     */
    private void uploadHead(final Uri uri) {
        if (uri == null || uri.getPath() == null) {
            if (isFinishing()) return;
            ToastUtils.showFail2("无图片");
            return;
        }
        setLoading(true);
        final File file = new File(uri.getPath());
        FileUploader.getInstance().compressAndUpload(file, new ResModelCallback2<FileUploadEntity>() {
            @Override
            public void onError(Throwable e) {
                setLoading(false);
                ToastUtils.showFail2(e.getMessage());
            }

            @Override
            public void onSuccess(FileUploadEntity phoneRegEntity) {
                headUrl = phoneRegEntity.getFileName();
                // Sex is read when the upload finishes, so a toggle made during the upload is what
                // gets submitted.
                String sex = ivSexCheck.isSelected() ? "0" : "1";
                presenter.submitFillInfo(headUrl, userName, tvAge.getText().toString(), sex,editInviteCode.getText().toString().trim());
            }
        });
    }

    private void submitProfile() {
        if ((TextUtils.isEmpty(headUrl)) && headUri == null) {
            ToastUtils.showFail(R.string.please_select_avatar);
            return;
        }
        if (!checkUserName()) return;
        if(TextUtils.isEmpty(tvAge.getText().toString())){
            ToastUtils.showFail("请选择出生日期");
            return;
        }
        String sex = ivSexCheck.isSelected() ? "0" : "1";
        if (null != headUrl && headUrl.startsWith("http")) {
            downloadHeadAndSubmit(headUrl, sex);
        }else{
            uploadHead(headUri);
        }
    }
    // A remote avatar is downloaded to a temporary file and uploaded again before submitting.
    private void downloadHeadAndSubmit(String originUrl, final String sex) {
        setLoading(true);
        // The timestamp makes each attempt write a new file name.
        String downloadPath = getFilesDir() + "head_" + System.currentTimeMillis();
        DownloadUtils.download(originUrl, downloadPath, new DownloadUtils.DownloadCallback() {
            @Override
            public void onCompleted(BaseDownloadTask task) {
                File file = new File(downloadPath);
                FileUploader.getInstance().compressAndUpload(file, new ResModelCallback2<FileUploadEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        setLoading(false);
                        ToastUtils.showFail2(e.getMessage());
                    }

                    @Override
                    public void onSuccess(FileUploadEntity phoneRegEntity) {
                        headUrl = phoneRegEntity.getFileName();
                        // The temporary download is deleted only after a successful upload.
                        if (file.exists()) file.delete();
                        // Submission is skipped when the activity is already finishing.
                        if (presenter != null && !isFinishing()) {
                            presenter.submitFillInfo(headUrl, userName, tvAge.getText().toString(), sex, editInviteCode.getText().toString().trim());
                        }
                    }
                });
            }

            @Override
            public void onFailed(BaseDownloadTask task, Throwable e) {
                setLoading(false);
                if (isFinishing()) return;
                // When the download fails, the form is submitted with the original remote headUrl
                // instead.
                presenter.submitFillInfo(headUrl, userName, tvAge.getText().toString(), sex, editInviteCode.getText().toString().trim());
            }
        });
    }

    /**
     * Stores the text in userName for the later submitFillInfo calls and rejects, in order, empty
     * text, fewer than 2 GBK bytes, a space, a newline and any other character. For example "a" is
     * 1 byte and fails, while one Chinese character is 2 bytes and passes; a GBK encoding error
     * ends in the catch and also returns false.
     */
    private boolean checkUserName() {
        userName = etUserName.getText().toString();
        try {
            if (TextUtils.isEmpty(userName)) {
                ToastUtils.showFail2(SetNameHeadActivity.this.getString(R.string.failUsernameBlankStr));
                return false;
            }
            if (userName.getBytes("GBK").length < 2) {
                ToastUtils.showFail2(getString(R.string.registerVerifyUserName));
                return false;
            }
            if (userName.contains(" ")) {
                ToastUtils.showFail2(getString(R.string.usernameContainBlank));
                return false;
            }
            if (userName.contains("\n")) {
                ToastUtils.showFail2(getString(R.string.usernameContainNewLine));
                return false;
            }
            // Only Chinese characters, letters, digits, '-', '_' and whitespace are allowed
            if (userName.replaceAll("[\u4e00-\u9fa5]*[a-z]*[A-Z]*\\d*-*_*\\s*", "").length() != 0) {
                ToastUtils.showFail2(R.string.UsernameSpecialStr);
                return false;
            }
            return true;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sethead;
    }
    private void readInviteRemark() {
        Intent intent = getIntent();
        inviteRemark = intent.getStringExtra("inviteRemark");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readInviteRemark();
        initView();
    }

    @Override
    public void showError(String msg) {
    }

    /**
     * Starts a config sync with action 3, marks the session as no longer new, and clears the task
     * so MainActivity becomes its only screen.
     */
    @Override
    public void showMessage(String msg) {
        Intent configIntent = new Intent(this, ConfigService.class);
        configIntent.putExtra("action", 3);
        ConfigService.startConfigSync(getApplicationContext(), configIntent);
        UserSession.getInstance().setNewUser(false);
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }


    private void initView() {
        presenter = new UserInfoPresenter(this, new UserProfileModel());
        // The invite field shows when invite codes are enabled and the user has no promoter id, or
        // whenever the promoter id is "0".
        if (AppConfigUtils.isInviteCodeEnabled() && TextUtils.isEmpty(UserSession.getInstance().getUserInfo().getPromoterId()) || "0".equals(UserSession.getInstance().getUserInfo().getPromoterId())) {
            editInviteCode.setVisibility(View.VISIBLE);
        }else{
            editInviteCode.setVisibility(View.GONE);
        }
        ConfigService.startQnTokenSync();
        // LengthInputFilter limits typing; checkUserName applies the remaining rules at submit.
        InputFilter[] filters = new InputFilter[]{new LengthInputFilter(16)};
        etUserName.setFilters(filters);
        // Defaults the flag to selected before showSavedProfile, which overrides it only when a
        // draft value exists.
        ivSexCheck.setSelected(true);
        showSavedProfile();
        // OpenInstall gets a registration report only when an anchor code was cached; both cached
        // codes are then cleared.
        if (!TextUtils.isEmpty(PrefsCache.getInstance().getAnchorCode())) {
            OpenInstall.reportRegister();
        }
        PrefsCache.getInstance().setAnchorCode("");
        PrefsCache.getInstance().setInviteCode("");
        initBirthdayPicker();
    }
    @OnClick
    public void onClickAge() {
        birthdayDialog.show();
    }

    /**
     * Pads to two digits: 7 becomes "07", 12 stays "12".
     */
    private String pad2(int num) {
        return (num < 10 ? "0" : "") + num;
    }

    /**
     * Seeds the picker from tvAge when it holds a date other than the placeholder string, so
     * "1995-03-08" gives 1995, 3, 8; otherwise it starts at 1990-01-01. Confirming writes
     * year-MM-dd back, and cancelling dismisses the dialog.
     */
    private void initBirthdayPicker() {
        int defYear = 1990;
        int defMonth = 1;
        int defDay = 1;
        String curBirthday = tvAge.getText().toString();
        if (!curBirthday.equals(getString(R.string.fill_user_birthdayStr)) && !TextUtils.isEmpty(curBirthday)) {
            Date date = DateUtils.parseDate("yyyy-MM-dd", curBirthday);
            defYear = Integer.valueOf(DateUtils.formatDate("yyyy", date));
            defMonth = Integer.valueOf(DateUtils.formatDate("MM", date));
            defDay = Integer.valueOf(DateUtils.formatDate("dd", date));
        }
        birthdayDialog = new DatePickerDialog(this, defYear, defMonth, defDay, true, 1970,
                R.string.select_birthday_title) {
            @Override
            public void onDateSelected(boolean confirmed, int year, int month, int day) {
                if (confirmed) {
                    tvAge.setText(year + "-" + pad2(month) + "-" + pad2(day));
                } else {
                    birthdayDialog.dismiss();
                }
            }
        };
    }


    /**
     * onBackPressed also routes here, so both exits open LoginMainActivity and finish this screen.
     */
    @OnClick
    void back() {
        Intent intent = new Intent(this, LoginMainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The server-suggested name still goes through checkUserName at submit.
     */
    @OnClick
    public void changeRandomName() {
        ApiManager.getInstance().getRootApi()
                .getRandomName()
                .enqueue(new ResModelCallback2<String>() {
                    @Override
                    public void onSuccess(String data) {
                        etUserName.setText("" + data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showFail(e.getMessage());
                    }
                });
    }


    @Override
    public void onBackPressed() {
        back();
    }

    @OnClick
    public void onClickName() {
        submitProfile();
    }

    /**
     * Draft values prefill name, sex flag and avatar; the default avatar follows the flag, with
     * selected showing the female image, and is replaced when a draft avatar URL exists.
     */
    private void showSavedProfile() {
        if (!TextUtils.isEmpty(UserSession.getInstance().getDraftFirst())) {
            etUserName.setText(UserSession.getInstance().getDraftFirst());
        }
        String sex = UserSession.getInstance().getDraftSecond();
        if (!TextUtils.isEmpty(sex)) ivSexCheck.setSelected(TextUtils.equals(sex, "0"));
        ivUserHead.setImageFromResource(ivSexCheck.isSelected() ? R.drawable.avatar_default_female : R.drawable.avatar_default_male);
        if (!TextUtils.isEmpty(UserSession.getInstance().getDraftThird())) {
            headUrl = UserSession.getInstance().getDraftThird();
            ivUserHead.setUserImageUrl(headUrl);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drafts are cleared whenever this activity is destroyed, so they prefill only one visit.
        UserSession.getInstance().clearDrafts();
    }


}
