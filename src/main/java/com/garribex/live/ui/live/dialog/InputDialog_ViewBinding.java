/*
 * Connects an InputDialog to the views of its inflated layout. The constructor looks up each
 * required view by id, stores it in the dialog's fields, and attaches debounced click listeners to
 * the clear-input and send-message views; unbind reverses this. The two clicked views are also
 * kept in this binder's own fields, so unbind can detach their listeners after the dialog's fields
 * are nulled. The constructor must run before the dialog reads any bound field, and unbind may run
 * only once.
 */
package com.garribex.live.ui.live.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.ui.live.view.CloseEditText;
import com.tencent.qcloud.tim.uikit.R;

public class InputDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind so a second unbind call can be detected; null means the bindings are already
   * cleared.
   */
  private InputDialog target;

  private View clearInputView;

  private View sendMsgView;

  public InputDialog_ViewBinding(InputDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so a layout missing any of these ids breaks construction.
    target.cbtnDanMu = Utils.findRequiredViewAsType(source, R.id.cbtnDanMu, "field 'cbtnDanMu'", CheckBox.class);
    target.liveRoomCall = Utils.findRequiredViewAsType(source, R.id.live_room_call, "field 'liveRoomCall'", CheckBox.class);
    target.liveRoomDanmuRg = Utils.findRequiredViewAsType(source, R.id.live_room_danmu_rg, "field 'liveRoomDanmuRg'", CheckBox.class);
    target.liveRoomInputEdit = Utils.findRequiredViewAsType(source, R.id.live_room_input_edit, "field 'liveRoomInputEdit'", CloseEditText.class);
    // Looked up once as a plain View so the same instance serves both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.clear_input, "field 'clearInput' and method 'onViewClicked'");
    target.clearInput = Utils.castView(view, R.id.clear_input, "field 'clearInput'", ImageView.class);
    clearInputView = view;
    // The debounced listener drops repeat clicks that arrive too quickly, so onViewClicked runs
    // once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.live_room_send_msg_tv, "field 'liveRoomSendMsgTv' and method 'onClickSendMsg'");
    target.liveRoomSendMsgTv = Utils.castView(view, R.id.live_room_send_msg_tv, "field 'liveRoomSendMsgTv'", TextView.class);
    sendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSendMsg();
      }
    });
    target.appMessages = Utils.findRequiredViewAsType(source, R.id.appMessages, "field 'appMessages'", LinearLayout.class);
    target.liveRoomInputLl = Utils.findRequiredViewAsType(source, R.id.live_room_input_ll, "field 'liveRoomInputLl'", LinearLayout.class);
    target.lvCallMsg = Utils.findRequiredViewAsType(source, R.id.lv_call_msg, "field 'lvCallMsg'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InputDialog target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbtnDanMu = null;
    target.liveRoomCall = null;
    target.liveRoomDanmuRg = null;
    target.liveRoomInputEdit = null;
    target.clearInput = null;
    target.liveRoomSendMsgTv = null;
    target.appMessages = null;
    target.liveRoomInputLl = null;
    target.lvCallMsg = null;

    // Listeners are removed through the retained views because the dialog's fields were already
    // cleared above.
    clearInputView.setOnClickListener(null);
    clearInputView = null;
    sendMsgView.setOnClickListener(null);
    sendMsgView = null;
  }
}
