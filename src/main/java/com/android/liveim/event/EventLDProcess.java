/*
 * Holds two LDAnchor entries and an int time, and works out which anchor belongs to the caller by
 * uuid. getMySelfAnchor and getOtherAnchor resolve the pair on their first call and then return
 * the stored result. Anchors set after that first call are ignored unless setMySelfAnchor and
 * setOtherAnchor overwrite the stored pair.
 */
package com.android.liveim.event;

import com.android.liveim.entity.LDAnchor;

public class EventLDProcess {
    LDAnchor anchorone;
    LDAnchor anchortwo;
    int time = 0;
    LDAnchor mySelfAnchor;
    LDAnchor otherAnchor;

    /**
     * If either anchor is missing, both sides become empty LDAnchor objects. Otherwise anchorone
     * is the caller's when its isMyself(uuid) holds, and anchortwo is the caller's in every other
     * case.
     */
    private void setMyselfOther(String uuid) {
        if (anchorone == null || anchortwo == null) {
            mySelfAnchor = new LDAnchor();
            otherAnchor = new LDAnchor();
            return;
        }
        if (getAnchorone().isMyself(uuid)) {
            mySelfAnchor = getAnchorone();
            otherAnchor = getAnchortwo();
        } else {
            mySelfAnchor = getAnchortwo();
            otherAnchor = getAnchorone();
        }
    }

    /**
     * Needs both anchors to be set. Returns true if at least one of them reports isIskill.
     */
    public boolean isKillSuccess() {
        return anchorone.isIskill() || anchortwo.isIskill();
    }

    public LDAnchor getMySelfAnchor(String uuid) {
        if (mySelfAnchor != null)
            return mySelfAnchor;
        setMyselfOther(uuid);
        return mySelfAnchor;
    }

    public LDAnchor getOtherAnchor(String uuid) {
        if (otherAnchor != null)
            return otherAnchor;
        setMyselfOther(uuid);
        return otherAnchor;
    }

    public LDAnchor getAnchorone() {
        return anchorone;
    }

    public void setAnchorone(LDAnchor anchorone) {
        this.anchorone = anchorone;
    }

    public LDAnchor getAnchortwo() {
        return anchortwo;
    }

    public void setAnchortwo(LDAnchor anchortwo) {
        this.anchortwo = anchortwo;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setMySelfAnchor(LDAnchor mySelfAnchor) {
        this.mySelfAnchor = mySelfAnchor;
    }

    public void setOtherAnchor(LDAnchor otherAnchor) {
        this.otherAnchor = otherAnchor;
    }
}
