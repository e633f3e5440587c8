/*
 * Runs the setup screen shown before a broadcast: a camera preview with face-beauty processing,
 * plus fields for cover, title, label, channel, goods flag and an optional share target, all sent
 * to LiveCreatePresenter to create a room. onCreate reads the launch extras and builds the view.
 * It starts the preview when camera, storage and audio permissions are already held, and asks the
 * presenters for the channel list and the user's saved live info. Presenter answers come back
 * through showChannelList, showLiveInfo, showRoomInfo and onError, which fill the shared fields
 * coverUrl, channelType and roomEntity. After creation the screen either shares the room or calls
 * enterLiveRoom, which releases the pusher, launches LiveRoomActivity and finishes; a ResultCode
 * event or a 765 activity result also lead there.
 */
package com.garribex.live.ui.live.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.giftbuilder.entity.EventFaceGift;
import com.android.txstream.FaceUNewController;
import com.android.txstream.LiveStreamTXController;
import com.android.txstream.StreamListener;
import com.faceunity.core.enumeration.FUAIProcessorEnum;
import face.render.base.callback.ProcessCallback;
import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.config.DialogUtils;
import com.garribex.lib.base.permissions.PermissionsChecker;
import com.garribex.lib.base.widget.LoadingDialog;
import com.garribex.lib.utils.StringUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.utils.VersionUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.config.AppConfig;
import com.garribex.live.faceu.data.FaceUnityDataManager;
import com.garribex.live.presenter.LiveCreatePresenter;
import com.garribex.live.presenter.LiveInfoPresenter;
import com.garribex.live.session.LiveCache;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.home.entity.LiveChannelEntity;
import com.garribex.live.ui.live.dialog.FaceUNewDialog;
import com.garribex.live.ui.live.entity.CreateLiveApiEntity;
import com.garribex.live.ui.live.entity.LiveInfoEntity;
import com.garribex.live.ui.live.entity.LiveRoomEntity;
import com.garribex.live.ui.live.view.LiveRoomView;
import com.garribex.live.ui.mine.AccountActivity;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;
import com.garribex.live.ui.web.WebActivity;
import com.garribex.live.utils.AppConfigUtils;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.widget.QiniuDraweeView;
import com.garribex.live.widget.createLive.ChannelSelectDialog;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.brivirix.holder.ResultCode;
import com.brivirix.model.ShareContent;
import com.brivirix.share.UmengShareHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Both presenters are constructed with this activity as their view, so their results arrive in the
 * overridden callback methods below rather than as return values.
 */
public class CreateGameLiveActivity extends BaseActivity implements LiveRoomView, LiveInfoPresenter.LiveInfoView {

    @BindView(R.id.liveCameraView)
    TXCloudVideoView liveCameraView;
    @BindView(R.id.iv_cover)
    QiniuDraweeView ivCover;
    @BindView(R.id.edit_live_name)
    TextView editLiveName;
    @BindView(R.id.iv_create_live_share)
    ImageView mShareIv;
    @BindView(R.id.tv_create_live_share)
    TextView mShareTv;
    @BindView(R.id.tv_create_live)
    TextView tvCreateLive;
    @BindView(R.id.iv_create_live_qq)
    ImageView mShareQQIv;
    @BindView(R.id.iv_create_live_sina)
    ImageView mShareSinaIv;
    @BindView(R.id.iv_create_live_wx)
    ImageView mShareWXIv;
    @BindView(R.id.iv_create_live_wxs)
    ImageView mShareWXSIv;
    @BindView(R.id.ll_create_game_live_beauty)
    LinearLayout mLlBeauty;
    @BindView(R.id.ll_create_game_live_face)
    LinearLayout mLlFace;
    @BindView(R.id.rl_create_layout)
    RelativeLayout mRlCreate;
    @BindView(R.id.tv_create_game_live_label)
    TextView mTvLabel;
    @BindView(R.id.tv_create_game_live_add_label)
    TextView mTvAddLabel;
    @BindView(R.id.ll_create_game_live_label)
    View mLlLabel;
    @BindView(R.id.tv_create_game_live_channel)
    TextView mTvChannel;
    @BindView(R.id.tv_create_game_live_agreement)
    TextView mTvCreateGameLiveAgreement;
    @BindView(R.id.mImageChannelIcon)
    QiniuDraweeView mImageChannelIcon;
    @BindView(R.id.tv_create_game_live_add_goods)
    TextView mTvAddGoods;

