/*
 * Syncs gift packages in the background. It sends the stored gift version with the request. A
 * non-empty reply saves its max version and passes the list to GiftManager for checking and
 * downloading. An empty reply passes the locally stored gifts through the same path instead.
 */
package com.garribex.live.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.android.giftbuilder.entity.GiftInfo;
import com.garribex.live.api.ApiManager;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.utils.gift.GiftInfoDao;
import com.garribex.live.utils.gift.GiftManager;
import com.garribex.live.utils.gift.GiftsEntity;
import com.garribex.live.utils.ResModelCallback2;

import java.util.List;

public class GiftService extends JobIntentService {

    /**
     * Null or empty lists return early, so GiftManager is never called with nothing to check.
     */
    private void saveGiftList(List<GiftInfo> giftInfos) {
        if (giftInfos == null || giftInfos.size() == 0) {
            return;
        }
        GiftManager.getInstance(getApplicationContext()).checkAndDownload(giftInfos);
    }

    public static void startGiftSync(Context context, Intent intent) {
        // Fixed job id used by JobIntentService for this class.
        enqueueWork(context, GiftService.class, 20222, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        intent.getStringExtra("giftId");
        int version = PrefsCache.getInstance().getGiftVersion();
        ApiManager.getInstance().getRootApi().getGiftPackages(version).enqueue(new ResModelCallback2<GiftsEntity>() {
            @Override
            public void onSuccess(GiftsEntity giftsEntity) {
                if (giftsEntity.getGiftPackageList().size() != 0) {
                    // The stored version changes only here, after a non-empty reply.
                    PrefsCache.getInstance().setGiftVersion(giftsEntity.getMaxVersion());
                    saveGiftList(giftsEntity.getGiftPackageList());
                } else {
                    // With no packages returned, the locally saved gifts go through the same
                    // check-and-download path.
                    GiftInfoDao infoDao = new GiftInfoDao();
                    List<GiftInfo> giftInfoList = infoDao.loadAllGifts();
                    saveGiftList(giftInfoList);
                }
            }

            // Errors are ignored and the stored version stays unchanged.
            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
