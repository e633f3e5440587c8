/*
 * Loads pages of recommended users for the make-friend feed, filtered by age group and gender, and
 * offers standalone calls for the channel list and for a private letter to a user. channel selects
 * the request: TYPE_RECO uses the default recommend endpoint, any other value the nearby endpoint
 * with channel passed along. Filters given to setAgeType and setGender apply from the next
 * getModelCall on. The latest response is kept so isEmpty can report content while a banner is
 * shown.
 */
package com.garribex.live.ui.home.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.home.entity.HomeMakeFriendEntity;
import com.garribex.live.ui.home.entity.LiveChannelEntity;
import com.garribex.live.ui.home.entity.SocialUserEntity;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.utils.ResModelCallback2;
import com.levylin.lib.net.loader.model.ListModel;

import java.util.List;

import retrofit2.Call;

public class MakeFriendModel extends BListModel<HomeMakeFriendEntity, SocialUserEntity> {

    /**
     * Values for ageType; the default is AGE_TYPE_ALL.
     */
    public static final int AGE_TYPE_90_BEFORE = 1;
    public static final int AGE_TYPE_90_AFTER = 2;
    public static final int AGE_TYPE_95_AFTER = 3;
    public static final int AGE_TYPE_ALL = -1;
    /**
     * Values for gender; the default is GENDER_ALL.
     */
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 0;
    public static final int GENDER_ALL = -1;
    public static final int TYPE_RECO = 1;
    public static final int TYPE_NEAR_BY = 2;
    /**
     * Fixed ids for the quick-match and search entries; this class's own requests do not send
     * them.
     */
    public static final String ID_QUICK_MATCH_VIDEO = "5009";//快速视频速配
    public static final String ID_QUICK_MATCH_VOICE = "5010";//快速语音匹配
    public static final String ID_XUN_TA = "5011";//寻他
    public static final String ID_LOVE_RING = "5012";//寻爱
    /**
     * Reset to 0 whenever a first page with data is stored.
     */
    int recommendPage = 0;
    /**
     * The no-argument constructor leaves this at 0, so getModelCall then uses the nearby request
     * with channel 0.
     */
    private int channel;
    private boolean isShowBanner;
    /**
     * The last response given to setData, read by isEmpty.
     */
    private ResModel<HomeMakeFriendEntity> response;
    private int ageType = AGE_TYPE_ALL;
    private int gender = GENDER_ALL;

    public void setShowBanner(boolean showBanner) {
        isShowBanner = showBanner;
    }

    public MakeFriendModel(int channel, boolean isShowBanner, List<SocialUserEntity> data) {
        super(data);
        this.channel = channel;
        this.isShowBanner = isShowBanner;
    }

    /** Set when the user pulls the list to refresh, so its owner can jump back to the top. */
    private boolean manualRefresh;

    public boolean isManualRefresh() {
        return manualRefresh;
    }

    public void setManualRefresh(boolean manualRefresh) {
        this.manualRefresh = manualRefresh;
    }

    public MakeFriendModel() {
        super(null);
    }

    public Call<ResModel<List<LiveChannelEntity>>> getHomeChannelList(ResModelCallback2<List<LiveChannelEntity>> callback) {
        Call<ResModel<List<LiveChannelEntity>>> call = ApiManager.getInstance().getMainApi().listChannels();
        call.enqueue(callback);
        return call;
    }

    public void setAgeType(int age) {
        ageType = age;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    @Override
    protected Call<ResModel<HomeMakeFriendEntity>> getModelCall() {
        // For example, channel 1 calls getDefaultRecommend(ageType, gender, page, 10), while
        // channel 2 calls getNearbyChatRecommend(2, ageType, gender, page, 10).
        if (channel == TYPE_RECO) {
            return ApiManager.getInstance().getRootApi().getDefaultRecommend(ageType, gender, page, 10);
        }
        return ApiManager.getInstance().getRootApi().getNearbyChatRecommend(channel, ageType, gender, page, 10);
    }

    @Override
    public boolean isEmpty() {
        // With a banner, a last response that holds records counts as non-empty even when the base
        // class reports empty; without a banner the base class alone decides.
        if (isShowBanner) {
            if (response != null && response.getData() != null && !DataUtils.isListEmpty(response.getData().getRecords())) {
                return false;
            }
        }
        return super.isEmpty();
    }

    public Call<ResModel<SocialUserEntity>> privateLetter(String targetUserId, ResModelCallback2<SocialUserEntity> callback) {
        Call<ResModel<SocialUserEntity>> call = ApiManager.getInstance().getSocialApi().getPrivateLetter(targetUserId);
        call.enqueue(callback);
        return call;
    }

    @Override
    protected boolean ensureHasNext(ResModel<HomeMakeFriendEntity> response, List<SocialUserEntity> list) {
        // A page shorter than 10 ends paging, so a last page of exactly 10 still triggers one more
        // request.
        if (list == null || list.size() < 10) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public List<SocialUserEntity> map(ResModel<HomeMakeFriendEntity> response) {
        HomeMakeFriendEntity recommendEntity = response.getData();
        if (recommendEntity == null) return null;
        return recommendEntity.getRecords();
    }


    @Override
    public void setData(boolean refresh, ResModel<HomeMakeFriendEntity> response) {
        // The base class handles the page first; the response is then kept for isEmpty even when
        // its data is null.
        super.setData(refresh, response);
        this.response = response;
        HomeMakeFriendEntity entity = response.getData();
        if (entity == null) return;
        // Only the first page resets recommendPage, and a response without data has already
        // returned above.
        if (page == ListModel.FIRST_PAGE) {
            recommendPage = 0;
        }
    }
}