    /**
     * Created lazily in onClickCreateLive and set back to null in showRoomInfo, so every
     * successful attempt gets a fresh dialog; onError only dismisses it and keeps the instance for
     * the next attempt.
     */
    LoadingDialog loadingDialog;
    /**
     * Replaced on every startPreview call and nulled by enterLiveRoom after release; lifecycle
     * methods null-check it because the preview never starts while permissions are still missing.
     */
    LiveStreamTXController streamController;
    LiveCreatePresenter liveCreatePresenter;
    LiveInfoPresenter userInfoPresenter;

    LiveRoomEntity roomEntity;
    /**
     * gameType and chargeMoney are overwritten from the launch intent in onCreate. coverUrl stays
     * null until showLiveInfo or the cover picker supplies one, and onClickCreateLive refuses to
     * submit while it is empty.
     */
    String gameType = "0", chargeMoney = "", coverUrl;
    /**
     * Holds the label string of the share target picked in showShareTip; showRoomInfo compares it
     * against the same string resources to choose the SHARE_MEDIA target.
     */
    String sharePlatform;
    String secretLevel = "";
    /**
     * Toggled on every camera flip in onClickFaceVideo and copied into the room entity as camera 1
     * or 0.
     */
    private boolean faceEnabled = false;
    private FaceUNewController faceController;
    private FaceUNewDialog faceDialog;

    /**
     * Cleared and refilled in place by showChannelList rather than replaced, so this field always
     * refers to the same instance that was handed to ChannelSelectDialog.
     */
    private ArrayList<LiveChannelEntity> channelList;
    private ChannelSelectDialog channelDialog;
    /**
     * Channel sent with the create request: 0 until a list arrives, then the first entry's type,
     * unless the picker or the goods toggle changes it.
     */
    private int channelType = 0;
    // Set again after a reset so the beauty data is re-applied on the next prepare
    private boolean needApplyBeauty = true;
    /**
     * Read from the isPW extra; when true the room is submitted as secret whatever secretLevel
     * holds.
     */
    private boolean isPrivateRoom;


    /**
     * Beauty data applied from the frame callback's onPrepare and handed to the beauty dialog;
     * rebuilt on every startPreview.
     */
    private FaceUnityDataManager faceGiftData;

    /**
     * Launch path with a charge but no secret settings: jinbi becomes the chargeMoney extra, and
     * onCreate then reads secretLevel as null and isPrivateRoom as false.
     */
    public static void startForGame(Context context, String type, String jinbi) {
        Intent i = new Intent(context, CreateGameLiveActivity.class);
        i.putExtra("gameType", type);
        i.putExtra("chargeMoney", jinbi);
        context.startActivity(i);
    }

    /**
     * Launch path with secret settings but no chargeMoney extra; secretLeve is stored under
     * secretLevel and isSecret under isPW.
     */
    public static void startWithSecret(Context context, String type, boolean isSecret, String secretLeve) {
        Intent i = new Intent(context, CreateGameLiveActivity.class);
        i.putExtra("gameType", type);
        i.putExtra("secretLevel", secretLeve);
        i.putExtra("isPW", isSecret);
        context.startActivity(i);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_game_live;
    }

    @Override
    protected boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userInfoPresenter = new LiveInfoPresenter(this);
        liveCreatePresenter = new LiveCreatePresenter(this);
        channelList = new ArrayList<>();
        // Unregistered in onDestroy; both @Subscribe handlers depend on this registration to
        // receive ResultCode and EventFaceGift posts.
        EventBus.getDefault().register(this);
        gameType = getIntent().getStringExtra("gameType");
        // A missing extra yields null here rather than the field's initial value;
        // onClickCreateLive treats null chargeMoney or secretLevel like an empty string.
        chargeMoney = getIntent().getStringExtra("chargeMoney");
        secretLevel = getIntent().getStringExtra("secretLevel");
        isPrivateRoom = getIntent().getBooleanExtra("isPW", false);
        initView();
        updateShareIcons();
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        // The preview starts here only if every permission is already held. Otherwise the
        // permission request's result is the other path that calls startPreview.
        if (!PermissionsChecker.lacksPermissions(this, permissions)) {
            startPreview();
        }

