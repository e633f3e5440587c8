package com.garribex.live.widget;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.tencent.jg.R;
import com.brivirix.holder.ResultCode;
import com.brivirix.model.ShareContent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyJCVideoPlayer extends JzvdStd implements BaseView, CommunityPresenter.CommunityView {
    private BasePresenter presenter;

    CommunityPresenter communityPresenter;
    ShareDialog shareDialog;
    VideoDownloadPresenter commentPresenter;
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
    public void B3() {
        super.B3();
        setControlsVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE);

    }

    @Override
    public void E0(Context context) {
        super.E0(context);
        EventBus.getDefault().register(this);
        Jzvd.d = 1;
        Jzvd.e = 1;
        Jzvd.f = false;
        // Views are bound here, so setPlayerData and the visibility helpers need this to have run
        // first.
        controlLayout = findViewById(2131299076);
        coverView = findViewById(2131298682);
        blurCover = findViewById(2131298683);
        commentIcon = findViewById(2131298679);
        shareIcon = findViewById(2131298681);
        placeholderIcon = findViewById(2131297292);
        shareIcon.setOnClickListener(this);
        commentIcon.setOnClickListener(this);
        findViewById(2131298680).setOnClickListener(this);

    }

    @Override
    public void Y2() {
        super.Y2();
        updateCoverForState(View.GONE);
        // Controls are applied after the cover because setCoverVisibility also hides the action
        // icons. In the reverse order they would stay hidden.
        updateControlsForState();
        EventBus.getDefault().post(new VideoPlayEvent());
    }

    @Override
    public void B4() {
        // When o is 2 the base behavior is replaced. Transient audio focus on the music stream is
        // requested and the screen is kept on.
        if (o == 2) {
            G0();
            f();
            AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.requestAudioFocus(l, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            cn.jzvd.f_2.f(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            cn.jzvd.c_2.j(A);
            cn.jzvd.c_2.e().f = B;
            r3();
        } else {
            super.B4();
        }
    }

    @Override
    public void q2() {
        super.q2();
        updateCoverForState(View.VISIBLE);
        updateControlsForState();
        // This shows the cover even when o is 2, where updateCoverForState just hid it, and
        // reloads coverUrl.
        coverView.setVisibility(View.VISIBLE);
        coverView.setVideoPic(coverUrl);
        EventBus.getDefault().post(new VideoStopEvent());
    }

    @Override
    public void J4() {
        super.J4();
        updateCoverForState(View.VISIBLE);
        updateControlsForState();
    }

    @Override
    public void N0() {
        // When o is 2 this goes through q2, which restores the cover and posts VideoStopEvent.
        if (o == 2) {
            q2();
        } else {
            super.N0();
        }
    }

    @Override
    public void F2() {
        super.F2();
        EventBus.getDefault().post(new VideoStopEvent());
    }

    @Override
    public void w2() {
        super.w2();

        EventBus.getDefault().post(new VideoStopEvent());
    }

    @Override
    public void onClick(View view) {
        // The base class handles its own views first. Only the two icons are handled below.
        super.onClick(view);
        int i = view.getId();
        // A commentIcon click downloads videoUrl into the /live/video/ storage subdirectory.
        if (i == 2131298679) {
            if (commentPresenter == null) {
                commentPresenter = new VideoDownloadPresenter(this);
            }
            commentPresenter.downloadVideo(videoUrl, StorageUtils.getSubDir("/live/video/"));

        } else if (i == 2131298681) {
            // The dialog is built on the first click, so its content keeps the videoUrl and
            // videoId of that moment.
            if (shareDialog == null) {
                shareDialog = new ShareDialog(getContext());
                ShareContent shareContent = new ShareContent();
                shareContent.setTitle(getResources().getString(R.string.app_name));
                shareContent.setContent(getResources().getString(2131756436));
                // A URL without "http:" gets the domain prefix. For example, "/v/a.mp4" becomes
                // the domain plus "/v/a.mp4?vframe/png/offset/1/".
                shareContent.setImageUrl(videoUrl.contains("http:") ? videoUrl + "?vframe/png/offset/1/" : AppConfig.getQiniuDomain() + videoUrl + "?vframe/png/offset/1/");
                shareContent.setTargetUrl(AppConfigUtils.getChannelId() + videoId);
                shareDialog.setShareContent(shareContent);

            }
            shareDialog.show();
        }
    }

    @Subscribe
    public void onMessageEvent(ResultCode event) {
        // The share is reported only for code 1 while o is 2. The presenter is created on first
        // use.
        if (event.getCode() == 1 && o == 2) {
            if (communityPresenter == null) {
                communityPresenter = new CommunityPresenter(this, new CommunityModel());
            }
            communityPresenter.sharePost(videoId);
        }
    }

    @Override
    public void r4(cn.jzvd.a_2 dataSource, int screen, Object... data) {
        super.r4(dataSource, screen, data);
        // Extra data must hold the id, URL and cover URL at positions 0 to 2. Without it,
        // dataSource.f must hold the same three strings.
        if (data != null && data.length > 0) {
            videoId = (String) data[0];
            videoUrl = (String) data[1];
            coverUrl = (String) data[2];
        } else {
            Object[] sourceData = dataSource.f;
            videoId = (String) sourceData[0];
            videoUrl = (String) sourceData[1];
            coverUrl = (String) sourceData[2];
        }
        updateControlsForState();
    }

    /**
     * 根据屏幕状态更新控件显示
     */
    private void updateControlsForState() {
        // Values of o other than 0, 1 and 2 leave the controls as they are.
        switch (o) {
            case 2:
                setControlsVisibility(coverHidden ? View.GONE : View.VISIBLE, View.GONE, View.GONE, View.VISIBLE);
                break;
            case 1:
                setControlsVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE);
                break;
            case 0:
                setControlsVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE);
                break;
        }
    }

    private void updateCoverForState(int visibility) {
        // When o is 2 the cover is hidden whatever visibility is passed.
        if (o == 2) {
            setCoverVisibility(View.GONE);
        } else {
            setCoverVisibility(visibility);
        }
    }

    @Override
    public void T3() {
        super.T3();
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new VideoStopEvent());

    }

    @Override
    public int getLayoutId() {
        return 2131493563;
    }

    @Override
    public void setLoading(boolean b) {

    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public com.trello.rxlifecycle3.b_2 getLifecycleProvider() {
        return LifecycleProviders.bind(this);
    }

    @Override
    public void onFollowChanged(String userId, boolean followed) {

    }

    @Override
    public void onLikeChanged(String id, boolean like) {

    }

    /**
     * Whatever the argument, this shows the placeholder, hides both action icons and makes r, t
     * and u invisible.
     */
    private void setCoverVisibility(int visibility) {
        coverView.setVisibility(visibility);
        placeholderIcon.setVisibility(View.VISIBLE);
        shareIcon.setVisibility(View.GONE);
        commentIcon.setVisibility(View.GONE);
        r.setVisibility(View.INVISIBLE);
        t.setVisibility(View.INVISIBLE);
        u.setVisibility(View.INVISIBLE);
    }


    @Override
    public void u4(String url, String title, int screen, Object... data) {
        // The stop event is posted before super.u4 runs.
        if (A != null && n == 3) {
            EventBus.getDefault().post(new VideoStopEvent());

        }
        super.u4(url, title, screen, data);
        // coverUrl is not updated here, and videoId only when extra data is passed.
        videoUrl = url;
        if (data != null && data.length > 0) {
            videoId = (String) data[0];
        }
        updateControlsForState();
    }

    private void setControlsVisibility(int topVisibility, int titleVisibility, int placeholerVisibility, int actionVisibility) {
        h0.setVisibility(titleVisibility);
        placeholderIcon.setVisibility(placeholerVisibility);
        commentIcon.setVisibility(actionVisibility);
        shareIcon.setVisibility(actionVisibility);
        // GONE for the actions maps to INVISIBLE for r, t and u so they keep their space.
        if (actionVisibility == View.GONE) {
            setBottomVisibility(View.INVISIBLE);
        } else {
            setBottomVisibility(actionVisibility);
        }
    }

    private void setBottomVisibility(int bottomVisibility) {
        r.setVisibility(bottomVisibility);
        t.setVisibility(bottomVisibility);
        u.setVisibility(bottomVisibility);
    }

}
