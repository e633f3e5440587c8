/*
 * One process-wide flag, false until some caller sets it.
 */
package com.garribex.lib.base.config;

public class GlobalFlags {
    public static boolean appStarted;
}
