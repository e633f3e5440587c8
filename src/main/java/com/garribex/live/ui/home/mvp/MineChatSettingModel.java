/*
 * Loads the user's greeting contents as a list, filtered by type and, when set, by approval state.
 * getModelCall picks the approval-filtered endpoint or the plain one from the current fields, and
 * map pulls out the greeting list. The setters only change what the next load requests.
 */
package com.garribex.live.ui.home.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.lib.utils.StringUtils;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.home.entity.GreetContentEntity;

import java.util.List;

import retrofit2.Call;

public class MineChatSettingModel extends BListModel<GreetContentEntity, GreetContentEntity.GreetContentBean> {

    /**
     * Empty by default, which selects the unfiltered endpoint in getModelCall.
     */
    private String mIsApproved = "";

    private String mType = "";

    public MineChatSettingModel(List<GreetContentEntity.GreetContentBean> list) {
        super(list);
    }

    @Override
    protected Call<ResModel<GreetContentEntity>> getModelCall() {
        // A non-blank approval value switches to the approved-content endpoint and sends both
        // values; otherwise only mType is sent.
        if (StringUtils.isNotBlank(mIsApproved)) { //筛选逻辑
            return ApiManager.getInstance().getRootApi().getApprovedGreetContent(mIsApproved, mType);
        }
        return ApiManager.getInstance().getRootApi().getGreetContent(mType);
    }

    @Override
    protected List<GreetContentEntity.GreetContentBean> map(ResModel<GreetContentEntity> resModel) {
        GreetContentEntity contentEntity = resModel.getData();
        // A reply without data or without a greeting list maps to null.
        if (contentEntity == null || contentEntity.getGreetContent() == null) {
            return null;
        }
        return contentEntity.getGreetContent();
    }

    /**
     * Takes effect on the next load; items already in the list are not refiltered.
     */
    public void setIsApproved(String mIsApproved) {
        this.mIsApproved = mIsApproved;
    }

    public String getType() {
        return mType;
    }

    /**
     * Stored without checks and sent with the next request on either endpoint.
     */
    public void setType(String type) {
        mType = type;
    }
}
