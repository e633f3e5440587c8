/*
 * Wires GiveFeedbackFragment to its views: it fills the four view fields, calls afterTextChanged
 * after each edit of the question box, and sends clicks on the commit view to onCommit. unbind
 * detaches the listeners and clears every field it set.
 */
package com.garribex.live.ui.web;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class GiveFeedbackFragment_ViewBinding implements Unbinder {
  private GiveFeedbackFragment target;

  private View questionView;

  private TextWatcher questionTextWatcher;

  private View commitView;

  public GiveFeedbackFragment_ViewBinding(final GiveFeedbackFragment target, View source) {
    this.target = target;

    View view;
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    // One lookup serves both the field and the watcher, so the view is found once and then cast to
    // EditText.
    view = Utils.findRequiredView(source, R.id.et_question, "field 'et_question' and method 'afterTextChanged'");
    target.et_question = Utils.castView(view, R.id.et_question, "field 'et_question'", EditText.class);
    questionView = view;
    // Only the after-change callback is forwarded; the other two TextWatcher callbacks do nothing.
    questionTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(questionTextWatcher);
    target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
    target.tv_question_num = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tv_question_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onCommit'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommit();
      }
    });
  }

  @Override
  public void unbind() {
    GiveFeedbackFragment target = this.target;
    // A repeated unbind throws here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPic = null;
    target.et_question = null;
    target.et_contact = null;
    target.tv_question_num = null;

    ((TextView) questionView).removeTextChangedListener(questionTextWatcher);
    questionTextWatcher = null;
    questionView = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
