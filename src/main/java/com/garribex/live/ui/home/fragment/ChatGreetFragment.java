/*
 * Shows a pull-to-refresh list of approved greetings and, when one is tapped, sends it through the
 * MessageHandler set by the host. initView builds one greetList, passes it to both
 * MineChatSettingModel and GreetContentAdapter, attaches the refresh and list helpers to the
 * BListLoader, and starts the first load. Text greetings are sent at once. Audio greetings are
 * first downloaded to a local .m4a file and are sent only when that download completes. An
 * EventChatGreetChanged event triggers a manual refresh, and the EventBus registration made in
 * initView is undone in onDestroy.
 */
package com.garribex.live.ui.home.fragment;

import com.galreren.live.R;
import com.liulishuo.filedownloader.BaseDownloadTask;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.liveim.event.EventChatGreetChanged;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.FooterViewHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.adapter3.GreetContentAdapter;
import com.garribex.live.ui.home.activity.MineChatSettingActivity;
import com.garribex.live.ui.home.entity.GreetContentEntity;
import com.garribex.live.ui.home.mvp.MineChatSettingModel;
import com.garribex.live.utils.AudioHelper;
import com.garribex.live.utils.DownloadUtils;
import com.levylin.lib.net.loader.helper.intf.IRefreshViewHelper;
import com.levylin.lib.net.loader.listener.OnLoadSuccessListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天窗口底部的自定义消息布局的fragment
 */
public class ChatGreetFragment extends BaseFragment {

    @BindView(R.id.chat_greet_ptr)
    public FMPtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.recycler_view_chat_greet_fragment)
    RecyclerView mRecyclerView;

    private BListLoader<GreetContentEntity, GreetContentEntity.GreetContentBean> listLoader;
    private List<GreetContentEntity.GreetContentBean> greetList;
    private IRefreshViewHelper refreshViewHelper;
    private RecyclerViewHelper listViewHelper;

    /**
     * Supplied by the host and must be set before any item is tapped, because both send paths call
     * sendMessage on it with no null check.
     */
    private InputLayout.MessageHandler messageHandler;

    public void setMessageHandler(InputLayout.MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    /**
     * Opens MineChatSettingActivity. The list here is reloaded only by a later
     * EventChatGreetChanged, not by this call.
     */
    @OnClick(R.id.view_add_custom_msg)
    public void onAddCustomMsg() {
        MineChatSettingActivity.launch(getContext());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_greet;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. The null check covers an event that arrives while listLoader
     * has not yet been assigned.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventChatGreetChanged event) {
        if (listLoader != null) {
            listLoader.manualRefresh();
        }
    }

    /**
     * Depends on initView having run earlier in the lifecycle, because listLoader and both helpers
     * are created there.
     */
    @Override
    public void onStart() {
        super.onStart();
        listLoader.setRefreshViewHelper(refreshViewHelper);
        listLoader.setListViewHelper(listViewHelper);
    }

    @Override
    protected void initView(View v) {
        EventBus.getDefault().register(this);
        // The same list instance goes to the model and the adapter, and the click handler reads
        // items from it by adapter position.
        greetList = new ArrayList<>();
        MineChatSettingModel model = new MineChatSettingModel(greetList);
        model.setIsApproved("1");
        model.setType("ALL");
        GreetContentAdapter adapter = new GreetContentAdapter(greetList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        // Only clicks on view_chat_greet_fragment inside an item reach the listener below; the id
        // check inside repeats that filter.
        adapter.addChildClickViewIds(R.id.view_chat_greet_fragment);
        adapter.setOnItemChildClickListener((clickedAdapter, view, position) -> {
                if (view.getId() == R.id.view_chat_greet_fragment) {
                    if (greetList.get(position).isAudioType()) {
                        String audioUrl = greetList.get(position).getContent().trim();
                        // The duration is read from the remote URL before anything is downloaded.
                        // The target name uses the current time, as in RECORD_DIR +
                        // "auto_<millis>.m4a", so each tap writes a new file.
                        int duration = AudioHelper.getInstance().getAudioDuration(audioUrl);
                        final String filePath = TUIKitConstants.RECORD_DIR + "auto_" + System.currentTimeMillis() + ".m4a";
                        // The loading state is cleared in both callbacks, so a success and a
                        // failure each end it.
                        setLoading(true);
                        DownloadUtils.download(greetList.get(position).getContent().trim(), filePath, new DownloadUtils.DownloadCallback() {
                            @Override
                            public void onCompleted(BaseDownloadTask task) {
                                setLoading(false);
                                // The message is built from the local file path and the duration
                                // taken before the download. It is marked as a say-hello message
                                // and then handed to messageHandler.
                                MessageInfo audioInfo = MessageInfoUtil.buildAudioMessage(filePath, duration);
                                audioInfo.setSayHelloMsg(true);
                                messageHandler.sendMessage(audioInfo);
                            }

                            @Override
                            public void onFailed(BaseDownloadTask task, Throwable exception) {
                                setLoading(false);
                                // On failure nothing is sent; the user only sees a toast.
                                ToastUtils.showFail2("语音文件未下载成功");
                            }
                        });
                    } else {
                        // Non-audio greetings are sent immediately as text, with surrounding
                        // whitespace trimmed.
                        MessageInfo info = MessageInfoUtil.buildTextMessage(greetList.get(position).getContent().trim());
                        info.setSayHelloMsg(true);
                        messageHandler.sendMessage(info);
                    }
                }
        });
        listLoader = new BListLoader<>(this, model);
        // The helper is kept in a field, so onStart can set the same instance again.
        refreshViewHelper = new RefreshViewHelper(mPtrFrameLayout, new ViewPtrHandler(mRecyclerView));
        listLoader.setRefreshViewHelper(refreshViewHelper);
        // After every successful load, whether a refresh or a further page, any audio playing
        // through AudioHelper is cancelled.
        listLoader.setOnLoadSuccessListener(new OnLoadSuccessListener<ResModel<GreetContentEntity>>() {
            @Override
            public void onSuccess(boolean isRefresh, ResModel<GreetContentEntity> data) {
                AudioHelper.getInstance().cancel();
            }
        });
        FooterViewHelper footerViewHelper = new FooterViewHelper(mRecyclerView);
        footerViewHelper.setNoMoreTextResId(0);
        listViewHelper = new RecyclerViewHelper(mRecyclerView, footerViewHelper);
        listLoader.setListViewHelper(listViewHelper);
        // The first load starts only after both helpers are attached, so the loader can drive them
        // from the start.
        listLoader.load();
    }
}
