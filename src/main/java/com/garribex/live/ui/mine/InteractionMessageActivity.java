/*
 * Lists push notices of one message type, taken from the PushMsgEntity in the start intent, with
 * refresh and paging run by a BListLoader over PushListModel. A tap on a row's avatar or its
 * tv_complex view reads the row from the view's tag and navigates by the row's push type: a web
 * page, a community post or a live room.
 */
package com.garribex.live.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.live.ui.community.activity.CommunityDetailActivity;
import com.garribex.live.ui.community.activity.HomepageActivity;
import com.garribex.live.ui.live.activity.LiveRoomActivity;
import com.garribex.live.ui.mine.entity.PushListEntity;
import com.garribex.live.ui.mine.entity.PushMsgEntity;
import com.garribex.live.ui.mine.adapter.PushNoticeAdapter;
import com.garribex.live.ui.mine.mvp.PushListModel;
import com.garribex.live.ui.web.WebActivity;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;

public class InteractionMessageActivity extends BaseActivity {


    @BindView(R.id.mFmPtrFrameLayout)
    FMPtrFrameLayout mFmPtrFrameLayout;
    @BindView(R.id.recycler_view_interaction_message_activity)
    RecyclerView mRecyclerView;

    PushNoticeAdapter adapter;
    private BListLoader loader;
    /**
     * Row of the most recent child click.
     */
    private PushListEntity.MsgListBean selectedMsg;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_interaction_message;
    }


    /**
     * The entity travels as a Serializable extra under msg_tag, which initView reads back.
     */
    public static void start(Context context, PushMsgEntity msgEntity) {
        Intent intent = new Intent(context, InteractionMessageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("msg_tag", msgEntity);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The screen cannot start without this extra, because getMsgType is called on it right
        // away; that type goes to both the adapter and the model.
        PushMsgEntity msgEntity = (PushMsgEntity) getIntent().getSerializableExtra("msg_tag");
        titleBar.setTitle(getResources().getString(R.string.interaction_message_text));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new PushNoticeAdapter(new ArrayList<>(), msgEntity.getMsgType());
        // The model gets the adapter's own data list, so both share one list.
        PushListModel model = new PushListModel(adapter.getData(), msgEntity.getMsgType());
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
                // The row comes from the clicked view's tag, not from position, so each clickable
                // child view must carry its row as its tag.
                selectedMsg = (PushListEntity.MsgListBean) view.getTag();
                // An avatar tap opens the homepage of the row's interacting user.
                if (view.getId() == R.id.iv_head) {
                    HomepageActivity.start(InteractionMessageActivity.this, selectedMsg.getInteractUserId());
                } else if (view.getId() == R.id.tv_complex) {
                    // Push type 0 opens jumpUrl in WebActivity only when it is non-empty; 1 opens
                    // the post named by extend; 2 joins the live room as audience with the row's
                    // user id, icon and room number; any other type does nothing.
                    if (selectedMsg.getPushType() == 0) {
                        if (!TextUtils.isEmpty(selectedMsg.getJumpUrl())) {
                            WebActivity.start(InteractionMessageActivity.this, selectedMsg.getJumpUrl(), "", "", false, true);
                        }
                    } else if (selectedMsg.getPushType() == 1) {
                        // extend must hold a JSON object with a dynamicId key; for example
                        // {"dynamicId":"42"} opens post 42.
                        JSONObject jsObj = JSON.parseObject(selectedMsg.getExtend());
                        CommunityDetailActivity.start(InteractionMessageActivity.this, jsObj.getString("dynamicId"));
                    } else if (selectedMsg.getPushType() == 2) {
                        LiveRoomActivity.launchAudience(InteractionMessageActivity.this, selectedMsg.getInteractUserId(), selectedMsg.getDynamicIcon(), selectedMsg.getRoomNo());
                    }
                }
            });
        loader = new BListLoader<>(this, model);
        loader.setListViewHelper(new RecyclerViewHelper(mRecyclerView));
        loader.setLoadStateHelper(new LoadStateHelper(mFmPtrFrameLayout));
        loader.setRefreshViewHelper(new RefreshViewHelper(mFmPtrFrameLayout, new ViewPtrHandler(mRecyclerView)));
        // Loading starts only after all three helpers are set.
        loader.load();
    }

}
