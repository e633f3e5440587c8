/*
 * Supplies the BCacheStrategy hooks for the list of ConfigEntity: getEntity reads the list held by
 * the PrefsCache singleton, and saveEntity stores the given list there.
 */
package com.garribex.live.service.cache;

import com.garribex.lib.base.loader.cache.BCacheStrategy;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.ui.config.entity.ConfigEntity;

import java.util.List;

/**
 * <b> 配置信息缓存策略</b>
 */
public class ConfigCacheStrategy extends BCacheStrategy<List<ConfigEntity>> {
    @Override
    protected List<ConfigEntity> getEntity() {
        return PrefsCache.getInstance().getConfigs();
    }

    @Override
    protected void saveEntity(List<ConfigEntity> entity) {
        PrefsCache.getInstance().setConfigs(entity);
    }
}
