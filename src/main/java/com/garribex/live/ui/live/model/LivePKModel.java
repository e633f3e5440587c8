/*
 * Pages through PK host lists for two tabs selected by type. Type "1" uses friendPage and any
 * other value uses allPage, so each tab keeps its own position. getModelCall requests the current
 * tab's page, map advances that counter after each response, and preRefresh rewinds it.
 * getPKHostList jumps to a given page directly. The three game-PK methods are separate requests on
 * the root API.
 */
package com.garribex.live.ui.live.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.api.MainApi;
import com.garribex.live.ui.live.entity.LivePKHostEntity;
import com.garribex.live.utils.ResModelCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class LivePKModel extends BListModel<List<LivePKHostEntity>, LivePKHostEntity> {

    public LivePKModel(List<LivePKHostEntity> list) {
        super(list);
        mainApi = ApiManager.getInstance().getMainApi();
    }

    public LivePKModel() {
        super(null);
        mainApi = ApiManager.getInstance().getMainApi();
    }

    /**
     * Must not be null: every branch calls type.equals. setType should run before a refresh so the
     * right counter is used and reset.
     */
    String type = "0";
    int allPage = 0;
    int friendPage = 0;
    MainApi mainApi;

    @Override
    protected Call<ResModel<List<LivePKHostEntity>>> getModelCall() {
        // The inherited page is not used here; the tab's own counter picks the page.
        if (type.equals("1")){
            return mainApi.pagePkList(type,friendPage,10);
        }else{
            return mainApi.pagePkList(type,allPage,10);
        }
    }

    @Override
    protected List<LivePKHostEntity> map(ResModel<List<LivePKHostEntity>> data) {
        // Each response advances the counter. Starting from friendPage 0, a response of 10 items
        // makes it 1. A later empty response sets it back to 0, so the next load starts again from
        // page 0.
        if (type.equals("1")){
            friendPage++;
            if (data.getData().size() == 0){
                friendPage = 0;
            }
        }else{
            allPage++;
            if (data.getData().size() == 0){
                allPage = 0;
            }
        }
        return data.getData();
    }

    @Override
    public void preRefresh() {
        super.preRefresh();
        if (type.equals("1")){
            this.friendPage = 0;
        }else{
            this.allPage = 0;
        }
    }

    /**
     * The parameter type shadows the field: the tab used by getModelCall stays the same, and only
     * the counter matching the argument changes. The response goes straight to the caller's
     * callback and never through map, so the counter is not advanced. For example, after pageNum 3
     * the next getModelCall load for that tab asks for page 3 again.
     */
    public Call<ResModel<List<LivePKHostEntity>>> getPKHostList(String type, int pageNum, Callback<ResModel<List<LivePKHostEntity>>> callback){
        Call<ResModel<List<LivePKHostEntity>>> call;
        if (type.equals("1")){
            this.friendPage = pageNum;
            call = mainApi.pagePkList(type,pageNum,10);
        }else{
            this.allPage = pageNum;
            call = mainApi.pagePkList(type,pageNum,10);
        }
        call.enqueue(callback);
        return call;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * This and the two game-PK methods below enqueue at once. Their results reach only the
     * callback and leave the page counters untouched.
     */
    public Call<ResModel> continueGameComePk(int continueNum,String hostId,ResModelCallback callback){
        Call call = ApiManager.getInstance().getRootApi().continueGameComePk(continueNum, hostId);
        call.enqueue(callback);
        return call;
    }

    public Call<ResModel> replayGameComePk(String invitedUserId,String inviteId,String round,String hostId,ResModelCallback callback){
        Call call = ApiManager.getInstance().getRootApi().replayGameComePk(invitedUserId, inviteId, round, hostId);
        call.enqueue(callback);
        return call;
    }

    public Call<ResModel> sendGamePk(String invitedUserId,String inviteId,String hostId,ResModelCallback callback){
        Call call = ApiManager.getInstance().getRootApi().sendGamePk(invitedUserId, inviteId, hostId);
        call.enqueue(callback);
        return call;
    }
}
