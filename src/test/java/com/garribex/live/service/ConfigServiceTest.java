/*
 * Runs ConfigService's sync handler directly and checks that the backend's t1 value ends up in
 * AppConfig and in the request header map.
 */
package com.garribex.live.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.garribex.lib.base.loader.interceptor.HeaderHelper;
import com.garribex.live.api.ApiManager;
import com.garribex.live.config.AppConfig;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.ui.config.entity.ConfigEntity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The config service's sync: the backend's settings become the app's config and the request header's temporary token. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ConfigServiceTest {

    @Before
    public void startTheApp() throws Exception {
        FreshApp.start();
    }

    @Test
    public void theConfigSyncFillsTheConfigAndTheTemporaryToken() throws Exception {
        String t1 = null;
        for (ConfigEntity config : ApiManager.getInstance().getUserApi().getConfigList().execute().body().getData()) {
            if ("t1".equals(config.getPublicKey())) t1 = config.getPublicValue();
        }
        // A missing or empty t1 would make the equality checks below pass without proving
        // anything, so it is ruled out first.
        assertFalse(t1 == null || t1.isEmpty());

        // Both targets are emptied first, so any t1 seen afterwards must have come from the sync.
        AppConfig.loadConfigs(new ArrayList<>());
        HeaderHelper.getInstance().setTemporaryToken("");
        ConfigService service = Robolectric.setupService(ConfigService.class);
        // onHandleWork runs on the test thread with action 4, so its work is done before the
        // asserts run.
        service.onHandleWork(new Intent().putExtra("action", 4));

        assertEquals(t1, AppConfig.getT1());
        // The header map is expected to carry the token under the key "t1".
        assertEquals(t1, HeaderHelper.getInstance().getHeaderMap().get("t1"));
    }
}
