/*
 * Wraps one double value, set by the constructor and read through getValue.
 */
package com.garribex.live.event;

public class DoubleValue {

    double value;
    public DoubleValue(double v){
        value = v;
    }

    public double getValue() {
        return value;
    }
}
