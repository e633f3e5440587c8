/*
 * ButterKnife binding for SearchUserDialog: the constructor finds the input field and the two
 * buttons inside the given root view, stores them in the dialog's fields and routes button clicks
 * to cancleClick and searchClick. The two clickable views are kept here so unbind can detach their
 * listeners, and unbind can succeed only once.
 */
package com.garribex.live.ui.store.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class SearchUserDialog_ViewBinding implements Unbinder {
  private SearchUserDialog target;

  private View leftView;

  private View rightView;

  public SearchUserDialog_ViewBinding(final SearchUserDialog target,
                                      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the message names the field
    // and method.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.left, "field 'leftTv' and method 'cancleClick'");
    target.leftTv = Utils.castView(view, R.id.left, "field 'leftTv'", TextView.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "field 'rightTv' and method 'searchClick'");
    target.rightTv = Utils.castView(view, R.id.right, "field 'rightTv'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchUserDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.leftTv = null;
    target.rightTv = null;

    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
