/*
 * Pull-to-refresh frame preset by every constructor with an FMPtrHeader, horizontal-move disabling
 * and the next-PTR-at-once flag. Overriding setHeaderView registers any FMPtrHeader as a UI
 * handler so it receives the pull and refresh callbacks. setContentView keeps the view and wraps
 * it in a ViewPtrHandler.
 */
package com.garribex.lib.base.widget.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FMPtrFrameLayout extends PtrFrameLayout {

    private View contentView;

    public FMPtrFrameLayout(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        disableWhenHorizontalMove(true);
        setHeaderView(new FMPtrHeader(context));
        setEnabledNextPtrAtOnce(true);
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
        setPtrHandler(new ViewPtrHandler(contentView));
    }

    @Override public void setHeaderView(View header) {
        super.setHeaderView(header);
        // Headers of other types are set but not registered.
        if (header instanceof FMPtrHeader) {
            addPtrUIHandler((PtrUIHandler) header);
        }
    }

    public FMPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FMPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }
}
