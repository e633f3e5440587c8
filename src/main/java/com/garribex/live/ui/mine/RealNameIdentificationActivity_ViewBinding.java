/*
 * Connects a RealNameIdentificationActivity to its inflated layout. The constructor looks up the
 * name and card text fields and wires the identification button and the top back arrow to the
 * activity's handlers, and unbind undoes all of it. The two clickable views are kept in fields so
 * unbind can remove their listeners. unbind may run only once: a second call finds target null and
 * throws.
 */
package com.garribex.live.ui.mine;

import com.galreren.live.R;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 实名认证。
 */

public class RealNameIdentificationActivity_ViewBinding implements Unbinder {
  private RealNameIdentificationActivity target;

  private View view2131296568;

  private View view2131297944;

  public RealNameIdentificationActivity_ViewBinding(final RealNameIdentificationActivity target, View source) {
    this.target = target;

    View view;
    target.edName = Utils.findRequiredViewAsType(source, R.id.edName, "field 'edName'", EditText.class);
    target.edCard = Utils.findRequiredViewAsType(source, R.id.edCard, "field 'edCard'", EditText.class);
    // Required lookups throw if the id is missing from the layout; the quoted text only names the
    // member in that error.
    view = Utils.findRequiredView(source, R.id.btn_go_to_identification, "method 'onCLickRealPersonAuthentication'");
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickRealPersonAuthentication();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onBack'");
    view2131297944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    RealNameIdentificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edName = null;
    target.edCard = null;

    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131297944.setOnClickListener(null);
    view2131297944 = null;
  }
}
