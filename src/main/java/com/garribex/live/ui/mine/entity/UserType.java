/*
 * Enumerates user types; Admin is the only constant declared.
 */
package com.garribex.live.ui.mine.entity;

public enum  UserType {
    Admin
}
