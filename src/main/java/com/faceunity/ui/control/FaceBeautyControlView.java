/*
 * Builds a three-tab beauty panel. Its item rows and its single seek bar read and write values
 * through the a_2 object passed to w, so w must run before any tab is shown or clicked. Showing a
 * tab rebuilds the item row and moves the seek bar to the selected item's value while the showing
 * flag is set, so nothing is written back. When the user moves the bar, 0–100 is mapped onto the
 * selected level's range from factory.d() and passed to factory.k, or onto a filter intensity of
 * 0.0–1.0 and passed to factory.j.
 */
package com.faceunity.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.live.faceu.R;
import com.faceunity.ui.entity.FaceBeautyBean;
import com.faceunity.ui.entity.FaceBeautyFilterBean;
import com.faceunity.ui.entity.ModelAttributeData;

import f.d.b.g.a_2;
import f.d.b.g.c_2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The beauty panel: skin, face-shape and filter tabs, each a row of items, and one seek bar
 * (0 to 100) for the selected item's level over its range.
 */
public class FaceBeautyControlView extends LinearLayout {

    /**
     * Tab indexes, which are also the positions of the three tab labels inside tabs that showTab
     * recolors.
     */
    private static final int SKIN = 0;
    private static final int SHAPE = 1;
    private static final int FILTER = 2;

    private final LinearLayout items;
    private final SeekBar seekBar;
    private final TextView levelText;
    private final LinearLayout tabs;
    private a_2 factory;
    private c_2 recoverFaceCallback;
    private int tab = SKIN;
    /**
     * The skin or shape item that the seek bar edits. It is not used while the filter tab is
     * shown.
     */
    private FaceBeautyBean selectedLevel;
    /**
     * The filter list as last read from factory.b() by showTab. selectFilter and onLevelChanged
     * index into it.
     */
    private ArrayList<FaceBeautyFilterBean> filters;
    /** True while the seek bar is moved to show a value, so that it writes nothing back. */
    private boolean showing;

