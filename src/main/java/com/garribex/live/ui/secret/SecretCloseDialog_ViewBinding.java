/*
 * Attaches SecretCloseDialog's three click handlers to views found by id: tv_secret_close
 * dismisses, btn_secret_close_room closes the room and btn_secret_back_room returns to it. Each
 * view is kept in a field so that unbind can detach its listener. DebouncingOnClickListener
 * ignores clicks that come right after another, so a double tap does not run a handler twice.
 */
package com.garribex.live.ui.secret;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class SecretCloseDialog_ViewBinding implements Unbinder {
  private SecretCloseDialog target;

  private View dismissButton;
  private View closeRoomButton;
  private View backRoomButton;

  public SecretCloseDialog_ViewBinding(SecretCloseDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the string names the handler in that error.
    view = Utils.findRequiredView(source, R.id.tv_secret_close, "method 'onClickDismiss'");
    dismissButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_secret_close_room, "method 'onClickCloseRoom'");
    closeRoomButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloseRoom();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_secret_back_room, "method 'onClickBackRoom'");
    backRoomButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackRoom();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws. No dialog fields were assigned, so only the reference itself is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous listener's hold on the dialog.
    dismissButton.setOnClickListener(null);
    dismissButton = null;
    closeRoomButton.setOnClickListener(null);
    closeRoomButton = null;
    backRoomButton.setOnClickListener(null);
    backRoomButton = null;
  }
}
