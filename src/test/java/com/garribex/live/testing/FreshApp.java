package com.garribex.live.testing;

import android.app.Application;

import com.garribex.lib.base.app.ApplicationHolder;
import com.garribex.live.session.UserSession;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/**
 * Android gives a process one Application; Robolectric gives each test a new one while static
 * fields live on. Tests that start the app (with @LazyApplication ON) call start() first, so that
 * ApplicationHolder's cached Application, and the user session read from preferences, are this
 * test's and not an earlier test's, and so is the default event bus.
 */
public class FreshApp {

    public static Application start() throws Exception {
        Field cached = ApplicationHolder.class.getDeclaredField("application");
        cached.setAccessible(true);
        cached.set(null, null);
        UserSession.clearInstance();
        // screens of earlier tests are never destroyed: a new default bus keeps them from answering this test's events
        Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // JobIntentService keeps each service's enqueuer, with the job scheduler of the test that made it
        Field enqueuers = androidx.core.app.JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((java.util.Map<?, ?>) enqueuers.get(null)).clear();
        // the database helper keeps the connection to an earlier test's database file
        Field database = com.garribex.live.database.AppDatabaseHelper.class.getDeclaredField("instance");
        database.setAccessible(true);
        database.set(null, null);
        // the gift manager keeps an earlier test's files folder, where it puts the gift packages
        Field gifts = com.garribex.live.utils.gift.GiftManager.class.getDeclaredField("instance");
        gifts.setAccessible(true);
        gifts.set(null, null);
        // the live room's settings keep an earlier test's user and preferences (its gift effects turned off)
        Field liveSettings = com.android.giftbuilder.common.LiveSettings.class.getDeclaredField("instance");
        liveSettings.setAccessible(true);
        liveSettings.set(null, null);
        // the location helper keeps the location client of an earlier test's application
        Field location = com.garribex.live.utils.LocationHelper.class.getDeclaredField("locationClient");
        location.setAccessible(true);
        location.set(com.garribex.live.utils.LocationHelper.getInstance(), null);
        return RuntimeEnvironment.getApplication();
    }

    /** A new process of the app: what start() drops and the request headers are gone, the application starts again; preferences and database stay. */
    public static void restart() throws Exception {
        start();
        com.garribex.lib.base.loader.interceptor.HeaderHelper.getInstance().setToken("");
        com.garribex.lib.base.loader.interceptor.HeaderHelper.getInstance().setRefreshToken("");
        RuntimeEnvironment.getApplication().onCreate();
    }
}
