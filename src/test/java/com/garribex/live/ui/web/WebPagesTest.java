package com.garribex.live.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.garribex.live.api.ApiManager;
import com.garribex.live.config.AppConfig;
import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** Web pages of the app's web screen: a shared banner's page is shared through WeChat with what the backend says of the banner. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WebPagesTest {

    @Test
    public void aShareBannerOpensItsPageWhoseShareButtonSharesIt() throws Exception {
        FreshApp.start();
        Backend.signedIn("Sharer");
        // the config the splash loads: the WeChat keys among it
        AppConfig.loadConfigs(ApiManager.getInstance().getUserApi().getConfigList().execute().body().getData());
        Screen screen = Screen.open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB_ID, "live"));
        screen.settle(2000);
        screen.click("banner_image_pic");
        screen.settle(1000);
        assertTrue(screen.activity() instanceof WebActivity);

        screen.tap(screen.activity().getString(com.tencent.qcloud.tim.uikit.R.string.share));
        screen.click("ivWechat");
        screen.settle(1500);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.garribex.lib.base.R.id.tv_toast);
        assertEquals(screen.activity().getString(com.garremex.live.R.string.share_success_text), toast.getText().toString());
    }
}
