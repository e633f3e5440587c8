/*
 * Exposes three public fields directly, with no accessors or checks.
 */
package com.garribex.live.ui.home.entity;

public class Yearendceremony {

    public int activityState;
    public String activityStartTime;
    public String nowDateTime;
}
