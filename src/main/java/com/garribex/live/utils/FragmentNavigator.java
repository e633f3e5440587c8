/*
 * Static helpers add, replace or hide fragments in a container of a FragmentActivity, and instance
 * helpers start activities for the dialer, a browser or system settings. Every fragment change
 * opens its own transaction and commits with commitAllowingStateLoss. That commit does not throw
 * after the activity has saved its state, but the change can be lost if that state is later
 * restored. Most fragment helpers return quietly on a null fragment. The instance methods are
 * reached through the lazily created object from getInstance.
 */
package com.garribex.live.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentNavigator {
    private static FragmentNavigator instance;
    public static void dial(Context context, String phone){
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call,
        // so no call permission is needed.
        context.startActivity(new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + phone)));
    }
    public static void addFragment(Fragment fragment, int res, FragmentActivity activity) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(res, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }
    public static void addFragmentWithTag(Fragment fragment, int res,String tag, FragmentActivity activity) {

        if (fragment == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(res, fragment, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }
    /**
     * Same as addFragmentWithTag, but works on a manager the caller supplies, such as a fragment's
     * child manager, instead of the activity's.
     */
    public static void addFragmentToManager(Fragment fragment, int res,String tag, FragmentManager manager) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.add(res, fragment, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }
    public static synchronized FragmentNavigator getInstance() {
        if (instance == null) {
            instance = new FragmentNavigator();
        }
        return instance;
    }
    /**
     * Hides the fragment (the shrunk call stood for hide, as in FragmentSwitcher): it stays added, so its
     * callers show it again.
     */
    public static void removeFragment(Fragment fragment, FragmentActivity activity) {
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.hide(fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }
    public static void hideFragment(Fragment fragment, FragmentActivity activity) {
        if (fragment == null) {
            return;
        }

        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.hide(fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }
    public static void replaceFragment(Fragment fragment, int res, FragmentActivity activity) {

        if (fragment == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        // replace removes every fragment currently added to container res before adding this one,
        // whereas addFragment stacks on top of them.
        fragmentTransaction.replace(res, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }
    public static void replaceFragmentWithTag(Fragment fragment, int res,String tag, FragmentActivity activity) {

        if (fragment == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(res, fragment,tag);
        fragmentTransaction.commitAllowingStateLoss();
    }


    public void startActivityNewTask(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // NEW_TASK lets a non-activity context such as the application start the activity.
        // CLEAR_TOP finishes any activities above an existing instance of cls, so that instance
        // comes to the front instead of a new one being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
    public void openBrowser(Context context, String webUrl) {
        // An empty or null URL does nothing. Any other string is parsed as it is, and
        // startActivity throws ActivityNotFoundException if no app can handle it.
        if (!TextUtils.isEmpty(webUrl)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(webUrl));
            context.startActivity(intent);
        }
    }

    public void openSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_SETTINGS));
    }
}
