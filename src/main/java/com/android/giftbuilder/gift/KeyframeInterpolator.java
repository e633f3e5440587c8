/*
 * Maps elapsed animation time onto progress so that each given key time reaches an evenly spaced
 * progress value. The constructor divides every time by the duration to get fractions and works
 * out the slope of each piece. getInterpolation() then finds the current piece and interpolates
 * linearly within it.
 */
package com.android.giftbuilder.gift;

import android.animation.TimeInterpolator;

// 关键帧插值器
public class KeyframeInterpolator implements TimeInterpolator {
    private static final String TAG = KeyframeInterpolator.class.getSimpleName();

    float[] values;                     //关键帧时间点
    float[] keyTimes;                   //关键帧的时间数组
    float duration;                     //动画时长，因为设置keyTimes之后，需要根据多个插值求出具体的插值，需要时长
    int index = 0;                      //当前的索引
    float[] slopes;                     //保存各个关键帧之间的斜率
    float step;                         //步长

    //1.初始化数据 keyTimes  slopes
    public KeyframeInterpolator(long duration, float... values) {
        if (values == null || values.length == 0) {
            return;
        }
        // For example, with duration 1000 and values {0, 200, 1000}, step is 0.5, keyTimes is {0,
        // 0.2, 1} and slopes is {2.5, 0.625}.
        step = 1f / (values.length - 1);
        this.values = values;
        this.duration = 1f * duration;
        this.keyTimes = new float[values.length];
        this.slopes = new float[values.length - 1];

        for (int i = 0; i < values.length; i++) {
            this.keyTimes[i] = values[i] / this.duration;
            if (i < values.length - 1) {
                float delta = (values[i + 1] - values[i]) / this.duration;       //每一段对应的时间
                slopes[i] = step / delta;
            }
        }
    }

    //2.核心方法，根据插值时间，匹配到相应的keyTime,然后按照公式计算返回
    private float interpolate(float tween) {
        // index resets only at time 0 and moves ahead by at most one piece per call. Calls must
        // therefore come in rising order and must not skip a piece. An index past the last piece
        // would read outside keyTimes.
        if (tween <= 0) {
            index = 0;
        }
        if (tween > keyTimes[index + 1]) {
            index++;
        }
        // For example, time 0.1 gives 0 + 0.1 * 2.5 = 0.25, and time 0.6 (index 1) gives 0.5 + 0.4
        // * 0.625 = 0.75.
        return index * step + (tween - keyTimes[index]) * slopes[index];
    }

    @Override
    public float getInterpolation(float time) {
        return interpolate(time);
    }
}
