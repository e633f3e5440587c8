/*
 * Lets the user edit a text signature limited to 30 weighted words and record, replace or delete a
 * voice introduction, then saves both through UserInfoPresenter and hands them back as an activity
 * result. The fields signature and audioUrl hold the saved state, and checkExit compares them with
 * the editor text and originalAudioUrl to find unsaved changes. A save runs submitSignature for
 * validation, then uploadAndSubmit, which uploads a new recording before calling the presenter.
 * showMessage and showError then either finish the page or roll the signature back.
 */
package com.garribex.live.ui.user.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.config.DialogUtils;
import com.garribex.lib.utils.StringUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.widget.helper.ViewUtils;
import com.garribex.live.session.UserSession;
import com.garribex.live.toolbar.BackAction;
import com.garribex.live.toolbar.CompleteAction;
import com.garribex.live.ui.mine.entity.FileUploadEntity;
import com.garribex.live.ui.user.dialog.FirstRechargeDialog;
import com.garribex.live.ui.user.login.UserInfoPresenter;
import com.garribex.live.ui.user.model.UserProfileModel;
import com.garribex.live.ui.user.realname.ModifySignatureEvent;
import com.garribex.live.ui.user.realname.RealNameInfoHolder;
import com.garribex.live.ui.user.realname.SignatureProofreadingEvent;
import com.garribex.live.utils.AppConfigUtils;
import com.garribex.live.utils.AudioHelper;
import com.garribex.live.utils.DateUtils;
import com.garribex.live.utils.LengthInputFilter;
import com.garribex.live.utils.ResModelCallback2;
import com.garribex.live.utils.upload.FileUploader;
import com.garribex.live.widget.CircleProgressView;
import com.garribex.live.widget.PlayAudioView;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.utils.PermissionUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Signature edit page.
 */
public class SignatureActivity extends BaseActivity implements UserInfoPresenter.UserInfoView {

    @BindView(R.id.layout_voice_root)
    FrameLayout mLayoutVoiceRoot;
    @BindView(R.id.layout_voice_add)
    LinearLayout mLayoutVoiceAdd;
    @BindView(R.id.layout_voice_play)
    PlayAudioView mLayoutVoicePlay;
    @BindView(R.id.mLottieVoice)
    LottieAnimationView mLottieVoice;
    @BindView(R.id.iv_delete_voice)
    ImageView mIvDeleteVoice;
    @BindView(R.id.rlRecording)
    RelativeLayout mRlRecording;
    @BindView(R.id.circleProgressView)
    CircleProgressView mCircleProgressView;
    @BindView(R.id.tvRecordTime)
    TextView mTvRecordTime;
    @BindView(R.id.user_signature_et)
    EditText mSignatureEt;
    @BindView(R.id.user_signature_number_tv)
    TextView mNumberTv;
    /**
     * Last loaded or submitted text, not the live editor content.
     */
    private String signature;
    /**
     * Value before the current submit, restored by every failure path so that a failed save still
     * counts as unsaved.
     */
    private String previousSignature;
    private String originalAudioUrl = "";  // Track original audio
    /**
     * Holds the original URL, a local recording path, an empty value after deletion, or the
     * uploaded file path.
     */
    private String audioUrl = "";
    /**
     * Cleared again by a successful recording; showMessage uses it to pick the toast.
     */
    private boolean voiceDeleted;          // Track Delete Status
    private boolean isRecording;
    private UserInfoPresenter presenter;
    /**
     * Unrounded weighted length from updateWordCount, e.g. 2.5 for three ASCII letters plus one
     * non-ASCII character.
     */
    private double wordCount = 0; // Computed Word Count

