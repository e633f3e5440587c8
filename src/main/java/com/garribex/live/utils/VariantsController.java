package com.garribex.live.utils;

import com.garribex.live.config.AppConfig;

/**
 * What this variant of the app shows: the after-sale service link on the recharge page always,
 * and invite sharing only where the backend's config turns it on ("invite_show").
 */
public class VariantsController {

    public static boolean showCustomServiceInRecharge() {
        return true;
    }

    public static boolean showInviteShare() {
        return AppConfig.isInviteShow();
    }
}
