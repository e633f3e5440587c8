// Stand-in for the levylin net-loader library: a paged list; page counts from 1.
package com.levylin.lib.net.loader.model;

import java.util.List;

public abstract class ListModel<T, ITEM> extends Model<T> {
    /** A page size that asks for the whole list at once. */
    protected static final int PAGE_SIZE_NO_PAGE = 1000;
    protected int PAGE_SIZE = 20;
    public static final int FIRST_PAGE = 1;
    protected int page = FIRST_PAGE;
    protected List<ITEM> list;
    private boolean hasNext;

    /** The page the next request asks for. */
    public int getPage() {
        return page;
    }

    public ListModel(List<ITEM> list) {
        this.list = list;
    }

    protected abstract List<ITEM> map(T response);

    /** By default a full page means more may follow. */
    protected boolean ensureHasNext(T response, List<ITEM> items) {
        return items != null && items.size() >= PAGE_SIZE;
    }

    @Override
    public void preRefresh() {
        page = 1;
    }

    /** Puts the page's items into the list (replacing it on a refresh), then moves to the next page. */
    @Override
    public void setData(boolean isRefresh, T data) {
        List<ITEM> items = map(data);
        if (list != null) {
            if (isRefresh) {
                list.clear();
            }
            if (items != null) {
                list.addAll(items);
            }
        }
        hasNext = ensureHasNext(data, items);
        page++;
    }

    @Override
    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }
}
