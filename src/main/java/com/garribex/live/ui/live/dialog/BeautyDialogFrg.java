/*
 * Shows a bottom dialog of five beauty sliders (filter strength, fenren, redden, white, mopi) and
 * broadcasts each slider change on the EventBus as an ItemSpec carrying a numeric code and a
 * converted value. onPreInit loads the saved BeautyConfigEntity from PrefsCache, and onInitViews
 * then binds the views, wires the listeners, builds one FilterAdjuster per slider and seeds every
 * slider from the saved values. onProgressChanged finds the adjuster by the slider's position in a
 * fixed order, so the slider fields, the adjuster list and the posted codes must stay aligned. The
 * horizontal filter list is given an adapter over the list returned by loadFilters.
 */
package com.garribex.live.ui.live.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garribex.live.adapter4.BeautyFilterAdapter;
import com.garribex.live.event.ItemSpec;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.ui.live.entity.BeautyConfigEntity;
import com.garribex.live.ui.live.entity.BeautyFilter;
import com.garribex.live.ui.live.entity.FilterAdjuster;
import com.garribex.live.utils.TypedArrayUtils;
import com.garribex.live.widget.SeekBarTextView;
import com.garribex.live.widget.bottomdialog.BaseBottomDialog;
import com.tencent.qcloud.tim.uikit.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 美颜
 */

