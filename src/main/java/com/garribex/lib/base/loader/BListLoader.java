/*
 * Fixes ListLoader's response type to ResModel<INFO> for ITEM elements; the constructor only hands
 * both arguments to the parent.
 */
package com.garribex.lib.base.loader;

import com.levylin.lib.net.INetworkView;
import com.levylin.lib.net.loader.ListLoader;
import com.levylin.lib.net.loader.model.ListModel;

public class BListLoader<INFO, ITEM> extends ListLoader<ResModel<INFO>, ITEM> {

    public BListLoader(INetworkView iNetworkView, ListModel<ResModel<INFO>, ITEM> listModel) {
        super(iNetworkView, listModel);
    }
}