    @Override
    protected boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signature;
    }

    /**
     * The signature extra must be present, while the audio extra is null when the page is started
     * through startForResultFromFragment. Text equal to the signature_text resource counts as no
     * signature, so the editor starts empty.
     */
    private void loadIntentExtras() {

        audioUrl = getIntent().getStringExtra("auditAudioIntroduce");
        originalAudioUrl = audioUrl;

        signature = getIntent().getStringExtra("signature");
        if (signature.equals(getResources().getString(R.string.signature_text))) {
            signature = "";
        }

    }

    private void onDiscardConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    /**
     * Input errors in submitSignature leave the page open; only a successful save closes it, in
     * showMessage.
     */
    private void onSaveConfirmed(DialogInterface dialog, int which) {


        submitSignature();
        dialog.dismiss();


    }

    /**
     * Both starters use request code 4; the result extras are set in showMessage. This one sends
     * no audio.
     */
    public static void startForResultFromFragment(Activity activity, Fragment fragment, String signature) {
        Intent intent = new Intent(activity, SignatureActivity.class);
        intent.putExtra("signature", signature);
        fragment.startActivityForResult(intent, 4);
    }

    public static void start(Activity activity, String signature, String auditAudioIntroduce) {
        Intent intent = new Intent(activity, SignatureActivity.class);
        intent.putExtra("signature", signature);
        intent.putExtra("auditAudioIntroduce", auditAudioIntroduce);
        activity.startActivityForResult(intent, 4);
    }

    /**
     * Picks the request by how the audio changed. If the page opened with audio A and it was left
     * alone, the URLs match, so only the text is sent with A and a false flag. After a delete,
     * audioUrl is empty and the flag is true. After a recording, the local file is uploaded and
     * audioUrl becomes the returned path before the presenter call.
     */
    private void uploadAndSubmit() {


        if (TextUtils.equals(originalAudioUrl, audioUrl)) {
            presenter.updateUserInfo("", "", "", "", signature, "", "", audioUrl, false, false);
        } else if (TextUtils.isEmpty(audioUrl)) {
            presenter.updateUserInfo("", "", "", "", signature, "", "", audioUrl, true, false);
        } else {
            //If there is audio, upload the audio file first.
            setLoading(true);
            FileUploader.getInstance().uploadAudio(new File(audioUrl), new ResModelCallback2<FileUploadEntity>() {
                @Override
                public void onSuccess(FileUploadEntity result) {
                    setLoading(false);
                    // A null result ends the save without a request; rolling back keeps the edit
                    // unsaved.
                    if (result == null) {
                        signature = previousSignature;
                        return;
                    }
                    audioUrl = result.getFilePath();
                    //Submit Personal Data
                    presenter.updateUserInfo("", "", "", "", signature, "", "", audioUrl, voiceDeleted, false);

                }

                @Override
                public void onError(Throwable e) {
                    // An upload failure rolls back the same way and shows the error text.
                    signature = previousSignature;
                    ToastUtils.showFail2(e.getMessage());
                    setLoading(false);
                }
            });
        }
    }

    /**
     * With false, audioUrl is cleared (to the original value when that was empty), so deleting or
     * failing to record over existing audio counts as a change.
     * With true, the current value is kept.
     */
    private void showVoiceAddState(boolean canVisible) {
        mLayoutVoicePlay.setVisibility(View.GONE);
        mIvDeleteVoice.setVisibility(View.GONE);
        mLayoutVoiceAdd.setVisibility(View.VISIBLE);
        isRecording = false;
        if (!canVisible) {
            audioUrl = TextUtils.isEmpty(originalAudioUrl) ? originalAudioUrl : "";
        }
    }

    /**
     * With fromRecord, the new recording becomes audioUrl and an earlier delete is undone, so
     * uploadAndSubmit uploads it; otherwise the audio from the intent is played.
     */
    private void showVoicePlayState(boolean fromRecord) {
        mLayoutVoiceAdd.setVisibility(View.GONE);
        mLayoutVoicePlay.setVisibility(View.VISIBLE);
        mIvDeleteVoice.setVisibility(View.VISIBLE);

        if (fromRecord) {
            audioUrl = AudioHelper.getInstance().getRecordPath();
            voiceDeleted = false;
        }
        if (StringUtils.isNotBlank(audioUrl))
            mLayoutVoicePlay.setPlayVoiceUrl(audioUrl);
        isRecording = false;
    }

    /**
     * Any difference in text or audio opens a save-or-discard dialog; otherwise the page closes.
     * Example: opened with "hi" and edited to "hi!", a back press shows the dialog.
     */
    private void checkExit() {
        String currentsignature = mSignatureEt.getText().toString();
        if (!TextUtils.equals(signature, currentsignature) || !TextUtils.equals(originalAudioUrl, audioUrl)) {
            DialogUtils.showTwoButtons(this, getString(R.string.signature_text_2),
                    getString(R.string.save_modify), (d, w) -> onSaveConfirmed(d, w),
                    getString(R.string.no_save), (d, w) -> onDiscardConfirmed(d, w)
            );
        } else {
            finish();
        }
    }

    /**
     * Null checks let this run from onDestroy with unbound views; AudioHelper is told to stop even
     * if nothing is recording.
     */
    private void stopRecording() {
        isRecording = false;
        if (mRlRecording != null) mRlRecording.setVisibility(View.GONE);
        if (mLottieVoice != null) mLottieVoice.cancelAnimation();
        AudioHelper.getInstance().stopRecord();
    }

    /**
     * The allowance is 30 rounded words. 59 ASCII characters weigh 29.5, round to 30 and leave 0,
     * which passes; 25 non-ASCII plus 12 ASCII characters weigh 31 and leave -1, which fails.
     */
    private void submitSignature() {
        String tempSign = mSignatureEt.getText().toString();
        double realWordCount = 30 - Math.round(wordCount);
        if (TextUtils.isEmpty(tempSign)) {

            ToastUtils.showFail2(getString(R.string.toast_fail_signature));
        } else if (realWordCount < 0) {
            ToastUtils.showFail2(getString(R.string.toast_fail_signature_2));
        } else {
            setLoading(true);
            // The field changes only after validation passes, so checkExit compares against the
            // submitted text. It is restored if saving fails.
            previousSignature = signature;
            signature = tempSign;
            uploadAndSubmit();

        }
    }

    /**
     * A click while recording stops it; otherwise the permission check must pass before
     * AudioHelper starts, and nothing happens if it fails.
     */
    @OnClick
    void onClickVoiceAdd() {
        if (isRecording) {
            stopRecording();
        } else {
            if (!PermissionUtils.checkAudioPermission(this))
                return;
            AudioHelper.getInstance().startRecord(new AudioHelper.RecordCallback() {

                @Override
                public void onStart() {
                    // UI work is posted with runOnUiThread and skipped once the activity is
                    // finishing.
                    if (isFinishing()) return;
                    runOnUiThread(()  -> {
                            // The ring fills to 100 over the maximum length in milliseconds, so a
                            // 60-second limit animates over 60000 ms.
                            mCircleProgressView.animateProgress(100, 1000 * AudioHelper.maxRecordSeconds);
                            isRecording = true;
                            mRlRecording.setVisibility(View.VISIBLE);
                            mLottieVoice.cancelAnimation();
                            mLottieVoice.playAnimation();
                    });
                }

                @Override
                public void onProgress(int seconds) {
                    if (isFinishing()) return;
                    runOnUiThread(()  -> {
                            mTvRecordTime.setText(DateUtils.formatMinutesSeconds(seconds));
                    });
                }

                @Override
                public void onCompletion(Boolean success) {
                    runOnUiThread(() -> {

                            // Checked inside the posted block, since the page may start finishing
                            // before the block runs.
                            if (isFinishing()) return;

                            //If the recording is successful, show the player.
                            if (success) {

                                showVoicePlayState(true);
                            } else {
                                //Warn when the recording is shorter than the minimum length
                                if (AudioHelper.getInstance().getRecordedSeconds() < AudioHelper.minValidSeconds) {
                                    ToastUtils.showFail2("录制时间太短");
                                }
                                // Every failure returns to the add button and clears audioUrl,
                                // whether or not the toast above was shown.
                                showVoiceAddState(false);
                            }

                            mRlRecording.setVisibility(View.GONE);
                            mLottieVoice.cancelAnimation();

                    });

                }
            });
        }

    }

    /**
     * Flagged before clearing so that showMessage reports a plain save rather than one pending
     * review.
     */
    @OnClick
    void onClickVoiceDelete() {
        voiceDeleted = true;
        showVoiceAddState(false);
    }

    @OnClick
    void onClickVoiceRecord() {
        stopRecording();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so the modify and proofreading events
        // reach only a live page.
        EventBus.getDefault().register(this);
        actionBar.clearLeftActions();
        actionBar.addLeftAction(new BackAction());
        actionBar.addRightAction(new CompleteAction());
        initView();
    }

    /**
     * Stops any recording before teardown, then posts the session's real-name info before
     * unregistering.
     */
    @Override
    protected void onDestroy() {
        stopRecording();
        super.onDestroy();
        EventBus.getDefault().post(new RealNameInfoHolder(UserSession.getInstance().getUserRealInfo()));
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            checkExit();
            return true;
        }
        // Back is consumed here and goes through the unsaved-changes check. Other keys go to
        // super.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs the same validation and save as the dialog's save button.
     */
    @Subscribe
    public void onModifySignatureEvent(ModifySignatureEvent modifySignatureEvent) {
        submitSignature();
    }

    @Subscribe
    public void onSignatureProofreadingEvent(SignatureProofreadingEvent proofreadingEvent) {
        checkExit();
    }

    /**
     * Extras are read first because every later step depends on them. showVoiceAddState(true)
     * keeps audioUrl as received, so an untouched page shows no audio change.
     */
    private void initView() {
        loadIntentExtras();
        if (StringUtils.isBlank(audioUrl))
            showVoiceAddState(true);
        else
            showVoicePlayState(false);

        presenter = new UserInfoPresenter(this,  new UserProfileModel());
        mSignatureEt.setText(signature);
        mSignatureEt.setSelection(mSignatureEt.getEditableText().length());
        // Set after setText, so the prefilled text bypasses the filter and only later edits pass
        // through it.
        InputFilter[] filters = {new LengthInputFilter(60)};
        mSignatureEt.setFilters(filters);
        // The watcher is added later and never sees the initial text, so the counter is filled
        // here once.
        updateWordCount(mSignatureEt.getText().subSequence(0, mSignatureEt.length()));
        mSignatureEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateWordCount(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Success callback. Unchanged or deleted audio gives a plain saved toast, and uploaded audio
     * gives a saved-pending-review toast; then signature and the final audioUrl go back with
     * RESULT_OK.
     */
    @Override
    public void showMessage(String msg) {
        setLoading(false);

        if (TextUtils.equals(originalAudioUrl, audioUrl)) {
            ToastUtils.showFail2("保存完成");
        } else {
            if (voiceDeleted) {
                ToastUtils.showFail2("保存完成");
            } else {
                ToastUtils.showFail2("保存成功,等待审核通过后自动生效");
            }
        }


        Intent intent = new Intent();
        intent.putExtra("signature", signature);
        intent.putExtra("auditAudioIntroduce", audioUrl);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Failure callback: the signature rollback keeps the edit unsaved. An error text containing a
     * fixed marker opens FirstRechargeDialog when AppConfigUtils enables it; otherwise the text is
     * shown as a toast.
     */
    @Override
    public void showError(String message) {

        setLoading(false);
        signature = previousSignature;

        if (!TextUtils.isEmpty(message) && message.contains("首充")) {
            if(AppConfigUtils.isFirstRechargeEnabled()){
                new FirstRechargeDialog(this).show();
            }else {
                ToastUtils.showFail2(message);
            }
        } else {
            ToastUtils.showFail2(message);
        }
    }


    /**
     * Updates the word count display; ASCII characters count as half a word.
     */
    public void updateWordCount(CharSequence s) {
        double currentLength = 0;
        String input = s.toString();
        for (int j = 0; j < input.length(); j++) {
            char c = input.charAt(j);
            if (c < 127 && c > 0) {
                currentLength += 0.5;
            } else {
                currentLength++;
            }

        }
        wordCount = currentLength;
        mNumberTv.setText(Math.round(currentLength) + "/" + "30");
        mNumberTv.setTextColor(getResources().getColor(R.color.b4));
    }

    /**
     * Each finish call in this class passes through here, so the keyboard is hidden on each of
     * those exits.
     */
    @Override
    public void finish() {
        super.finish();
        ViewUtils.hideKeyboard(this);
    }
}
