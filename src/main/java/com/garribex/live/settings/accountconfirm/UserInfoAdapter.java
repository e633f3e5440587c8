package com.garribex.live.settings.accountconfirm;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.c_2;
import com.alrovo.library.bean.SwipeMenu;
import com.alrovo.library.bean.SwipeMenuItem;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;
import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.qcloud.tim.uikit.R;

import java.util.List;

public class UserInfoAdapter extends b_2<UserInfoDetailEntity, c_2> implements View.OnClickListener {

  com.chad.library.a.a.f.b_2 childClickListener;
  com.alrovo.library.a.b_2.a_2 menuClickListener;

  public UserInfoAdapter(List<UserInfoDetailEntity> data, com.alrovo.library.a.b_2.a_2 menuClickListener) {
    super(2131493348, data);
    this.menuClickListener = menuClickListener;
  }

  /**
   * Every inflated row is wrapped with its own swipe menu layout, so menus are never shared
   * between rows.
   */
  @Override
  protected View C(int layoutResId, ViewGroup parent) {
    View v = super.C(layoutResId, parent);
    com.alrovo.library.a.b_2 layout = createSwipeMenu();
    return new com.alrovo.library.a.a_2(v, layout);
  }

  private com.alrovo.library.a.b_2 createSwipeMenu() {
    SwipeMenu swipeMenu = new SwipeMenu(u);

    // A single menu item with id 1, drawn as a white size-15 label on a solid colour background.
    swipeMenu.a(new SwipeMenuItem(u).i(1).j(u.getString(2131755427)).l(15).k(Color.WHITE)
            .h(new ColorDrawable(u.getResources().getColor(R.color.c_ff0848))));

    com.alrovo.library.a.b_2 swipeMenuLayout = new com.alrovo.library.a.b_2(swipeMenu);
    // A null listener is simply not registered.
    if (menuClickListener != null) {
      swipeMenuLayout.setOnMenuItemClickListener(menuClickListener);
    }
    return swipeMenuLayout;
  }

  @Override
  protected void r(c_2 helper, UserInfoDetailEntity item) {
    helper.itemView.setOnClickListener(this);
    // onClick reports this index, which is the position captured when the row was last bound.
    helper.itemView.setTag(helper.getAdapterPosition());
    helper.l(2131297521, item.getNickname())
            .l(2131297520, u.getString(2131755582, item.getRoomNo()))
            .n(2131297522, item.isCurrentLogin());

    QiniuDraweeView draweeView = helper.d(2131297519);
    draweeView.setQiniuImageUrl(item.getFaceUrl());
  }

  public void setChildClickListener(com.chad.library.a.a.f.b_2 childClickListener) {
    this.childClickListener = childClickListener;
  }

  @Override
  public void onClick(View v) {
    // The tag is the Integer stored in r. Clicks are dropped when no child listener has been set.
    int index = (int) v.getTag();
    if (childClickListener != null) {
      childClickListener.t(this, v, index);
    }
  }

}
