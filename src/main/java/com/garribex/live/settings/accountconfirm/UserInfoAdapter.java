/*
 * Lists user accounts, with each row wrapped in a swipe menu that has one item of id 1. Taps on
 * that item go to the listener passed to the constructor. Row taps go to an optional
 * OnItemChildClickListener set through setChildClickListener, together with the row position read
 * from the view's tag. Each row shows the nickname, room number, avatar and a marker that is
 * visible only for the current login.
 */
package com.garribex.live.settings.accountconfirm;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alrovo.library.bean.SwipeMenu;
import com.alrovo.library.widget.SwipeLayoutHelper;
import com.alrovo.library.widget.SwipeMenuLayout;
import com.alrovo.library.bean.SwipeMenuItem;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;
import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.qcloud.tim.uikit.R;

import java.util.List;

public class UserInfoAdapter extends BaseQuickAdapter<UserInfoDetailEntity, BaseViewHolder> implements View.OnClickListener {

  OnItemChildClickListener childClickListener;
  SwipeMenuLayout.OnMenuItemClickListener menuClickListener;

  public UserInfoAdapter(List<UserInfoDetailEntity> data, SwipeMenuLayout.OnMenuItemClickListener menuClickListener) {
    super(R.layout.item_user_info, data);
    this.menuClickListener = menuClickListener;
  }

  @Override
  protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
    // The base holder is used only to inflate the row. The row is then wrapped by
    // SwipeLayoutHelper together with the menu, and the holder returned is built around that
    // wrapper.
    View v = super.createBaseViewHolder(parent, layoutResId).itemView;
    SwipeMenuLayout layout = createSwipeMenu();
    return createBaseViewHolder(new SwipeLayoutHelper(v, layout));
  }

  private SwipeMenuLayout createSwipeMenu() {
    SwipeMenu swipeMenu = new SwipeMenu(getContext());

    swipeMenu.addMenuItem(new SwipeMenuItem(getContext()).setId(1).setTitle(getContext().getString(R.string.user_info_text)).setTextSize(15).setTextColor(Color.WHITE)
            .setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.c_ff0848))));

    SwipeMenuLayout swipeMenuLayout = new SwipeMenuLayout(swipeMenu);
    // With a null listener the menu still shows when swiped, but its item has no click handler.
    if (menuClickListener != null) {
      swipeMenuLayout.setOnMenuItemClickListener(menuClickListener);
    }
    return swipeMenuLayout;
  }

  @Override
  protected void convert(BaseViewHolder helper, UserInfoDetailEntity item) {
    helper.itemView.setOnClickListener(this);
    // The position is stored at bind time, and onClick casts this tag back to int. If items move
    // without a rebind, the stored value can be out of date.
    helper.itemView.setTag(helper.getAdapterPosition());
    helper.setText(R.id.tv_nickname, item.getNickname())
            .setText(R.id.tv_string, getContext().getString(R.string.host_id_format, item.getRoomNo()))
            .setVisible(R.id.view_user_info_adapter_2, item.isCurrentLogin());

    QiniuDraweeView draweeView = helper.getView(R.id.view_user_info_adapter);
    draweeView.setQiniuImageUrl(item.getFaceUrl());
  }

  public void setChildClickListener(OnItemChildClickListener childClickListener) {
    this.childClickListener = childClickListener;
  }

  @Override
  public void onClick(View v) {
    int index = (int) v.getTag();
    if (childClickListener != null) {
      // The row view itself is passed as the clicked view, with the position taken from its tag.
      childClickListener.onItemChildClick(this, v, index);
    }
  }

}