        refreshLiveState();
    }

    /**
     * Fetches the channel list with show false, so the picker stays closed. When a user with a
     * non-blank id is logged in it also loads that user's saved live info; the answers land in
     * showChannelList and showLiveInfo.
     */
    private void refreshLiveState() {
        liveCreatePresenter.getHomeChannelList(false);
        if (UserSession.getInstance().getUserInfo() != null && StringUtils.isNotBlank(UserSession.getInstance().getUserInfo().getUserId())) {
            userInfoPresenter.loadLiveInfo(UserSession.getInstance().getUserInfo().getUserId());
        }
    }

    @Override
    public void showChannelList(boolean show, List<LiveChannelEntity> items) {
        channelList.clear();
        channelList.addAll(items);
        if (!DataUtils.isListEmpty(channelList)) {
            channelType = channelList.get(0).getType();
            mTvChannel.setText(channelList.get(0).getName());
        }
        if (show) {
            showChannelDialog();
        }
    }

    @Override
    public void showLiveInfo(LiveInfoEntity entity) {
        if (entity == null) {
            return;
        }
        if (StringUtils.isNotBlank(entity.getAuditAnchorCoverVideo())) {
            coverUrl = entity.getAuditAnchorCoverVideo();
        } else {
            coverUrl = entity.getAnchorCoverVideo();
        }
        ivCover.setVideoPic2(coverUrl);
        editLiveName.setText(entity.getAnchorNotice());
        if (StringUtils.isNotBlank(entity.getAnchorLabel())) {
            mTvLabel.setText(entity.getAnchorLabel());
            mLlLabel.setVisibility(View.VISIBLE);
            mTvAddLabel.setVisibility(View.GONE);
        }
    }


    /**
     * Builds a fresh data manager, pusher and face controller on every call, from onCreate or from
     * the permission request's result. The session user must be non-null for getRoomNo.
     */
    private void startPreview() {
        faceGiftData = new FaceUnityDataManager(0);
        streamController = new LiveStreamTXController();
        faceController = new FaceUNewController(CreateGameLiveActivity.this);
        // Every camera texture from the pusher is routed through the face controller, and the
        // texture id it returns is handed back to the pusher.
        streamController.initPusher(this, UserSession.getInstance().getUserInfo().getRoomNo(), new LiveStreamTXController.VideoProcessor() {
            @Override
            public int processTexture(int texture, int width, int height) {
                return faceController.onTextureProcess(texture, width, height, new ProcessCallback() {
                    @Override
                    public void onPrepare() {
                        // Applies the beauty data once per prepare cycle: after the first apply
                        // the flag stays false, so later onPrepare calls skip it until onReset
                        // sets the flag again.
                        if (needApplyBeauty) {
                            if (faceGiftData != null) {
                                faceGiftData.apply();
                            }
                            needApplyBeauty = false;
                        }
                    }

                    @Override
                    public void onReset() {
                        needApplyBeauty = true;
                    }

                    @Override
                    public void onStats(double v, double v2) {

                    }

                    @Override
                    public void onAiProcessorChanged(FUAIProcessorEnum fuaiProcessorEnum, int i) {

                    }
                });
            }

            @Override
            public void onTextureDestroyed() {
                // Forwards the pusher's texture teardown so the face controller can drop state
                // bound to that texture.
                faceController.onTextureDestroyed();
            }
        });
        // Any stream error shows a one-button dialog whose button closes this screen.
        streamController.setListener(new StreamListener() {
            @Override
            public void onError(int code) {
                super.onError(code);
                DialogUtils.showWithButton(CreateGameLiveActivity.this, getResources().getString(R.string.live_error), getResources().getString(R.string.common_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            }
        });
        // The preview renders into liveCameraView until enterLiveRoom or onDestroy releases the
        // controller.
        streamController.startPreview(liveCameraView);
    }

    @Override
    public void onActionSucceeded(String msg) {

    }

    @Override
    public void onActionFailed() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK and the two permission answers get past here. Any other code returns
        // before the UMShareAPI forward at the end as well.
        if (resultCode != RESULT_OK && resultCode != PermissionsChecker.PERMISSIONS_DENIED && resultCode != PermissionsChecker.PERMISSIONS_GRANTED) {
            return;
        }
        switch (requestCode) {
            // A result for request 765 goes straight to enterLiveRoom, the same exit that
            // showRoomInfo and the ResultCode event use.
            case 765:
                enterLiveRoom();
                break;

            // Result of the cover picker started in onClickCover. A non-blank video updates both
            // the preview and coverUrl, the title is overwritten even with null, and the label row
            // is shown or hidden depending on whether a label came back.
            case 1235:
                //选择视频
                String url = data.getStringExtra("SELECT_VIDEO");
                String selectLable = data.getStringExtra("SELECT_LABEL");
                if (StringUtils.isNotBlank(url)) {
                    ivCover.setVideoPic2(url);
                    coverUrl = url;
                }
                editLiveName.setText(data.getStringExtra("SELECT_TITLE"));
                if (StringUtils.isNotBlank(selectLable)) {
                    mTvLabel.setText(selectLable);
                    mLlLabel.setVisibility(View.VISIBLE);
                    mTvAddLabel.setVisibility(View.GONE);
                } else {
                    mLlLabel.setVisibility(View.GONE);
                    mTvAddLabel.setVisibility(View.VISIBLE);
                }

                break;
            case PermissionsChecker.REQUEST_CODE:
                // A denial closes the screen with a toast. The other accepted codes reinitialise
                // the cache and start the preview.
                if (resultCode == PermissionsChecker.PERMISSIONS_DENIED) {
                    ToastUtils.showFail2(R.string.pm_is_disable);
                    finish();
                } else {
                    LiveApplication.initCache();
                    startPreview();
                }
                break;
        }
        // Runs for every accepted result code, including the ones handled above, so the share API
        // can finish its own callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.tv_create_game_live_add_goods)
    void onClickAddGoods() {
        if (!UserSession.isMaleGender(UserSession.getInstance().getUserInfo().getCloudAuth())) {
            ToastUtils.showFail2(R.string.fun_odods16);
            return;
        }
        if (!DataUtils.isListEmpty(channelList)) {
            mTvAddGoods.setSelected(!mTvAddGoods.isSelected());
            for (LiveChannelEntity channelEntity : channelList) {
                if (channelEntity.getType() == 2) {
                    channelType = channelEntity.getType();
                    mTvChannel.setText(channelEntity.getName());
                    mImageChannelIcon.setQiniuImageUrl(channelEntity.getPicSelect());
                    break;
                }
            }
        }

    }

    @OnClick(R.id.tv_create_game_live_channel)
    void onClickChooseChannel() {
        if (DataUtils.isListEmpty(channelList)) {
            showLoading(true);
            liveCreatePresenter.getHomeChannelList(true);
        } else if (mTvAddGoods.isSelected()) {
            ToastUtils.showFail(LiveApplication.getInstance().getString(R.string.fun_optimizationww));
        } else {
            showChannelDialog();
        }
    }

    @OnClick(R.id.iv_cancel)
    void onClickClose() {
        finish();
    }


    @OnClick(R.id.iv_cover)
    void onClickCover() {
        startActivityForResult(new Intent(this, LiveRoomCoverActivity.class), 1235);
    }

    @OnClick(R.id.tv_create_live)
    void onClickCreateLive() {
        if (TextUtils.isEmpty(coverUrl)) {
            ToastUtils.showFail(getString(R.string.apply_upload_cover));
            return;
        }
        tvCreateLive.setClickable(false);
        MobclickAgent.onEvent(this, "fzb");
        String title = editLiveName.getText().toString().trim();

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();

        CreateLiveApiEntity entity = new CreateLiveApiEntity();
        entity.setType(gameType);
        entity.setTitle(title);
        entity.setCover(coverUrl);
        // Fee flag example: chargeMoney "50" gives 1, while null, "" or "0" give 0.
        entity.setIs_fee((!TextUtils.isEmpty(chargeMoney) && !chargeMoney.equals("0")) ? "1" : "0"); // 是否为门票房间
        entity.setFee_count(chargeMoney); // 门票钻石数
        // Secret flag example: isPrivateRoom true forces 1; otherwise secretLevel "3" gives 1, and
        // null, "" or "0" give 0.
        entity.setIsSecret(isPrivateRoom ? "1" : ((TextUtils.isEmpty(secretLevel) || secretLevel.equals("0")) ? "0" : "1")); // 是否是私密房
        entity.setSecretLevel(secretLevel); // 私密房等级
        entity.setAnchor_label(mTvLabel.getText().toString());
        entity.setChannel(channelType);
        // The goods flag mirrors the toggle at submission time; showRoomInfo reads the toggle
        // again when it fills the room entity.
        entity.setShowShopFlag(mTvAddGoods.isSelected() ? "1" : "0");
        liveCreatePresenter.createLive(entity);
    }

    @Override
    public void showRoomInfo(LiveRoomEntity result) {
        tvCreateLive.setClickable(true);
        roomEntity = result;
        roomEntity.setShowShopFlag(mTvAddGoods.isSelected() ? "1" : "0");
        roomEntity.setType(gameType);
        roomEntity.setCamera(faceEnabled ? 1 : 0);
        loadingDialog.dismiss();
        loadingDialog = null;
        if (mShareTv.getVisibility() == View.VISIBLE) {
            UserInfoDetailEntity userInfo = UserSession.getInstance().getUserInfo();
            ShareContent shareContent = new ShareContent();
            // An empty title falls back to share_room_title formatted with the user's nickname.
            if (TextUtils.isEmpty(editLiveName.getText().toString())) {
                shareContent.setTitle(String.format(getString(R.string.share_room_title), userInfo.getNickname()));
            } else {
                shareContent.setTitle(editLiveName.getText().toString());
            }

            shareContent.setContent(getString(R.string.share_room_substance));
            if (TextUtils.isEmpty(userInfo.getFaceUrl())) {
                shareContent.setIcon(R.drawable.ic_default_avatar);
            } else {
                // The avatar URL joins the configured domain, the user's face path and an
                // image-processing suffix that requests a jpg.
                shareContent.setImageUrl(AppConfig.getQiniuDomain() + userInfo.getFaceUrl() + "?imageView2/2/q/20/format/jpg");
            }
            shareContent.setTargetUrl(roomEntity.getShareContent().getShareAnchorUrl());
            shareContent.setIcon(R.drawable.ic_default_avatar);
            // Matched against the same string resources showShareTip received; a value matching
            // none of the four shares nothing.
            if (sharePlatform.equals(getString(R.string.share_qqHome))) {
                UmengShareHelper.shareWebPage(this, shareContent, SHARE_MEDIA.QQ);
            } else if (sharePlatform.equals(getString(R.string.share_wxHome))) {
                UmengShareHelper.shareWebPage(this, shareContent, SHARE_MEDIA.WEIXIN);
            } else if (sharePlatform.equals(getString(R.string.share_wxSHome))) {
                UmengShareHelper.shareWebPage(this, shareContent, SHARE_MEDIA.WEIXIN_CIRCLE);
            } else if (sharePlatform.equals(getString(R.string.share_sinaHome))) {
                UmengShareHelper.shareWebPage(this, shareContent, SHARE_MEDIA.SINA);
            }
        } else {
            enterLiveRoom();
        }
    }

    /**
     * Pauses and releases the pusher and nulls it, so onDestroy does not release it a second time.
     * It then opens the host room with roomEntity and closes this screen.
     */
    private void enterLiveRoom() {
        if (streamController != null) {
            streamController.onPause();
            streamController.release(this);
            streamController = null;
        }
        LiveRoomActivity.launchHost(this, roomEntity);
        finish();
    }

    @OnClick(R.id.iv_create_live_qq)
    void onClickShareQQ() {
        if (VersionUtils.isInstalled(this, getString(R.string.configQq))) {
            // Must run before highlightShare, because showShareTip reads the icon's alpha before
            // highlightShare flips it.
            showShareTip(mShareQQIv, getString(R.string.share_qqHome));
            highlightShare(mShareQQIv, mShareWXIv, mShareWXSIv, mShareSinaIv);
        } else {
            showShareDisabled(getString(R.string.share_qqDis));
        }

    }

    @OnClick(R.id.iv_create_live_sina)
    void onClickShareSina() {
        // Same pattern as the QQ handler, although updateShareIcons sets this icon to GONE.
        if (VersionUtils.isInstalled(this, getString(R.string.config_sina))) {
            showShareTip(mShareSinaIv, getString(R.string.share_sinaHome));
            highlightShare(mShareSinaIv, mShareWXIv, mShareWXSIv, mShareQQIv);
        } else {
            showShareDisabled(getString(R.string.share_sinaDis));
        }

    }

    @OnClick(R.id.iv_create_live_wx)
    void onClickShareWX() {
        if (VersionUtils.isInstalled(this, getString(R.string.config_wx))) {
            showShareTip(mShareWXIv, getString(R.string.share_wxHome));
            highlightShare(mShareWXIv, mShareSinaIv, mShareWXSIv, mShareQQIv);
        } else {
            showShareDisabled(getString(R.string.share_wxDis));
        }

    }

    @OnClick(R.id.iv_create_live_wxs)
    void onClickShareWXs() {
        // Uses the same WeChat install check as onClickShareWX but passes its own label and dims
        // the plain WX icon.
        if (VersionUtils.isInstalled(this, getString(R.string.config_wx))) {
            showShareTip(mShareWXSIv, getString(R.string.share_wxSHome));
            highlightShare(mShareWXSIv, mShareSinaIv, mShareWXIv, mShareQQIv);
        } else {
            showShareDisabled(getString(R.string.share_wxDis));
        }
    }

    @Override
    public void onError(int code, String errorMsg) {
        tvCreateLive.setClickable(true);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (errorMsg.equals(this.getResources().getString(R.string.get_live))) {
            DialogUtils.showWithCancel(this, this.getResources().getString(R.string.get_live),
                    this.getResources().getString(R.string.cancel),
                    this.getResources().getString(R.string.now_apply), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ApplyHostActivity.launch(CreateGameLiveActivity.this);
                            dialog.dismiss();
                        }
                    });
        } else if (code == 20016) {
            DialogUtils.showWithCancel(this, errorMsg,
                    this.getString(R.string.con_cancel), this.getString(R.string.authentication_certification),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AccountActivity.launch(CreateGameLiveActivity.this);

                        }
                    });
        } else {
            ToastUtils.showFail(errorMsg);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultCode event) {
        enterLiveRoom();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventFaceGift gift) {
        faceController.applyGiftProp(gift.getId());
    }

    @Override
    public void onPause() {
        // Null-checked because the pusher exists only after startPreview has run.
        super.onPause();
        if (streamController != null) {
            streamController.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (streamController != null) {
            streamController.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the pusher only if enterLiveRoom has not already done so, then detaches both
        // presenters and releases the face controller and share helper.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (streamController != null) {
            streamController.release(this);
        }
        if (liveCreatePresenter != null) {
            liveCreatePresenter.onDisconnected();
        }
        if (userInfoPresenter != null) {
            userInfoPresenter.onDisconnected();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (faceController != null) {
            faceController.release();
            faceController = null;
        }
        UmengShareHelper.releaseShare(this);
    }


    @OnClick(R.id.ll_create_game_live_beauty)
    void onClickFace() {
        mRlCreate.setVisibility(View.GONE);
        mLlFace.setVisibility(View.VISIBLE);
        showFaceDialog();
    }


    @OnClick(R.id.iv_create_game_live_anim)
    void onClickFaceBeauty() {
        showFaceDialog();
    }

    @OnClick(R.id.iv_create_game_live_bai)
    void onClickFaceComplete() {
        mRlCreate.setVisibility(View.VISIBLE);
        mLlFace.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_create_game_live_mei)
    void onClickFaceVideo() {
        faceEnabled = !faceEnabled;
        streamController.flipCamera();
        faceController.switchCamera();
    }

    /**
     * Toggles the tapped icon between alpha 1.0 and 0.5 and dims the other three to 0.5, so after
     * each call at most one icon is fully opaque. That alpha doubles as the selection state read
     * by showShareTip.
     */
    private void highlightShare(View current, View s, View m, View n) {
        if (current.getAlpha() == 1.0f) {
            current.setAlpha(0.5f);
        } else {
            current.setAlpha(1.0f);
        }
        s.setAlpha(0.5f);
        m.setAlpha(0.5f);
        n.setAlpha(0.5f);
    }

    /**
     * QQ and both WeChat icons use INVISIBLE, so they keep their layout space when disabled, while
     * Sina is removed with GONE.
     */
    private void updateShareIcons() {
        boolean hasQQ = AppConfigUtils.isQQShareEnabled();
        boolean hasWeixin = AppConfigUtils.isWeChatShareEnabled();
        mShareQQIv.setVisibility(hasQQ ? View.VISIBLE : View.INVISIBLE);
        mShareSinaIv.setVisibility(View.GONE);
        mShareWXIv.setVisibility(hasWeixin ? View.VISIBLE : View.INVISIBLE);
        mShareWXSIv.setVisibility(hasWeixin ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * The icons are dimmed and the tip hidden only when the dialog button is pressed, which clears
     * any selection so showRoomInfo takes the enter-room branch.
     */
    private void showShareDisabled(String message) {
        DialogUtils.showWithButton(this, message, getString(R.string.common_determine), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mShareQQIv.setAlpha(0.5f);
                mShareWXIv.setAlpha(0.5f);
                mShareWXSIv.setAlpha(0.5f);
                mShareSinaIv.setAlpha(0.5f);
                mShareTv.setVisibility(View.GONE);
                mShareIv.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Alpha 1.0 means the icon is already selected, so this tap deselects it and hides the tip.
     * Otherwise it records the platform and shows the tip. sharePlatform is not cleared on hide,
     * since showRoomInfo reads it only while the tip is visible.
     */
    public void showShareTip(View v, String message) {
        if (v.getAlpha() == 1.0f) {
            mShareTv.setVisibility(View.GONE);
            mShareIv.setVisibility(View.GONE);
        } else {
            sharePlatform = message;
            mShareTv.setVisibility(View.VISIBLE);
            mShareIv.setVisibility(View.VISIBLE);
            mShareTv.setText(String.format(getString(R.string.share_plant), message));
            int[] location = new int[2];

            v.getLocationOnScreen(location);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ABOVE, R.id.mRlCreateLive);
            // Centres the arrow over the tapped icon with left margin = icon screen x + half the
            // icon width - half the arrow width; for example x 300, icon 80 and arrow 20 give 330.
            params.setMargins(location[0] + v.getWidth() / 2 - mShareIv.getWidth() / 2, 0, 0, 0);// 控件1的margin
            mShareIv.setLayoutParams(params);

            RelativeLayout.LayoutParams paramsTip = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsTip.addRule(RelativeLayout.ABOVE, R.id.iv_shareTip);
            // The tip text sits above the arrow and is centred the same way using its own width.
            paramsTip.setMargins(location[0] + v.getWidth() / 2 - mShareTv.getWidth() / 2, 0, 0, 0);
            mShareTv.setLayoutParams(paramsTip);
        }

    }

    private void showChannelDialog() {
        // Built once over channelList and then reused; each call only updates the selected type.
        // The item listener writes the picked channel's type, name and icon back, then dismisses.
        if (channelDialog == null) {
            channelDialog = new ChannelSelectDialog(this, channelList, channelType);
            channelDialog.addItemTouchListener((adapter, view, position) -> {
                LiveChannelEntity entry = channelList.get(position);
                channelType = entry.getType();
                mTvChannel.setText(entry.getName());
                mImageChannelIcon.setQiniuImageUrl(entry.getPicSelect());
                channelDialog.dismiss();
            });
        }
        channelDialog.setSelectedType(channelType);
    }

    private void showFaceDialog() {
        // Does nothing until startPreview has created the face controller, for example while
        // permissions are pending. The beauty data is set on every show because startPreview may
        // have replaced faceGiftData.
        if (faceController == null) {
            return;
        }
        if (faceDialog == null) {
            faceDialog = new FaceUNewDialog(CreateGameLiveActivity.this);
        }
        faceDialog.setBeautyData(faceGiftData);
        faceDialog.show();
    }

    private void initView() {
        // gameType "0" labels the button with live_create_audio; any other value uses
        // live_create_video.
        if (gameType.equals("0")) {
            tvCreateLive.setText(R.string.live_create_audio);
        } else {
            tvCreateLive.setText(R.string.live_create_video);
        }

        // Builds the agreement line from a plain prefix and a clickable span that opens the user
        // treaty URL in WebActivity, coloured a4 with no underline. Without LinkMovementMethod the
        // span would receive no taps.
        SpannableStringBuilder agreement = new SpannableStringBuilder();
        agreement.append(LiveApplication.getInstance().getString(R.string.agreement_prefix));
        SpannableString boldSpannable = new SpannableString(LiveApplication.getInstance().getString(R.string.liveroom_agreement));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebActivity.start(CreateGameLiveActivity.this, LiveCache.getInstance().getUserTreatyUrl(), getString(R.string.activityrule), "", false, true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.a4));
                ds.setUnderlineText(false);
            }
        };
        boldSpannable.setSpan(clickableSpan, 0,
                boldSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement.append(boldSpannable);
        mTvCreateGameLiveAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mTvCreateGameLiveAgreement.setText(agreement);
        // Hidden when goods is disabled in config; onClickCreateLive still reads its selected
        // state, which then stays false.
        mTvAddGoods.setVisibility(!AppConfigUtils.isGoodsEnabled() ? View.GONE : View.VISIBLE);
    }
}
