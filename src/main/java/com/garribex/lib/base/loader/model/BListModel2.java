package com.garribex.lib.base.loader.model;

import com.garribex.lib.base.loader.ResModel2;
import com.levylin.lib.net.loader.model.ListModel;

import java.util.List;

/**
 * Same as BListModel, but the answer is a ResModel2.
 */
public abstract class BListModel2<INFO, ITEM> extends ListModel<ResModel2<INFO>, ITEM> {

    public BListModel2(List<ITEM> list) {
        super(list);
    }
}
