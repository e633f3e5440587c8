package com.garribex.live.settings.accountconfirm;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.c_2;
import com.alrovo.library.bean.SwipeMenu;
import com.alrovo.library.bean.SwipeMenuItem;
import com.garribex.live.presenter.LiveRoomPresenter;
import com.garribex.live.ui.settings.entity.BlacklistEntity;
import com.garribex.live.utils.LiveResourceUtils;
import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.qcloud.tim.uikit.R;

import java.util.List;

/**
 * The adapter is its own swipe-menu click listener, so menu taps are handled in L0.
 */
public class BlacklistAdapter extends b_2<BlacklistEntity, c_2> implements com.alrovo.library.a.b_2.a_2 {
  LiveRoomPresenter presenter;

  public BlacklistAdapter(List<BlacklistEntity> data, LiveRoomPresenter presenter) {
    super(2131493353, data);
    this.presenter = presenter;
  }


  @Override
  protected View C(int layoutResId, ViewGroup parent) {
    View v = super.C(layoutResId, parent);
    com.alrovo.library.a.b_2 swipeMenuLayout = createSwipeMenu();
    swipeMenuLayout.setOnMenuItemClickListener(this);
    return new com.alrovo.library.a.a_2(v, swipeMenuLayout);
  }

  private com.alrovo.library.a.b_2 createSwipeMenu() {
    SwipeMenu swipeMenu = new SwipeMenu(u);

    // Menu item id 1 is the value L0 switches on, so the two must change together. The item is 180
    // wide with a white size-14 label.
    swipeMenu.a(new SwipeMenuItem(u).i(1).j(u.getString(2131756355)).l(14).k(Color.WHITE).m(180)
            .h(new ColorDrawable(u.getResources().getColor(R.color.c_ff0848))));

    com.alrovo.library.a.b_2 swipeMenuLayout = new com.alrovo.library.a.b_2(swipeMenu);
    swipeMenuLayout.setOnMenuItemClickListener(this);
    return swipeMenuLayout;
  }

  @Override
  public void L0(int position, SwipeMenu menu, int index) {
    BlacklistEntity item = B(position);
    switch (menu.c(index).c()) {
      case 1:
        presenter.blockUser(item.getUserId(), 0);
        M(position);
        break;
    }
  }

  @Override
  protected void r(c_2 helper, BlacklistEntity item) {
    helper.itemView.setTag(item);

    // Gender "0" picks the first drawable and any other value picks the second. getGender() must
    // not be null.
    helper.h(2131297540, item.getGender().equals("0") ? 2131231773 : 2131231774);

    TextView tag_titile_txt = helper.d(2131297538);
    // The level fills the format string and also selects the badge background.
    tag_titile_txt.setText(String.format(u.getString(2131755785), (item.getLevel() + "")));
    tag_titile_txt.setBackgroundResource(LiveResourceUtils.getLevelBadge(Integer.valueOf(item.getLevel())));
    helper.l(2131297539, item.getNickname())
            .l(2131297541, u.getString(2131755239,  item.getCreateTime()));

    QiniuDraweeView draweeView = helper.d(2131297537);
    draweeView.setUserImageUrl(item.getHead());
  }
}
