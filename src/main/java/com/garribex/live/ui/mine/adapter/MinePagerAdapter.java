package com.garribex.live.ui.mine.adapter;

import androidx.fragment.app.Fragment;

import java.util.List;

public class MinePagerAdapter extends androidx.fragment.app.j_2 {

    /**
     * Held as passed in; getCount and a read it directly, so positions must stay within its size.
     */
    List<Fragment> fragments;

    public MinePagerAdapter(androidx.fragment.app.g_2 fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;

    }

    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }
}
