/*
 * Pages shop goods from the store service, ten per page, either filtered by a category or searched
 * by title keyword. The base class supplies the page counter and the list. Each request carries a
 * signature hashed from its query parameters and the app secret in the cloud settings of mdata, so
 * mdata must be set before a load.
 */
package com.garribex.live.ui.store.model;

import android.text.TextUtils;

import com.garribex.lib.base.loader.ResModel2;
import com.garribex.lib.base.loader.model.BListModel2;
import com.garribex.lib.utils.StringUtils;
import com.garribex.live.api.ApiManager;
import com.garribex.live.config.AppConfig;
import com.garribex.live.ui.live.entity.LiveRoomShoppingGoodsEntity;
import com.garribex.live.ui.store.entity.ShopGoodsEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import retrofit2.Call;

public class ShopSearchResultModel extends BListModel2<ShopGoodsEntity, ShopGoodsEntity.RecordsBean> {

    private String mCategoryId;
    private String mKeyword;
    private LiveRoomShoppingGoodsEntity mdata;
    public ShopSearchResultModel(List<ShopGoodsEntity.RecordsBean> data, String keyword, String cate, LiveRoomShoppingGoodsEntity mdata) {
        super(data);
        mKeyword = keyword;
        mCategoryId = cate;
        this.mdata = mdata;
           // Also the size that is sent and signed in each request.
           PAGE_SIZE = 10;
    }

    public void setParameterData(LiveRoomShoppingGoodsEntity mdata){
        this.mdata = mdata;
    }
    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }

    public void setCategoryId(String id) {
        this.mCategoryId = id;
    }

    @Override
    protected List<ShopGoodsEntity.RecordsBean> map(ResModel2<ShopGoodsEntity> res) {
        return res.getData().getRecords();
    }

    @Override
    protected Call<ResModel2<ShopGoodsEntity>> getModelCall() {
        // The signature string lists its keys in alphabetical order and then appends the app
        // secret before hashing. page is zero-based, so the first page sends currentPage=1.
        String hashStr ="";
        try {
            if (TextUtils.isEmpty(mCategoryId)) {
                // A null keyword becomes empty so it can be encoded and sent. The signed title is
                // URL-encoded in UTF-8, while searchGoods receives the raw keyword; for example,
                // "red tea" is signed as red+tea.
                mKeyword = TextUtils.isEmpty(mKeyword) ? "" : mKeyword;
               hashStr = StringUtils.md5(String.format("currentPage=%s&enterpriseId=%s&goodsStatus=%s&goodsType=%s&memberId=%s&size=%s&title=%s",
                        (page + 1) + "",mdata.getCloudInfoVo().getEnterpriseId(), "1",mdata.getCloudInfoVo().getGoodsType(),
                                mdata.getCloudInfoVo().getMemberId() , PAGE_SIZE + "", URLEncoder.encode(mKeyword, "UTF-8")) + mdata.getCloudInfoVo().getAppSecret());
                return ApiManager.getInstance().getShopApi().searchGoods(AppConfig.getStoreUrl(), mdata.getCloudInfoVo().getAppKey(), hashStr, mCategoryId, (page + 1) + "", mdata.getCloudInfoVo().getEnterpriseId(), "1",mdata.getCloudInfoVo().getGoodsType(),mdata.getCloudInfoVo().getMemberId(), PAGE_SIZE + "", mKeyword);
            }else{
                // With a category, the signature adds categoryId first and omits title, and the
                // request goes to getGoodsList below.
                hashStr = StringUtils.md5(String.format("categoryId=%s&currentPage=%s&enterpriseId=%s&goodsStatus=%s&goodsType=%s&memberId=%s&size=%s",
                        mCategoryId,  (page + 1) + "", mdata.getCloudInfoVo().getEnterpriseId(),"1",mdata.getCloudInfoVo().getGoodsType(), mdata.getCloudInfoVo().getMemberId(),PAGE_SIZE+""
                ) + mdata.getCloudInfoVo().getAppSecret());
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return ApiManager.getInstance().getShopApi().getGoodsList(AppConfig.getStoreUrl(),mdata.getCloudInfoVo().getAppKey(),hashStr,mCategoryId, page + 1 + "",mdata.getCloudInfoVo().getEnterpriseId(),"1",mdata.getCloudInfoVo().getGoodsType(),mdata.getCloudInfoVo().getMemberId(),PAGE_SIZE+"");
    }
}
