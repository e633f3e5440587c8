package com.garribex.lib.base.loader.model;

import com.garribex.lib.base.loader.ResModel;
import com.levylin.lib.net.loader.model.ListModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * A paged list whose answer is a ResModel wrapping INFO, with ITEM as the element type.
 */
public abstract class BListModel<INFO, ITEM> extends ListModel<ResModel<INFO>, ITEM> {

    public BListModel(List<ITEM> list) {
        super(list);
    }

    public static RequestBody getRequestBody(Map map) {
        return BModel.getRequestBody(map);
    }
}
