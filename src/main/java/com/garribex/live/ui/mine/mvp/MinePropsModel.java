/*
 * Lists the user's prop packages from the same package endpoint as MineMountModel, using the
 * inherited PAGE_SIZE and a last argument of 1, and maps each response to its records.
 */
package com.garribex.live.ui.mine.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.mine.entity.MyMountEntity;
import com.garribex.live.ui.mine.entity.MyMountItemEntity;

import java.util.List;

import retrofit2.Call;

public class MinePropsModel extends BListModel<MyMountEntity, MyMountItemEntity> {

    public MinePropsModel(List<MyMountItemEntity> mountItemEntityList) {
        super(mountItemEntityList);
    }

    @Override
    protected List<MyMountItemEntity> map(ResModel<MyMountEntity> model) {
        return model.getData().getRecords();
    }

    @Override
    protected Call<ResModel<MyMountEntity>> getModelCall() {
        // Differs from the mount list only in this last argument and in the page size constant.
        return ApiManager.getInstance().getWealthApi().getMountPackages(page, PAGE_SIZE, 1);
    }

}
