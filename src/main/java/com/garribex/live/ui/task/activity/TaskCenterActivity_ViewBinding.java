/*
 * Binds TaskCenterActivity's four layout views to its fields by id. It also routes taps on the
 * back icon to back() through a listener that ignores rapid repeat clicks. The constructor needs
 * every listed id to be present in source, and unbind clears the fields and the listener exactly
 * once.
 */
package com.garribex.live.ui.task.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class TaskCenterActivity_ViewBinding implements Unbinder {

   private TaskCenterActivity target;

   private View clickView;

   public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
      this.target = target;

      // Each lookup casts to the field's type. A missing id or a mismatched view class throws,
      // naming the field from the quoted text.
      target.rvTaskTimeLimit = Utils.findRequiredViewAsType(source, R.id.rv_task_time_limit, "field 'rvTaskTimeLimit'", RecyclerView.class);
      target.rvTaskDaily = Utils.findRequiredViewAsType(source, R.id.rv_task_daily, "field 'rvTaskDaily'", RecyclerView.class);
      target.layoutTimeLimit = Utils.findRequiredViewAsType(source, R.id.layout_time_limit, "field 'layoutTimeLimit'", LinearLayout.class);
      target.layoutDaily = Utils.findRequiredViewAsType(source, R.id.layout_daily, "field 'layoutDaily'", LinearLayout.class);
      clickView = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.back();
         }
      });
   }

   @Override
   public void unbind() {
      TaskCenterActivity target = this.target;
      // A second unbind throws, because target was already set to null by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.rvTaskTimeLimit = null;
      target.rvTaskDaily = null;
      target.layoutTimeLimit = null;
      target.layoutDaily = null;

      // Dropping the listener removes the view's reference to the activity held by the anonymous
      // class.
      clickView.setOnClickListener(null);
      clickView = null;
   }
}
