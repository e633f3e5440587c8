/*
 * Shows one community post with its comment list. The post id comes from a data Uri's "id" query
 * parameter or from intent extras, and a BListLoader over a CommunityDetailModel (sharing this
 * activity's comments list) loads the data. Each successful load binds the post into a
 * RecyclerView header: author details, a title that collapses to two lines, and one content layout
 * chosen by item type and injected into a ViewStub. Follow, like, comment and delete actions go
 * through a CommunityDetailPresenter built on the same model. The presenter answers through the
 * CommentView callbacks, which update header counts and post EventBus events so other screens can
 * sync. EventBus registration spans initView to onDestroy, and Jzvd is paused, resumed and offered
 * back presses along the activity lifecycle.
 */
package com.garribex.live.ui.community.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.config.DialogUtils;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.actionbar.ActionBarAction;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.utils.DateUtils;
import com.garribex.lib.utils.StringUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.widget.helper.ViewUtils;
import com.garribex.live.R;
import com.garribex.live.config.AppConfig;
import com.garribex.live.adapter2.CommentAdapter;
import com.garribex.live.community.model.SelectableLabel;
import com.garribex.live.community.model.StringPair;
import com.garribex.live.community.model.TextFlag;
import com.garribex.live.dicegame.event.CommunityItemHolder;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.community.entity.CommentEntity;
import com.garribex.live.ui.community.entity.CommunityDetailEntity;
import com.garribex.live.ui.community.model.CommunityDetailModel;
import com.garribex.live.ui.community.presenter.CommunityDetailPresenter;
import com.garribex.live.ui.community.view.CommentView;
import com.garribex.live.ui.community.view.CommunityDetailStateHelper;
import com.garribex.live.ui.home.attention.DeleteDynamicInfoDialog;
import com.garribex.live.ui.home.attention.ReportDynamicInfoDialog;
import com.garribex.live.ui.home.entity.HomeCommunityItemEntity;
import com.garribex.live.ui.live.activity.VideoDyActivity;
import com.garribex.live.utils.AppConfigUtils;
import com.garribex.live.widget.GridNineLayout;
import com.garribex.live.widget.MyJCVideoPlayer;
import com.garribex.live.widget.QiniuDraweeView;
import com.garribex.live.widget.bottomdialog.BottomInputDialog;
import com.garribex.live.widget.dialog.ShareDialog;
import com.brivirix.holder.ResultCode;
import com.brivirix.model.ShareContent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityDetailActivity extends BaseActivity implements CommentView, View.OnClickListener {

    /**
     * Pull-to-refresh container around the comment list; initLoader hands it to both the
     * load-state helper and the refresh helper.
     */
    @BindView(R.id.ptr_list)
    FMPtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.list_view)
    RecyclerView lvComment;
    @BindView(R.id.tv_input_comment)
    TextView tvInputComment;
    private QiniuDraweeView userAvatar;
    private TextView nicknameView;
    private TextView createdTimeView;
    private TextView titleView;
    private TextView likeCountView;
    private TextView commentCountView;
    private View expandLayout;
    private TextView expandTextView;
    private ImageView expandArrow;
    private ImageView likeIcon;
    private ImageView attentionIcon;
    private ImageView authIcon;
    // 内容的视图
    private ViewStub contentStub;
    /**
     * The first type parameter is the detail entity handed to onLoadSuccess; the second is the
     * comment row type held in comments.
     */
    private BListLoader<CommunityDetailEntity, CommentEntity> loader;
    private CommunityDetailPresenter presenter;
    private LoadStateHelper loadStateHelper;

    /**
     * The same ArrayList instance is given to CommentAdapter and to CommunityDetailModel, so both
     * work on one list of comment rows.
     */
    private ArrayList<CommentEntity> comments;
    private CommentAdapter commentAdapter;
    private ShareDialog shareDialog;
    private BottomInputDialog inputDialog;

    /**
     * Starts empty and is set only in bindDetail, so a follow request sent before the first
     * successful bind carries an empty id.
     */
    String userId = "";
    /**
     * Set once in parseIntent and used as the post id for loading, likes, comments, sharing and
     * list-update events.
     */
    String detailId;
    /**
     * Null until bindDetail accepts an entity; the share, avatar, delete, report and count
     * handlers read it without a null check, so they assume a load has succeeded.
     */
    private CommunityDetailEntity detailEntity;
    // 进入页面后是否直接打开评论输入
    private boolean openKeyboard;
    // 是否已经分享
    private boolean shared = false;
    // 是否已经暂停
    private boolean paused;
    private MyJCVideoPlayer videoPlayer;
    private TextView occupationView;
    private TextView figureView;
    // 标题展开状态
    private int expandState = TITLE_NONE;
    // 标题未超过两行,无需展开
    private static final int TITLE_NONE = 0;
    // 标题已折叠为两行
    private static final int TITLE_COLLAPSED = 2;
    // 标题已全部展开
    private static final int TITLE_EXPANDED = 3;
    private View genderLayout;
    private TextView ageView;
    private ImageView genderIcon;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_detail;
    }

    /**
     * parseIntent must run first because initView reads openKeyboard, and initView must run before
     * initLoader because the model is built with the comments list that initView creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseIntent();
        initView();
        initLoader();
    }

    private void initView() {
        // 订阅事件
        EventBus.getDefault().register(this);
        actionBar.setBackgroundColor(getResources().getColor(com.tencent.qcloud.tim.uikit.R.color.white));
        // The "more" action opens a drop-down menu under the tapped icon; it does nothing until a
        // detail has been bound.
        actionBar.addAction(new ActionBarAction() {
            @Override
            public int getIconRes() {
                return com.tencent.qcloud.tim.uikit.R.drawable.ic_more_white;
            }

            @Override
            public void onClick2(View view) {
                if (detailEntity == null) return;
                View customView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.mire_community_detail_more, null);
                PopupWindow popupWindow = new PopupWindow(getApplicationContext());
                popupWindow.setContentView(customView);
                popupWindow.setWidth(getResources().getDimensionPixelOffset(R.dimen.mire_user_relation_list_pop_width));
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setOutsideTouchable(true);
                //背景图片
                popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.pop_menu));
                popupWindow.showAsDropDown(view);
                // The author of the post sees only the delete entry and everyone else sees only
                // report; both entries route to onClick.
                if (UserSession.getInstance().getUserId2().equals(detailEntity.getUserId())) {
                    customView.findViewById(R.id.btn_delete).setVisibility(View.VISIBLE);
                    customView.findViewById(R.id.tv_report).setVisibility(View.GONE);
                } else {
                    customView.findViewById(R.id.btn_delete).setVisibility(View.GONE);
                    customView.findViewById(R.id.tv_report).setVisibility(View.VISIBLE);
                }
                customView.findViewById(R.id.tv_report).setOnClickListener(CommunityDetailActivity.this);
                customView.findViewById(R.id.btn_delete).setOnClickListener(CommunityDetailActivity.this);
            }
        });
        lvComment.setLayoutManager(new LinearLayoutManager(this));
        comments = new ArrayList<>();
        commentAdapter = new CommentAdapter(comments);
        lvComment.setAdapter(commentAdapter);
        initHeaderView();
        // Taps on these two child views go to commentChildListener; taps anywhere else on a
        // comment row go to commentItemListener.
        commentAdapter.addChildClickViewIds(R.id.iv_like, R.id.sdv_avatar);
        commentAdapter.setOnItemClickListener(commentItemListener);
        commentAdapter.setOnItemChildClickListener(commentChildListener);
        // Deferred with post so the click runs from the message queue after onCreate has finished;
        // it opens the same input dialog as tapping the comment bar.
        if (openKeyboard) {
            tvInputComment.post(() -> openCommentInput());
        }
    }

    private void initHeaderView() {
        // Inflated against the RecyclerView with attachToRoot false so it gets proper layout
        // params, then added as an adapter header so it scrolls with the comments.
        View header = LayoutInflater.from(this).inflate(R.layout.mire_community_detail_list_header, lvComment, false);
        occupationView = (TextView) header.findViewById(R.id.tv_occupation);
        figureView = (TextView) header.findViewById(R.id.tv_figure);
        userAvatar = (QiniuDraweeView) header.findViewById(R.id.user_avatar);
        nicknameView = (TextView) header.findViewById(R.id.nickname);
        createdTimeView = (TextView) header.findViewById(R.id.time);
        attentionIcon = (ImageView) header.findViewById(R.id.attention_reverse);
        authIcon = (ImageView) header.findViewById(R.id.mire_authentication_icon);
        titleView = (TextView) header.findViewById(R.id.tv_title);
        likeIcon = (ImageView) header.findViewById(R.id.like_iv);
        likeCountView = (TextView) header.findViewById(R.id.like_count);
        commentCountView = (TextView) header.findViewById(R.id.comment_count);
        expandLayout = header.findViewById(R.id.expand_layout);
        expandTextView = (TextView) header.findViewById(R.id.expand_text);
        expandArrow = (ImageView) header.findViewById(R.id.expand_arrow);
        contentStub = (ViewStub) header.findViewById(R.id.content_stub);
        genderLayout = header.findViewById(R.id.gender_layout);
        ageView = (TextView) header.findViewById(R.id.age);
        genderIcon = (ImageView) header.findViewById(R.id.mire_gender_icon);
        userAvatar.setOnClickListener(this);
        likeIcon.setOnClickListener(this);
        attentionIcon.setOnClickListener(this);
        header.findViewById(R.id.iv_share).setOnClickListener(this);
        header.findViewById(R.id.iv_comment).setOnClickListener(this);
        commentAdapter.addHeaderView(header);
        // A TextView's line count is only known after layout, so the check is posted; at this
        // point the title is still empty and the state usually stays TITLE_NONE.
        titleView.post(() -> updateExpandState());
        expandLayout.setOnClickListener(v -> toggleExpand(v));
    }

    private void initLoader() {
        // The model gets the post id and the shared comments list; the presenter below is built on
        // the same model instance.
        CommunityDetailModel model = new CommunityDetailModel(detailId, comments);
        loader = new BListLoader<>(this, model);
        loadStateHelper = new CommunityDetailStateHelper(mPtrFrameLayout);
        loader.setLoadStateHelper(loadStateHelper);
        RefreshViewHelper refreshViewHelper = new RefreshViewHelper(mPtrFrameLayout, new ViewPtrHandler(lvComment));
        loader.setRefreshViewHelper(refreshViewHelper);
        loader.setListViewHelper(new RecyclerViewHelper(lvComment));
        // Runs on every successful load, including pull-to-refresh and the manualRefresh after a
        // new comment, so the header is rebound each time.
        loader.setOnLoadSuccessListener((isRefresh, resModel) -> onLoadSuccess(isRefresh, resModel));
        // The first request starts here, before the presenter exists; handlers that use the
        // presenter are expected to fire only after this method returns.
        loader.load();
        // 绑定点赞，分享
        presenter = new CommunityDetailPresenter(this, model);
    }

    private void onLoadSuccess(boolean isRefresh, ResModel resModel) {
        // The loader's result data is the detail entity; it may be null, which bindDetail ignores.
        CommunityDetailEntity entity = (CommunityDetailEntity) resModel.getData();
        bindDetail(entity);
    }

    private void bindDetail(CommunityDetailEntity entity) {
        // An entity without an author id is skipped entirely, leaving the previous binding and
        // detailEntity in place.
        if (entity == null || TextUtils.isEmpty(entity.getUserId())) return;
        // 参数绑定
        detailEntity = entity;
        userId = entity.getUserId();
        userAvatar.setUserImageUrl(entity.getFaceUrl());
        nicknameView.setText(entity.getNickname());
        commentCountView.setText(entity.getCommentCount());
        // The gender badge is hidden when gender is empty; its selected state picks the male or
        // non-male look for both the badge and its icon.
        genderLayout.setVisibility(TextUtils.isEmpty(entity.getGender()) ? View.GONE : View.VISIBLE);
        genderLayout.setSelected(UserSession.isMaleGender(entity.getGender()));
        genderIcon.setSelected(UserSession.isMaleGender(entity.getGender()));
        ageView.setText(entity.getAge());
        likeCountView.setText(entity.getLikeCount());
        titleView.setText(entity.getTitle());
        // Only re-measures while the title was never collapsed, so a refresh keeps the reader's
        // current expand or collapse choice.
        if (expandState == TITLE_NONE) titleView.post(() -> updateExpandState());
        // The stored creation time is parsed to a timestamp and shown as a relative time.
        createdTimeView.setText(DateUtils.formatRelativeTime(DateUtils.parseTimestamp(entity.getCreatedTime())));
        attentionIcon.setSelected(entity.isAttention());
        authIcon.setVisibility(entity.isRealAuthStatus() ? View.VISIBLE : View.GONE);
        likeIcon.setSelected(entity.isZan());
        // The follow icon is hidden on the user's own post.
        attentionIcon.setVisibility(UserSession.getInstance().getUserId2().equals(entity.getUserId()) ? View.GONE : View.VISIBLE);
        String occupation = entity.getOccupation();
        String figure = entity.getFigure();
        if (TextUtils.isEmpty(occupation)) {
            occupationView.setVisibility(View.GONE);
        } else {
            occupationView.setVisibility(View.VISIBLE);
            occupationView.setText(entity.getOccupation());
        }
        if (TextUtils.isEmpty(figure)) {
            figureView.setVisibility(View.GONE);
        } else {
            figureView.setVisibility(View.VISIBLE);
            figureView.setText(entity.getFigure());
        }
        occupationView.setText(entity.getOccupation());
        figureView.setText(entity.getFigure());
        renderItem(entity);
    }

    /**
     * A ViewStub can be inflated only once, so a non-zero layout resource is taken to mean an
     * earlier bind already rendered the content and refreshes leave it alone. Type 1 is a single
     * image, 2 a video, 3 a nine-image grid and 4 three images; any other type renders nothing and
     * leaves the stub unset for a later bind.
     */
    private void renderItem(CommunityDetailEntity item) {
        // 首先判断是何类型,然后inject不同的视图
        if (contentStub.getLayoutResource() != 0) {
            return;
        }
        int type = item.getItemType();
        if (type == 1) {
            renderSingleImage(item);
        } else if (type == 4) {
            renderThreeImages(item);
        } else if (type == 3) {
            renderNineGrid(item);
        } else if (type == 2) {
            renderVideo(item);
        }
    }

    /**
     * The cover is drawn from the video URL; tapping it opens VideoDyActivity with the post
     * converted by toHomeItem.
     */
    private void renderVideo(CommunityDetailEntity item) {
        contentStub.setLayoutResource(R.layout.mire_community_detail_list_item_content_video);
        View videoLayout = contentStub.inflate();
        QiniuDraweeView coverView = (QiniuDraweeView) videoLayout.findViewById(R.id.qdv_video);
        coverView.setVideoPic(item.getVideo());
        coverView.setOnClickListener(v -> openVideo(item, v));
    }

    private void openVideo(CommunityDetailEntity item, View v) {
        VideoDyActivity.launch(context, toHomeItem(item));
    }

    /**
     * Reads picture entries 0, 1 and 2, so a type 4 post must carry at least three pictures. The
     * post is stored as each cell's tag so onClick can recover it and open the gallery at that
     * cell's index.
     */
    private void renderThreeImages(CommunityDetailEntity item) {
        contentStub.setLayoutResource(R.layout.mire_community_detail_list_item_content_triple);
        View tripleLayout = contentStub.inflate();
        QiniuDraweeView coverView1 = (QiniuDraweeView) tripleLayout.findViewById(R.id.img1);
        coverView1.setPlazaLiveImageUrl(item.getPicList().get(0).getPic());
        QiniuDraweeView coverView2 = (QiniuDraweeView) tripleLayout.findViewById(R.id.img2);
        coverView2.setPlazaLiveImageUrl(item.getPicList().get(1).getPic());
        QiniuDraweeView coverView3 = (QiniuDraweeView) tripleLayout.findViewById(R.id.img3);
        coverView3.setPlazaLiveImageUrl(item.getPicList().get(2).getPic());
        coverView1.setTag(item);
        coverView2.setTag(item);
        coverView3.setTag(item);
        coverView1.setOnClickListener(this);
        coverView2.setOnClickListener(this);
        coverView3.setOnClickListener(this);
    }

    /**
     * Handles the header buttons, the three image cells and the two pop-up menu entries; the image
     * cases open the gallery at index 0, 1 or 2 to match the tapped cell.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.attention_reverse:
                toggleAttention();
                break;
            case R.id.user_avatar:
                onClickHead();
                break;
            case R.id.iv_share:
                onClickShare();
                break;
            case R.id.iv_comment:
                // Reuses the comment bar's click so the header comment button opens the same input
                // dialog through onClickCommit.
                tvInputComment.performClick();
                break;
            case R.id.like_iv:
                onClickLike();
                break;
            case R.id.img1: {
                CommunityDetailEntity item = (CommunityDetailEntity) v.getTag();
                ImgGalleryActivity.start(context, item.get_id(), item.getPicList(), 0);
                break;
            }
            case R.id.img2: {
                CommunityDetailEntity item = (CommunityDetailEntity) v.getTag();
                ImgGalleryActivity.start(context, item.get_id(), item.getPicList(), 1);
                break;
            }
            case R.id.img3: {
                CommunityDetailEntity item = (CommunityDetailEntity) v.getTag();
                ImgGalleryActivity.start(context, item.get_id(), item.getPicList(), 2);
                break;
            }
            case R.id.btn_delete:
                // Both menu entries read detailEntity, which is set because the menu is only shown
                // after a bind.
                new DeleteDynamicInfoDialog().setDynamicId(detailEntity.get_id()).showIfNotAdded(getSupportFragmentManager());
                break;
            case R.id.tv_report:
                // 弹出举报的回复框
                new ReportDynamicInfoDialog().setTargetId(detailEntity.getUserId()).showIfNotAdded(getSupportFragmentManager());
                break;
        }

    }

    /**
     * The grid reports the tapped position, which becomes the gallery's starting index.
     */
    private void renderNineGrid(CommunityDetailEntity item) {
        contentStub.setLayoutResource(R.layout.mire_community_detail_list_item_content_grid);
        View gridViewLayout = contentStub.inflate();
        GridNineLayout layout = (GridNineLayout) gridViewLayout.findViewById(R.id.gnl_content);
        layout.setImages(item.getPicList());
        layout.setGridNineItemClickListener((view, pos) -> openImageGallery(item, view, pos));
    }

    private void openImageGallery(CommunityDetailEntity item, View v, int pos) {
        ImgGalleryActivity.start(context, item.get_id(), item.getPicList(), pos);
    }

    /**
     * Sizes the single image from its decoded width and height. With a 1080 px screen and a 30 px
     * margin, targetMaxWidth is 1080 - 60 - 240 = 780, extraPadding 90 and defaultWidth 540 - 30 =
     * 510.
     */
    private void renderSingleImage(CommunityDetailEntity item) {
        int pd = context.getResources().getDimensionPixelOffset(R.dimen.mire_margin_big);
        int targetMaxWidth = DensityUtils.getScreenWidth(context) - pd * 2 - context.getResources().getDimensionPixelOffset(R.dimen.mire_margin_big) * 8;
        final int extraPadding = context.getResources().getDimensionPixelOffset(R.dimen.mire_margin_big) * 3;
        // 默认宽度
        final int defaultWidth = DensityUtils.getScreenWidth(context) / 2 - context.getResources().getDimensionPixelOffset(R.dimen.mire_margin_big);
        contentStub.setLayoutResource(R.layout.mire_community_detail_list_item_content_single);
        View layoutView = contentStub.inflate();
        QiniuDraweeView coverView = (QiniuDraweeView) layoutView.findViewById(R.id.gnl_content);
        coverView.setQiniuImageUrl(item.getPicList().get(0).getPic());
        // These layout params are captured once and modified in the callback after the image
        // decodes.
        ViewGroup.LayoutParams layoutParams = coverView.getLayoutParams();
        // 根据图片的宽高比设置图片的显示方式
        BaseControllerListener<ImageInfo> callback = new BaseControllerListener<ImageInfo>() {

            @Override
            public void onFinalImageSet(String s, ImageInfo imageInfo, Animatable animatable) {
                // Without image info the layout keeps its original size.
                if (imageInfo == null) {
                    return;
                }
                int width = imageInfo.getWidth();
                int height = imageInfo.getHeight();
                if (height < width) {
                    // For a 1600x900 image (height below width) this gives 900 * 780 / 1600 =
                    // 438.75, truncated to 438, plus 90 = 528 wide and 780 high; the float cast
                    // keeps the division from truncating early.
                    layoutParams.width = (int) (((float) (height * targetMaxWidth)) / width) + extraPadding;
                    layoutParams.height = targetMaxWidth;
                } else {
                    layoutParams.width = defaultWidth;
                    // For a 900x1600 image this gives 510 wide and 900 * 510 / 1600 = 286.875,
                    // truncated to 286 high.
                    layoutParams.height = (int) (((float) width) * layoutParams.width / height);
                }
                coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                coverView.setLayoutParams(layoutParams);
            }

        };
        // The image is requested again through a Fresco controller carrying the listener, so the
        // decoded size reaches onFinalImageSet; setOldController lets Fresco reuse the view's
        // existing controller.
        PipelineDraweeControllerBuilder builder = (PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder().setOldController(coverView.getController());
        coverView.setController(
                builder
                        .setControllerListener(callback)
                        .setUri(Uri.parse(coverView.toFullUrl(item.getPicList().get(0).getPic()))).
                        build());
        coverView.setOnClickListener(v -> openPicGallery(item, v));
    }

    private void openPicGallery(CommunityDetailEntity item, View v) {
        ImgGalleryActivity.start(context, item.get_id(), item.getPicList(), 0);
    }

    // 更改标题不同状态的展示效果
    private void updateExpandState() {
        // 判断是否可以更改,设置不同的标签,标签的展示规则为
        // (1)按照lineCount进行显示更改
        int lineCount = titleView.getLineCount();
        if (lineCount > 2) {
            // (2)超过两行时折叠标题并显示展开按钮
            titleView.setMaxLines(2);
            expandLayout.setVisibility(View.VISIBLE);
            expandTextView.setText("全文");
            expandArrow.setSelected(true);
            expandState = TITLE_COLLAPSED;
        } else {
            // (3)无须展示状态
            expandLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Flips between the collapsed and fully expanded title and swaps the label and arrow; in
     * TITLE_NONE it does nothing, which cannot be reached from the UI since the control is hidden
     * then.
     */
    private void toggleExpand(View v) {
        if (expandState == TITLE_COLLAPSED) {
            titleView.setMaxLines(Integer.MAX_VALUE);
            // 查看全部
            expandTextView.setText(context.getString(R.string.mire_title_collapse_desc));
            expandArrow.setSelected(false);
            expandState = TITLE_EXPANDED;
        } else if (expandState == TITLE_EXPANDED) {
            titleView.setMaxLines(2);
            expandTextView.setText(context.getString(R.string.mire_title_expand_desc));
            expandArrow.setSelected(true);
            // 状态切换回去
            expandState = TITLE_COLLAPSED;
        }
    }

    /**
     * Requests the opposite of the icon's current state; the icon itself changes only when the
     * presenter answers through onLikeChanged.
     */
    void toggleAttention() {
        presenter.attentionUser(userId, !attentionIcon.isSelected());
    }

    /**
     * An empty comment id marks a like on the post itself rather than on a comment; onReplied uses
     * the same rule on the way back.
     */
    void onClickLike() {
        presenter.likePost(detailId, "", !likeIcon.isSelected());
    }

    /**
     * The dialog and its share content are built on the first tap only, so later taps reuse the
     * nickname, title and image captured then. The text falls back to a default string when the
     * title is empty, and the link is the dynamic URL followed by detailId.
     */
    void onClickShare() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
            ShareContent content = new ShareContent();
            content.setTitle(getString(R.string.mire_community_share_title_prefix, detailEntity.getNickname()));
            content.setContent(TextUtils.isEmpty(titleView.getText()) ? getString(R.string.mire_community_share_content) : titleView.getText().toString());
            // For a video post the share image is a frame taken from the video URL. Values
            // containing "http:" or "https:" are used as they are, and anything else gets the Qiniu
            // domain prefixed.
            if (detailEntity.getItemType() == 2) {
                content.setImageUrl(detailEntity.getVideo().contains("http:") || detailEntity.getVideo().contains("https:") ? detailEntity.getVideo() + "?vframe/png/offset/1/" : AppConfig.getQiniuDomain() + detailEntity.getVideo() + "?vframe/png/offset/1/");
            } else {
                // For posts other than video the share image is the first picture, so this path
                // needs a non-empty picture list.
                content.setImageUrl(detailEntity.getPicList().get(0).getPic().contains("http:") || detailEntity.getPicList().get(0).getPic().contains("https:") ? detailEntity.getPicList().get(0).getPic() : AppConfig.getQiniuDomain() + detailEntity.getPicList().get(0).getPic());
            }
            content.setIcon(R.mipmap.icon_logo);
            content.setTargetUrl(AppConfigUtils.getDynamicUrl() + detailId);
            shareDialog.setShareContent(content);
            // Choosing a platform only marks the share as started; the count is updated when the
            // result event reaches onMessageEvent.
            shareDialog.setShareListener((platform) -> onShareMediaSelected(platform));
        }
        shareDialog.show();
    }

    private void onShareMediaSelected(SHARE_MEDIA platform) {
        shared = true;
    }

    /**
     * The position comes from the adapter's item-click listener and indexes the adapter's data
     * list; only the comment's id is sent to the presenter.
     */
    private void deleteComment(int position, DialogInterface dialog, int which) {
        presenter.deleteComment(commentAdapter.getData().get(position).get_id());
    }

    /**
     * A data Uri takes priority: the id is read from its "id" query parameter and the extras are
     * ignored. Otherwise the extras written by start and startWithKeyboard are read, with
     * open_keyboard defaulting to false.
     */
    private void parseIntent() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            uri.toString();
            detailId = uri.getQueryParameter("id");
        } else {
            detailId = getIntent().getStringExtra("detailId");
            openKeyboard = getIntent().getBooleanExtra("open_keyboard", false);
        }
    }

    /**
     * Opens a post without auto-opening the comment input.
     */
    public static void start(Context context, String detailId) {
        Intent intent = new Intent(context, CommunityDetailActivity.class);
        intent.putExtra("detailId", detailId);
        context.startActivity(intent);
    }

    /**
     * Same as start, but openKeyboard true makes initView open the comment dialog once the screen
     * is up.
     */
    public static void startWithKeyboard(Context context, String detailId, boolean openKeyboard) {
        Intent intent = new Intent(context, CommunityDetailActivity.class);
        intent.putExtra("detailId", detailId);
        intent.putExtra("open_keyboard", openKeyboard);
        context.startActivity(intent);
    }

    private void openCommentInput() {
        tvInputComment.performClick();
    }


    /**
     * Only the current user's own comments react to a row tap, by asking for delete confirmation;
     * other rows ignore it.
     */
    com.chad.library.adapter.base.listener.OnItemClickListener commentItemListener = new com.chad.library.adapter.base.listener.OnItemClickListener() {

        @Override
        public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
            // 自己的评论可删除
            if (commentAdapter.getData().get(position).isSelf()) {
                confirmDeleteComment(position);
            }
        }
    };

    com.chad.library.adapter.base.listener.OnItemChildClickListener commentChildListener = new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
            // The like child is cast to CheckBox and the negation of its checked state is sent as
            // the new like value, together with the comment's id.
            if (view.getId() == R.id.iv_like) {
                // 点赞
                presenter.likePost(detailId, commentAdapter.getData().get(position).get_id(), !((CheckBox) view).isChecked());
            } else if (view.getId() == R.id.sdv_avatar) {
                // Tapping a commenter's avatar opens that user's homepage.
                CommentEntity comment = commentAdapter.getData().get(position);
                HomepageActivity.start(CommunityDetailActivity.this, comment.getUserId());
            }
        }
    };

    /**
     * The comment is deleted only when the confirm button is pressed.
     */
    private void confirmDeleteComment(int position) {
        DialogUtils.showWithCancel(this, "确定删除评论",
                getString(com.tencent.qcloud.tim.uikit.R.string.common_cancel),
                getString(com.tencent.qcloud.tim.uikit.R.string.confirm), (dialog, which) -> deleteComment(position, dialog, which));
    }

    /**
     * onDismissed keeps the unsent draft in the comment bar and hides the keyboard; onSubmitted
     * also copies the text there before sending it. isValid blocks empty text and any text with
     * emoji, illegal characters, URLs or WeChat ids, showing a toast in each case.
     */
    private BottomInputDialog.InputCallback createInputCallback() {
        return new BottomInputDialog.InputCallback() {
            @Override
            public void onDismissed(String text) {
                tvInputComment.setText(text);
                ViewUtils.hideSoftInput(CommunityDetailActivity.this);
            }

            @Override
            public void onSubmitted(String text) {
                tvInputComment.setText(text);
                presenter.commitComment(detailId, text);
            }

            @Override
            public boolean isValid(String comment) {
                if (TextUtils.isEmpty(comment) || comment.length() == 0) {
                    ToastUtils.show(R.string.mire_comment_empty);
                    return false;
                } else if (StringUtils.containsEmoji(comment) || StringUtils.containsIllegalChar(comment) || StringUtils.containsUrl(comment) || StringUtils.containsWeChat(comment)) {
                    ToastUtils.show(R.string.mire_comment_illegal);
                    return false;
                }
                return true;
            }
        };
    }

    @Override
    public void onLikeChanged(String id, boolean valid) {
        attentionIcon.setSelected(valid);
        // 通知列表更新数据
        EventBus.getDefault().post(new SelectableLabel(id, valid));
    }

    @Override
    public void showCommentError(String error) {
        presenter.removeCommentFromAdapter(commentAdapter, error);
        final String content = presenter.computeLikeCount(false, detailEntity.getCommentCount());
        detailEntity.setCommentCount(content);
        commentCountView.setText(content);
        // 列表更新
        EventBus.getDefault().post(new StringPair(detailId, content));
    }

    @OnClick(R.id.tv_input_comment)
    void onClickCommit(View view) {
        if (inputDialog == null) {
            inputDialog = new BottomInputDialog(this);
            inputDialog.setData(tvInputComment.getText().toString(), "", createInputCallback());
        } else {
            inputDialog.setInitialText(tvInputComment.getText().toString());
        }
        inputDialog.show();

    }

    void onClickHead() {
        HomepageActivity.start(this, detailEntity.getUserId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share SDK so it can finish shares returned from
        // platform apps.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCommentAdded(CommentEntity comment) {
        if (commentAdapter.getData() != null && commentAdapter.getData().size() == 0) {
            loadStateHelper.showContent();
        }
        inputDialog.setInitialText("");
        inputDialog.dismiss();
        final String content = presenter.computeLikeCount(true, detailEntity.getCommentCount());
        detailEntity.setCommentCount(content);
        commentCountView.setText(content);
        loader.manualRefresh();
        // 列表更新
        EventBus.getDefault().post(new StringPair(detailId, content));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultCode resultCode) {
        if (resultCode.getCode() == 1) {
            // 触发分享回调
            // 提交到后台
            if (shared) {
                presenter.sharePost(detailId);
            } else {
                updateShareCount();
            }
            shared = false;
        }
    }

    @Override
    public void updateShareCount() {
        final String content = presenter.computeLikeCount(true, detailEntity.getShareCount());
        detailEntity.setShareCount(content);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelete(CommunityItemHolder event) {
        // 动态已删除,关闭当前页面
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null) {
            videoPlayer.reset();
        }
        if (shareDialog != null) {
            shareDialog = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Copies the detail fields into the home feed entity type that VideoDyActivity.launch takes.
     */
    public HomeCommunityItemEntity toHomeItem(CommunityDetailEntity full) {
        HomeCommunityItemEntity item = new HomeCommunityItemEntity();
        item.setUserId(full.getUserId());
        item.setNickname(full.getNickname());
        item.set_id(full.get_id());
        item.setTitle(full.getTitle());
        item.setType(full.getType());
        item.setCover(full.getCover());
        item.setCoverWidth(full.getCoverWidth());
        item.setCoverHeight(full.getCoverHeight());
        item.setVideo(full.getVideo());
        item.setCommentCount(full.getCommentCount());
        item.setCreatedTime(full.getCreatedTime());
        item.setIsAttention(full.getIsAttention());
        item.setIsLike(full.getIsLike());
        item.setCreatedTime(full.getCreatedTime());
        return item;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (paused) {
            Jzvd.goOnPlayOnResume();
        }
    }

    @Override
    public void onReplied(String id, String commentId, boolean liked) {
        if (TextUtils.isEmpty(commentId)) {
            final String content = presenter.computeLikeCount(liked, detailEntity.getLikeCount());
            detailEntity.setLikeCount(content);
            likeCountView.setText(detailEntity.getLikeCount());
            likeIcon.setSelected(liked);
        } else {
            presenter.updateCommentLike(commentAdapter, commentId, liked);
        }
        if (TextUtils.isEmpty(commentId)) {
            // 列表更新
            EventBus.getDefault().post(new TextFlag(detailId, liked));
        }
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true the back press is consumed and the activity stays open.
        if (Jzvd.backPress())
            return;
        super.onBackPressed();
    }

}
