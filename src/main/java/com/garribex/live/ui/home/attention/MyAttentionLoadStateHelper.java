/*
 * Load-state helper for the guess-you-like list. It inflates a custom empty layout into the list's
 * parent, fills its title and message, and shows it only in the EMPTY state while hiding the
 * inherited status view.
 */
package com.garribex.live.ui.home.attention;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.live.R;
import com.levylin.lib.net.loader.helper.state.LoadState;

public class MyAttentionLoadStateHelper extends LoadStateHelper {
    private View emptyView;

    public MyAttentionLoadStateHelper(View mListView, int title, int message) {
        super(mListView);
        Context context = mListView.getContext();
        ViewGroup parent = (ViewGroup) mListView.getParent();

        // Attaching to the parent requires the list to already sit inside a ViewGroup; the empty
        // view starts hidden.
        LayoutInflater.from(context).inflate(R.layout.layout_recommend_host_empty, parent, true);
        emptyView = parent.findViewById(R.id.ll_recommend_empty);
        emptyView.setVisibility(View.GONE);
        TextView tv_empty_title = parent.findViewById(R.id.tv_empty_title);
        tv_empty_title.setText(title);
        TextView tv_empty_message = parent.findViewById(R.id.tv_empty_message);
        tv_empty_message.setText(message);
    }

    @Override
    protected void showState(LoadState state) {
        super.showState(state);
        // Base handling runs first. Then, for EMPTY, the inherited status view is hidden in favour
        // of the custom one, and any other state hides the custom view.
        if(state == LoadState.EMPTY) {
            mStatusView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }
}
