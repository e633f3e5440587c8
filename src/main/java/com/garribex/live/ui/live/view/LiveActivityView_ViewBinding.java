/*
 * Binds LiveActivityView to its inflated layout. It finds nine required views and assigns them to
 * the target's fields, and attaches debounced click listeners to eight buttons that forward to the
 * target's handler methods. Lottery, lipstick, high and fluent are both fields and click targets,
 * while tools, danmu, share and shout are held only here. unbind nulls the target's fields,
 * removes all eight listeners and throws if called a second time.
 */
package com.garribex.live.ui.live.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.qcloud.tim.uikit.R;

public class LiveActivityView_ViewBinding implements Unbinder {
  private LiveActivityView target;

  /**
   * Each clicked view is kept here so unbind can still remove its listener after the target's
   * fields are nulled.
   */
  private View lotteryView;
  private View lipstickView;
  private View highClarityView;
  private View fluentClarityView;
  private View toolsView;
  private View danmuView;
  private View shareView;
  private View hanhuaView;

  public LiveActivityView_ViewBinding(LiveActivityView target, View source) {
    this.target = target;

    target.descEdit = Utils.findRequiredViewAsType(source, R.id.desc_edit, "field 'descEdit'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The description names both the field and the method, so an error for a missing id or a wrong
    // type points to both uses.
    View tvLotteryView = Utils.findRequiredView(source, R.id.btn_lottery, "field 'tvLottery' and method 'onClickLottery'");
    target.tvLottery = Utils.castView(tvLotteryView, R.id.btn_lottery, "field 'tvLottery'", TextView.class);
    lotteryView= tvLotteryView;
    // The debouncing listener keeps rapid repeated taps from all reaching the handler.
    tvLotteryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLottery(p0);
      }
    });
    View tvLipstickView = Utils.findRequiredView(source, R.id.btn_lipstick, "field 'tvLipstick' and method 'onClickLisptick'");
    target.tvLipstick = Utils.castView(tvLipstickView, R.id.btn_lipstick, "field 'tvLipstick'", TextView.class);
    lipstickView = tvLipstickView;
    tvLipstickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLisptick(p0);
      }
    });
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", QiniuDraweeView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", FMPtrFrameLayout.class);
    View btnHighView = Utils.findRequiredView(source, R.id.btn_high, "field 'btnHigh' and method 'onClarityHighGroup'");
    target.btnHigh = Utils.castView(btnHighView, R.id.btn_high, "field 'btnHigh'", RadioButton.class);
    highClarityView = btnHighView;
    // The clarity handlers take no argument, so the clicked view is not passed on.
    btnHighView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClarityHighGroup();
      }
    });
    View btnFluentView = Utils.findRequiredView(source, R.id.btn_fluent, "field 'btnFluent' and method 'onClarityFluentGroup'");
    target.btnFluent = Utils.castView(btnFluentView, R.id.btn_fluent, "field 'btnFluent'", RadioButton.class);
    fluentClarityView = btnFluentView;
    btnFluentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClarityFluentGroup();
      }
    });

      // These four buttons have no field in the target, only a click method, so this class holds
      // the sole reference.
      toolsView = Utils.findRequiredView(source, R.id.btn_tools, "method 'onClickTools'");
    toolsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTools(p0);
      }
    });

      danmuView = Utils.findRequiredView(source, R.id.btn_danmu, "method 'onClickDanmu'");
    danmuView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDanmu(p0);
      }
    });

      shareView = Utils.findRequiredView(source, R.id.btn_share, "method 'onClickShare'");
    shareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare(p0);
      }
    });

      hanhuaView = Utils.findRequiredView(source, R.id.btn_hanhua, "method 'onClickHanhua'");
    hanhuaView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHanhua(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveActivityView target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descEdit = null;
    target.recyclerView = null;
    target.name = null;
    target.tvLottery = null;
    target.tvLipstick = null;
    target.cover = null;
    target.refreshLayout = null;
    target.btnHigh = null;
    target.btnFluent = null;

    // Listeners are removed through the references held here, since the target keeps no field for
    // four of these views.
    lotteryView.setOnClickListener(null);
    lotteryView = null;
    lipstickView.setOnClickListener(null);
    lipstickView = null;
    highClarityView.setOnClickListener(null);
    highClarityView = null;
    fluentClarityView.setOnClickListener(null);
    fluentClarityView = null;
    toolsView.setOnClickListener(null);
    toolsView = null;
    danmuView.setOnClickListener(null);
    danmuView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    hanhuaView.setOnClickListener(null);
    hanhuaView = null;
  }
}
