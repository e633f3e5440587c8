/*
 * Holds one value and calls every registered listener with it on each setValue, in HashSet order.
 * A listener added twice is called only once.
 */
package com.garribex.lib.utils;

import java.util.HashSet;

public class ObservableValue<T> {
    private HashSet<ValueListener<T>> listeners;
    private T value;

    private void notifyListeners(T val) {
        if (listeners == null) return;
        for (ValueListener<T> listener : listeners) {
            listener.onValueChanged(val);
        }
    }

    public void addListener(ValueListener<T> listener) {
        if (listeners == null) {
            listeners = new HashSet<>();
        }
        listeners.add(listener);
    }


    public T getValue(){
        return value;
    }


    public void setValue(T value) {
        // The value is stored before notifying, so getValue inside a callback returns the new
        // value; setting an equal value still notifies.
        this.value = value;
        notifyListeners(value);
    }

    public interface ValueListener<T> {
        void onValueChanged(T val);
    }
}
