/*
 * Lists the user's mount packages page by page and can switch a package's worn state. Paging uses
 * the inherited page counter, ten items per page and a last argument of 0; changeMountState is a
 * standalone request.
 */
package com.garribex.live.ui.mine.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.mine.entity.MyMountEntity;
import com.garribex.live.ui.mine.entity.MyMountItemEntity;
import com.garribex.live.utils.ResModelCallback2;

import java.util.List;

import retrofit2.Call;

public class MineMountModel extends BListModel<MyMountEntity, MyMountItemEntity> {
    public MineMountModel(List<MyMountItemEntity> mountItemEntityList) {
        super(mountItemEntityList);
    }

    @Override
    protected List<MyMountItemEntity> map(ResModel<MyMountEntity> model) {
        return model.getData().getRecords();
    }

    @Override
    protected Call<ResModel<MyMountEntity>> getModelCall() {
        // MinePropsModel calls the same endpoint with PAGE_SIZE and a last argument of 1.
        return ApiManager.getInstance().getWealthApi().getMountPackages(page, 10, 0);
    }

    /**
     * Sends userPackageId and state to wearOrnament, enqueues the call and returns it, with the
     * result delivered to callback.
     */
    public Call changeMountState(String userPackageId, String state, String goodsType, ResModelCallback2<ResMsg> callback) {
        Call<ResModel<ResMsg>> call = ApiManager.getInstance().getWealthApi().wearOrnament(userPackageId, state);
        call.enqueue(callback);
        return call;
    }
}
