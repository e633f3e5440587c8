/*
 * Shows message fee options. Each row has a price text, a colour that marks whether the option can
 * be set, and a check mark for the current selection.
 */
package com.garribex.live.settings.accountconfirm;

import com.galreren.live.R;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.lib.utils.StringUtils;
import com.garribex.live.ui.settings.entity.UserMsgFeeListEntity;

import java.util.List;

public class UserMsgFeeAdapter extends BaseQuickAdapter<UserMsgFeeListEntity, BaseViewHolder> {
  public UserMsgFeeAdapter(List<UserMsgFeeListEntity> data) {
    super(R.layout.item_user_msg_fee, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, UserMsgFeeListEntity item) {
    if (item == null){
      return;
    }
    TextView pay_fee_txt = helper.getView(R.id.tv_user_msg_fee_adapter);
    // A diamond value that parses to 0 shows fixed text; any other value shows the raw string as
    // given.
    if (StringUtils.parseIntSafe(item.getDiamond()) == 0){
      pay_fee_txt.setText("免费");
    }else {
      pay_fee_txt.setText(item.getDiamond());
    }
    // The text is dark grey for options that can be set and light grey otherwise, and it stays
    // registered for clicks either way.
    if (item.isCanSetting()){
      pay_fee_txt.setTextColor(Color.parseColor("#333333"));
    }else {
      pay_fee_txt.setTextColor(Color.parseColor("#CCCCCC"));
    }

    helper.setVisible(R.id.ivCheck, item.isCheck());

    // Registering the price text as a child click view sends taps on it to the adapter's child
    // click listener.
    addChildClickViewIds(R.id.tv_user_msg_fee_adapter);
  }
}
