/*
 * Loads the paged recommended-square list of anchors for one type and decides when that screen
 * counts as empty. getModelCall requests the current page, map pulls the anchor records out of the
 * response, and ensureHasNext decides from their count whether to ask for more. setData keeps the
 * latest whole response, because isEmpty for types -1 and 0 also looks at the banner, find-more
 * and top lists in it. It also has one-off helpers that enqueue channel, find-more-play and
 * host-nickname requests directly.
 */
package com.garribex.live.ui.home.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.home.entity.AnchorInfo;
import com.garribex.live.ui.home.entity.HomePlazaFindMorePlayEntity;
import com.garribex.live.ui.home.entity.LiveChannelEntity;
import com.garribex.live.ui.home.entity.SquareEntity;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.utils.ResModelCallback2;
import com.levylin.lib.net.loader.model.ListModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PlazaModel extends BListModel<SquareEntity, AnchorInfo> {

    /**
     * Type values offered to callers; isEmpty only gives special treatment to the values -1 and 0.
     */
    public static final int TYPE_NORMAL = -2;
    public static final int TYPE_CHARGE = 3;
    public static final int TYPE_SECRET = 4;
    public static final int TYPE_ECHAT = 5;

    /**
     * 请求回来的response
     */
    private ResModel<SquareEntity> response;

    /**
     * 推荐页面的page
     */
    int recommendPage = 0;

    /**
     * Sent as the first argument of pageRecommendSquare and used by isEmpty to pick which extra
     * lists count as content.
     */
    private int type;
    private boolean isShowBanner;



    /**
     * Starts with an empty mutable list, which the base list model fills as pages load.
     */
    public PlazaModel(int type , boolean isShowBanner) {
        super(new ArrayList<>());
        this.type = type;
        this.isShowBanner = isShowBanner;
    }

    /**
     * Passes null as the list, and leaves type at 0 and isShowBanner at false, so isEmpty takes
     * the type-0 branch.
     */
    public PlazaModel() {
        super(null);
    }

    public Call<ResModel<List<LiveChannelEntity>>> getHomeChannelList(ResModelCallback2<List<LiveChannelEntity>> resModelCallback2) {
        Call<ResModel<List<LiveChannelEntity>>> call = ApiManager.getInstance().getMainApi().listChannels();
        call.enqueue(resModelCallback2);
        return call;
    }

    public Call<ResModel<HomePlazaFindMorePlayEntity>> getHomeFindMorePlay(String channelId, ResModelCallback2<HomePlazaFindMorePlayEntity> resModelCallback2) {
        Call<ResModel<HomePlazaFindMorePlayEntity>> call = ApiManager.getInstance().getMainApi().findMorePlay(channelId);
        call.enqueue(resModelCallback2);
        return call;
    }

    public Call<ResModel<UserInfoDetailEntity>> getHostNickName(String hostId, ResModelCallback2<UserInfoDetailEntity> resModelCallback2) {
        Call<ResModel<UserInfoDetailEntity>> call = ApiManager.getInstance().getRootApi().getNicknameHead(hostId);
        call.enqueue(resModelCallback2);
        return call;
    }

    @Override
    protected Call<ResModel<SquareEntity>> getModelCall() {
        // Asks for the current page with 10 records per page; ensureHasNext compares the result
        // with PAGE_SIZE, not with this literal.
        return ApiManager.getInstance().getMainApi().pageRecommendSquare(type, page, 10);
    }


    @Override
    public boolean isEmpty() {
        // For type -1 with banners shown, the screen is empty only when the banner list or the
        // find-more list is missing and the anchor list is also empty; for example, banners and
        // find-more present but no anchors gives false.
        if (type == -1) {
            if (isShowBanner) {
                return (response == null || response.getData() == null || DataUtils.isListEmpty(response.getData().getBannerList())
                        || DataUtils.isListEmpty(response.getData().getFindMoreList())) && super.isEmpty();
            }
            return super.isEmpty();
        } else if (type == 0) {
            // For type 0 the top list counts as content: a response with a non-empty top list
            // makes the screen non-empty even with no anchor records.
            return (response == null || response.getData() == null || DataUtils.isListEmpty(response.getData().getTopList())) && super.isEmpty();
        }
        return super.isEmpty();
    }

    @Override
    protected boolean ensureHasNext(ResModel<SquareEntity> model, List<AnchorInfo> list) {
        //判断是否有下一页
        return list != null && list.size() >= PAGE_SIZE;
    }


    @Override
    public List<AnchorInfo> map(ResModel<SquareEntity> model) {
        SquareEntity squareEntity = model.getData();
        if (squareEntity == null) {
            return null;
        }
        // Expects getSquarePage() to be present whenever data is present; only a null data object
        // yields a null list.
        return squareEntity.getSquarePage().getRecords();
    }

    /**
     * 设置数据
     */
    @Override
    public void setData(boolean isRefresh, ResModel<SquareEntity> response) {
        // The base model stores the page first, then the whole response is kept so isEmpty can
        // look at the non-paged lists of the latest reply.
        super.setData(isRefresh, response);
        this.response = response;

        // response must not be null here; when its data is null, recommendPage keeps its old
        // value.
        if (response.getData() == null) {
            return;
        }

        // Loading the first page, as on a refresh, resets recommendPage to 0.
        if (ListModel.FIRST_PAGE == page) {
            recommendPage = 0;
        }

    }

}
