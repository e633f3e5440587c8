/*
 * Loads the list of complaint reasons and submits a report for one scene. The reasons come from a
 * single getComplaintTypes call made through the inherited BListModel without page arguments, and
 * map returns that data as is. sceneReportUser posts the chosen reason along with the scene type
 * given to the constructor.
 */
package com.garribex.live.ui.live.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.live.entity.ReportEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

public class ReportModel extends BListModel<List<ReportEntity>,ReportEntity> {


    /**
     * Scene values for the constructor's type, which sceneReportUser sends as sceneType.
     */
    public static final int LIVE = 0;
    public static final int DYNAMIC = 1;
    public static final int USER = 2;
    private final int type;

    public ReportModel(int type, List<ReportEntity> list) {
        super(list);
        this.type = type;
    }

    @Override
    protected Call<ResModel<List<ReportEntity>>> getModelCall() {
        Call<ResModel<List<ReportEntity>>> call = ApiManager.getInstance().getUserApi().getComplaintTypes();

        return call;
    }

    public Call sceneReportUser(String uid, String reasonType, Callback callback) {
        // For example, a model built with USER sends sceneType 2 along with the chosen reasonType
        // and the uid.
        Map<String, Object> params = new HashMap<>();
        params.put("reasonType", reasonType);
        params.put("sceneType", type);
        params.put("uid", uid);
        RequestBody requestBody = getRequestBody(params);
        Call<ResModel> call = ApiManager.getInstance().getMainApi().submitComplaint(requestBody);
        call.enqueue(callback);
        return call;

    }

    @Override
    protected List<ReportEntity> map(ResModel<List<ReportEntity>> resModel) {
        return resModel.getData();
    }




}
