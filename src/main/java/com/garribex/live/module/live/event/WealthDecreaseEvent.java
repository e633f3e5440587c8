/*
 * Holds one double amount, fixed at construction; getAmount returns it with no sign check.
 */
package com.garribex.live.module.live.event;

public class WealthDecreaseEvent {
    private final double amount;

    public WealthDecreaseEvent(double amount) {
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }
}
