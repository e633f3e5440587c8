/*
 * Lists push messages in a RecyclerView sorted by message type, and opens a screen chosen by the
 * type of the tapped row. A banner appears when the app's notifications are off, with handlers to
 * hide it or to open the notification settings. After the activity has been stopped, returning to
 * it reloads the list once.
 */
package com.garribex.live.ui.mine;

import com.galreren.live.R;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.live.ui.mine.adapter.PushMsgAdapter;
import com.garribex.live.ui.mine.entity.PushMsgEntity;
import com.garribex.live.ui.mine.mvp.MyLeffterModel;
import com.garribex.live.utils.NotificationSwitchHelper;
import com.levylin.lib.net.loader.listener.OnLoadSuccessListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 消息
 */
public class MyLetterActivity extends BaseActivity {

    @BindView(R.id.rv_letter_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_letter_permission)
    LinearLayout llLetterPermission;

    PushMsgAdapter adapter;

    private BListLoader loader;
    /**
     * The list handed to PushMsgAdapter; after each successful load it is reassigned to the
     * adapter's data list.
     */
    private List<PushMsgEntity> messages = new ArrayList<>();
    /**
     * Set in onStop and consumed in onResume, so the first resume after onCreate does not reload;
     * the load in initView covers that case.
     */
    private boolean pendingRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        actionBar.setTitle(getResources().getString(R.string.title_my_letter));
        if (!NotificationSwitchHelper.isNotificationEnabled(this)) {
            llLetterPermission.setVisibility(View.VISIBLE);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PushMsgAdapter(messages);
        mRecyclerView.setAdapter(adapter);
        // The model gets the adapter's own data list, so loaded messages land directly in what the
        // adapter shows.
        MyLeffterModel model = new MyLeffterModel(adapter.getData());
        loader = new BListLoader(this, model);
        loader.setListViewHelper(new RecyclerViewHelper(mRecyclerView));
        loader.setLoadStateHelper(new LoadStateHelper(mRecyclerView));
        loader.load();

        loader.setOnLoadSuccessListener(new OnLoadSuccessListener<ResModel<List<PushMsgEntity>>>() {
            @Override
            public void onSuccess(boolean isRefresh, ResModel<List<PushMsgEntity>> data) {
                messages = adapter.getData();
                // Sorts in place by ascending message type, so types 3, 1, 0 become 0, 1, 3, and
                // then redraws all rows. Collections.sort is stable, so rows of equal type keep
                // their load order.
                Collections.sort(messages, new MyLetterActivity.MsgTypeComparator());
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's tag holds its PushMsgEntity. Type 1 opens InteractionMessageActivity,
                // types 0, 2 and 3 open SettingNotificationActivity, and any other type does
                // nothing.
                PushMsgEntity data = (PushMsgEntity) view.getTag();
                if (data.getMsgType() == 1) {
                    InteractionMessageActivity.start(MyLetterActivity.this, data);
                } else if (data.getMsgType() == 0 || data.getMsgType() == 2 || data.getMsgType() == 3) {
                    SettingNotificationActivity.start(MyLetterActivity.this, data);
                }
            }
        });
    }

    @OnClick
    public void onClickDelete() {
        llLetterPermission.setVisibility(View.GONE);
    }

    @OnClick
    public void onClickOpen() {
        NotificationSwitchHelper.openNotificationSettings(MyLetterActivity.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_letter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before refreshing, so each stop leads to one reload on return.
        if (pendingRefresh) {
            pendingRefresh = false;
            loader.manualRefresh();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        pendingRefresh = true;
    }

    private static final class MsgTypeComparator implements Comparator<PushMsgEntity>, Serializable {

        @Override
        public int compare(PushMsgEntity o1, PushMsgEntity o2) {
            // Returns the type difference: types 1 and 3 give -2, so type 1 sorts first; equal
            // types give 0.
            int compare = o1.getMsgType() - o2.getMsgType();
            if (o1.getMsgType() == o2.getMsgType()) {
                return 0;
            }
            return compare;
        }
    }
}
