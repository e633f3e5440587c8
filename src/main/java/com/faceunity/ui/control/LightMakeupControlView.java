package com.faceunity.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.live.faceu.R;
import com.faceunity.ui.entity.LightMakeupBean;

import f.d.b.g.b_2;

import java.util.ArrayList;

/**
 * The light makeup panel: a row of makeups and a seek bar (0 to 100) for the selected one's
 * intensity, hidden when no makeup is selected.
 */
public class LightMakeupControlView extends LinearLayout {

    private static final String NONE = "makeup_none";

    private final LinearLayout items;
    private final SeekBar seekBar;
    private final TextView levelText;
    private b_2 factory;
    /** True while the seek bar is moved to show a value, so that it writes nothing back. */
    private boolean showing;

    public LightMakeupControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.fu_control_makeup, this);
        items = findViewById(R.id.fu_makeup_items);
        seekBar = findViewById(R.id.fu_makeup_seek);
        levelText = findViewById(R.id.fu_makeup_level);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (!showing) {
                    LightMakeupBean makeup = factory.b().get(factory.a());
                    makeup.setIntensity(progress / 100.0);
                    factory.c(makeup.getIntensity());
                    levelText.setText(getContext().getString(makeup.getDesc()) + " " + progress);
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
     * Binds the panel to its data and shows the selected makeup.
     */
    public void g(b_2 factory) {
        this.factory = factory;
        items.removeAllViews();
        ArrayList<LightMakeupBean> makeups = factory.b();
        for (int i = 0; i < makeups.size(); i++) {
            final int position = i;
            String key = makeups.get(i).getKey();
            FaceBeautyControlView.addItem(items, key == null ? NONE : key, makeups.get(i).getDesc(), v -> select(position));
        }
        show(factory.a());
    }

    /**
     * Binds as {@link #g} does, with the kept intensity on the selected makeup.
     */
    public void h(b_2 factory, double intensity) {
        factory.b().get(factory.a()).setIntensity(intensity);
        g(factory);
    }

    private void select(int position) {
        factory.e(position);
        factory.d(factory.b().get(position));
        show(position);
    }

    private void show(int position) {
        LightMakeupBean makeup = factory.b().get(position);
        FaceBeautyControlView.select(items, makeup.getKey() == null ? NONE : makeup.getKey());
        int progress = (int) Math.round(makeup.getIntensity() * 100);
        showing = true;
        seekBar.setProgress(progress);
        showing = false;
        int visibility = makeup.getKey() == null ? View.INVISIBLE : View.VISIBLE;
        seekBar.setVisibility(visibility);
        levelText.setVisibility(visibility);
        levelText.setText(getContext().getString(makeup.getDesc()) + " " + progress);
    }
}
