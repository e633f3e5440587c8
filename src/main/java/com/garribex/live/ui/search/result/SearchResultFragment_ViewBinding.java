/*
 * Assigns SearchResultFragment's five view fields from the inflated layout in its constructor and
 * clears them in unbind, following ButterKnife's Unbinder pattern. The fragment's fields stay
 * valid only between those two calls.
 */
package com.garribex.live.ui.search.result;

import com.galreren.live.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;

public class SearchResultFragment_ViewBinding implements Unbinder {
    private SearchResultFragment target;

    public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has another type, and the
        // quoted field name appears in that error.
        target.ptrSearchResult = Utils.findRequiredViewAsType(source, R.id.ptrSearchResult, "field 'ptrSearchResult'", FMPtrFrameLayout.class);
        target.rcvSearchResultAnchor = Utils.findRequiredViewAsType(source, R.id.rcvSearchResultAnchor, "field 'rcvSearchResultAnchor'", RecyclerView.class);
        target.tvSearchResultAnchorMore = Utils.findRequiredViewAsType(source, R.id.tv_search_result_anchor_more, "field 'tvSearchResultAnchorMore'", TextView.class);
        target.rcvSearchResultLive = Utils.findRequiredViewAsType(source, R.id.rcvSearchResultLive, "field 'rcvSearchResultLive'", RecyclerView.class);
        target.tvSearchResultLiveMore = Utils.findRequiredViewAsType(source, R.id.tv_search_result_live_more, "field 'tvSearchResultLiveMore'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchResultFragment target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference to the fragment before clearing the fields.
        this.target = null;

        // Nulling the fields lets the views be collected while the fragment instance may live on.
        target.ptrSearchResult = null;
        target.rcvSearchResultAnchor = null;
        target.tvSearchResultAnchorMore = null;
        target.rcvSearchResultLive = null;
        target.tvSearchResultLiveMore = null;
    }
}