public class BeautyDialogFrg extends BaseBottomDialog implements SeekBar.OnSeekBarChangeListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.lvFilter)
    RecyclerView lvFilter;
    @BindView(R.id.seekBarFilter)
    SeekBarTextView seekBarFilter;
    @BindView(R.id.seekBarFenRen)
    SeekBarTextView seekBarFenRen;
    @BindView(R.id.seekBarRedden)
    SeekBarTextView seekBarRedden;
    @BindView(R.id.seekBarWhite)
    SeekBarTextView seekBarWhite;
    @BindView(R.id.seekBarMoPi)
    SeekBarTextView seekBarMoPi;
    @BindView(R.id.vFilter)
    View vFilter;
    @BindView(R.id.vParame)
    View vParame;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;

    /**
     * Initial selection handed to the filter adapter; nothing in this class changes it afterwards,
     * so the adapter always starts at index 0.
     */
    private int selectedFilterIndex = 0;
    /**
     * Saved beauty values read in onPreInit; initFilterViews and initAdjusters read from it, so it
     * must be loaded before the views are initialised or those calls fail on null.
     */
    private BeautyConfigEntity beautyConfig;
    /**
     * Adjusters in a fixed order: filter, fenren, redden, white, mopi. onProgressChanged fetches
     * them by index 0 to 4, so this order must match the bar checks there.
     */
    private List<FilterAdjuster> filterAdjusters;

    public BeautyDialogFrg(Context context) {
        super(R.style.BottomDialog, context, new Object());
    }

    @Override
    public View createRootView() {
        return findViewById(R.id.rl_root);
    }

    @Override
    public void onPreInit(Object... extra) {
        beautyConfig = PrefsCache.getInstance().getBeautyConfig();
    }

    @Override
    public void onInitViews(Object... extra) {
        // Binding must come first because initFilterViews dereferences every bound view field.
        ButterKnife.bind(this);
        initFilterViews();
    }

    private void initFilterViews() {
        lvFilter.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        BeautyFilterAdapter adapter = new BeautyFilterAdapter(loadFilters(), selectedFilterIndex);
        lvFilter.setAdapter(adapter);
        seekBarFilter.setOnSeekBarChangeListener(this);
        seekBarFenRen.setOnSeekBarChangeListener(this);
        seekBarRedden.setOnSeekBarChangeListener(this);
        seekBarWhite.setOnSeekBarChangeListener(this);
        seekBarMoPi.setOnSeekBarChangeListener(this);
        mRadioGroup.setOnCheckedChangeListener(this);
        // The adjusters are built before the setProgress calls below because the listeners are
        // already attached; a programmatic progress change notifies onProgressChanged, which
        // indexes filterAdjusters.
        initAdjusters();

        // Seeding the bars triggers onProgressChanged whenever the value changes, and fromUser is
        // not checked there, so opening the dialog re-posts the saved values. Fenren, redden and
        // white are fractions scaled by 100 and truncated (0.5 gives 50, 0.257 gives 25), while
        // filter and mopi are stored as whole numbers and used unchanged.
        seekBarFilter.getSeekBar().setProgress(beautyConfig.getFilterNum());
        seekBarFenRen.getSeekBar().setProgress((int) (100 * beautyConfig.getFenren()));
        seekBarRedden.getSeekBar().setProgress((int) (100 * beautyConfig.getRedded()));
        seekBarWhite.getSeekBar().setProgress((int) (100 * beautyConfig.getWhite()));
        seekBarMoPi.getSeekBar().setProgress(beautyConfig.getMopi());
    }

    private List<BeautyFilter> loadFilters() {
        TypedArrayUtils.getResourceIds(getContext(), R.array.beauty_filter_icons);

        // The filter list is returned empty
        List<BeautyFilter> filters = new ArrayList<>();
        return filters;
    }

    private void initAdjusters() {
        filterAdjusters = null;
        filterAdjusters = new ArrayList<>();
        // Each adjuster receives a label, the same code that onProgressChanged posts for its bar,
        // a range and the saved value. Filter and mopi use 0 to 100 and the other three use 0 to
        // 1, which matches how initFilterViews scales their progress.
        filterAdjusters.add(new FilterAdjuster(getContext().getString(R.string.beauty_filter_strength), 8, 0, 100, beautyConfig.getFilterNum()));
        filterAdjusters.add(new FilterAdjuster(getContext().getString(R.string.beauty_fenren_strength), 5, 0, 1, beautyConfig.getFenren()));
        filterAdjusters.add(new FilterAdjuster(getContext().getString(R.string.beauty_redden_strength), 6, 0, 1, beautyConfig.getRedded()));
        filterAdjusters.add(new FilterAdjuster(getContext().getString(R.string.beauty_white_strength), 2, 0, 1, beautyConfig.getWhite()));
        filterAdjusters.add(new FilterAdjuster(getContext().getString(R.string.beauty_mopi_strength), 3, 0, 100, beautyConfig.getMopi()));
        // Bars are attached at indexes 0 to 4 in the same order that onProgressChanged uses to
        // look up adjusters.
        filterAdjusters.get(0).setSeekBar(seekBarFilter.getSeekBar());
        filterAdjusters.get(1).setSeekBar(seekBarFenRen.getSeekBar());
        filterAdjusters.get(2).setSeekBar(seekBarRedden.getSeekBar());
        filterAdjusters.get(3).setSeekBar(seekBarWhite.getSeekBar());
        filterAdjusters.get(4).setSeekBar(seekBarMoPi.getSeekBar());
    }

    @Override
    public int getBackgroundColor() {
        // Returns a colour resource id, not a resolved colour value.
        return R.color.b1_alpha_50;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_beauty_setting;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The bar is identified by reference. The posted ItemSpec pairs the bar's code (8, 5, 6, 2
        // or 3, the same as in initAdjusters) with the progress converted by the adjuster at the
        // matching index. A changed code here without the same change there would post values
        // under a code that no longer matches its adjuster.
        if (seekBar == seekBarFilter.getSeekBar()) {
            EventBus.getDefault().post(new ItemSpec(8, filterAdjusters.get(0).getValue(progress)));
        } else if (seekBar == seekBarFenRen.getSeekBar()) {
            EventBus.getDefault().post(new ItemSpec(5, filterAdjusters.get(1).getValue(progress)));
        } else if (seekBar == seekBarRedden.getSeekBar()) {
            EventBus.getDefault().post(new ItemSpec(6, filterAdjusters.get(2).getValue(progress)));
        } else if (seekBar == seekBarWhite.getSeekBar()) {
            EventBus.getDefault().post(new ItemSpec(2, filterAdjusters.get(3).getValue(progress)));
        } else if (seekBar == seekBarMoPi.getSeekBar()) {
            EventBus.getDefault().post(new ItemSpec(3, filterAdjusters.get(4).getValue(progress)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    }
}
