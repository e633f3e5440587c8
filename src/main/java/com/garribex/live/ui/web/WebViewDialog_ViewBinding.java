/*
 * Connects WebViewDialog to its inflated layout. It fills the webView and frameLayout fields from
 * required views, which fail fast when missing, and it sends clicks on btn_s to onClose through a
 * debouncing listener. unbind clears the fields and the click listener, and it may be called only
 * once.
 */
package com.garribex.live.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.jg.R;

public class WebViewDialog_ViewBinding implements Unbinder {
  private WebViewDialog target;

  private View closeView;

  public WebViewDialog_ViewBinding(final WebViewDialog target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_s, "method 'onClose'");
    closeView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so onClose does not
    // run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose(v);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.frameLayout = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
