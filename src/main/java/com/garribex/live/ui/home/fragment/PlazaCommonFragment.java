/*
 * Shows a plaza channel as a plain two-column grid. initViews reads the channel type from the
 * arguments (-1 if none), wires HomePlazaAdapter over a fresh mData list, installs the shared
 * scroll listener and activates a ScrollTrackSection with AppConfig.hasIndexBgPic().
 */
package com.garribex.live.ui.home.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.garribex.live.config.AppConfig;
import com.garribex.live.adapter3.HomePlazaAdapter;
import com.garribex.live.plaza.section.ScrollTrackSection;

import java.util.ArrayList;

public class PlazaCommonFragment extends BasePlazaFragment {

    public static BasePlazaFragment newInstance(int params) {
        Bundle args = new Bundle();
        PlazaCommonFragment fragment = new PlazaCommonFragment();
        args.putInt(TYPE_KEY, params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        Bundle arguments = getArguments();
        int type = -1;
        if (arguments != null) {
            type = arguments.getInt(BasePlazaFragment.TYPE_KEY);
        }

        //recycleview
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mData = new ArrayList<>();
        mAdapter = new HomePlazaAdapter(mData, getChildFragmentManager(), type);
        // A change duration of 0 makes change notifications redraw rows without the cross-fade
        // animation.
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        mRecyclerView.setAdapter(mAdapter);

        setupScrollListener();

        new ScrollTrackSection(this).onActivated(AppConfig.hasIndexBgPic());
    }
}
