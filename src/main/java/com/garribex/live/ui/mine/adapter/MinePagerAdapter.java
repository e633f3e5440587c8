package com.garribex.live.ui.mine.adapter;

import androidx.fragment.app.Fragment;

import java.util.List;

public class MinePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    /**
     * Held as passed in; getCount and getItem read it directly, so positions must stay within its size.
     */
    List<Fragment> fragments;

    public MinePagerAdapter(androidx.fragment.app.FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;

    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }
}
