package com.garribex.live.settings.accountconfirm;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.c_2;
import com.garribex.lib.utils.StringUtils;
import com.garribex.live.ui.settings.entity.UserMsgFeeListEntity;

import java.util.List;

public class UserMsgFeeAdapter extends b_2<UserMsgFeeListEntity, c_2> {
  public UserMsgFeeAdapter(List<UserMsgFeeListEntity> data) {
    super(2131493361, data);
  }

  @Override
  protected void r(c_2 helper, UserMsgFeeListEntity item) {
    if (item == null){
      return;
    }
    TextView pay_fee_txt = helper.d(2131299228);
    // A fee that parses to 0 shows the free label. Any other value is shown as received.
    if (StringUtils.parseIntSafe(item.getDiamond()) == 0){
      pay_fee_txt.setText("免费");
    }else {
      pay_fee_txt.setText(item.getDiamond());
    }
    // The grey colour only marks a fee that cannot be set. The view still gets the same click
    // registration below.
    if (item.isCanSetting()){
      pay_fee_txt.setTextColor(Color.parseColor("#333333"));
    }else {
      pay_fee_txt.setTextColor(Color.parseColor("#CCCCCC"));
    }

    helper.n(2131297712, item.isCheck());

    helper.a(2131299228);
  }
}
