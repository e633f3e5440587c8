/*
 * Single action-bar item: a clickable RelativeLayout that must be inflated from a layout holding a
 * title text view, a count badge and one more text view. onFinishInflate looks these up and
 * records the title's drawable padding. setAction must come after that, since it fills the title,
 * icon, colour and badge from the action and links the action back to this view. Clicks on the
 * whole item go to the bound action.
 */
package com.garribex.lib.base.widget.actionbar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garribex.lib.base.R;

public class MActionItemView extends RelativeLayout implements View.OnClickListener {

    private TextView titleView;

    private TextView notifyView;

    private TextView isReadView;

    private int titlePadding;

    private ActionBarAction action;

    public MActionItemView(Context context) {
        super(context);
        setupClickListener(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = findViewById(R.id.layout_actionbar_item_tv);
        notifyView = findViewById(R.id.layout_actionbar_item_notify_tv);
        isReadView = findViewById(R.id.layout_actionbar_item_isread_tv);
        // Kept so the padding can be restored when an item with text follows an icon-only one that
        // set it to zero.
        titlePadding = titleView.getCompoundDrawablePadding();
    }

    private void setupClickListener(Context context) {
        setOnClickListener(this);
    }

    public TextView getItemView() {
        return titleView;
    }

    @Override
    public void onClick(View v) {
        // Clicks before setAction are ignored.
        if (action == null) {
            return;
        }
        action.onClick2(v);
    }

    public void setAction(ActionBarAction action) {
        this.action = action;
        // A title resource wins over the title string; if neither is set, the text from the layout
        // stays.
        if (action.getTitleRes() != 0) {
            titleView.setText(action.getTitleRes());
        } else if (action.getTitle() != null) {
            titleView.setText(action.getTitle());
        }
        // Icon id 0 clears the left drawable.
        titleView.setCompoundDrawablesWithIntrinsicBounds(action.getIconRes(), 0, 0, 0);

        // An empty title gets no gap beside the icon, so the padding adds no width.
        if (TextUtils.isEmpty(titleView.getText())) {
            titleView.setCompoundDrawablePadding(0);
        } else {
            titleView.setCompoundDrawablePadding(titlePadding);
        }

        if (action.getTextColor() != -1) {
            titleView.setTextColor(ContextCompat.getColor(getContext(), action.getTextColor()));
        }
        // The action is stored as the tag and given this view, so each can reach the other.
        setTag(action);
        action.setItemView(this);
        setUnReadCount(action.getUnReadCount());
    }

    /**
     * Any non-zero value, negative included, shows the badge with that number; 0 hides it.
     */
    public void setUnReadCount(int value) {
        if (value == 0) {
            notifyView.setVisibility(GONE);
        } else {
            notifyView.setVisibility(VISIBLE);
            notifyView.setText(String.valueOf(value));
        }
    }

    public MActionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupClickListener(context);
    }

    public MActionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupClickListener(context);
    }
}
