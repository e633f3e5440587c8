/*
 * Pages through the current user's income records. changeType chooses between two kinds of
 * listing, and size sets both the page length requested and the full-page test that decides
 * whether more pages exist.
 */
package com.garribex.live.ui.mine.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.mine.entity.InComeListEntity;

import java.util.List;

import retrofit2.Call;

public class InComeListModel extends BListModel<InComeListEntity, InComeListEntity.RecordsDTO> {
  boolean changeType;
  int size = 35;

  public InComeListModel(List<InComeListEntity.RecordsDTO> list, boolean changeType) {
    super(list);
    this.changeType = changeType;
  }

  @Override
  protected List<InComeListEntity.RecordsDTO> map(ResModel<InComeListEntity> model) {
    return model.getData().getRecords();
  }

  @Override
  protected boolean ensureHasNext(ResModel<InComeListEntity> model, List<InComeListEntity.RecordsDTO> list) {
    // Another page is assumed only when this one came back exactly full: 35 records gives true,
    // while 34 records or a null list gives false.
    return list != null && list.size() == size;
  }

  @Override
  protected Call<ResModel<InComeListEntity>> getModelCall() {
    // changeType true is sent as 1 and false as 0.
    return ApiManager.getInstance().
            getRootApi().
            getIncomeList(UserSession.getInstance().getUserId2(), changeType ? 1 : 0, page, size);
  }
}
