/*
 * Binds BListLoader's INFO type to ResModel<List<ITEM>> and takes a BListModel of that type; the
 * constructor only forwards both arguments.
 */
package com.garribex.lib.base.loader;

import com.garribex.lib.base.loader.model.BListModel;
import com.levylin.lib.net.INetworkView;

import java.util.List;

/**
 * 通常用于解析普通的没有分页的列表接口
 */
public class BSimpleListLoader<ITEM> extends BListLoader<ResModel<List<ITEM>>, ITEM> {

    public BSimpleListLoader(INetworkView iNetworkView, BListModel<ResModel<List<ITEM>>, ITEM> listModel) {
        super(iNetworkView, listModel);
    }
}
