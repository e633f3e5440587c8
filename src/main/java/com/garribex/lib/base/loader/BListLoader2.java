/*
 * Same as BListLoader but over ResModel2, whose success code is 101 rather than 0; the constructor
 * only forwards its arguments.
 */
package com.garribex.lib.base.loader;

import com.levylin.lib.net.INetworkView;
import com.levylin.lib.net.loader.ListLoader;
import com.levylin.lib.net.loader.model.ListModel;

public class BListLoader2<INFO, ITEM> extends ListLoader<ResModel2<INFO>, ITEM> {

    public BListLoader2(INetworkView iNetworkView, ListModel<ResModel2<INFO>, ITEM> listModel) {
        super(iNetworkView, listModel);
    }
}
