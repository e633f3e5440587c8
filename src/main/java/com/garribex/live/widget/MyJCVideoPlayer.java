package com.garribex.live.widget;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.base.mvp.LifecycleProviders;
import com.garribex.lib.utils.StorageUtils;
import com.garribex.live.config.AppConfig;
import com.garribex.live.module.event.video.VideoPlayEvent;
import com.garribex.live.module.event.video.VideoStopEvent;
import com.garribex.live.home.presenter.CommunityPresenter;
import com.garribex.live.ui.community.entity.CommunityDetailEntity;
import com.garribex.live.ui.community.presenter.VideoDownloadPresenter;
import com.garribex.live.ui.home.entity.HomeCommunityItemEntity;
import com.garribex.live.ui.home.model.CommunityModel;
import com.garribex.live.utils.AppConfigUtils;
import com.garribex.live.widget.dialog.ShareDialog;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.tencent.jg.R;
import com.brivirix.holder.ResultCode;
import com.brivirix.model.ShareContent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyJCVideoPlayer extends JzvdStd implements BaseView, CommunityPresenter.CommunityView {
    private BasePresenter presenter;

    CommunityPresenter communityPresenter;
    ShareDialog shareDialog;
    VideoDownloadPresenter downloadPresenter;
    String videoUrl;
    String videoId;
    LinearLayout controlLayout;
    QiniuDraweeView coverView, blurCover;
    String coverUrl;

    ImageView commentIcon, shareIcon, placeholderIcon;
    boolean coverHidden = false;

    public MyJCVideoPlayer(Context context) {
        super(context);
    }

    public MyJCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerData(HomeCommunityItemEntity data) {
        coverView.setVideoPic(data.getVideo());
        blurCover.setImgBlurOnLocal(data.getVideo());
    }

    public void setPlayerData(CommunityDetailEntity data) {
        coverView.setVideoPic(data.getVideo());
        blurCover.setImgBlurOnLocal(data.getVideo());
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        setControlsVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE);

    }

    @Override
    public void init(Context context) {
        super.init(context);
        EventBus.getDefault().register(this);
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.SAVE_PROGRESS = false;
        // Views are bound here, so setPlayerData and the visibility helpers need this to have run
        // first.
        controlLayout = findViewById(R.id.controlLayout);
        coverView = findViewById(R.id.coverView);
        blurCover = findViewById(R.id.blurCover);
        commentIcon = findViewById(R.id.commentIcon);
        shareIcon = findViewById(R.id.shareIcon);
        placeholderIcon = findViewById(R.id.placeholderIcon);
        shareIcon.setOnClickListener(this);
        commentIcon.setOnClickListener(this);
        findViewById(R.id.view_my_jc_video_player).setOnClickListener(this);

    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        updateCoverForState(View.GONE);
        // Controls are applied after the cover because setCoverVisibility also hides the action
        // icons. In the reverse order they would stay hidden.
        updateControlsForState();
        EventBus.getDefault().post(new VideoPlayEvent());
    }

    @Override
    public void startVideo() {
        // In full screen the base behavior is replaced: this player is not made the current one
        // (which would reset the one playing). Transient audio focus on the music stream is
        // requested and the screen is kept on.
        if (screen == SCREEN_FULLSCREEN) {
            mediaInterface = new JZMediaSystem(this);
            addTextureView();
            AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            onStatePreparing();
        } else {
            super.startVideo();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        updateCoverForState(View.VISIBLE);
        updateControlsForState();
        // This shows the cover even in full screen, where updateCoverForState just hid it, and
        // reloads coverUrl.
        coverView.setVisibility(View.VISIBLE);
        coverView.setVideoPic(coverUrl);
        EventBus.getDefault().post(new VideoStopEvent());
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        updateCoverForState(View.VISIBLE);
        updateControlsForState();
    }

    @Override
    public void onCompletion() {
        // In full screen this goes through onStateAutoComplete, which restores the cover and posts
        // VideoStopEvent, and the player stays in full screen.
        if (screen == SCREEN_FULLSCREEN) {
            onStateAutoComplete();
        } else {
            super.onCompletion();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        EventBus.getDefault().post(new VideoStopEvent());
    }

    @Override
    public void onStateError() {
        super.onStateError();

        EventBus.getDefault().post(new VideoStopEvent());
    }

    @Override
    public void onClick(View view) {
        // The base class handles its own views first. Only the two icons are handled below.
        super.onClick(view);
        int id = view.getId();
        // A commentIcon click downloads videoUrl into the /live/video/ storage subdirectory.
        if (id == R.id.commentIcon) {
            if (downloadPresenter == null) {
                downloadPresenter = new VideoDownloadPresenter(this);
            }
            downloadPresenter.downloadVideo(videoUrl, StorageUtils.getSubDir("/live/video/"));

        } else if (id == R.id.shareIcon) {
            // The dialog is built on the first click; its content is refreshed with the current
            // videoUrl and videoId on every click.
            if (shareDialog == null) {
                shareDialog = new ShareDialog(getContext());
            }
            ShareContent shareContent = new ShareContent();
            shareContent.setTitle(getResources().getString(R.string.app_name));
            shareContent.setContent(getResources().getString(R.string.share_content_text));
            // A URL without "http:" or "https:" gets the domain prefix. For example, "/v/a.mp4"
            // becomes the domain plus "/v/a.mp4?vframe/png/offset/1/".
            shareContent.setImageUrl(videoUrl.contains("http:") || videoUrl.contains("https:") ? videoUrl + "?vframe/png/offset/1/" : AppConfig.getQiniuDomain() + videoUrl + "?vframe/png/offset/1/");
            shareContent.setTargetUrl(AppConfigUtils.getDynamicUrl() + videoId);
            shareDialog.setShareContent(shareContent);
            shareDialog.show();
        }
    }

    @Subscribe
    public void onMessageEvent(ResultCode event) {
        // The share is reported only for code 1 while in full screen. The presenter is created on first
        // use.
        if (event.getCode() == 1 && screen == SCREEN_FULLSCREEN) {
            if (communityPresenter == null) {
                communityPresenter = new CommunityPresenter(this, new CommunityModel());
            }
            communityPresenter.sharePost(videoId);
        }
    }

    @Override
    public void setUp(JZDataSource dataSource, int screen, Class mediaInterfaceClass) {
        super.setUp(dataSource, screen, mediaInterfaceClass);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // dataSource.objects holds the id, URL and cover URL at positions 0 to 2, as far as they
        // are given (a clone made for full screen has none).
        Object[] sourceData = dataSource.objects == null ? new Object[0] : dataSource.objects;
        videoId = sourceData.length > 0 ? (String) sourceData[0] : null;
        videoUrl = sourceData.length > 1 ? (String) sourceData[1] : null;
        coverUrl = sourceData.length > 2 ? (String) sourceData[2] : null;
        updateControlsForState();
    }

    /**
     * 根据屏幕状态更新控件显示
     */
    private void updateControlsForState() {
        // The tiny window leaves the controls as they are.
        switch (screen) {
            case SCREEN_FULLSCREEN:
                setControlsVisibility(coverHidden ? View.GONE : View.VISIBLE, View.GONE, View.GONE, View.VISIBLE);
                break;
            case SCREEN_NORMAL:
                setControlsVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE);
                break;
        }
    }

    private void updateCoverForState(int visibility) {
        // In full screen the cover is hidden whatever visibility is passed.
        if (screen == SCREEN_FULLSCREEN) {
            setCoverVisibility(View.GONE);
        } else {
            setCoverVisibility(visibility);
        }
    }

    @Override
    public void reset() {
        super.reset();
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new VideoStopEvent());

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_jc_video_player;
    }

    @Override
    public void setLoading(boolean b) {

    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public LifecycleTransformer getLifecycleProvider() {
        return LifecycleProviders.createLifecycleProvider(this);
    }

    @Override
    public void onFollowChanged(String userId, boolean followed) {

    }

    @Override
    public void onLikeChanged(String id, boolean like) {

    }

    /**
     * Whatever the argument, this shows the placeholder, hides both action icons and makes the
     * progress bar and both times invisible.
     */
    private void setCoverVisibility(int visibility) {
        coverView.setVisibility(visibility);
        placeholderIcon.setVisibility(View.VISIBLE);
        shareIcon.setVisibility(View.GONE);
        commentIcon.setVisibility(View.GONE);
        progressBar.setVisibility(View.INVISIBLE);
        currentTimeTextView.setVisibility(View.INVISIBLE);
        totalTimeTextView.setVisibility(View.INVISIBLE);
    }


    /** Sets up url; data holds the video's id, URL and cover URL. */
    public void setUpVideo(String url, String title, int screen, Object... data) {
        // The stop event is posted before the set-up runs.
        if (jzDataSource != null && state == STATE_PLAYING) {
            EventBus.getDefault().post(new VideoStopEvent());

        }
        JZDataSource source = new JZDataSource(url, title);
        source.objects = data;
        setUp(source, screen);
        // coverUrl is not updated here, and videoId only when extra data is passed.
        videoUrl = url;
        if (data != null && data.length > 0) {
            videoId = (String) data[0];
        }
        updateControlsForState();
    }

    private void setControlsVisibility(int topVisibility, int titleVisibility, int placeholerVisibility, int actionVisibility) {
        titleTextView.setVisibility(titleVisibility);
        placeholderIcon.setVisibility(placeholerVisibility);
        commentIcon.setVisibility(actionVisibility);
        shareIcon.setVisibility(actionVisibility);
        // GONE for the actions maps to INVISIBLE for the bottom bar so it keeps its space.
        if (actionVisibility == View.GONE) {
            setBottomVisibility(View.INVISIBLE);
        } else {
            setBottomVisibility(actionVisibility);
        }
    }

    private void setBottomVisibility(int bottomVisibility) {
        progressBar.setVisibility(bottomVisibility);
        currentTimeTextView.setVisibility(bottomVisibility);
        totalTimeTextView.setVisibility(bottomVisibility);
    }

}
