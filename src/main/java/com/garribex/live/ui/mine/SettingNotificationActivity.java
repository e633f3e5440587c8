/*
 * Shows the list of push messages of one type, chosen by the PushMsgEntity passed to start.
 * initList picks the title from that type and builds a reversed, bottom-stacked list. It then
 * hands PushListModel, which shares the adapter's data list, to a BListLoader that loads into it.
 * Tapping an item child opens a web page, a community post or a live room according to the item's
 * push type. After the first successful load the list is scrolled to position 0 once.
 */
package com.garribex.live.ui.mine;

import com.galreren.live.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.live.ui.community.activity.CommunityDetailActivity;
import com.garribex.live.ui.live.activity.LiveRoomActivity;
import com.garribex.live.ui.mine.adapter.PushMessageAdapter;
import com.garribex.live.ui.mine.entity.PushListEntity;
import com.garribex.live.ui.mine.entity.PushMsgEntity;
import com.garribex.live.ui.mine.mvp.PushListModel;
import com.garribex.live.ui.web.WebActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class SettingNotificationActivity extends BaseActivity {
  @BindView(R.id.recycler_view_setting_notification_activity)
  RecyclerView mRecyclerView;

  PushMessageAdapter mAdapter;
  private BListLoader mLoader;
  /**
   * True until the first successful load; cleared there so later loads do not scroll again.
   */
  private boolean mScrollPending = true;

  /**
   * 加载成功，仅首次滑动到顶部
   */
  private void onFirstLoadSuccess(boolean isRefresh, Object object) {
    if (mScrollPending) {
      mScrollPending = false;
      // scrollToTop runs after an 800 ms delay, which is why it checks mRecyclerView for null
      // first.
      new Handler().postDelayed(this::scrollToTop, 800);
    }
  }

  /**
   * 滑动到最顶部
   */
  private void scrollToTop() {
    if (mRecyclerView != null) {
      // Position 0 is the first adapter item; with the reversed layout set in initList it sits at
      // the bottom edge.
      mRecyclerView.scrollToPosition(0);
    }
  }

  public static void start(Context context, PushMsgEntity pushMsgEntity) {
    Intent intent = new Intent(context, SettingNotificationActivity.class);
    Bundle args = new Bundle();
    // The entity travels as a Serializable under msg_tag, the same key initList reads, and
    // initList needs it present.
    args.putSerializable("msg_tag", pushMsgEntity);
    intent.putExtras(args);
    context.startActivity(intent);
  }

  private void initList() {
    PushMsgEntity pushMsgEntity = (PushMsgEntity) getIntent().getSerializableExtra("msg_tag");
    String title = "";
    // Types 0, 2 and 3 each get their own title string; any other type leaves the title empty.
    if (pushMsgEntity.getMsgType() == 0) {
      title = getResources().getString(R.string.push_msg_text);
    } else if (pushMsgEntity.getMsgType() == 2) {
      title = getResources().getString(R.string.title);
    } else if (pushMsgEntity.getMsgType() == 3) {
      title = getResources().getString(R.string.setting_notification_text);
    }
    titleBar.setTitle(title);


    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    //关键代码，控制从下往上显示
    layoutManager.setStackFromEnd(true);
    layoutManager.setReverseLayout(true);
    mRecyclerView.setLayoutManager(layoutManager);
    mAdapter = new PushMessageAdapter(new ArrayList<>(), pushMsgEntity.getMsgType());
    // The model is given the adapter's own data list, so both work on the same list object.
    PushListModel model = new PushListModel(mAdapter.getData(), pushMsgEntity.getMsgType());
    mRecyclerView.setAdapter(mAdapter);
    mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
        // Each child view carries its message bean as its tag, and the bean is kept in
        // mClickedMsg.
        mClickedMsg = (PushListEntity.MsgListBean) view.getTag();
        if (mClickedMsg.getPushType() == 0) {
          //H5跳转
          if (!TextUtils.isEmpty(mClickedMsg.getJumpUrl())) {
            WebActivity.start(SettingNotificationActivity.this, mClickedMsg.getJumpUrl(), "", "", false, true);
          }
        } else if (mClickedMsg.getPushType() == 1) {
          //跳转到动态详情
          HashMap<String, String> map = JSON.parseObject(mClickedMsg.getExtend(), HashMap.class);
          CommunityDetailActivity.start(SettingNotificationActivity.this, map.get("dynamicId"));
        } else if (mClickedMsg.getPushType() == 2) {
          //跳转到直播间
          LiveRoomActivity.launchAudience(SettingNotificationActivity.this, mClickedMsg.getInteractUserId(), mClickedMsg.getDynamicIcon(), mClickedMsg.getRoomNo());
        }
      });
    mLoader = new BListLoader(this, model);
    mLoader.setListViewHelper(new RecyclerViewHelper(mRecyclerView));
    mLoader.setLoadStateHelper(new LoadStateHelper(mRecyclerView));
    mLoader.setOnLoadSuccessListener((isRefresh, o) -> {
      onFirstLoadSuccess(isRefresh, o);
    });
    mLoader.load();
  }

  /**
   * Last tapped message, written and read only inside the item-child listener.
   */
  private PushListEntity.MsgListBean mClickedMsg;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initList();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_setting_notification;
  }
}
