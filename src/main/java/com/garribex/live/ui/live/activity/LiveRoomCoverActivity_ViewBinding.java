/*
 * Calls LiveRoomCoverActivity.afterTextChanged on every edit in create_game_live_name_edit through
 * a TextWatcher whose other two callbacks do nothing. unbind detaches that same watcher instance
 * and can run only once.
 */
package com.garribex.live.ui.live.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.R;

public final class LiveRoomCoverActivity_ViewBinding implements Unbinder {
  private LiveRoomCoverActivity target;

  private View viewEditLiveName;

  private TextWatcher editLiveNameWatcher;

  public LiveRoomCoverActivity_ViewBinding(final LiveRoomCoverActivity target, View source) {
    this.target = target;

    View view;
    // The view is cast to TextView when the watcher is added and removed, so this id must refer to
    // a TextView or a subclass such as EditText.
    view = Utils.findRequiredView(source, R.id.create_game_live_name_edit, "method 'afterTextChanged'");
    viewEditLiveName = view;
    editLiveNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(editLiveNameWatcher);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((TextView) viewEditLiveName).removeTextChangedListener(editLiveNameWatcher);
    // Nulled only after removal, because removeTextChangedListener needs the exact instance that
    // was added.
    editLiveNameWatcher = null;
    viewEditLiveName = null;
  }
}
