/*
 * Loads one gift ranking through RankingSongLiModel and passes it to the view. The model builds
 * the call, and this presenter sends it and registers it with addCall.
 */
package com.garribex.live.home.presenter;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.ui.home.entity.RankSongLiEntity;
import com.garribex.live.ui.home.model.RankingSongLiModel;
import com.garribex.live.utils.ResModelCallback2;

import retrofit2.Call;

public class SongLiRankPresenter extends BasePresenter<SongLiRankPresenter.SongLiRankView> {
    RankingSongLiModel model;
    public SongLiRankPresenter(SongLiRankView view,RankingSongLiModel model) {
        super(view);
        this.model = model;
    }

    /**
     * Forwards giftId and type to the model unchanged. Errors are only printed, and the result is
     * passed to the view as is, including null.
     */
    public void loadSongLiRank(String giftId,String type) {
        // The model only builds the call here; enqueue on the next line actually sends it.
        Call<ResModel<RankSongLiEntity>> call = model.getSongliRankList(giftId,type);
        call.enqueue(new ResModelCallback2<RankSongLiEntity>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onSuccess(RankSongLiEntity data) {
                view.showSongLiRank(data);
            }
        });
        // The call is registered after enqueue, so it is already in flight when tracking begins.
        addCall(call);
    }

    public interface SongLiRankView extends BaseView {
        void showSongLiRank(RankSongLiEntity songLiRankEntity);
    }
}
