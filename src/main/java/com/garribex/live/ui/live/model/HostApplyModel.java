/*
 * Submits an anchor application. Only hostApply does work: it builds the form map, adds applyType,
 * and enqueues the request with the caller's callback. getModelCall returns null, setData does
 * nothing and isEmpty is always false.
 */
package com.garribex.live.ui.live.model;

import android.text.TextUtils;

import com.garribex.lib.base.loader.model.BModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.api.MainApi;
import com.garribex.live.utils.ResModelCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;

public class HostApplyModel extends BModel {

    MainApi mainApi;

    public HostApplyModel(){
        mainApi = ApiManager.getInstance().getMainApi();
    }

    @Override
    protected Call getModelCall() {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void setData(boolean isRefresh, Object data) {}


    /**
     * hostBody goes out as "head" and sNumber as "card". agentId is sent even when empty.
     */
    public Call hostApply(String hostBody, String hostName, String sNumber, String phone, String agentId, ResModelCallback rmcb){
        Map<String,Object> params = new HashMap<>();
        params.put("head",hostBody);
        params.put("name",hostName);
        params.put("card",sNumber);
        params.put("phone",phone);
        params.put("agentId",agentId);
        // with an agent the application is of type "1", otherwise "0"
        if (TextUtils.isEmpty(agentId)){
            params.put("applyType","0");
        }else{
            params.put("applyType","1");
        }
        RequestBody body = getRequestBody(params);
        // The returned Call is raw, so rmcb is not type-checked against the response.
        Call call = ApiManager.getInstance().getRootApi().saveAnchorApply(body);
        call.enqueue(rmcb);
        return call;
    }
}
