/*
 * Serves a shop search screen in three unrelated ways: publishing a cloud goods item to a room,
 * loading goods categories from a signed shop API, and keeping a history of search words. The
 * history lives in the searchHistory list and is stored as a JSON array under key word of the
 * shopSearchHistory preferences. loadSearchHistory must run before addSearchHistory, because only
 * loading creates the list. Both network calls switch the view's loading flag on and off and are
 * registered through addCall.
 */
package com.garribex.live.presenter.store;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResModel2;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.StringUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.api.ApiManager;
import com.garribex.live.config.AppConfig;
import com.garribex.live.ui.live.entity.CloudShopGoodsCategoryEntity;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModel2Callback;
import com.garribex.live.utils.ResModelCallback2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;

public class ShopSearchPresenter extends BasePresenter<BaseView> {
   private List<String> searchHistory;
   private boolean historyEnabled = true;

   private ShopSearchPresenter.ShopSearchView searchView;

   public ShopSearchPresenter(ShopSearchView view) {
      super(view);
      searchView = view;
   }

   public void publishGoods(String roomNo, String memberId, String goodsId, String mainImage, String title, String skuFlag, String sellPrice, String skuList, String anchorRatio) {
      // Without a view nothing is sent, since both callbacks call searchView directly.
      if(searchView == null) {
         return;
      }
      searchView.setLoading(true);
      HashMap params = new HashMap();
      params.put("roomNo", roomNo);
      params.put("memberId", memberId);
      params.put("goodsId", goodsId);
      params.put("mainImage", mainImage);
      params.put("title", title);
      params.put("skuFlag", skuFlag);
      params.put("sellPrice", sellPrice);
      params.put("skuList", skuList);
      params.put("anchorRatio", anchorRatio);

      // All nine fields are sent as the given strings in the JSON body for addCloudGoodByRoomNo.
      RequestBody body = toJsonBody(params);
      Call<ResModel<ResMsg>> publishCall = ApiManager.getInstance().getMallApi().addCloudGoodByRoomNo(body);
      publishCall.enqueue(new ResModelCallback2<ResMsg>() {
         @Override
         public void onError(Throwable t) {
            searchView.setLoading(false);
            ToastUtils.showFail(t.getMessage());
         }

         @Override
         public void onSuccess(ResMsg resMsg) {
            searchView.setLoading(false);
            // The view gets the published goodsId first, then the server message is shown as a
            // toast.
            searchView.onGoodsPublished(goodsId);
            ToastUtils.showFail(resMsg.getMsg());
         }
      });
      this.addCall(publishCall);
   }


   /**
    * Both the stored copy and the in-memory searchHistory are cleared.
    */
   public void clearSearchHistory(Context context) {
      context.getSharedPreferences("shopSearchHistory", Context.MODE_PRIVATE).edit().clear().apply();
      if(searchHistory != null) {
         searchHistory.clear();
      }
   }

   public void loadSearchHistory(Context context) {
      String words = context.getSharedPreferences("shopSearchHistory", Context.MODE_PRIVATE).getString("word", null);
      searchHistory = JSON.parseArray(words, String.class);
      // If nothing is stored, or parsing yields null, the history starts as an empty list, so
      // later add and clear calls have a list to work on.
      if(searchHistory == null) {
         searchHistory = new ArrayList();
      }

      searchView.showSearchHistory(searchHistory);
   }

   public void loadGoodsCategories(String ownerId, String appId, String secret) {
      if(searchView != null) {
         searchView.setLoading(true);
      }
      // request signature: md5 of the query string followed by the secret
      String sign = String.format("enterpriseId=%s",ownerId);
      // For ownerId 42 the hashed text is enterpriseId=42 followed directly by the secret, with no
      // separator. The sign, appId and ownerId then go to the category URL taken from AppConfig.
      sign=StringUtils.md5(sign + secret);
      Call<ResModel2<List<CloudShopGoodsCategoryEntity>>> categoryCall = ApiManager.getInstance().getShopApi()
            .getCategories(AppConfig.getCategoryUrl(), appId, sign, ownerId);

      categoryCall.enqueue(new ResModel2Callback<List<CloudShopGoodsCategoryEntity>>() {
         @Override
         public void onError(Throwable error) {
            if(searchView != null) {
               searchView.setLoading(false);
            }
            // Errors go to ApiErrorHandler rather than to a toast here.
            ApiErrorHandler.handleError(error);
         }

         @Override
         public void onSuccess(List<CloudShopGoodsCategoryEntity> data) {
            if(searchView != null) {
               searchView.setLoading(false);
               searchView.onCategoriesLoaded(data);
            }
         }
      });
      this.addCall(categoryCall);
   }

   public void addSearchHistory(Context context, String word) {
      // TextUtils.isEmpty treats null and "" alike, so neither is stored.
      if(TextUtils.isEmpty(word)) {
         return;
      }
      // move the word to the end of the history
      searchHistory.remove(word);
      searchHistory.add(word);
      // Example: history [a, b] plus word a becomes [b, a]. The whole list is then rewritten as
      // one JSON array, so memory and storage stay in step.
      context.getSharedPreferences("shopSearchHistory", Context.MODE_PRIVATE).edit().putString("word", JSON.toJSONString(searchHistory)).apply();
   }


   public interface ShopSearchView extends BaseView {
      void onCategoriesLoaded(List<CloudShopGoodsCategoryEntity> categories);

      void onGoodsPublished(String goodsId);

      void showSearchHistory(List<String> history);
   }
}
