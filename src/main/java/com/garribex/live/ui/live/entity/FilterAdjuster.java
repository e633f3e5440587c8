/*
 * Maps one filter parameter between a float range and the 0-100 progress of a SeekBar.
 * getDefaultValue turns the default value into a progress percent and getValue turns a percent
 * back into a value in the range. setSeekBar stores the bar and at once moves it to the default
 * progress, so getSeekBar returns null until it is called.
 */
package com.garribex.live.ui.live.entity;

import android.widget.SeekBar;

/**
 * start and end may be given in either order; both directions of the range are handled.
 */
public class FilterAdjuster {
    private String title;
    private float start;
    private float end;
    private float def;
    private int type;
    private SeekBar seekBar;

    public FilterAdjuster(String title, int type, float start, float end, float def)
    {
        this.title = title;
        this.type = type;
        this.start = start;
        this.end = end;
        this.def = def;
    }

    /**
     * 获取seekbar默认进度
     * */
    public int getDefaultValue()
    {
        // A rising range uses (def - start) / (end - start); e.g. start 0, end 2, def 0.5 gives
        // 100 * 0.5 / 2 = 25.
        if((end - start) > 0)
        {
            return (int)(100 * (def - start) / (end - start));
        }

        // A falling range uses (start - def) / (start - end), which still runs from 0 at start to
        // 100 at end; e.g. start 1, end 0, def 0.25 gives 100 * 0.75 / 1 = 75.
        return (int)(100 * (start - def) / (start - end));
    }

    public SeekBar getSeekBar()
    {
        return this.seekBar;
    }
    public String getTitle()
    {
        return this.title;
    }
    public int getType()
    {
        return this.type;
    }
    /**
     * Linear inverse of getDefaultValue; with start 0 and end 2, percent 25 gives 0 + 2 * 25 / 100
     * = 0.5, and dividing by 100f keeps the result a float.
     */
    public float getValue(int percent)
    {
        return this.start + (this.end - this.start) * percent / 100f;
    }

    /**
     * The bar must not be null, because its progress is set right away to getDefaultValue().
     */
    public void setSeekBar(SeekBar bar)
    {
        this.seekBar = bar;
        this.seekBar.setProgress(getDefaultValue());
    }
}
