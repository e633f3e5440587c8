/*
 * Screen that hosts a StoreFragment in its container, with an immersive status bar and the
 * fragment's own title bar; start launches it from any Context.
 */
package com.garribex.live.ui.store.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garribex.lib.base.BaseActivity;
import com.garribex.live.R;
import com.garribex.live.ui.store.fragment.StoreFragment;

public class StoreActivity extends BaseActivity {

  public static void start(Context context) {
    context.startActivity(new Intent(context, StoreActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // After recreation the fragment manager restores the fragment itself, so it is added only on
    // first creation to avoid stacking a second StoreFragment.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction().add(R.id.fl_store_activity_container, new StoreFragment()).commit();
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_store;
  }

  @Override
  public boolean isImmersiveStatusBar() {
    return true;
  }

  /** StoreFragment shows its own bar (商城 and a back). */
  @Override
  protected boolean useCustomTitleBar() {
    return true;
  }
}
