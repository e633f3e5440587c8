/*
 * Syncs IM data in the background. onHandleWork starts two independent asynchronous requests: the
 * social IM combo list from the server and the blacklist from the Tencent IM friendship manager.
 * Both results are stored in PrefsCache. Each callback, on success or error, calls onTaskFinished
 * once. The counter starts at 3, so the two completions reach 5, which stops the service and
 * resets the counter for the next run.
 */
package com.garribex.live.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.garribex.live.api.ApiManager;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.utils.ResModelCallback2;
import com.garribex.lib.utils.logger.LogUtils;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.entity.SocialListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 同步IM配置
 */
public class IMService extends JobIntentService {
    /**
     * Starts at 3 rather than 0 so that exactly two completions reach the stop value of 5.
     */
    private int finishedTasks = 3;

    public static void startIMSync(Context context) {
        // Enqueued with an empty Intent because onHandleWork reads no extras.
        enqueueWork(context, IMService.class, 20223, new Intent());
    }

    /**
     * 黑名单
     */
    private void fetchBlackList() {
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                // An empty result clears the stored blacklist and still advances the count.
                if (v2TIMFriendInfos == null || v2TIMFriendInfos.size() == 0) {
                    PrefsCache.getInstance().setBlackList(new ArrayList<>());
                    onTaskFinished();
                    return;
                }
                // Only the user id of each blacklisted entry is stored.
                List<String> ids = new ArrayList<>();
                for (V2TIMFriendInfo info : v2TIMFriendInfos) {
                    ids.add(info.getUserID());
                }
                PrefsCache.getInstance().setBlackList(ids);
                onTaskFinished();
            }

            @Override
            public void onError(int code, String desc) {
                // On error the previously stored blacklist is kept.
                LogUtils.error("getBlackList error:" + desc);
                onTaskFinished();
            }
        });
    }

    private void fetchSocialList() {
        ApiManager.getInstance().getLiveApi().getSocialIms()
                .enqueue(new ResModelCallback2<List<SocialListEntity>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Unlike ConfigService.syncSocialList, this path updates only PrefsCache,
                        // not the call manager.
                        e.printStackTrace();
                        PrefsCache.getInstance().setImComboList(null);
                        onTaskFinished();
                    }

                    @Override
                    public void onSuccess(List<SocialListEntity> list) {
                        if (list.size() >= 1) {
                            PrefsCache.getInstance().setImComboList(list);
                        } else {
                            PrefsCache.getInstance().setImComboList(null);
                        }
                        onTaskFinished();
                    }
                });
    }

    /**
     * Synchronized because the two callbacks can finish on different threads. For example, the
     * count goes from 3 to 4 after the first callback and to 5 after the second, then resets to 3
     * and calls stopSelf. The log lines use the ConfigService tag.
     */
    private synchronized void onTaskFinished() {
        finishedTasks++;
        LogUtils.debug("ConfigService", "onFinish: syncSize=" + finishedTasks);
        if (finishedTasks == 5) {
            LogUtils.debug("ConfigService", "onFinish: stopSelf");
            finishedTasks = 3;
            stopSelf();
        }
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // Both calls return at once, and their results arrive later in callbacks.
        fetchSocialList();
        fetchBlackList();
    }
}
