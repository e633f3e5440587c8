/*
 * Serves SearchView with search history and network data. History is a JSON string list in the
 * SharedPreferences file "searchHistory" under key "word", read by loadHistory and rewritten in
 * full by saveHistory. search and loadSearchContainer each register a Retrofit call via addCall,
 * enqueue it, and pass the result to the view only while it is set. loadHistory must run before
 * saveHistory, as it creates historyList.
 */
package com.garribex.live.ui.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.search.entity.SearchContainerEntity;
import com.garribex.live.ui.search.entity.SearchResultEntity;
import com.garribex.live.utils.ResModelCallback2;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SearchPresenter extends BasePresenter<SearchView> {
    /**
     * Oldest word first, newest last; the activity shows the tail of this order.
     */
    private List<String> historyList;

    public SearchPresenter(SearchView view) {
        super(view);
    }

    /**
     * 保存搜索内容到历史
     *
     * @param cxt     上下文
     * @param keyword 关键字
     */
    public void saveHistory(Context cxt, String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Remove then add moves a repeated word to the end: ["a","b","c"] saving "a" becomes
        // ["b","c","a"]. The whole list is stored with no size limit here.
        historyList.remove(keyword);
        historyList.add(keyword);

        cxt.getSharedPreferences("searchHistory", Context.MODE_PRIVATE)
                .edit().putString("word", JSON.toJSONString(historyList))
                .apply();

    }

    /**
     * 执行搜索
     *
     * @param keyword 关键字
     */
    public void search(final String keyword) {
        Call<ResModel<SearchResultEntity>> call = ApiManager.getInstance().getMainApi().searchByKeywords(keyword);
        addCall(call);
        call.enqueue(new ResModelCallback2<SearchResultEntity>() {
            @Override
            public void onError(Throwable t) {
                // Search failures are only logged; the view is not told, so the current results
                // stay on screen.
                Log.e("SearchPresenter", "search: onFailure: ", t);
            }

            @Override
            public void onSuccess(SearchResultEntity entity) {
                if (view == null) {
                    return;
                }
                view.showSearchResult(entity);
            }
        });
    }

    /**
     * 清除历史
     *
     * @param cxt 上下文
     */
    public void clearHistory(Context cxt) {
        // Clears the stored file only; historyList keeps its words until loadHistory reads the now
        // empty file again.
        cxt.getSharedPreferences("searchHistory", Context.MODE_PRIVATE)
                .edit().clear().apply();
    }

    /**
     * 从缓存中读取历史
     *
     * @param cxt 上下文
     */
    public void loadHistory(Context cxt) {
        String history;
        SharedPreferences sp = cxt.getSharedPreferences("searchHistory", Context.MODE_PRIVATE);
        history = sp.getString("word", null);

        // If parsing yields null, start with an empty list so saveHistory can still append.
        historyList = JSON.parseArray(history, String.class);
        if (historyList == null) {
            historyList = new ArrayList<>();
        }

        view.showHistory(historyList);
    }

    public void loadSearchContainer() {
        // showLoading is skipped when the view is gone, but the request is still sent.
        if (view != null)
            view.showLoading();

        Call<ResModel<SearchContainerEntity>> call = ApiManager.getInstance().getMainApi().getHotAndLikeSearch();
        addCall(call);
        call.enqueue(new ResModelCallback2<SearchContainerEntity>() {
            @Override
            public void onError(Throwable t) {
                if (view == null) {
                    return;
                }
                view.showError(t);
            }

            @Override
            public void onSuccess(SearchContainerEntity entity) {
                if (view == null) {
                    return;
                }
                view.showSearchContainer(entity);
            }
        });
    }
}
