/*
 * Pairs a user id, f_uuid, with a camerastate string. Both start empty, so a getter returns null
 * only after null is set.
 */
package com.android.liveim.event;

public class EventMsgCameraState {
    String f_uuid = "";
    String camerastate = "";

    public String getF_uuid() {
        return f_uuid;
    }

    public void setF_uuid(String f_uuid) {
        this.f_uuid = f_uuid;
    }

    public String getCamerastate() {
        return camerastate;
    }

    public void setCamerastate(String camerastate) {
        this.camerastate = camerastate;
    }
}
