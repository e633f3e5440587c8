/*
 * Shows a fixed list of five strings, "1" to "5", in rv_family through FamilyNameAdapter. Child
 * views are looked up through getChildView, which caches each lookup by id, and the cache is
 * emptied when the fragment's view is destroyed.
 */
package com.garribex.live.family.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.live.base.BaseFragment2;
import com.garribex.live.family.FamilyNameAdapter;
import com.galreren.live.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class FamilyFragment extends BaseFragment2 {
    private HashMap viewCache;

    @Override
    protected void initView() {
        ArrayList<String> list = new ArrayList<>();
        list.add("1");
        list.add("2");
        list.add("3");
        list.add("4");
        list.add("5");
        // The lookup gives null when the fragment has no view yet, and in that case no adapter is
        // set.
        RecyclerView rvFamily = (RecyclerView) getChildView(R.id.rv_family);
        if (rvFamily != null) {
            rvFamily.setAdapter(new FamilyNameAdapter(getHostContext(), list));
        }
    }

    /**
     * Checks the cache first. On a miss it searches the root view and caches the result, even a
     * null one. A cached null still triggers a new search on the next call, because get returns
     * null. Without a root view it returns null and caches nothing.
     */
    public View getChildView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View child = (View) this.viewCache.get(id);
        if (child == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            View findViewById = root.findViewById(id);
            this.viewCache.put(id, findViewById);
            child = findViewById;
        }
        return child;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops views from a destroyed hierarchy from being returned once the view
        // is created again.
        this.onViewDestroyed();
    }

    @Override
    public void onViewDestroyed() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /** BaseFragment2 takes a BasePresenter<?>; javac wants BaseView's raw form named here. */
    @Override
    public void setPresenter(BasePresenter presenter) {
        super.setPresenter(presenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_family;
    }

    @Override
    protected void initData() {

    }
}
