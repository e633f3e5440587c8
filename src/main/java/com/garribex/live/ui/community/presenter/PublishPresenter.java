/*
 * Publishes a community post from media the user picked. uploadAndPublish checks each media URI,
 * compresses and uploads images or uploads the video, and collects the returned remote URLs in
 * input order. submitPublish turns those URLs into a PublishEntity, and publish sends it to the
 * server. Any exception thrown in the chain reaches the observer's onError, which shows a fail
 * toast and the error on the view. The publish result reaches the view through onPublish or
 * showPublishError, and that Call and the Rx disposable are registered with the base presenter.
 */
package com.garribex.live.ui.community.presenter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.utils.CollectionUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.utils.logger.LogUtils;
import com.garribex.live.api.ApiManager;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.community.entity.PublishEntity;
import com.garribex.live.ui.community.view.PublishView;
import com.garribex.live.ui.home.entity.HomeCommunityItemEntity;
import com.garribex.live.utils.MediaUriUtils;
import com.garribex.live.utils.ResModelCallback2;
import com.garribex.live.utils.UriFileUtils;
import com.garribex.live.utils.upload.FileUploader;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.common.FileResult;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PublishPresenter extends BasePresenter<PublishView>
{
    public PublishPresenter(PublishView view)
    {
        super(view);
    }

    /**
     * Keeps the last response string in the app's preferences when useCache is set.
     */
    public static void cacheResult(boolean useCache, Context context, String result)
    {
        if (useCache)
        {
            // Stored under key "result" in the private "publish_cache" preferences. Each call
            // overwrites the previous value, and apply writes in the background.
            context.getSharedPreferences("publish_cache", Context.MODE_PRIVATE).edit().putString("result", result).apply();
        }
    }

    /**
     * 发布
     */
    public void publish(final PublishEntity publishEntity)
    {
        // Only enqueues the request, so it may be called from the background thread that runs
        // submitPublish. Callbacks clear the loading state that uploadAndPublish set.
        Call<ResModel<HomeCommunityItemEntity>> call = ApiManager.getInstance().getCommunityApi().addDynamic(publishEntity);

        call.enqueue(new ResModelCallback2<HomeCommunityItemEntity>()
        {
            @Override
            public void onError(Throwable e)
            {
                // The fail toast is shown even if the view is already gone; the view update below
                // only happens when it is present.
                ToastUtils.showFail2(e.getMessage());

                if (view != null)
                {
                    view.setLoading(false);
                    view.showPublishError(e.getMessage());
                }
            }

            @Override
            public void onSuccess(HomeCommunityItemEntity entity)
            {
                if (view != null)
                {
                    view.setLoading(false);
                    view.onPublish(entity);

                    ToastUtils.showSuccess2("发布成功");
                }
            }
        });

        addCall(call);
    }

    public void uploadAndPublish(Context context, String content, List<String> urls, boolean isVideo, String goodsId, String isIntroduceVideo)
    {
        // Loading stays on through the upload and is switched off only by publish's callbacks or
        // by the observer's onError.
        view.setLoading(true);

        Observable.fromIterable(urls).map(url -> {
            // 视频限制时长1分钟、大小100M
            if (isVideo)
            {
                // The duration is measured in milliseconds, so 60000 is the one-minute limit; a
                // longer video aborts the whole chain with that message.
                if (MediaUriUtils.getAudioDurationFromUri(Uri.parse(url), context) > 60000)
                {
                    throw new RuntimeException("时长超过1分钟");
                }
                // 1.048576E08 bytes is 100 × 1024 × 1024, the 100M limit named in the message.
                if (MediaUriUtils.getFileSizeFromUri(Uri.parse(url), context) > 1.048576E08F)
                {
                    throw new RuntimeException("视频大小不能超过100M");
                }
            }

            return url;
        }).map(s -> {
            if (!isVideo)
            {
                Tiny.FileCompressOptions opt = new Tiny.FileCompressOptions();

                Uri uri = Uri.parse(s);
                File sourceFile = UriFileUtils.getFileFromUri(uri, context);

                // Compression runs synchronously, which is possible because this mapper runs on
                // the io scheduler.
                FileResult fileResult = Tiny.getInstance().source(sourceFile).asFile().withOptions(opt).compressSync();

                String qiniuUrl = FileUploader.getInstance().uploadFileToServer(new File(fileResult.outfile));
                if (TextUtils.isEmpty(qiniuUrl))
                {
                    throw new RuntimeException("上传失败");
                }

                return qiniuUrl;
            }
            else
            {
                // The video branch uploads the file for urls.get(0) with extension "mp4" and the
                // session's upload token, instead of using the mapped value s.
                File file = UriFileUtils.getFileFromUri(Uri.parse(urls.get(0)), context);
                String qiniuUrl = FileUploader.getInstance().uploadFile(file, "mp4", UserSession.getInstance().getQiniuToken()
                        .getToken());
                if (TextUtils.isEmpty(qiniuUrl))
                {
                    throw new RuntimeException("上传失败");
                }

                return qiniuUrl;
            }
        }).subscribeOn(Schedulers.io()).toList().doOnSuccess(list -> {
            submitPublish(isVideo, content, goodsId, isIntroduceVideo, list);
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<List<String>>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
                addDisposable(d);
            }

            @Override
            public void onSuccess(List<String> strings)
            {
                // Only logs the count; the view is updated by publish's callbacks once the server
                // answers.
                LogUtils.d("上传图片n张", strings.size());
            }

            @Override
            public void onError(Throwable e)
            {
                ToastUtils.showFail2(e.getMessage());

                if (view != null)
                {
                    view.setLoading(false);
                    view.showPublishError(e.getMessage());
                }
            }
        });
    }

    /**
     * Each URL becomes a PicBean with its list index as sort. For example, two image URLs give
     * sorts 0 and 1 and type 1 with the pic list. A video gives type 2, no pic list, and the first
     * URL as the video address. isIntroduceVideo must be an integer string, because
     * Integer.valueOf throws on anything else, including null.
     */
    private void submitPublish(boolean isVideo, String content, String goodsId, String isIntroduceVideo, List<String> list)
            throws Exception
    {
        // With an empty list this fails the chain without publishing.
        if (CollectionUtils.isEmpty(list))
        {
            throw new RuntimeException("请选择图片");
        }

        List<PublishEntity.PicBean> picBeans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++)
        {
            PublishEntity.PicBean picBean = new PublishEntity.PicBean();

            picBean.setPic(list.get(i));
            picBean.setSort(i);

            picBeans.add(picBean);
        }

        PublishEntity entity = new PublishEntity(isVideo ? 2 : 1, isVideo ? null : picBeans,
                isVideo ? picBeans.get(0).getPic() : null, content);

        // goodsId is set only when non-empty, so a post without goods leaves that field unset.
        if (!TextUtils.isEmpty(goodsId))
        {
            entity.setGoodsId(goodsId);
        }

        entity.setIsIntroduceVideo(Integer.valueOf(isIntroduceVideo));

        publish(entity);
    }
}
