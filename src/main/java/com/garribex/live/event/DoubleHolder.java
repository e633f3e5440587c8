/*
 * Wraps one double amount, set by the constructor and read through getAmount.
 */
package com.garribex.live.event;

public class DoubleHolder {
    double amount;
    public DoubleHolder(double a){
        amount = a;
    }

    public double getAmount() {
        return amount;
    }
}
