/*
 * Shows the user's level page: a header with avatar, nickname, level, experience progress and
 * unlock count sits above a three-column grid of level privileges. onCreate builds the header and
 * grid, then the item click handler, then starts a BDataLoader with UserLevelModel. The loaded
 * result fills the header and replaces the grid's list. The adapter holds levelList itself, so
 * bindLevel refills that list and notifies the adapter. Tapping an item opens the privilege
 * explanation page for that level's grade, and the update button opens the task center.
 */
package com.garribex.live.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.loader.BDataLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.live.config.AppConfig;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.mine.adapter.UserLevelAdapter;
import com.garribex.live.ui.mine.entity.UserLevelEntity;
import com.garribex.live.ui.mine.mvp.UserLevelModel;
import com.garribex.live.ui.task.activity.TaskCenterActivity;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;
import com.garribex.live.ui.web.WebActivity;
import com.garribex.live.widget.QiniuDraweeView;
import com.garribex.live.widget.SeekBarRelativeLayout;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class UserLevelActivity extends BaseActivity {
    @BindView(R.id.act_my_level_level_privilege_rv)
    RecyclerView mPrivilegeRv;
    /**
     * 头部的头像
     */
    private QiniuDraweeView avatarView;

    /**
     * 头部的昵称
     */
    private TextView nicknameView;

    /**
     * 头部的等级
     */
    private TextView levelTextView;

    /**
     * 距离升级的进度
     */
    private SeekBarRelativeLayout expProgress;

    /**
     * 距离下一级的差值
     */
    private TextView nextExpView;

    /**
     * 升级解锁的个数
     */
    private TextView unlockNumView;

    /**
     * 列表
     */
    private List<UserLevelEntity.LevelListBean> levelList;

    private UserLevelAdapter levelAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化头部和列表
        initHeader();
        // initItemClick must come after initHeader, because it registers on levelAdapter, which
        // initHeader creates.
        initItemClick();
        loadLevels();
    }

    private void initHeader(){
        ContextCompat.getColor(this, android.R.color.transparent);
        DensityUtils.dp2px(this, 24.0F);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        mPrivilegeRv.setLayoutManager(gridLayoutManager);
        levelList=new ArrayList<>();
        levelAdapter=new UserLevelAdapter(levelList);
        mPrivilegeRv.setAdapter(levelAdapter);
        // The header is inflated without a parent and handed to the adapter, so its child views
        // are found on headerView rather than on the activity.
        View headerView = LayoutInflater.from(this).inflate(R.layout.activity_user_level_header, null);
        avatarView = headerView.findViewById(R.id.avatarView);
        levelTextView = headerView.findViewById(R.id.levelTextView);
        nicknameView = headerView.findViewById(R.id.tv_user_name);
        expProgress = headerView.findViewById(R.id.seek_bar);
        nextExpView = headerView.findViewById(R.id.tv_next_level);
        unlockNumView = headerView.findViewById(R.id.unlockNumView);
        levelAdapter.addHeaderView(headerView);
        UserInfoDetailEntity myUserInfo = UserSession.getInstance().getUserInfo();
        // Only the avatar comes from the session; the other header texts wait for loaded data. The
        // seek bar is disabled so it only displays progress.
        avatarView.setQiniuImageUrl(myUserInfo.getFaceUrl());
        expProgress.setEnabled(false);
    }


    private void onLevelLoaded(boolean isRefresh, ResModel model) {
        UserLevelEntity data = (UserLevelEntity) model.getData();
        // A null data payload is skipped, leaving the header as initHeader set it.
        if (data == null) {
            return;
        }
        bindLevel(data);
    }

    private void bindLevel(UserLevelEntity userLevel) {
        // The maximum is current plus remaining experience, so progress shows how far through the
        // level the user is: nowExp 300 and nextExp 200 give max 500 and progress 300, which is 60
        // percent.
        expProgress.setMax(userLevel.getNextExp() + userLevel.getNowExp());
        expProgress.setProgress(userLevel.getNowExp());
        // Level and next-exp numbers are passed as strings to their format resources, while
        // unlockNum is passed as returned.
        levelTextView.setText(getString(R.string.level_text_view_format, String.valueOf(userLevel.getUserLevel())));
        nicknameView.setText(userLevel.getUserNickName());
        nextExpView.setText(getString(R.string.user_level_text, String.valueOf(userLevel.getNextExp())));
        unlockNumView.setText(getString(R.string.unlock_num_view_format, userLevel.getUnlockNum()));
        // Clear then addAll keeps the list object the adapter was built with; assigning a new list
        // would leave the adapter showing the old one.
        levelList.clear();
        levelList.addAll(userLevel.getLevelList());
        levelAdapter.notifyDataSetChanged();

    }

    private void initItemClick(){
        levelAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // The url resource is formatted with the privilege explanation base url and the
                // tapped level's grade.
                String url = getString(R.string.url, AppConfig.getPrivilegeExplainUrl(), levelList.get(position).getGrade());
                WebActivity.start(UserLevelActivity.this,url,getString(R.string.web_title_user_level),null,false,true);
            });
    }

    private void loadLevels() {
        UserLevelModel model = new UserLevelModel();
        BDataLoader dataLoader = new BDataLoader(this, model);
        // Load state is drawn over contentView from BaseActivity, not over the grid.
        dataLoader.setLoadStateHelper(new LoadStateHelper(contentView));
        dataLoader.setOnLoadSuccessListener((isRefresh, object) -> onLevelLoaded(isRefresh, (ResModel) object));
        dataLoader.load();
    }

    /**
     * Bound to the btn_update view by the view binding class.
     */
    @OnClick
    public void onClickUpdate(){
        TaskCenterActivity.start(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_level;
    }
}
