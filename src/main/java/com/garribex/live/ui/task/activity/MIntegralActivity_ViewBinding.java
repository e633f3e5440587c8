/*
 * Connects MIntegralActivity to its layout. The constructor looks up the three annotated views by
 * id, writes them into the activity's fields, and wires the rules link to onClickUrl through a
 * debouncing listener. unbind undoes this and may be called only once.
 */
package com.garribex.live.ui.task.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.live.R;

public class MIntegralActivity_ViewBinding implements Unbinder {

   private MIntegralActivity target;

   private View clickView;

   public MIntegralActivity_ViewBinding(final MIntegralActivity target, View source) {
      this.target = target;

      // findRequiredViewAsType throws when the id is absent or the view has another class, and the
      // quoted text names the field in that error.
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
      target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
      target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", FMPtrFrameLayout.class);
      clickView = Utils.findRequiredView(source, R.id.tv_rule_task, "method 'onClickUrl'");
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.onClickUrl();
         }
      });
   }

   @Override
   public void unbind() {
      MIntegralActivity target = this.target;
      // Clearing target first makes a second unbind fail at once instead of nulling the fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.recyclerView = null;
      target.tvScore = null;
      target.refreshLayout = null;

      // Removing the listener means the view no longer references the activity through the
      // anonymous class.
      clickView.setOnClickListener(null);
      clickView = null;
   }
}
