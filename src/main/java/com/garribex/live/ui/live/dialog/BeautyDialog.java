/*
 * Beauty panel with six seek bars. Each drag posts an ItemSpec on EventBus carrying a type number
 * and the value a matching FilterAdjuster computes from the progress. The constructor builds the
 * window, layout and bars, so the dialog is ready before show. The adjuster list order differs
 * from the type numbers: index 0→type 2, 1→5, 2→4, 3→3, 4→0, 5→1. onProgressChanged and the
 * setSeekBar calls at the end of initSeekBars must keep this same pairing. useSimpleFilters
 * selects a different set of adjusters and hides bars 0 and 1.
 */
package com.garribex.live.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.garribex.lib.utils.DensityUtils;
import com.garribex.live.R;
import com.garribex.live.event.ItemSpec;
import com.garribex.live.ui.live.entity.FilterAdjuster;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 美颜dialog
 *
 */

public class BeautyDialog extends Dialog implements SeekBar.OnSeekBarChangeListener{

    /**
     * Read in initSeekBars, which runs from the constructor, so setting it later has no effect
     * unless initSeekBars runs again.
     */
    boolean useSimpleFilters = false;
    protected View rootView;

    SeekBar seekBarType0;
    SeekBar seekBarType1;
    SeekBar seekBarType2;
    SeekBar seekBarType3;
    SeekBar seekBarType4;
    SeekBar seekBarType5;

    Context context;

    /**
     * Six entries, indexed as in the overview; onProgressChanged reads them by index.
     */
    private List<FilterAdjuster> adjusters;

    public BeautyDialog(Context context) {
        super(context, R.style.DialogStyleCommon);
        this.context = context;
        // Runs in the constructor, so getLayoutId and getAnimationStyle overrides are called
        // before a subclass's own fields are set.
        initWindow(context);
    }
    private void initWindow(Context context) {
        // Any exception here is printed and dropped, and the rest of the setup is skipped.
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(getLayoutId());
            rootView = getRootView();
            rootView.setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(android.R.color.transparent)));
            initSeekBars();

            Window window = this.getWindow();
            ColorDrawable dw = new ColorDrawable(getContext().getResources().getColor(android.R.color.transparent));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = DensityUtils.getScreenWidth(context);
            window.setBackgroundDrawable(dw);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(getAnimationStyle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overridable layout hook; a replacing layout needs popContainer and all six seek bar ids.
     */
    public int getLayoutId(){
        return R.layout.dialog_beauty;
    }

    public int getAnimationStyle(){
        return R.style.DialogStyleCommon;
    }

    private void initSimpleAdjusters() {
        adjusters = null;
        adjusters = new ArrayList<>();
        // 6种滤镜或美颜类型，对应六个SeekBar
        adjusters.add(new FilterAdjuster(getContext().getString(R.string.beauty_text_3), 2, 0f, 1f,  0.5f));
        adjusters.add(new FilterAdjuster(getContext().getString(R.string.beauty_text_6), 5, 0f, 1f,  0.5f));
        adjusters.add(new FilterAdjuster(getContext().getString(R.string.beauty_text_5), 4, 0f, 1f,  0.5f));
        // Type 3 gets 30, 100 and 50 here, unlike the fractional values of the other entries.
        adjusters.add(new FilterAdjuster(getContext().getString(R.string.beauty_text_4), 3, 30f, 100f,  50f));
        adjusters.add(new FilterAdjuster(getContext().getString(R.string.beauty_text), 0, 0.05f, 0.3f, 0.1f));
        adjusters.add(new FilterAdjuster(getContext().getString(R.string.beauty_text_2), 1, 0.99f, 0.93f, 0.95f));
    }

    private void initDefaultAdjusters() {
        adjusters = null;
        adjusters = new ArrayList<>();
        // 6种滤镜或美颜类型，对应六个SeekBar
        adjusters.add(new FilterAdjuster(getContext().getString(R.string.beauty_text_3), 2, 0.95f, 0.6f,  0.8f));
        adjusters.add(new FilterAdjuster(getContext().getString(R.string.beauty_text_6), 5, 0.05f, 0.4f,  0.15f));
        adjusters.add(new FilterAdjuster(getContext().getString(R.string.beauty_text_5), 4, 0.05f, 0.9f,  0.5f));
        adjusters.add(new FilterAdjuster(getContext().getString(R.string.beauty_text_4), 3, 0.95f, 0.3f,  0.5f));
        adjusters.add(new FilterAdjuster(getContext().getString(R.string.beauty_text), 0, 0.05f, 0.3f, 0.1f));
        adjusters.add(new FilterAdjuster(getContext().getString(R.string.beauty_text_2), 1, 0.99f, 0.93f, 0.95f));
    }

    public View getRootView(){
        return findViewById(R.id.popContainer);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Bars are matched by identity. For example, dragging seekBarType3 to progress p posts
        // ItemSpec(3, adjusters.get(3).getValue(p)). The post happens whether or not fromUser is
        // set.
        if (seekBar==seekBarType2) {
            EventBus.getDefault().post(new ItemSpec(2, adjusters.get(0).getValue(progress)));
        } else if (seekBar==seekBarType5){
            EventBus.getDefault().post(new ItemSpec(5, adjusters.get(1).getValue(progress)));
        } else if (seekBar==seekBarType4){
            EventBus.getDefault().post(new ItemSpec(4, adjusters.get(2).getValue(progress)));
        } else if (seekBar==seekBarType3){
            EventBus.getDefault().post(new ItemSpec(3, adjusters.get(3).getValue(progress)));
        } else if (seekBar==seekBarType0){
            EventBus.getDefault().post(new ItemSpec(0, adjusters.get(4).getValue(progress)));
        } else if (seekBar==seekBarType1){
            EventBus.getDefault().post(new ItemSpec(1, adjusters.get(5).getValue(progress)));
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public void initSeekBars(Object... params) {
        seekBarType2 = findViewById(R.id.seek_bar_type_2);
        seekBarType5 = findViewById(R.id.seek_bar_type_5);
        seekBarType4 = findViewById(R.id.seek_bar_type_4);
        seekBarType3 = findViewById(R.id.seek_bar_type_3);
        seekBarType1 = findViewById(R.id.seek_bar_type_1);
        seekBarType0 = findViewById(R.id.seek_bar_type_0);

        // 添加监听事件
        seekBarType4.setOnSeekBarChangeListener(this);
        seekBarType2.setOnSeekBarChangeListener(this);
        seekBarType5.setOnSeekBarChangeListener(this);
        seekBarType3.setOnSeekBarChangeListener(this);
        seekBarType1.setOnSeekBarChangeListener(this);
        seekBarType0.setOnSeekBarChangeListener(this);

        // Simple mode hides the parents of bars 1 and 0, which must therefore be LinearLayouts.
        if (useSimpleFilters){
            initSimpleAdjusters();
            ((LinearLayout)seekBarType1.getParent()).setVisibility(View.GONE);
            ((LinearLayout)seekBarType0.getParent()).setVisibility(View.GONE);
        } else {
            initDefaultAdjusters();
        }

        // 初始化各滤镜或美颜的状态
        adjusters.get(0).setSeekBar(seekBarType2);
        adjusters.get(1).setSeekBar(seekBarType5);
        adjusters.get(2).setSeekBar(seekBarType4);
        adjusters.get(3).setSeekBar(seekBarType3);
        adjusters.get(4).setSeekBar(seekBarType0);
        adjusters.get(5).setSeekBar(seekBarType1);
    }
}
