/*
 * Hosts the received-gift record list: start launches the activity, and onCreate places a new
 * ReceiveGiftRecordFragment into the container view, tagged with the fragment's simple class name.
 */
package com.garribex.live.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garribex.lib.base.BaseActivity;
import com.garribex.live.ui.mine.fragment.ReceiveGiftRecordFragment;
import com.garribex.live.utils.FragmentNavigator;
import com.tencent.qcloud.tim.uikit.R;

public class ReceiveGiftRecordActivity extends BaseActivity {
  public static void start(Context context) {
    context.startActivity(new Intent(context, ReceiveGiftRecordActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Both R.id.container here and the layout id below resolve through the imported
    // com.tencent.qcloud.tim.uikit.R class.
    FragmentNavigator.addFragmentToManager(ReceiveGiftRecordFragment.newInstance(), R.id.container, ReceiveGiftRecordFragment.class.getSimpleName(), getSupportFragmentManager());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_receive_gift_record;
  }
}
