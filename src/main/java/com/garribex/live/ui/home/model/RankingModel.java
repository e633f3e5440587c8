/*
 * Loads a paged ranking list, choosing between the anchor ranking and the user ranking and between
 * day, week and month from a string type code. getModelCall maps the code to one of two report-API
 * calls with a fixed page size of 30. ensureHasNext asks for another page only after a full page,
 * and map returns the page's records, setting the first record's position on page 1.
 */
package com.garribex.live.ui.home.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.api.LiveRankApi;
import com.garribex.live.ui.home.entity.GuardRankEntity;
import com.garribex.live.ui.home.entity.RankEntity;

import java.util.List;

import retrofit2.Call;

public class RankingModel extends BListModel<GuardRankEntity, RankEntity> {

    /**
     * Period values sent as the third argument of both ranking calls: day 1, week 2, month 3.
     */
    private int TYPE_DAY =  1;

    private int TYPE_WEEK = 2;

    private int TYPE_MONTH = 3;

    /**
     * Page size sent with every request and also the threshold ensureHasNext tests against.
     */
    private int pageSize = 30;
    private String type;

    public RankingModel(List<RankEntity> list, String type) {
        super(list);
        this.type = type;
    }

    @Override
    protected Call<ResModel<GuardRankEntity>> getModelCall() {
        LiveRankApi api = ApiManager.getInstance().getReportApi();

        // Codes "0", "4" and "6" select the anchor ranking for week, day and month; "5", "1" and
        // "7" select the user ranking for day, week and month. Any other code, null included,
        // falls back to the monthly user ranking, and calling equals on the literal keeps a null
        // type from throwing.
        if ("0".equals(type)) {
            return api.getAnchorAllTopList(page, pageSize, TYPE_WEEK);
        } else if("4".equals(type)) {
            return api.getAnchorAllTopList(page, pageSize, TYPE_DAY);
        }else if("6".equals(type)) {
            return api.getAnchorAllTopList(page, pageSize, TYPE_MONTH);
        }else if("5".equals(type)) {
            return api.getUserAllTopList(page, pageSize, TYPE_DAY);
        }else if("1".equals(type)) {
            return api.getUserAllTopList(page, pageSize, TYPE_WEEK);
        }else if("7".equals(type)) {
            return api.getUserAllTopList(page, pageSize, TYPE_MONTH);
        } else {
            return api.getUserAllTopList(page, pageSize, TYPE_MONTH);
        }
    }

   /**
    * A last page of exactly 30 records still leads to one more request, which then comes back
    * shorter or empty.
    */
   @Override
    protected boolean ensureHasNext(ResModel<GuardRankEntity> model, List<RankEntity> list) {
        // Another page is assumed only when this page held exactly pageSize records.
        return list != null && list.size() == pageSize;
    }

    @Override
    protected List<RankEntity> map(ResModel<GuardRankEntity> model) {
        // A reply without data, or with a null records list, maps to null.
        if (model.getData() == null) {
            return null;
        }

        List<RankEntity> rankEntityList =  model.getData().getRecords();
        if (null == rankEntityList) {
            return null;
        }

        if (model.getData() != null && model.getData().getRecords().size() > 0) {
            // Only when page equals 1 is the first record's position set to 0; the records are
            // changed in place, so the returned list carries the change.
            if (page == 1) {
                 model.getData().getRecords().get(0).setPosition(0);
            }
        }

        return rankEntityList;
    }

}
