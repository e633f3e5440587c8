/*
 * Binds PlazaRecoFragment's notice bar and its two buttons to the source view after the base
 * binding has run, and routes button taps to the fragment's click methods. unbind undoes these
 * steps.
 */
package com.garribex.live.ui.home.fragment;

import com.galreren.live.R;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlazaRecoFragment_ViewBinding extends BasePlazaFragment_ViewBinding {
    private PlazaRecoFragment target;

    private View view2131297250;

    private View view2131297249;

    public PlazaRecoFragment_ViewBinding(final PlazaRecoFragment target, View source) {
        // The base binding fills the parent class's fields before this class adds its own.
        super(target, source);

        this.target = target;

        target.mMsgNotice = Utils.findRequiredViewAsType(source, R.id.mMsgNotice, "field 'mMsgNotice'", RelativeLayout.class);
        view2131297250 = Utils.findRequiredView(source, R.id.view_msg_notice_open, "method 'onClickMsgNoticeOpen'");
        // DebouncingOnClickListener drops taps that arrive before the previous one has been
        // handled, so a quick double tap opens only one dialog.
        view2131297250.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMsgNoticeOpen();
            }
        });

        view2131297249 = Utils.findRequiredView(source, R.id.view_msg_notice_ignore, "method 'onClickMsgNoticeIgnore'");
        view2131297249.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMsgNoticeIgnore();
            }
        });
    }

    @Override
    public void unbind() {
        PlazaRecoFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMsgNotice = null;

        view2131297250.setOnClickListener(null);
        view2131297250 = null;
        view2131297249.setOnClickListener(null);
        view2131297249 = null;

        // Base bindings are cleared last, after this class has released its own views and
        // listeners.
        super.unbind();
    }
}
