/*
 * Serves a fixed list of fragments to a ViewPager as tabs, with an optional parallel list of tab
 * titles.
 */
package com.garribex.lib.widget.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> fragments;
    private List<String> titles;

    public TabFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Missing titles give an empty string: with 3 titles, position 3 makes 2 < 3 true and
        // returns "", and a null list does the same for every position.
        return (titles == null || titles.size() - 1 < position) ? "" : titles.get(position);
    }
}
