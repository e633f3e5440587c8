/*
 * Serializable holder of a single String id, null until setId is called.
 */
package com.garribex.live.ui.community.entity;

import java.io.Serializable;

public class CommentResponse implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
