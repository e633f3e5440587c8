/*
 * Carries one public string field, vid, read and written directly with no accessors.
 */
package com.garribex.live.ui.store.entity;

public class BuyResultEntity {

    public String vid;
}
