/*
 * Holds activity, distance and change values as strings, with getDistance turning the stored
 * distance into a display label instead of returning it raw.
 */
package com.garribex.live.ui.live.entity;

import com.android.liveim.util.StringUtils;
import com.garribex.live.utils.NumberFormatUtils;

public class SocialActiveEntity {

    private String active;
    private String distance;
    private String changeDuration;
    private String changeTime;

    public String getActive() {
        return active;
    }

    public String getChangeDuration() {
        return changeDuration;
    }

    public String getChangeTime() {
        return changeTime;
    }

    // The raw distance is in metres; it is shown as a rounded km label.
    public String getDistance() {
        // Input judged blank by StringUtils.isBlank is returned unchanged, so a null distance
        // stays null.
        String distance = this.distance;
        if (StringUtils.isBlank(distance)) {
            return distance;
        }

        // The value is passed through formatDecimal with 1 and then parsed again for each range
        // check below.
        distance = NumberFormatUtils.formatDecimal(StringUtils.toDouble(distance), 1);
        // Values under 1000 all collapse to one fixed label, so 999 gives "<1km".
        if (StringUtils.toDouble(distance) < 1000) {
            String result = "<1km";
            return result;
        }

        if (StringUtils.toDouble(distance) < 50000) {
            // From 1000 up to just under 50000 the value is divided by 1000 before formatting, so
            // 2500 becomes 2.5 passed to formatDecimal, with "km" appended.
            String result = NumberFormatUtils.formatDecimal(StringUtils.toDouble(distance) / 1000, 1) + "km";
            return result;
        }

        // Exactly 50000 and anything above falls through to this label.
        String result = ">50km";
        return result;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setChangeDuration(String changeDuration) {
        this.changeDuration = changeDuration;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
