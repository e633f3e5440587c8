/*
 * Supplies the BCacheStrategy hooks for the splash settings: getEntity reads the SplashEntity held
 * by the PrefsCache singleton, and saveEntity stores the given one there.
 */
package com.garribex.live.service.cache;

import com.garribex.lib.base.loader.cache.BCacheStrategy;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.ui.config.entity.SplashEntity;

/**
 * <b> 启动页配置信息缓存策略</b>
 */
public class SplashCacheStrategy extends BCacheStrategy<SplashEntity> {
    @Override
    protected SplashEntity getEntity() {
        return PrefsCache.getInstance().getSplash();
    }

    @Override
    protected void saveEntity(SplashEntity entity) {
        PrefsCache.getInstance().setSplash(entity);
    }
}
