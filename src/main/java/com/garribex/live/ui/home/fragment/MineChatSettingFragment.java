/*
 * Shows the user's text greetings in a pull-to-refresh list and lets them add, edit or delete
 * greetings through dialogs. initViews creates the greetContents list and shares it with the model
 * and the adapter. It also creates the presenter and loader and starts the first load, so it must
 * run before any click or event handler that uses them. Dialog actions go to AssistantPresenter,
 * and its success callbacks reload the list and post EventBus events. A single QuickReplyDialog is
 * reused for adding and editing, with its text, flags and listeners reset on each open.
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
import com.garribex.live.R;
import com.garribex.live.adapter3.TextGreetAdapter;
import com.garribex.live.ui.home.entity.GreetContentEntity;
import com.garribex.live.ui.home.mvp.AssistantPresenter;
import com.garribex.live.ui.home.mvp.MineChatSettingModel;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.widget.dialog.MineGreetDeleteDialog;
import com.garribex.live.widget.dialog.QuickReplyDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 微聊-微聊设置
 */
public class MineChatSettingFragment extends BaseFragment implements AssistantPresenter.AssistantView {
    /**
     * Created in initViews; reloadGreetList calls manualRefresh on it, so it must exist before any
     * presenter callback arrives.
     */
    protected BListLoader<GreetContentEntity, GreetContentEntity.GreetContentBean> loader;
    @BindView(R.id.mPtrFrameLayout)
    public FMPtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.rv_mine_chat_setting)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_add_hint)
    TextView mTvAddHint;
    @BindView(R.id.tv_add_title_hint)
    TextView mTvAddTitleHint;
    private QuickReplyDialog contentDialog;
    private AssistantPresenter presenter;
    /**
     * The same list object is passed to the model and the adapter, so its size is the count shown
     * in the title.
     */
    private List<GreetContentEntity.GreetContentBean> greetContents;
    /**
     * Assigned only in the edit dialog's confirm listener; onSubmitSuccess reads it to send the
     * checked flag for that greeting.
     */
    private String selectedContentId; // 打招呼内容ID

    /**
     * Reloads locally and posts EventChatGreetChanged so other subscribers can refresh too.
     */
    private void reloadGreetList() {
        loader.manualRefresh();
        EventBus.getDefault().post(new EventChatGreetChanged());
    }

    /**
     * Load-success listener that ignores its parameters and shows the list size; for example,
     * three loaded greetings fill the format string with "3".
     */
    private void showContentCount(boolean refresh, ResModel model) {
        if (greetContents != null)
            mTvAddTitleHint.setText(getString(R.string.text_mine_chat_setting_format, String.valueOf(greetContents
                    .size())));
    }

    /**
     * On failure the title still shows whatever the list holds, falling back to "0" when it is
     * null or empty.
     */
    private void showContentCountOnFailure(boolean refresh, Throwable throwable) {
        String countStr = DataUtils.isListEmpty(greetContents) ? "0" : String.valueOf(greetContents.size());
        mTvAddTitleHint.setText(getString(R.string.text_mine_chat_setting_format, countStr));
    }

    /**
     * Confirm handler for adding a greeting. It passes null as the content ID, whereas the edit
     * path passes the greeting's ID. Blank input only shows a toast and leaves the dialog open.
     */
    private void saveGreetContent(View view) {
        if (StringUtils.isBlank(contentDialog.getInputText())) {
            ToastUtils.showFail("招呼文字不能为空");
            return;
        }

        presenter.submitContent(contentDialog.getInputText(), null);
        contentDialog.dismiss();
    }

    @Override
    public void showGreeting(String greeting) {

    }

    @Override
    public void onDeleteSuccess() {
        ToastUtils.showSuccess2("删除成功");
        // Null-checked because the dialog is created lazily.
        if (contentDialog != null && contentDialog.isShowing())
            contentDialog.dismiss();

        reloadGreetList();
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtils.showSuccess2("保存成功");
        // If the quick option is on and an existing greeting was edited, updateContent sends the
        // checked flag, and onUpdateSuccess then reloads; otherwise the list reloads here.
        if (contentDialog.isQuickEnabled()) {
            if (StringUtils.isNotBlank(selectedContentId)) presenter.updateContent(selectedContentId, contentDialog
                    .getCheckedFlag());
        } else {
            reloadGreetList();
        }
    }

    @Override
    public void onUpdateSuccess() {
        // The reload also posts EventChatGreetChanged, so a successful update sends both events.
        reloadGreetList();
        EventBus.getDefault().post(new EventGreetChanged(false));
    }

    @OnClick(R.id.rl_add)
    public void onAddClick() {
        // Caps the list at five greetings; with five or more loaded, only the toast appears and no
        // dialog opens.
        if (greetContents != null && greetContents.size() >= 5) {
            ToastUtils.showFail2(R.string.text_mine_chat_setting_max_hint);
            return;
        }
        // On reuse, the text and both flags are reset to empty and false, so values from a
        // previous edit do not carry into a new greeting.
        if (contentDialog == null) {
            contentDialog = new QuickReplyDialog(getContext(), "", false, false);
        } else {
            contentDialog.setMessage("");
            contentDialog.setFlags(false, false);
        }
        if (contentDialog.isShowing()) {
            contentDialog.dismiss();
        }
        // Replaced on every open because the edit path installs its own confirm listener.
        contentDialog.setConfirmListener(this::saveGreetContent);
        contentDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews.
        if (contentDialog != null && contentDialog.isShowing()) contentDialog.dismiss();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventGreetChanged event) {
        // Only events flagged as chat changes reload the list.
        if (event.isChangeChat()) {
            reloadGreetList();
        }
    }

    @Override
    protected void initViews(View view) {
        // Registering here lets events arrive as soon as the views are set up; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        // The hint string is parsed as HTML so its markup renders.
        mTvAddHint.setText(Html.fromHtml(getString(R.string.text_mine_chat_setting_add_hint)));
        greetContents = new ArrayList<>();

        // 初始化presenter
        presenter = new AssistantPresenter(this);
        setPresenter(presenter);
        MineChatSettingModel model = new MineChatSettingModel(greetContents);
        model.setType("TEXT");
        // adapter
        TextGreetAdapter adapter = new TextGreetAdapter(greetContents);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        // Only taps on the tvRandom child open the edit dialog. The position indexes greetContents
        // directly, so it must match the adapter's data.
        adapter.setOnItemChildClickListener((clickedAdapter, clickedView, position) -> {
                if (clickedView.getId() == R.id.tvRandom) {
                    GreetContentEntity.GreetContentBean greet = greetContents.get(position);
                    if (greet == null) return;

                    // 打开输入框
                    if (contentDialog == null) {
                        contentDialog = new QuickReplyDialog(getContext(), greet.getContent(), greet.isSwiftMsg(), greet
                                .isApproved());
                    } else {
                        contentDialog.setMessage(greet.getContent());
                        contentDialog.setFlags(greet.isSwiftMsg(), greet.isApproved());
                    }
                    if (contentDialog.isShowing()) contentDialog.dismiss();
                    // 提交
                    contentDialog.setConfirmListener((v) -> {
                        if (StringUtils.isBlank(contentDialog.getInputText())) {
                            ToastUtils.showFail("招呼文字不能为空");
                            return;
                        }
                        selectedContentId = greet.getContentId();
                        presenter.submitContent(contentDialog.getInputText(), greet.getContentId());
                        contentDialog.dismiss();
                    });
                    // 删除
                    contentDialog.setActionListener(v -> {
                        MineGreetDeleteDialog deleteDialog = new MineGreetDeleteDialog(getContext());
                        deleteDialog.setListener(() -> {
                            if (presenter != null)
                                presenter.deleteContent(greet.getContentId());
                        });
                        deleteDialog.show();
                    });
                    contentDialog.show();
                }
        });

        // Built after the adapter is attached; load() runs last, once the refresh helper, list
        // helper and both listeners are set.
        loader = new BListLoader<>(this, model);
        loader.setRefreshViewHelper(new RefreshViewHelper(mPtrFrameLayout, new ViewPtrHandler(mRecyclerView)));

        FooterViewHelper footerViewHelper = new FooterViewHelper(mRecyclerView);
        footerViewHelper.setNoMoreTextResId(0);
        loader.setListViewHelper(new RecyclerViewHelper(mRecyclerView, footerViewHelper));
        // Both outcomes update the count in the title.
        loader.setOnLoadSuccessListener(this::showContentCount);
        loader.setOnLoadFailureListener(this::showContentCountOnFailure);
        loader.load();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_chat_setting;
    }
}
