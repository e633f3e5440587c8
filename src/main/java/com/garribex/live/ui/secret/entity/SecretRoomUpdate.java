/*
 * Serializable holder of one secret string, stored unchanged and null until set.
 */
package com.garribex.live.ui.secret.entity;

import java.io.Serializable;

public class SecretRoomUpdate implements Serializable {
    private String secret;

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
