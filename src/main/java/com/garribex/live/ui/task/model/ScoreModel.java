/*
 * Loads the user's score records from the user API ten at a time and hands the caller's list to
 * the base list model; the base class supplies the current page and consumes these three hooks.
 */
package com.garribex.live.ui.task.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.task.entity.Score;

import java.util.List;

import retrofit2.Call;

public class ScoreModel extends BListModel<List<Score>, Score> {
    public ScoreModel(List<Score> list) {
        super(list);
    }

    @Override
    protected Call<ResModel<List<Score>>> getModelCall() {
        // The page size 10 must stay equal to the size checked in ensureHasNext, or paging stops
        // too early or never ends.
        return ApiManager.getInstance().getUserRootApi().getIntegralRecord(page, 10);
    }

    @Override
    protected boolean ensureHasNext(ResModel<List<Score>> model, List<Score> list) {
        // a full page means more may follow
        return list != null && list.size() == 10;
    }

    @Override
    protected List<Score> map(ResModel<List<Score>> model) {
        return model.getData();
    }
}
