/*
 * Shows chat-assistant entries in a pull-to-refresh list. Tapping an entry sends its trimmed
 * content as a text message through the handler given to setMessageHandler. The model and adapter
 * are built over one shared list instance, and clicks read entries from that list by adapter
 * position. The change-batch button asks the loader for a manual refresh.
 */
package com.garribex.live.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.helper.FooterViewHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.live.adapter3.ChatAssistantAdapter;
import com.garribex.live.ui.home.entity.ChatAssistantEntity;
import com.garribex.live.ui.home.mvp.ChatAssistantModel;
import com.levylin.lib.net.loader.helper.intf.IRefreshViewHelper;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatAssistantFragment extends BaseFragment {
    private List<ChatAssistantEntity> mChatList;
    private BListLoader<List<ChatAssistantEntity>, ChatAssistantEntity> mLoader;
    @BindView(R.id.chat_ptr_frame_layout) public FMPtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.chat_recycler_view) RecyclerView mRecyclerView;
    private InputLayout.MessageHandler mMessageHandler;

    private IRefreshViewHelper mRefreshViewHelper;
    private RecyclerViewHelper mListViewHelper;

    /**
     * Must be called before any entry is tapped, because the click listener calls sendMessage on
     * this handler without a null check.
     */
    public void setMessageHandler(InputLayout.MessageHandler messageHandler) {
        mMessageHandler = messageHandler;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_chat_assistant;
    }

    @OnClick(R.id.change_batch)
    public void onChangeBatch() {
        // Requires onViewReady to have run, since mLoader is created there.
        mLoader.manualRefresh();
    }

    @Override
    protected void onViewReady(View root) {
        mChatList = new ArrayList<>();
        ChatAssistantModel chatAssistantModel = new ChatAssistantModel(mChatList);
        ChatAssistantAdapter chatAssistantAdapter = new ChatAssistantAdapter(mChatList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(chatAssistantAdapter);

        // Only taps on an item's ll_container child send a message, and the adapter position
        // indexes mChatList directly.
        chatAssistantAdapter.setOnItemChildClickListener((clickedAdapter, view, position) -> {
                if (view.getId() == R.id.ll_container) {
                    mMessageHandler.sendMessage(
                            MessageInfoUtil.buildTextMessage(mChatList.get(position).getContent().trim()));
                }
        });
        // No empty-state helper is set on this loader.
        mLoader = new BListLoader<>(this, chatAssistantModel);
        mRefreshViewHelper = new RefreshViewHelper(mPtrFrameLayout, new ViewPtrHandler(mRecyclerView));
        mLoader.setRefreshViewHelper(mRefreshViewHelper);

        //去掉没有更多的提示文字
        final FooterViewHelper footerViewHelper = new FooterViewHelper(mRecyclerView);
        footerViewHelper.setNoMoreTextResId(0);

        // Both helpers are kept in fields so onStart can install the same instances again.
        mListViewHelper = new RecyclerViewHelper(mRecyclerView, footerViewHelper);
        mLoader.setListViewHelper(mListViewHelper);
        mLoader.load();
    }

    @Override
    public void onStart() {
        // Re-installs the helpers created in onViewReady each time the fragment starts.
        super.onStart();
        mLoader.setRefreshViewHelper(mRefreshViewHelper);
        mLoader.setListViewHelper(mListViewHelper);
    }
}
