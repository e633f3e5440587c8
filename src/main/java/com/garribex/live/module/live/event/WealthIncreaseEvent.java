/*
 * Holds one double amount, set once; the constructor accepts any value, negative included.
 */
package com.garribex.live.module.live.event;

public class WealthIncreaseEvent {
    private final double amount;

    public WealthIncreaseEvent(double amount) {
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }
}
