/*
 * Shows the user's voice greetings in a list and lets them play, add, edit and delete them, with
 * adding blocked at five items. initView registers with EventBus and builds the presenter. It also
 * shares one greetList between the model, the adapter and a BListLoader, whose success and failure
 * listeners refresh the count title. A save goes from a dialog button through saveGreet, which
 * uploads the recorded file with FileUploader and hands the remote path to presenter.submitAudit.
 * The AssistantView callbacks then dismiss the dialog, show a toast and reload. One addDialog is
 * reused for adding and editing, and uploadingAudio and pendingContentId carry the last save's
 * state into onSubmitSuccess.
 */
package com.garribex.live.ui.home.fragment;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.liveim.event.EventChatGreetChanged;
import com.android.liveim.event.EventGreetChanged;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garribex.live.R;
import com.garribex.live.adapter3.AudioGreetAdapter;
import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.FooterViewHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.lib.utils.StringUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.ui.home.entity.GreetContentEntity;
import com.garribex.live.ui.home.mvp.AssistantPresenter;
import com.garribex.live.ui.home.mvp.MineChatSettingModel;
import com.garribex.live.ui.mine.entity.FileUploadEntity;
import com.garribex.live.utils.AudioHelper;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.utils.ResModelCallback2;
import com.garribex.live.utils.upload.FileUploader;
import com.garribex.live.widget.dialog.MineGreetDeleteDialog;
import com.garribex.live.widget.dialog.MineVoiceSettingAddDialog;
import com.tencent.qcloud.tim.uikit.utils.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineVoiceSettingFragment extends BaseFragment implements AssistantPresenter.AssistantView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mPtrFrameLayout)
    public FMPtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.mTvAddHint)
    TextView mTvAddHint;
    @BindView(R.id.mTvAddTitleHint)
    TextView mTvAddTitleHint;
    /**
     * Set from the last tapped row: its audit content if that is not blank, else its approved
     * content; if both are blank it keeps the earlier value.
     */
    String currentAudioPath = "";
    /**
     * The same list object goes to the model and the adapter, so the adapter and the size checks
     * below read the same items.
     */
    private List<GreetContentEntity.GreetContentBean> greetList;
    protected BListLoader<GreetContentEntity, GreetContentEntity.GreetContentBean> listLoader;
    /**
     * Created on first use and reused after that; each opening resets its path, state flags and
     * listeners.
     */
    private MineVoiceSettingAddDialog addDialog;
    private AssistantPresenter presenter;
    /**
     * Remembers whether the last save went through the upload path, which picks the toast text in
     * onSubmitSuccess.
     */
    private boolean uploadingAudio;
    /**
     * Set only by onEditSave, so it keeps the id of the last edited greeting for the quick-select
     * update.
     */
    private String pendingContentId;

    /**
     * Refreshes this list and posts EventChatGreetChanged so other subscribers can refresh too.
     */
    private void reloadGreets() {
        listLoader.manualRefresh();
        EventBus.getDefault()
                .post(new EventChatGreetChanged());
    }

    /**
     * Cancels playback because the reloaded rows drop the playing state. With three loaded items
     * the title is formatted with "3".
     */
    private void updateTitleCount(boolean refresh, ResModel res) {
        AudioHelper.getInstance().cancel();
        if (greetList != null)
            mTvAddTitleHint.setText(getString(R.string.add_title_hint_format, String.valueOf(greetList.size())));

    }

    /**
     * Falls back to "0" when greetList is null or empty; otherwise it shows the size of the list
     * as it was before the failed load.
     */
    private void updateTitleCountOnFailure(boolean refresh, Throwable throwable) {
        String count = "0";
        if (!DataUtils.isListEmpty(greetList)) {
            count = String.valueOf(greetList.size());
        }
        mTvAddTitleHint.setText(getString(R.string.add_title_hint_format, count));
    }

    /**
     * A new greeting always uploads, with no content id and an empty description.
     */
    private void onSaveAudioClick(View view) {
        saveGreet(true, null, "");
    }

    /**
     * The tips arrive later through showGreeting.
     */
    private void onChangeTipsClick(View view) {
        presenter.loadChatAssistant();
    }

    /**
     * When isVoice is false the upload is skipped and onSubmitSuccess runs at once, so no file is
     * sent. The id is null for a new greeting and the content id when editing.
     */
    private void saveGreet(boolean isVoice, String id, String desc) {
        uploadingAudio = isVoice;
        if (!isVoice) {
            onSubmitSuccess();
            return;
        }

        // Upload the recorded file first, then submit its remote path for review
        setLoading(true);
        // Uploads whatever file is at AudioHelper's record path at the moment of the click.
        FileUploader.getInstance().uploadAudio(new File(AudioHelper.getInstance().getRecordPath()), new ResModelCallback2<FileUploadEntity>() {
            @Override
            public void onError(Throwable throwable) {
                // Loading is cleared on both outcomes, failure here and success below.
                ToastUtils.showFail2(throwable.getMessage());
                setLoading(false);
            }

            @Override
            public void onSuccess(FileUploadEntity entity) {
                setLoading(false);
                // A null result ends silently, with no toast and no submit.
                if (entity == null) {
                    return;
                }

                if (presenter != null) {
                    // The type "AUDIO" is the same string the model is given in initView.
                    presenter.submitAudit(entity.getFilePath(), id, desc, "AUDIO");
                }
            }
        });
    }

    @Override
    public void onDeleteSuccess() {
        ToastUtils.showSuccess2("删除成功");
        // Dismisses the dialog only if it is still showing, then reloads.
        if (addDialog != null && addDialog.isShowing()) addDialog.dismiss();
        reloadGreets();
    }

    @Override
    public void onSubmitSuccess() {
        if (uploadingAudio) {
            ToastUtils.showSuccess2("保存成功，等待审核中");
        } else {
            ToastUtils.showSuccess2("保存成功");
        }

        if (addDialog != null && addDialog.isShowing()) addDialog.dismiss();
        // With quick selection on and a pending id, the content flag is updated and the list is
        // reloaded by onUpdateSuccess; with quick selection on but a blank id, nothing reloads.
        // Without quick selection the list reloads at once.
        if (addDialog.isQuickSelected()) {
            if (StringUtils.isNotBlank(pendingContentId)) {
                presenter.updateContent(pendingContentId, addDialog.getSelectedFlag());
            }
        } else {
            reloadGreets();
        }
    }

    @Override
    public void onUpdateSuccess() {
        reloadGreets();
        // onMessageEvent below reloads only when isChangeChat() is false.
        EventBus.getDefault().post(new EventGreetChanged(true));
    }

    @OnClick(R.id.mLlAdd)
    public void onAddClick() {
        // Without audio permission the dialog is not opened.
        if (!PermissionUtils.checkAudioPermission(getContext())) {
            return;
        }

        // Five items is the cap: with 5 or more greetings a toast is shown instead of the dialog.
        if (greetList != null && greetList.size() >= 5) {
            ToastUtils.showFail2(R.string.toast_fail_mine_voice_setting);
            return;
        }

        // An existing dialog is reset to an empty path and all-false flags, so one left over from
        // an edit opens as a blank add.
        if (addDialog == null) {
            addDialog = new MineVoiceSettingAddDialog(getContext(), "", false, false, false);
        } else {
            addDialog.setVoicePath("");
            addDialog.updateState(false, false, false);
        }

        if (addDialog.isShowing()) addDialog.dismiss();
        // Listeners are set on every opening because the edit path replaces the save listener with
        // its own.
        addDialog.setSaveClickListener(view -> onSaveAudioClick(view));
        addDialog.setChangeTipsClickListener(view -> onChangeTipsClick(view));
        addDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback; the unregister pairs with the register in initView.
        AudioHelper.getInstance().cancel();
        EventBus.getDefault()
                .unregister(this);
    }

    /**
     * Delivered on the main thread, where reloading the list touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventGreetChanged event) {
        if (!event.isChangeChat()) reloadGreets();
    }

    @Override
    public void showGreeting(String message) {
        // A blank message is ignored, and so is any message that arrives while the dialog is not
        // showing.
        if (StringUtils.isNotBlank(message)) {
            if (addDialog != null && addDialog.isShowing()) addDialog.setTips(message);
        }
    }

    @Override
    protected void initView(View rootView) {
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault()
                .register(this);
        mTvAddHint.setText(Html.fromHtml(getString(R.string.mine_voice_setting_text)));
        greetList = new ArrayList<>();
        setPresenter(presenter = new AssistantPresenter(this));

        MineChatSettingModel model = new MineChatSettingModel(greetList);
        // "AUDIO" is the same type string that saveGreet sends to submitAudit.
        model.setType("AUDIO");
        AudioGreetAdapter adapter = new AudioGreetAdapter(greetList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((clickedAdapter, view, position) -> {
                // position indexes greetList directly, since the adapter holds the same list.
                GreetContentEntity.GreetContentBean bean = greetList.get(position);
                if (bean == null) {
                    return;
                }

                // Prefer the content still under review over the approved one
                if (StringUtils.isNotBlank(bean.getAuditContent())) {
                    currentAudioPath = bean.getAuditContent();
                } else if (StringUtils.isNotBlank(bean.getContent())) {
                    currentAudioPath = bean.getContent();
                }

                // Tapping the duration opens the edit dialog with the row's swift-message and
                // approval flags, and true where onAddClick passes false.
                if (view.getId() == R.id.tvDuration) {

                    if (addDialog == null) {
                        addDialog = new MineVoiceSettingAddDialog(getContext(), currentAudioPath, bean.isSwiftMsg(), bean.isApproved(), true);
                    } else {
                        addDialog.setVoicePath(currentAudioPath);
                        addDialog.updateState(bean.isSwiftMsg(), bean.isApproved(), true);
                    }

                    if (addDialog.isShowing()) addDialog.dismiss();

                    addDialog.setSaveClickListener(v -> {
                        /// 保存
                        onEditSave(bean, v);
                    });
                    addDialog.setDeleteClickListener(v -> {
                        /// 删除
                        showDeleteDialog(bean, v);
                    });
                    addDialog.show();
                } else if (view.getId() == R.id.ivAudioState ||
                        view.getId() == R.id.tvAudioTitle) {
                    // Only one row plays: all flags are cleared and the previous playback is
                    // cancelled before this row is marked.
                    for (GreetContentEntity.GreetContentBean b : greetList) {
                        b.setPlayingAudio(false);
                    }

                    AudioHelper.getInstance().cancel();
                    bean.setPlayingAudio(true);
                    AudioHelper.getInstance().startPlay(currentAudioPath, new AudioHelper.PlayCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onCompletion(Boolean playFinish) {
                            // On completion only this row is redrawn.
                            bean.setPlayingAudio(false);
                            adapter.notifyItemChanged(position);
                        }

                        @Override
                        public void onProgress(int progress) {

                        }
                    });
                    // Redraws all rows so the cleared flags show.
                    adapter.notifyDataSetChanged();
                }
        });

        listLoader = new BListLoader<>(this, model);
        listLoader.setRefreshViewHelper(new RefreshViewHelper(mPtrFrameLayout, new ViewPtrHandler(mRecyclerView)));
        FooterViewHelper footerViewHelper = new FooterViewHelper(mRecyclerView);
        footerViewHelper.setNoMoreTextResId(0);
        RecyclerViewHelper recyclerViewHelper = new RecyclerViewHelper(mRecyclerView, footerViewHelper);
        listLoader.setListViewHelper(recyclerViewHelper);

        // Both listeners only refresh the title count.
        listLoader.setOnLoadSuccessListener((refresh, resModel) -> {
            updateTitleCount(refresh, resModel);
        });

        listLoader.setOnLoadFailureListener((refresh, throwable) -> {
            updateTitleCountOnFailure(refresh, throwable);
        });

        // Starts the first load once the helpers and listeners are in place.
        listLoader.load();
    }

    /**
     * isSaveEnabled picks the path. True uploads the current recording and submits it under this
     * content id. False skips the upload and goes straight to onSubmitSuccess, where a
     * quick-select change can still be applied through updateContent.
     */
    private void onEditSave(GreetContentEntity.GreetContentBean bean, View view) {
        pendingContentId = bean.getContentId();
        saveGreet(addDialog.isSaveEnabled(), bean.getContentId(), bean.getTitle());
    }

    /**
     * Deletion waits for confirmation in a separate dialog.
     */
    private void showDeleteDialog(GreetContentEntity.GreetContentBean bean, View view) {
        MineGreetDeleteDialog deleteDialog = new MineGreetDeleteDialog(getContext());
        deleteDialog.setListener(() -> {
            deleteGreet(bean);
        });
        deleteDialog.show();
    }

    private void deleteGreet(GreetContentEntity.GreetContentBean bean) {
        // Does nothing if the presenter is null.
        if (presenter != null) presenter.deleteContent(bean.getContentId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_voice_setting;
    }

}
