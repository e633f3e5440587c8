/*
 * Records, plays back and saves or deletes a voice greeting in a full-size dialog. Three flags
 * drive it: recording while AudioHelper captures audio, hasRecording once a clip exists, and
 * auditioning while one plays. onClickRecord chooses record, stop, play or stop-play from these
 * flags. isSetMode switches between editing an existing voice and adding a new one, and
 * refreshView rebuilds the views for that mode. Save, delete and tip changes go to caller-set
 * listeners; closing with a recording in progress or an unsaved one asks first through
 * MineGreetSaveDialog.
 */
package com.garribex.live.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.garribex.lib.utils.StringUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.utils.AudioHelper;
import com.garribex.live.utils.DateUtils;
import com.garribex.live.widget.CircleProgressView;
import com.tencent.imsdk.base.ThreadUtils;
import com.tencent.qcloud.tim.uikit.utils.PermissionUtils;

/**
 * 我的招呼 - 语音设置
 */
public class MineVoiceSettingAddDialog extends Dialog {

    @BindView(R.id.mCircleProgressView)
    CircleProgressView mCircleProgressView;
    @BindView(R.id.mAuditionCircleProgressView)
    CircleProgressView mAuditionCircleProgressView;
    @BindView(R.id.mRlRecording)
    RelativeLayout mRlRecording;
    @BindView(R.id.mTvChangeTips)
    TextView mTvChangeTips;
    @BindView(R.id.mTvCenterText)
    TextView mTvCenterText;
    @BindView(R.id.mIvRecordStatus)
    ImageView mIvRecordStatus;
    @BindView(R.id.mIvSelect)
    ImageView mIvSelect;
    @BindView(R.id.mTvVoiceTips)
    TextView mTvVoiceTips;
    @BindView(R.id.mTvRecordTime)
    TextView mTvRecordTime;
    @BindView(R.id.mLottieVoice)
    LottieAnimationView mLottieVoice;
    @BindView(R.id.mLlRecordAgain)
    LinearLayout mLlRecordAgain;
    @BindView(R.id.mIvRecordSave)
    ImageView mIvRecordSave;
    @BindView(R.id.mLlRecordSave)
    LinearLayout mLlRecordSave;
    @BindView(R.id.mTvSubTitle)
    TextView mTvSubTitle;
    @BindView(R.id.mTvRecordSave)
    TextView mTvRecordSave;
    @BindView(R.id.mBtnSave)
    Button mBtnSave;

    /**
     * Set by the recorder's onStart and cleared on completion, stop or failure; it gates closing
     * and saving.
     */
    private boolean recording;
    /**
     * True when a clip can be auditioned: after a successful recording or, in set mode, for the
     * existing voice.
     */
    private boolean hasRecording;
    private boolean auditioning;

    private boolean isQuickMessage;
    private boolean isApproved;
    private boolean isSetMode;
    /**
     * Set by record-again. It makes audition play the recorder's new file instead of voicePath,
     * and it marks a new clip for isSaveEnabled and onClickClose.
     */
    private boolean forceRecord;

    private boolean canSave; // 为 true 时保存按钮执行保存，否则执行删除
    /**
     * The file that audition plays. It is replaced by the recorder's path when blank or when
     * forceRecord is set.
     */
    private String voicePath;

    private View.OnClickListener changeTipsClickListener;
    private View.OnClickListener saveClickListener;
    private View.OnClickListener deleteClickListener;

    /**
     * Created on first use and reused afterwards.
     */
    private MineGreetSaveDialog saveDialog;

    /**
     * Only stores values; views are bound in onCreate, so methods that touch views must wait until
     * the dialog has been shown.
     */
    public MineVoiceSettingAddDialog(Context context, String voicePath, boolean isQuickMessage, boolean isApproved, boolean isSetMode) {
        super(context);
        this.voicePath = voicePath;
        this.isQuickMessage = isQuickMessage;
        this.isApproved = isApproved;
        this.isSetMode = isSetMode;
    }

