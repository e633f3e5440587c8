package com.garribex.live.community;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.community.activity.PublishActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A post needs text and a picture: with text alone it can't be sent. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PublishScreenTest {

    @Before
    public void startTheApp() throws Exception {
        FreshApp.start();
    }

    @Test
    public void textWithoutAPictureCannotBeSent() {
        Screen screen = Screen.open(PublishActivity.class, new Intent());
        assertFalse(screen.view("btn_dynamic_submit").isEnabled());
        screen.type("etSay", "Moon tonight");
        assertFalse(screen.view("btn_dynamic_submit").isEnabled());
    }
}
