/*
 * Holds no fields, so only its type carries meaning.
 */
package com.garribex.live.ui.trtc.event;

public class EmptyModel {

    public EmptyModel() {
    }
}
