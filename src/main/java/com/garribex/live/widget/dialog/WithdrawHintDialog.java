/*
 * A plain dialog that shows the withdraw_hint_dialog layout over a transparent, full-window
 * background. It closes when iv_close is tapped or the user touches outside it.
 */
package com.garribex.live.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garribex.live.R;

public class WithdrawHintDialog extends Dialog {
  @BindView(R.id.iv_close)
  ImageView ivClose;

  public WithdrawHintDialog(Context context) {
    super(context);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The no-title feature must be requested before setContentView, or the framework throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.withdraw_hint_dialog);
    setCanceledOnTouchOutside(true);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    // Fills the whole window, and the transparent background set just above lets only the layout's
    // own drawing show.
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    // Must follow setContentView, since binding searches the window's views for iv_close.
    ButterKnife.bind(this);
    ivClose.setOnClickListener(v -> onCloseClicked(v));
  }

  private void onCloseClicked(View v) {
    dismiss();
  }
}
