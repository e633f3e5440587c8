/*
 * Final holder of one static method that accepts a UserLevelView and a type string.
 */
package com.garribex.live.presenter;

public final class UserLevelUtils {

    // Intentionally does nothing.
    public static void showUserLevelMessage(UserLevelPresenter.UserLevelView view, String type) {
    }

}