    /**
     * Returns silently when the audio permission check fails. Progress and completion are posted
     * to the UI thread. In onStart the ring sweeps to 100 over maxRecordSeconds × 1000 ms; a
     * 60-second limit would give 60000 ms.
     */
    private void startRecording() {
        if (!PermissionUtils.checkAudioPermission(getContext())) {
            return;
        }

        AudioHelper.getInstance().startRecord(new AudioHelper.RecordCallback() {
            @Override
            public void onProgress(final int seconds) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTvRecordTime.setText(DateUtils.formatMinutesSeconds(seconds));
                    }
                });
            }

            @Override
            public void onStart() {
                mCircleProgressView.animateProgress(100, AudioHelper.maxRecordSeconds * 1000);
                recording = true;
                mIvRecordStatus.setBackgroundResource(R.drawable.ic_recording);
                mTvCenterText.setText("录制中");
                // Disabled while recording so the prompt text cannot change mid-recording.
                mTvChangeTips.setEnabled(false);
                mLottieVoice.setVisibility(View.VISIBLE);
                // Cancelling first makes the animation restart from its beginning.
                mLottieVoice.cancelAnimation();
                mLottieVoice.playAnimation();
            }

            @Override
            public void onCompletion(final Boolean success) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recording = false;
                        if (success) {
                            onRecordSuccess();
                        } else {
                            onRecordFailed();
                        }
                        mTvChangeTips.setEnabled(true);
                        mLottieVoice.cancelAnimation();
                        mLottieVoice.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * The flag is cleared at once rather than in the completion callback, so isBusyRecording and
     * onClickClose see the change right away.
     */
    private void stopRecording() {
        recording = false;
        AudioHelper.getInstance().stopRecord();
    }

    private void startAudition() {
        // After record-again, forceRecord makes the fresh recording play even if voicePath held
        // the saved voice; the new path also stays in voicePath. Any earlier playback is cancelled
        // before this one starts.
        if (StringUtils.isBlank(voicePath) || forceRecord) {
            voicePath = AudioHelper.getInstance().getRecordPath();
        }
        AudioHelper.getInstance().cancel();
        AudioHelper.getInstance().startPlay(voicePath, new AudioHelper.PlayCallback() {
            @Override
            public void onStart() {
                auditioning = true;
                mAuditionCircleProgressView.setVisibility(View.VISIBLE);
                mAuditionCircleProgressView.animateProgress(100, AudioHelper.maxRecordSeconds * 1000);
                mIvRecordStatus.setBackgroundResource(R.drawable.ic_auditioning);
                mTvCenterText.setText("试听中");
            }

            @Override
            public void onProgress(final int seconds) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTvRecordTime.setText(DateUtils.formatMinutesSeconds(seconds));
                    }
                });
            }

            @Override
            public void onCompletion(Boolean success) {
                // The audition ring is cleared and the idle audition view restored whether or not
                // playback succeeded.
                auditioning = false;
                mAuditionCircleProgressView.cancelAnimators();
                mAuditionCircleProgressView.setCurrent(0);
                mAuditionCircleProgressView.setVisibility(View.GONE);
                showAuditionIdle();
                if (!success) {
                }
            }
        });
    }

    /**
     * Stops playback. true returns to the start-recording view, used after record-again and on
     * dismiss; false returns to the idle audition view, used when a tap stops playback.
     */
    private void resetAudition(boolean backToPrompt) {
        AudioHelper.getInstance().cancel();
        auditioning = false;
        if (backToPrompt) {
            showGreetPrompt();
        } else {
            showAuditionIdle();
        }
    }

    private void initViews() {
        // Binding must come first; the following steps use bound views.
        ButterKnife.bind(this);
        mAuditionCircleProgressView.clearBackColor();
        refreshView();
    }

    /**
     * Shows a toast and returns true while recording, so the caller returns early.
     */
    private boolean isBusyRecording() {
        if (recording) {
            ToastUtils.showFail2("正在录音中");
            return true;
        }
        return false;
    }

    /**
     * On first use the dialog is created and shown inside the creation branch, so the later
     * isShowing check skips a second show. Later calls show it again only if hidden. onLeave stops
     * the recorder and closes this dialog.
     */
    private void showSaveDialog() {
        if (null == saveDialog) {
            saveDialog = new MineGreetSaveDialog(getContext());
            saveDialog.setListener(new MineGreetSaveDialog.LeaveListener() {
                @Override
                public void onLeave() {
                    stopRecording();
                    dismiss();
                }
            });
            saveDialog.show();
        }
        if (!saveDialog.isShowing()) {
            saveDialog.show();
        }
    }

    /**
     * Freezes the record ring where it stopped and recolours it to mark a finished take.
     */
    private void resetRecordProgress() {
        mCircleProgressView.pauseAnimators();
        mCircleProgressView.clearBackColor();
        mCircleProgressView.setProgressColor("#FFFFEBDE");
    }

    /**
     * Restores the default ring colours and clears progress to zero.
     */
    private void resetCircleProgress() {
        mCircleProgressView.setBackColor("#FFFFEBDE");
        mCircleProgressView.setProgressColor("#FFFC6A4F");
        mCircleProgressView.cancelAnimators();
        mCircleProgressView.setCurrent(0);
    }

    private void showAuditionIdle() {
        mIvRecordStatus.setBackgroundResource(R.drawable.ic_audition);
        mTvCenterText.setText("试听");
        mTvRecordTime.setText("");
    }

    private void showGreetPrompt() {
        mAuditionCircleProgressView.cancelAnimators();
        mAuditionCircleProgressView.setCurrent(0);
        mAuditionCircleProgressView.setVisibility(View.GONE);
        mIvRecordStatus.setBackgroundResource(R.drawable.ic_record_start);
        mTvCenterText.setText("录制语音招呼");
        mTvRecordTime.setText("");
    }

    /**
     * Clears both flags, empties the ring and hides the re-record and save row. The view returns
     * to the recording prompt with the minimum-length hint.
     */
    private void onRecordFailed() {
        hasRecording = false;
        recording = false;
        mCircleProgressView.cancelAnimators();
        mCircleProgressView.setCurrent(0);

        mLlRecordAgain.setVisibility(View.GONE);
        mLlRecordSave.setVisibility(View.GONE);

        mIvRecordStatus.setBackgroundResource(R.drawable.ic_record_start);
        mTvCenterText.setText("录制语音招呼");
        mTvRecordTime.setText("录音时间至少5秒");
    }

    /**
     * Shows the re-record row and freezes the ring. In set mode the second action becomes delete
     * with canSave false; otherwise it becomes save with canSave true.
     */
    private void onRecordSuccess() {
        hasRecording = true;

        mLlRecordAgain.setVisibility(View.VISIBLE);
        mLlRecordSave.setVisibility(View.VISIBLE);
        resetRecordProgress();
        showAuditionIdle();

        if (isSetMode) {
            mIvRecordSave.setBackgroundResource(R.drawable.ic_record_delete);
            mTvRecordSave.setText("删除");
            canSave = false;
        } else {
            mIvRecordSave.setBackgroundResource(R.drawable.ic_save);
            mTvRecordSave.setText("保存");
            canSave = true;
        }
    }

    /**
     * Set mode treats the existing voice as a clip: the save button and select toggle are shown,
     * the tips button is hidden and the action is delete. Add mode starts with no clip at the
     * recording prompt. In both modes the select toggle ends up matching isQuickMessage.
     */
    private void refreshView() {
        resetCircleProgress();

        if (isSetMode) {
            hasRecording = true;
            mBtnSave.setVisibility(View.VISIBLE);
            mIvSelect.setVisibility(View.VISIBLE);
            mTvSubTitle.setText(R.string.label_detail_audition);
            mTvSubTitle.setTextColor(Color.parseColor("#333333"));
            mTvVoiceTips.setText("平台各处打招呼使用该语音");
            mTvVoiceTips.setTextColor(Color.parseColor("#999999"));
            mTvChangeTips.setVisibility(View.INVISIBLE);
            mLlRecordAgain.setVisibility(View.VISIBLE);
            mLlRecordSave.setVisibility(View.VISIBLE);
            mIvRecordSave.setBackgroundResource(R.drawable.ic_record_delete);
            mTvRecordSave.setText("删除");
            canSave = false;

            showAuditionIdle();
        } else {
            hasRecording = false;
            mBtnSave.setVisibility(View.GONE);
            mIvSelect.setVisibility(View.GONE);
            mLlRecordAgain.setVisibility(View.GONE);
            mLlRecordSave.setVisibility(View.GONE);
            mTvSubTitle.setText(R.string.label_detail_intro);
            mTvSubTitle.setTextColor(Color.parseColor("#999999"));
            mTvVoiceTips.setText("你今天心情怎么样啊？开心，不开心都可以和我说说");
            mTvVoiceTips.setTextColor(Color.parseColor("#FF333333"));
            mTvChangeTips.setVisibility(View.VISIBLE);

            showGreetPrompt();
        }

        mIvSelect.setSelected(isQuickMessage);
    }

    @Override
    public void dismiss() {
        // After closing, any recording is stopped, forceRecord is cleared, playback is reset to
        // the prompt view, the confirmation dialog is closed and the animation is cancelled.
        super.dismiss();
        if (recording) {
            stopRecording();
        }
        forceRecord = false;
        resetAudition(true);
        if (null != saveDialog && saveDialog.isShowing()) {
            saveDialog.dismiss();
        }
        if (null != mLottieVoice) {
            mLottieVoice.cancelAnimation();
        }
    }

    public String getSelectedFlag() {
        // "1" when the select toggle is on, "0" otherwise.
        return mIvSelect.isSelected() ? "1" : "0";
    }

    public boolean isSaveEnabled() {
        // True only after record-again has led to a successful new take, because record-again sets
        // forceRecord and clears hasRecording.
        return forceRecord && hasRecording;
    }

    public boolean isQuickSelected() {
        // Selection counts only when the message is approved.
        return isApproved && mIvSelect.isSelected();
    }

    @OnClick
    void onClickBtnSave(View view) {
        if (isBusyRecording()) {
            return;
        }

        if (null != saveClickListener) {
            saveClickListener.onClick(view);
        }
    }

    @OnClick
    void onClickChangeTips(View view) {
        if (null != changeTipsClickListener) {
            changeTipsClickListener.onClick(view);
        }
    }

    @OnClick
    void onClickClose() {
        if (recording) {
            showSaveDialog();
        } else {
            if (!isSetMode) {
                if (hasRecording) {
                    showSaveDialog();
                } else {
                    dismiss();
                }
            } else {
                if (forceRecord && hasRecording) {
                    showSaveDialog();
                } else {
                    dismiss();
                }
            }
        }
    }

    @OnClick
    void onClickRecord() {
        if (hasRecording) {
            if (auditioning) {
                resetAudition(false);
            } else {
                startAudition();
            }
        } else {
            if (recording) {
                stopRecording();
            } else {
                startRecording();
            }
        }
    }

    @OnClick
    void onClickRecordAgain() {
        mLlRecordAgain.setVisibility(View.GONE);
        mLlRecordSave.setVisibility(View.GONE);
        hasRecording = false;
        recording = false;

        forceRecord = true;
        resetCircleProgress();
        resetAudition(true);
    }

    @OnClick
    void onClickRecordSave(View view) {
        if (canSave) {
            if (isBusyRecording()) {
                return;
            }

            if (null != saveClickListener) {
                saveClickListener.onClick(view);
            }
        } else {
            if (isQuickMessage) {
                ToastUtils.showFail2("快捷消息不能删除");
            } else {
                if (null != deleteClickListener) {
                    deleteClickListener.onClick(view);
                }
            }
        }
    }

    @OnClick
    public void onClickToSelect() {
        if (!isQuickMessage){
            if (!isApproved){
                ToastUtils.showFail2("该消息未通过审核，无法设置快捷消息");
            } else {
                mIvSelect.setSelected(!mIvSelect.isSelected());
            }
        } else {
            mIvSelect.setSelected(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_voice_add);
        setCanceledOnTouchOutside(true);
        // Transparent, full-size window so the layout draws everything visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        initViews();
    }

    public MineVoiceSettingAddDialog setChangeTipsClickListener(View.OnClickListener changeTipsClickListener) {
        this.changeTipsClickListener = changeTipsClickListener;
        return this;
    }

    /**
     * Needs bound views, so call it only after the dialog has been shown.
     */
    public void setTips(String tips) {
        mTvVoiceTips.setText(tips);
    }

    public MineVoiceSettingAddDialog setDeleteClickListener(View.OnClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
        return this;
    }

    /**
     * Replaces the three mode flags and rebuilds the views. forceRecord and any recording in
     * progress are left as they are.
     */
    public void updateState(boolean isQuickMessage, boolean isApproved, boolean isSetMode) {
        this.isQuickMessage = isQuickMessage;
        this.isApproved = isApproved;
        this.isSetMode = isSetMode;
        mIvSelect.setSelected(isQuickMessage);
        refreshView();
    }

    /**
     * Returns this so the setters can be chained.
     */
    public MineVoiceSettingAddDialog setSaveClickListener(View.OnClickListener saveClickListener) {
        this.saveClickListener = saveClickListener;
        return this;
    }

    /**
     * Used by the next audition unless it is blank or forceRecord is set.
     */
    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }
}
