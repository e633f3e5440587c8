/*
 * Callbacks SearchPresenter drives on the search screen: search results, loading and error state,
 * history tags, and the hot and recommended anchor lists.
 */
package com.garribex.live.ui.search;

import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.ui.search.entity.SearchContainerEntity;
import com.garribex.live.ui.search.entity.SearchResultEntity;

import java.util.List;

public interface SearchView extends BaseView {

    void showSearchResult(SearchResultEntity entity);

    void showLoading();

    void showError(Throwable t);

    void showHistory(List<String> history);

    void showSearchContainer(SearchContainerEntity entity);

}
