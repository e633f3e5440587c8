/*
 * Shows a vertical list of ChatInfo contacts that a BListLoader fills through an AddressBookModel,
 * with pull-to-refresh on the surrounding FMPtrFrameLayout. The adapter and the model work on one
 * chatInfoList, so whatever the model loads into it is what the adapter draws. Tapping an item's
 * layout_item child turns that contact into a one-to-one chat and opens ChatActivity.
 * RefreshContactsEvent and ContactsChangedEvent from EventBus both trigger a manual reload; the
 * subscription starts in onInitView and ends in onDestroy.
 */
package com.garribex.live.ui.trtc.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.live.R;
import com.garribex.live.module.chat.event.ContactsChangedEvent;
import com.garribex.live.module.chat.event.RefreshContactsEvent;
import com.garribex.live.ui.home.activity.ChatActivity;
import com.garribex.live.ui.trtc.adapter.ChatInfoAdapter;
import com.garribex.live.ui.trtc.model.AddressBookModel;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Module:   AddressBookFragment
 * <p>
 * Function: address book fragment
 */
public class AddressBookFragment extends BaseFragment {

    private ChatInfoAdapter addressBookAdapter;
    @BindView(R.id.ptr_frame_layout)
    FMPtrFrameLayout fmPtrFrameLayout;
    @BindView(R.id.listView)
    RecyclerView mRecyclerView;
    /**
     * Null until initLoader runs; refreshData checks it, so an event that arrives before then is
     * ignored.
     */
    private BListLoader<List<ChatInfo>, ChatInfo> loader;
    private AddressBookModel addressBookModel;
    private List<ChatInfo> chatInfoList;
    private int argType;

    /**
     * initLoader reads getArguments() without a null check, so the fragment needs arguments such
     * as the type stored here under "key".
     */
    public static AddressBookFragment newInstance(int type) {
        AddressBookFragment addressBookFragment = new AddressBookFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key", type);
        addressBookFragment.setArguments(bundle);
        return addressBookFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address_book;
    }

    @Override
    protected void onInitView(View v) {
        EventBus.getDefault().register(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // This one list object is shared: the adapter displays it and initLoader hands it to
        // AddressBookModel to fill.
        chatInfoList = new ArrayList<>();
        addressBookAdapter = new ChatInfoAdapter(getActivity(), chatInfoList);
        mRecyclerView.setAdapter(addressBookAdapter);
        addressBookAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked contact comes from the child view's tag, not from position, so it
                // depends on the adapter tagging that view with its ChatInfo.
                ChatInfo chatInfo = (ChatInfo) view.getTag();
                switch (view.getId()) {
                    case R.id.layout_item:
                        // ChatActivity is given a C2C conversation: the contact's userId becomes
                        // the chat id and its nickname the chat name.
                        chatInfo.setId(chatInfo.getUserId());
                        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                        chatInfo.setChatName(chatInfo.getNickname());
                        ChatActivity.start(getActivity(), chatInfo);
                        break;
                }
            }
        });
        // Runs after the adapter is set up because the model is built on the same chatInfoList.
        initLoader();
    }

    private void refreshData() {
        if (loader != null) {
            loader.manualRefresh();
        }
    }

    private void initLoader() {
        argType = getArguments().getInt("key", 0);
        addressBookModel = new AddressBookModel(chatInfoList, argType);
        loader = new BListLoader<>(this, addressBookModel);
        // The helpers tie the loader to the list view, the load-state display and pull-to-refresh
        // on fmPtrFrameLayout; load then starts the first fetch.
        loader.setListViewHelper(new RecyclerViewHelper(mRecyclerView));
        loader.setLoadStateHelper(new LoadStateHelper(fmPtrFrameLayout));
        loader.setRefreshViewHelper(new RefreshViewHelper(fmPtrFrameLayout, new ViewPtrHandler(mRecyclerView)));
        loader.load();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both subscriptions run on the main thread because a reload updates the list views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshContactsEvent event) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ContactsChangedEvent event) {
        refreshData();
    }
}
