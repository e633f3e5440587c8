/*
 * Holds one configuration entry as a key string and a value string behind plain getters and
 * setters with no checks; the fields are package-private, so same-package code can also set them
 * directly.
 */
package com.garribex.live.ui.config.entity;

/**
 * @dw 配置项实体
 */
public class ConfigEntity {
    String publicKey;
    String publicValue;
    public String getPublicKey() {
        return publicKey;
    }

    public String getPublicValue() {
        return publicValue;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setPublicValue(String publicValue) {
        this.publicValue = publicValue;
    }

    @Override
    public String toString() {
        // A field that is still null prints as null inside the quotes, e.g. publicKey='null'.
        return "ConfigEntity{" +
                "publicKey='" + publicKey + '\'' +
                ", publicValue='" + publicValue + '\'' +
                '}';
    }
}
