/*
 * Static helpers for changing which fragment shows in a container. One replaces the container's
 * content outright, and the other keeps a set of tagged fragments attached and only toggles which
 * one is visible, adding the requested fragment the first time its tag is missing.
 */
package com.garribex.lib.widget.helper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentSwitcher {


    public static void replaceFragment(Fragment fragment, int layoutId, FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // commit() schedules the transaction; the replace takes effect later on the main thread,
        // not before this method returns.
        transaction.replace(layoutId, fragment).commit();
    }

    /**
     * 显示 tag 对应的 Fragment（不存在时添加），隐藏 tags 中其他已存在的 Fragment
     */
    public static void showOnlyFragment(FragmentManager fragmentManager,
                                        Fragment fragment,
                                        int layoutId,
                                        final String tag,
                                        String[] tags) {

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (final String tagT : tags) {
            Fragment curFragment = fragmentManager.findFragmentByTag(tagT);
            // The passed fragment is added only when no fragment with this tag exists yet;
            // otherwise the existing instance is shown and the argument is ignored. A tag that is
            // not listed in tags is never shown.
            if (tagT.equals(tag)) {
                if (curFragment == null) {
                    transaction.add(layoutId, fragment, tag);
                    curFragment = fragment;
                }
                transaction.show(curFragment);
            } else if (curFragment != null) {
                transaction.hide(curFragment);
            }
        }
        // Every show and hide is applied in one commit, so no intermediate state is drawn.
        transaction.commit();
    }
}
