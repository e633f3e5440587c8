/*
 * Declares an abstract Runnable that adds no members of its own.
 */
package com.garribex.lib.base.widget.ptr;

public abstract class PtrRunnable implements Runnable {
}
