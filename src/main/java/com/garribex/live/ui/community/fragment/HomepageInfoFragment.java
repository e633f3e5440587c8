/*
 * Fills a profile tab from a SocialUserInfoEntity passed in through newInstance's arguments. It
 * shows a signature and voice intro, a tag list of the filled-in basic fields, a hobby tag list
 * parsed from JSON, and an achievements block. initView(View) reads the arguments, initView()
 * builds the profile sections, and initPresenter() asks AchievementPresenter to load achievements,
 * which arrive through showAchievement. In most sections isSelf decides whether an empty section
 * shows an add prompt (owner) or is hidden (visitor). setUserInfo, and the signature editor's
 * result in onActivityResult, redraw the page from new data.
 */
package com.garribex.live.ui.community.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.utils.DateUtils;
import com.garribex.lib.utils.StringUtils;
import com.garribex.live.community.model.PositionHolder;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.community.activity.HomepageActivity;
import com.garribex.live.ui.community.dialog.HomePageMedalDialog;
import com.garribex.live.ui.community.presenter.AchievementPresenter;
import com.garribex.live.ui.live.entity.AchievementEntity;
import com.garribex.live.ui.live.entity.UserCardEntity;
import com.garribex.live.ui.live.view.AchievementView;
import com.garribex.live.ui.user.activity.SignatureActivity;
import com.garribex.live.ui.user.activity.UserEditActivity;
import com.garribex.live.ui.user.activity.ModifyInterestActivity;
import com.garribex.live.ui.user.entity.ModifyInterestEntity;
import com.garribex.live.ui.user.entity.ModifyInterestListEntity;
import com.garribex.live.ui.user.entity.SocialUserInfoEntity;
import com.garribex.live.widget.PlayAudioView;
import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.qcloud.tim.uikit.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomepageInfoFragment extends BaseFragment implements AchievementView {

    @BindView(R.id.layout_sign_root)
    ConstraintLayout mLayoutSignRoot;
    @BindView(R.id.layout_voice_root)
    FrameLayout mLayoutVoiceRoot;
    @BindView(R.id.layout_voice_add)
    LinearLayout mLayoutVoiceAdd;
    @BindView(R.id.layout_voice_play)
    PlayAudioView mLayoutVoicePlay;
    @BindView(R.id.layout_empty_sign)
    View mLayoutEmptySign;
    @BindView(R.id.tv_sign_title)
    TextView tvSignTitle;
    @BindView(R.id.tv_sign_info)
    TextView tvSignInfo;
    @BindView(R.id.tv_achievement_title)
    TextView tvAchievementTitle;

    @BindView(R.id.layout_medal)
    View mLayoutMedal;
    @BindView(R.id.layout_real_love)
    View mLayoutRealLove;
    @BindView(R.id.layout_guard)
    View mLayoutGuard;
    @BindView(R.id.tv_medal_num)
    TextView tvMedalNum;
    @BindView(R.id.tv_real_love_num)
    TextView tvRealLoveNum;
    @BindView(R.id.tv_guard_num)
    TextView tvGuardNum;
    @BindView(R.id.iv_medal_image1)
    QiniuDraweeView ivMedalImage1;
    @BindView(R.id.iv_medal_image2)
    QiniuDraweeView ivMedalImage2;
    @BindView(R.id.iv_medal_image3)
    QiniuDraweeView ivMedalImage3;
    @BindView(R.id.iv_real_love_image1)
    QiniuDraweeView ivRealLoveImage1;
    @BindView(R.id.iv_real_love_image2)
    QiniuDraweeView ivRealLoveImage2;
    @BindView(R.id.iv_real_love_image3)
    QiniuDraweeView ivRealLoveImage3;
    @BindView(R.id.iv_guard_image1)
    QiniuDraweeView ivGuardImage1;
    @BindView(R.id.iv_guard_image2)
    QiniuDraweeView ivGuardImage2;
    @BindView(R.id.iv_guard_image3)
    QiniuDraweeView ivGuardImage3;

    @BindView(R.id.layout_base_info)
    View mLayoutBaseInfo;
    @BindView(R.id.layout_empty_base_info)
    View mLayoutEmptyBaseInfo;
    @BindView(R.id.mFlowLayoutBaseInfo)
    TagFlowLayout mFlowLayoutBaseInfo;

    @BindView(R.id.layout_empty_hobby)
    View mLayoutEmptyHobby;
    @BindView(R.id.mFlowLayoutHobby)
    TagFlowLayout mFlowLayoutHobby;

    private List<InfoItem> infoItems;

    /**
     * Read from the "isSelf" argument. When true, empty sections show their add prompts and the
     * voice player takes the URL still under audit.
     */
    boolean isSelf = false;
    /**
     * Last known signature text, passed to the signature editor in onClickSignin so it opens
     * prefilled. It starts empty rather than null.
     */
    private String signature = "";
    /**
     * URL that the voice player was given in initView. onActivityResult also overwrites it, even
     * when the returned extra is absent.
     */
    private String audioUrl;
    private AchievementPresenter presenter;

    /**
     * Profile being shown. The "data" argument sets it first, and setUserInfo can later replace
     * it.
     */
    SocialUserInfoEntity userInfo;
    /**
     * Stays null until showAchievement runs, which is why moreMedal returns early before then.
     */
    private AchievementEntity achievement;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any result code other than RESULT_OK, 5001 or 5002 is dropped before the request code is
        // checked.
        if (resultCode != Activity.RESULT_OK && resultCode != 5002 && resultCode != 5001){
            return;
        }
        // Only request code 4 is handled, and only when an Intent came back.
        if (requestCode == 4 && data != null){
            String signature = data.getExtras().getString("signature");
            audioUrl = data.getExtras().getString("auditAudioIntroduce");
            // A non-empty signature updates the entity, the field and the text, and shows the
            // signature and voice blocks. An empty one only sets the empty-prompt visibility and
            // leaves the other blocks as they were.
            if (!TextUtils.isEmpty(signature)){
                userInfo.setSignature(signature);
                this.signature = signature;
                tvSignInfo.setText(signature);
                mLayoutEmptySign.setVisibility(View.GONE);
                mLayoutSignRoot.setVisibility(View.VISIBLE);
                mLayoutVoiceRoot.setVisibility(View.VISIBLE);
            }else {
                mLayoutEmptySign.setVisibility(isSelf ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Immutable title/value pair for one basic-info tag, rendered as title followed by a
     * full-width colon and the value.
     */
    static class InfoItem {
        private String title;
        private String value;

        public InfoItem(String title, String value) {
            this.title = title;
            this.value = value;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Empty or null values are skipped, so the flow layout shows only fields the user filled in,
     * in the order of the calls.
     */
    private void addInfoItem(String title, String value){
        if (TextUtils.isEmpty(value)){
            return;
        }
        infoItems.add(new InfoItem(title, value));
    }

    /**
     * Stores the entity under "data" and the flag under "isSelf", the two keys initView(View)
     * reads back. The entity therefore has to survive Serializable bundling.
     */
    public static HomepageInfoFragment newInstance(SocialUserInfoEntity data, boolean isSelf){
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putBoolean("isSelf", isSelf);
        HomepageInfoFragment fragment = new HomepageInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_info;
    }

    @Override
    protected void initView(View view) {
        // The arguments must be read before initView() and initPresenter(), because both
        // dereference userInfo.
        userInfo = (SocialUserInfoEntity) getArguments().getSerializable("data");
        isSelf = getArguments().getBoolean("isSelf");
        initView();
        initPresenter();
    }

    private void initPresenter() {
        presenter = new AchievementPresenter(this);
        // The load completes through the AchievementView callback showAchievement, which is why
        // this class implements that interface.
        presenter.loadAchievement(userInfo.getUserId());
    }

    private void initView() {
        // Each title picks the owner or the visitor label variant from isSelf.
        tvSignTitle.setText(isSelf ? "我的交友宣言" : "Ta的交友宣言");
        tvAchievementTitle.setText(isSelf ? "我的成就" : "Ta的成就");
        String signature = userInfo.getSignature();
        if (!TextUtils.isEmpty(signature)) {
            this.signature = signature;
            tvSignInfo.setText(signature);
            mLayoutEmptySign.setVisibility(View.GONE);
            mLayoutSignRoot.setVisibility(View.VISIBLE);
            mLayoutVoiceRoot.setVisibility(View.VISIBLE);
        } else {
            mLayoutEmptySign.setVisibility(isSelf ? View.VISIBLE : View.GONE);
            mLayoutSignRoot.setVisibility(isSelf ? View.GONE : View.VISIBLE);
            mLayoutVoiceRoot.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        }
        //语音
        if (StringUtils.isNotBlank(userInfo.getAuditAudioIntroduce()) && StringUtils.isBlank(userInfo.getAudioIntroduce())){
            mLayoutVoiceAdd.setVisibility(View.GONE);
            if (isSelf){
                audioUrl = userInfo.getAuditAudioIntroduce();
                mLayoutVoicePlay.setVisibility(View.VISIBLE);
            }else {
                mLayoutVoicePlay.setVisibility(View.GONE);
            }
        } else if (StringUtils.isBlank(userInfo.getAuditAudioIntroduce()) && StringUtils.isNotBlank(userInfo.getAudioIntroduce())){
            audioUrl = userInfo.getAudioIntroduce();
            mLayoutVoiceAdd.setVisibility(View.GONE);
            mLayoutVoicePlay.setVisibility(View.VISIBLE);
        } else if (StringUtils.isNotBlank(userInfo.getAuditAudioIntroduce()) && StringUtils.isNotBlank(userInfo.getAudioIntroduce())) {
            mLayoutVoiceAdd.setVisibility(View.GONE);
            mLayoutVoicePlay.setVisibility(View.VISIBLE);
            if (isSelf) {
                audioUrl = userInfo.getAuditAudioIntroduce();
            } else {
                audioUrl = userInfo.getAudioIntroduce();
            }
        } else if(StringUtils.isBlank(userInfo.getAuditAudioIntroduce()) && StringUtils.isBlank(userInfo.getAudioIntroduce())) {
            // With no audio at all, audioUrl is reset to an empty string, so the check below skips
            // binding the player.
            audioUrl = "";
            mLayoutVoicePlay.setVisibility(View.GONE);
            mLayoutVoiceAdd.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        }
        if (StringUtils.isNotBlank(audioUrl)) {
            mLayoutVoicePlay.setPlayVoiceUrl(audioUrl);
            // Tapping the player calls playAudioIfAvailable, which pauses the host's banner video
            // if it has one.
            mLayoutVoicePlay.setOnClickListener(() -> playAudioIfAvailable());
        }
        // Autoplay happens only when the host is HomepageActivity with no video, so the voice
        // intro does not compete with a playing video.
        if (getActivity() instanceof HomepageActivity && !((HomepageActivity) getActivity()).hasVideo) {
            mLayoutVoicePlay.startPlay();
        }
        // The list is rebuilt from scratch on each call, so a call through setUserInfo does not
        // append to old tags.
        infoItems = new ArrayList<>();
        addInfoItem("星座", getConstellation(userInfo.getBirthday()));
        addInfoItem("所在区", getLocationText(userInfo.getLocation()));
        addInfoItem("身高", userInfo.getStature());
        addInfoItem("体重", userInfo.getWeight());
        addInfoItem("身材", userInfo.getFigure());
        addInfoItem("情感状态", userInfo.getAffectiveState());
        addInfoItem("性格", userInfo.getDisposition());
        addInfoItem("接受约会", userInfo.getEngagement());
        addInfoItem("学历", userInfo.getEducation());
        addInfoItem("职业", userInfo.getOccupation());
        addInfoItem("年收入", userInfo.getAnnualIncome());
        // With no filled fields, the block is hidden, and only the owner sees the empty prompt.
        if (infoItems.size() == 0){
            mLayoutBaseInfo.setVisibility(View.GONE);
            mLayoutEmptyBaseInfo.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        }else {
            mLayoutBaseInfo.setVisibility(View.VISIBLE);
            mLayoutEmptyBaseInfo.setVisibility(View.GONE);
            mFlowLayoutBaseInfo.setAdapter(new TagAdapter<InfoItem>(infoItems) {
                @Override
                public View getView(FlowLayout parent, int position, InfoItem item) {
                    // Each tag inflates its own TextView, using the application context taken from
                    // the host Activity.
                    TextView view = (TextView) LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.fragment_homepage_info_content, parent, false);
                    view.setText(item.getTitle() + "：" + item.getValue());
                    return view;
                }
            });
        }
        List<ModifyInterestListEntity> hobbies = new ArrayList<>();
        if (!TextUtils.isEmpty(userInfo.getHobbies())){
            // The hobbies string is a JSON array of groups, each holding a list of child tags.
            // Each group's four colours are copied onto its children, and the children are
            // flattened into one list.
            List<ModifyInterestEntity> hobbyList = JSON.parseArray(userInfo.getHobbies(), ModifyInterestEntity.class);
            for (ModifyInterestEntity entity: hobbyList){
                for(ModifyInterestListEntity child: entity.getList()){
                    child.setNormalBgColor(entity.getNormalBgColor());
                    child.setNormalTextColor(entity.getNormalTextColor());
                    child.setSelectBgColor(entity.getSelectBgColor());
                    child.setSelectTextColor(entity.getSelectTextColor());
                    hobbies.add(child);
                }
            }
            if (hobbies.size() == 0){
                mLayoutEmptyHobby.setVisibility(isSelf ? View.VISIBLE : View.GONE);
            }else {
                mLayoutEmptyHobby.setVisibility(View.GONE);
                mFlowLayoutHobby.setAdapter(new TagAdapter<ModifyInterestListEntity>(hobbies) {
                    @Override
                    public View getView(FlowLayout parent, int position, ModifyInterestListEntity item) {
                        TextView view = (TextView) LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.fragment_homepage_info_content_2, parent, false);
                        // Only the select colours are used. They go through Color.parseColor, so
                        // each must be a colour string it accepts, such as "#RRGGBB", or an
                        // IllegalArgumentException is thrown.
                        view.setBackground(ModifyInterestActivity.createTagBackground(Color.parseColor(item.getSelectBgColor()), R.color.c_bbbbbb, 0));
                        view.setTextColor(Color.parseColor(item.getSelectTextColor()));
                        view.setText(item.getTitle());
                        return view;
                    }
                });
            }
        }else {
            mLayoutEmptyHobby.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        }
        // Posts a PositionHolder with 0 on the default EventBus after each rebuild, the same event
        // showAchievement posts.
        EventBus.getDefault().post(new PositionHolder(0));
    }

    /**
     * Does nothing unless the host is HomepageActivity and its hasVideo is true.
     */
    private void playAudioIfAvailable() {
        if (getActivity() instanceof HomepageActivity) {
            if (((HomepageActivity) getActivity()).hasVideo)
                ((HomepageActivity) getActivity()).bannerAdapter.pauseVideo();
        }
    }

    private String getLocationText(String location){
        if (!TextUtils.isEmpty(location)){
            // Keeps only the text after the first tab. For example, "A\tB" becomes "B", while
            // "A\t" becomes empty and then falls back to the default string.
            if (location.contains("\t")){
                location = location.substring(location.indexOf("\t") + 1);
            }
            return getLocationOrDefault(location);
        }
        // Empty or null input is returned as is, so addInfoItem drops the tag.
        return location;
    }

    private String getLocationOrDefault(String location) {
        return TextUtils.isEmpty(location) ? getString(R.string.homepage_info_text_2) : location;
    }

    private String getConstellation(String birthday) {
        // Skips an empty birthday or one equal to the homepage_info_text placeholder. Otherwise it
        // parses the date as yyyy-MM-dd and passes month and day to DateUtils.getZodiac. For
        // example, "1995-03-21" gives getZodiac(3, 21).
        if (!TextUtils.isEmpty(birthday) && !birthday.equals(getString(R.string.homepage_info_text))){
            Date date = DateUtils.parseDate("yyyy-MM-dd", birthday);
            return DateUtils.getZodiac(Integer.parseInt(DateUtils.formatDate("MM", date)), Integer.parseInt(DateUtils.formatDate("dd", date)));
        }
        return "";
    }

    /**
     * Replaces the profile and redraws every section through initView. It keeps isSelf and does
     * not reload achievements, and it must be called only while the views are bound.
     */
    public void setUserInfo(SocialUserInfoEntity userInfo) {
        this.userInfo = userInfo;
        initView();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showAchievement(AchievementEntity achievement) {
        Log.d("showAchievementInfo",achievement.toString());
        this.achievement = achievement;
        mLayoutMedal.setVisibility(View.VISIBLE);
        // The medal block is always shown. Its count comes from getTotal, while up to three icons
        // come from the first three list entries.
        tvMedalNum.setText(achievement.getSumMedal().getTotal() + "枚");
        showMedalAvatar(0, ivMedalImage1, achievement.getSumMedal().getMedalList());
        showMedalAvatar(1, ivMedalImage2, achievement.getSumMedal().getMedalList());
        showMedalAvatar(2, ivMedalImage3, achievement.getSumMedal().getMedalList());
        // Love-club and guard blocks appear only for anchor user types, judged by UserSession from
        // the profile's userType.
        if (UserSession.isAnchorUserType(userInfo.getUserType())){
            mLayoutRealLove.setVisibility(View.VISIBLE);
            mLayoutGuard.setVisibility(View.VISIBLE);
            tvRealLoveNum.setText(achievement.getSumLoveClubMember().getTotal() + "人");
            tvGuardNum.setText(achievement.getSumGuard().getTotal() + "人");
            showLoveClubAvatar(0, ivRealLoveImage1, achievement.getSumLoveClubMember().getLoveClubMemberList());
            showLoveClubAvatar(1, ivRealLoveImage2, achievement.getSumLoveClubMember().getLoveClubMemberList());
            showLoveClubAvatar(2, ivRealLoveImage3, achievement.getSumLoveClubMember().getLoveClubMemberList());
            showGuardAvatar(0, ivGuardImage1, achievement.getSumGuard().getGuardList());
            showGuardAvatar(1, ivGuardImage2, achievement.getSumGuard().getGuardList());
            showGuardAvatar(2, ivGuardImage3, achievement.getSumGuard().getGuardList());
        }else {
            mLayoutRealLove.setVisibility(View.GONE);
            mLayoutGuard.setVisibility(View.GONE);
        }
        EventBus.getDefault().post(new PositionHolder(0));
    }

    /**
     * Shows entry i's head image or hides the slot. For example, with a list of two entries, slots
     * 0 and 1 are shown and slot 2 is hidden. Its two sibling helpers work the same way for their
     * own lists.
     */
    private void showGuardAvatar(int i, QiniuDraweeView imageView, List<AchievementEntity.SumGuardBean.GuardListBean> medalList) {
        if (medalList.size() > i) {
            imageView.setQiniuImageUrl(medalList.get(i).getHead());
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    private void showMedalAvatar(int i, QiniuDraweeView imageView,List<AchievementEntity.SumMedalBean.MedalListBean> medalList){
        if(medalList.size() > i){
            imageView.setQiniuImageUrl(medalList.get(i).getGetPic());
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }
    }

    private void showLoveClubAvatar(int i, QiniuDraweeView imageView, List<AchievementEntity.SumLoveClubMemberBean.LoveClubMemberListBean> medalList){
        if(medalList.size() > i){
            imageView.setQiniuImageUrl(medalList.get(i).getHead());
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Both the add-voice area and the add-signature button open the signature editor. Its result
     * comes back through onActivityResult.
     */
    @OnClick({R.id.layout_voice_add, R.id.btn_add_sign})
    void onClickSignin(){
        SignatureActivity.startForResultFromFragment(getActivity(), this,signature);
    }

    /**
     * Both add buttons, for base info and hobbies, open the same profile editor.
     */
    @OnClick({R.id.btn_add_base_info, R.id.btn_add_hobby})
    void onClickHobby(){
        UserEditActivity.launch(mContext);
    }

    /**
     * Reads achievement, which is only set by showAchievement, so this handler does nothing until
     * achievements have been loaded.
     */
    @OnClick(R.id.iv_more_medal)
    void moreMedal(){
        if (achievement == null){
            return;
        }
        // The dialog receives the profile's face URL and user id plus the medal total converted to
        // a string.
        UserCardEntity entity = new UserCardEntity();
        entity.setFaceUrl(userInfo.getFaceUrl());
        entity.setUserId(userInfo.getUserId());
        entity.setMedalNum(achievement.getSumMedal().getTotal()+"");
        new HomePageMedalDialog(mContext,entity).show();
    }

}
