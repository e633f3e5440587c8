/*
 * Lists blocked users, with each row wrapped in a swipe menu that has a single item of id 1.
 * Choosing that item calls LiveRoomPresenter.blockUser with the user's id and 0, then removes the
 * row locally. Each row shows a gender icon, a level badge, the nickname, the avatar and a line
 * built from the creation time.
 */
package com.garribex.live.settings.accountconfirm;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alrovo.library.bean.SwipeMenu;
import com.alrovo.library.widget.SwipeLayoutHelper;
import com.alrovo.library.widget.SwipeMenuLayout;
import com.alrovo.library.bean.SwipeMenuItem;
import com.garribex.live.presenter.LiveRoomPresenter;
import com.garribex.live.ui.settings.entity.BlacklistEntity;
import com.garribex.live.utils.LiveResourceUtils;
import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.qcloud.tim.uikit.R;

import java.util.List;

public class BlacklistAdapter extends BaseQuickAdapter<BlacklistEntity, BaseViewHolder> implements SwipeMenuLayout.OnMenuItemClickListener {
  LiveRoomPresenter presenter;

  public BlacklistAdapter(List<BlacklistEntity> data, LiveRoomPresenter presenter) {
    super(R.layout.item_blacklist, data);
    this.presenter = presenter;
  }


  @Override
  protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
    // The base holder is built only to inflate the row view. That view is wrapped with the swipe
    // menu by SwipeLayoutHelper, and a new holder is built around the wrapper.
    View v = super.createBaseViewHolder(parent, layoutResId).itemView;
    SwipeMenuLayout swipeMenuLayout = createSwipeMenu();
    swipeMenuLayout.setOnMenuItemClickListener(this);
    return createBaseViewHolder(new SwipeLayoutHelper(v, swipeMenuLayout));
  }

  private SwipeMenuLayout createSwipeMenu() {
    SwipeMenu swipeMenu = new SwipeMenu(getContext());

    swipeMenu.addMenuItem(new SwipeMenuItem(getContext()).setId(1).setTitle(getContext().getString(R.string.blacklist_text_2)).setTextSize(14).setTextColor(Color.WHITE).setWidth(180)
            .setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.c_ff0848))));

    SwipeMenuLayout swipeMenuLayout = new SwipeMenuLayout(swipeMenu);
    swipeMenuLayout.setOnMenuItemClickListener(this);
    return swipeMenuLayout;
  }

  @Override
  public void onItemClick(int position, SwipeMenu menu, int index) {
    BlacklistEntity item = getItem(position);
    // Menu ids come from createSwipeMenu; any id other than 1 does nothing.
    switch (menu.getMenuItem(index).getId()) {
      case 1:
        presenter.blockUser(item.getUserId(), 0);
        // The row is removed straight after blockUser returns, without checking any result from
        // it.
        removeAt(position);
        break;
    }
  }

  @Override
  protected void convert(BaseViewHolder helper, BlacklistEntity item) {
    helper.itemView.setTag(item);

    // A gender of "0" picks the _on icon and any other string picks the _off icon; a null gender
    // throws on equals.
    helper.setImageResource(R.id.iv_gender, item.getGender().equals("0") ? R.drawable.ic_item_my_guard_sex_iv_on : R.drawable.ic_item_my_guard_sex_iv_off);

    TextView levelText = helper.getView(R.id.tv_blacklist_adapter);
    levelText.setText(String.format(getContext().getString(R.string.level), (item.getLevel() + "")));
    // The level is shown as text on the line above and parsed with Integer.valueOf here, so a
    // non-numeric level throws NumberFormatException.
    levelText.setBackgroundResource(LiveResourceUtils.getLevelBadge(Integer.valueOf(item.getLevel())));
    helper.setText(R.id.tv_nickname_2, item.getNickname())
            .setText(R.id.tv_string_2, getContext().getString(R.string.blacklist_text,  item.getCreateTime()));

    QiniuDraweeView draweeView = helper.getView(R.id.view_blacklist_adapter);
    draweeView.setUserImageUrl(item.getHead());
  }
}