    public FaceBeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.fu_control_beauty, this);
        items = findViewById(R.id.fu_beauty_items);
        seekBar = findViewById(R.id.fu_beauty_seek);
        levelText = findViewById(R.id.fu_beauty_level);
        tabs = findViewById(R.id.fu_beauty_tabs);
        findViewById(R.id.fu_tab_skin).setOnClickListener(v -> showTab(SKIN));
        findViewById(R.id.fu_tab_shape).setOnClickListener(v -> showTab(SHAPE));
        findViewById(R.id.fu_tab_filter).setOnClickListener(v -> showTab(FILTER));
        findViewById(R.id.fu_beauty_recover).setOnClickListener(v -> recover());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // setProgress called from show also lands here. The flag stops that call from
                // overwriting the stored value with a rounded one.
                if (!showing) {
                    onLevelChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    /**
     * Binds the panel to its data and shows the current tab.
     */
    public void w(a_2 factory) {
        this.factory = factory;
        showTab(tab);
    }

    public void setRecoverFaceCallback(c_2 recoverFaceCallback) {
        this.recoverFaceCallback = recoverFaceCallback;
    }

    private void showTab(int tab) {
        this.tab = tab;
        // Highlights the label at index tab and turns the other two white.
        for (int i = 0; i < 3; i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == tab ? Color.rgb(255, 64, 129) : Color.WHITE);
        }
        // Rows are rebuilt on every tab change, so each click lambda refers to the list that is
        // currently shown.
        items.removeAllViews();
        if (tab == FILTER) {
            filters = factory.b();
            for (int i = 0; i < filters.size(); i++) {
                final int position = i;
                addItem(items, filters.get(i).getKey(), filters.get(i).getDesc(), v -> selectFilter(position));
            }
            // Shows the filter at index factory.c() without applying it again.
            showFilter(factory.c());
        } else {
            ArrayList<FaceBeautyBean> levels = tab == SKIN ? factory.f() : factory.g();
            for (FaceBeautyBean bean : levels) {
                addItem(items, bean.getKey(), bean.getDesc(), v -> showLevel(bean));
            }
            // The list must hold at least one level, because the first one is selected every time
            // the tab opens.
            showLevel(levels.get(0));
        }
    }

    private void showLevel(FaceBeautyBean bean) {
        selectedLevel = bean;
        ModelAttributeData range = factory.d().get(bean.getKey());
        double value = factory.e(bean.getKey());
        // Converts the value to a percentage. For a range of 0 to 2 and a value of 0.5, this gives
        // round(0.5 × 100 / 2) = 25.
        show(bean.getKey(), bean.getDesc(), (int) Math.round((value - range.getMinRange()) * 100 / (range.getMaxRange() - range.getMinRange())));
    }

    private void selectFilter(int position) {
        FaceBeautyFilterBean filter = filters.get(position);
        factory.i(position);
        factory.h(filter.getKey(), filter.getIntensity(), position);
        // showFilter then reads that filter's saved intensity, so the bar jumps to the level the
        // filter was last left at.
        showFilter(position);
    }

    private void showFilter(int position) {
        FaceBeautyFilterBean filter = filters.get(position);
        // An intensity of 0.35 shows as 35.
        show(filter.getKey(), filter.getDesc(), (int) Math.round(filter.getIntensity() * 100));
    }

    private void show(String key, int desc, int progress) {
        select(items, key);
        showing = true;
        // onProgressChanged fires synchronously inside setProgress, so bracketing it with showing
        // makes the listener skip onLevelChanged.
        seekBar.setProgress(progress);
        showing = false;
        levelText.setText(getContext().getString(desc) + " " + progress);
    }

    private void onLevelChanged(int progress) {
        if (tab == FILTER) {
            FaceBeautyFilterBean filter = filters.get(factory.c());
            // The intensity is also stored in the bean, so showFilter later shows the user's
            // value: progress 42 stores 0.42.
            filter.setIntensity(progress / 100.0);
            factory.j(filter.getIntensity());
            levelText.setText(getContext().getString(filter.getDesc()) + " " + progress);
        } else if (selectedLevel != null) {
            ModelAttributeData range = factory.d().get(selectedLevel.getKey());
            // Converts the percentage back into the range. With min 0, max 2 and progress 50, this
            // gives 0 + 50 × 2 / 100 = 1.
            factory.k(selectedLevel.getKey(), range.getMinRange() + progress * (range.getMaxRange() - range.getMinRange()) / 100);
            levelText.setText(getContext().getString(selectedLevel.getDesc()) + " " + progress);
        }
    }

    /**
     * Sets every skin and face-shape level back to its default and tells the callback.
     */
    private void recover() {
        HashMap<String, ModelAttributeData> ranges = factory.d();
        ArrayList<FaceBeautyBean> levels = factory.f();
        levels.addAll(factory.g());
        for (FaceBeautyBean bean : levels) {
            // Writes each level's default, taken from the range map, back through factory.k.
            factory.k(bean.getKey(), ranges.get(bean.getKey()).getDefaultV());
        }
        // Redrawing the current tab moves the bar to the restored value.
        showTab(tab);
        if (recoverFaceCallback != null) {
            recoverFaceCallback.a();
        }
    }

    /**
     * Adds an item whose view id is named after its key, so that it can be found by that name.
     */
    static void addItem(LinearLayout items, String idName, int desc, View.OnClickListener listener) {
        TextView item = new TextView(items.getContext());
        // getIdentifier returns 0 when no id resource has that name, which leaves the item without
        // an id. The tag still carries the key, so select can find the item.
        item.setId(items.getResources().getIdentifier(idName, "id", items.getContext().getPackageName()));
        item.setTag(idName);
        item.setText(desc);
        // The padding values are in pixels, not dp.
        item.setPadding(16, 16, 16, 16);
        item.setOnClickListener(listener);
        items.addView(item);
    }

    /**
     * Marks the item of this key as the selected one.
     */
    static void select(LinearLayout items, String idName) {
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView item = (TextView) items.getChildAt(i);
            // Items are matched by tag, so an item with no resource id can still be highlighted.
            item.setTextColor(idName.equals(item.getTag()) ? Color.rgb(255, 64, 129) : Color.WHITE);
        }
    }
}
