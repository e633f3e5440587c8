/*
 * Fixes DataLoader's response type to ResModel<T>, passing the view and model straight to the
 * parent and adding nothing else.
 */
package com.garribex.lib.base.loader;

import com.levylin.lib.net.INetworkView;
import com.levylin.lib.net.loader.DataLoader;
import com.levylin.lib.net.loader.model.Model;

/**
 * 接口返回的是ResModel类型的基类
 */

public class BDataLoader<T> extends DataLoader<ResModel<T>> {

    public BDataLoader(INetworkView iNetworkView, Model<ResModel<T>> model) {
        super(iNetworkView, model);
    }
}
