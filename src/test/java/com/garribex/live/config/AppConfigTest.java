/*
 * Fetches the config list from the backend with a blocking call, loads it into AppConfig and
 * checks that the t1 value read back equals the backend's.
 */
package com.garribex.live.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.config.entity.ConfigEntity;

import java.util.List;

import com.garribex.live.testing.FreshApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The app's settings come from the backend and the screens read them through AppConfig. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppConfigTest {

    @Before
    public void startTheApp() throws Exception {
        FreshApp.start();
    }

    @Test
    public void theConfigLoadsFromTheBackend() throws Exception {
        // execute() runs the request on this thread, so the list is complete before loadConfigs is
        // called.
        List<ConfigEntity> configs = ApiManager.getInstance().getUserApi().getConfigList().execute().body().getData();
        assertFalse(configs.isEmpty());
        AppConfig.loadConfigs(configs);
        assertNotNull(AppConfig.getT1());
        for (ConfigEntity config : configs) {
            // Only the entry whose key is "t1" is compared; the earlier assertNotNull already
            // fails if none was loaded.
            if ("t1".equals(config.getPublicKey())) assertEquals(config.getPublicValue(), AppConfig.getT1());
        }
        // a key the backend does not hold reads as unset
        assertFalse(AppConfig.isVideoStartTime());
    }
}
