/*
 * Shows a user's wealth or charm level with a progress bar toward the next level, and tapping the
 * two titles switches between them. onCreate reads userId, mode and faceUrl from the intent,
 * styles the screen for that mode, then asks UserLevelPresenter for the level data. The presenter
 * calls back showUserLevel, which stores the entity and redraws the current mode. showWealth and
 * showCharm share `mode` and `levelInfo`; they restyle on every call but fill in numbers only once
 * data has arrived.
 */
package com.garribex.live.ui.community.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.live.R;
import com.garribex.live.presenter.UserLevelPresenter;
import com.garribex.live.presenter.UserLevelUtils;
import com.garribex.live.ui.live.entity.UserInfoLevelEntity;
import com.garribex.live.widget.UserHeadView;

public class UserLevelActivity extends BaseActivity implements UserLevelPresenter.UserLevelView {
    @BindView(R.id.iv_user_head)
    UserHeadView ivUserHead;
    @BindView(R.id.tv_level_name)
    TextView tvLevelName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_nextLevel_value)
    TextView tvNextLevelValue;
    @BindView(R.id.progress_nextLevel)
    ProgressBar progressNextLevel;
    @BindView(R.id.tv_nowLevel)
    TextView tvNowLevel;
    @BindView(R.id.tv_nextLevel)
    TextView tvNextLevel;
    @BindView(R.id.tv_levelUp_info)
    TextView tvLevelUpInfo;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.iv_top_area)
    ImageView ivTopArea;
    @BindView(R.id.layout_wealth_hint)
    View layoutWealthHint;
    @BindView(R.id.layout_charm_hint)
    View layoutCharmHint;
    // 1 shows wealth, anything else shows charm
    private int mode = 1;
    @BindView(R.id.tv_wealth_title)
    TextView tvWealthTitle;
    @BindView(R.id.tv_charm_title)
    TextView tvCharmTitle;

    private UserLevelPresenter presenter;
    private String userId;
    /**
     * Null until the presenter's first showUserLevel callback, and both show methods skip their
     * text and progress updates while it is null.
     */
    private UserInfoLevelEntity levelInfo;
    private String faceUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_level_2;
    }

    /**
     * Runs before any level data exists, so the show method it calls only applies colours, images
     * and hint visibility.
     */
    private void initView() {

        ivUserHead.setUserImageUrl(faceUrl);
        if (mode == 1) {
            showWealth();
        } else {
            showCharm();
        }
    }

    /**
     * A missing "mode" extra falls back to 1, the wealth view. A missing userId or faceUrl is left
     * null and handed on as is.
     */
    private void readIntentExtras() {
        userId = getIntent().getStringExtra("userId");
        mode = getIntent().getIntExtra("mode", 1);
        faceUrl = getIntent().getStringExtra("faceUrl");
    }

    private void loadLevelData() {
        presenter = new UserLevelPresenter(this);
        presenter.loadUserLevel(userId);
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    /**
     * Redraws through the same show method the current mode selects, so the mode the user last
     * tapped is kept when data arrives late.
     */
    @Override
    public void showUserLevel(UserInfoLevelEntity entity) {
        levelInfo = entity;
        if (mode == 1) {
            showWealth();
        } else {
            showCharm();
        }
    }


    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public void showToast(String desc) {
        UserLevelUtils.showUserLevelMessage(this, desc);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initView needs faceUrl and mode from the extras, and the presenter is
        // started last so its callback finds the views already styled.
        readIntentExtras();
        initView();
        loadLevelData();
    }

    /**
     * Also runs on a tap of the charm title. It sets `mode` to a charm value, and showUserLevel
     * restyles by `mode`.
     */
    @OnClick(R.id.tv_charm_title)
    void showCharm() {
        // Only a wealth mode of 1 is changed here, so a charm value such as 2 taken from the
        // intent is kept as it was.
        if (mode == 1) {
            mode = 0;
        }
        ivTopBg.setImageResource(R.mipmap.bg_charm_top);
        ivTopArea.setImageResource(R.drawable.ic_top_area);
        tvWealthTitle.setTextSize(14);
        tvCharmTitle.setTextSize(18);
        tvLevelName.setTextColor(getResources().getColor(R.color.text_charm));
        tvNextLevelValue.setTextColor(getResources().getColor(R.color.text_charm));
        tvNowLevel.setTextColor(getResources().getColor(R.color.text_charm));
        tvNextLevel.setTextColor(getResources().getColor(R.color.text_charm));
        tvLevelUpInfo.setTextColor(getResources().getColor(R.color.text_charm));
        layoutWealthHint.setVisibility(View.GONE);
        layoutCharmHint.setVisibility(View.VISIBLE);
        if (levelInfo != null) {
            tvLevelName.setText(levelInfo.getCharmLevelName());
            tvLevel.setText(getString(R.string.level_text_view_format, String.valueOf(levelInfo.getCharmLevel())));
            // The bar runs from zero to the next level's experience, not from the current level's
            // floor. With next 500 and now 320 it shows 320 of 500, and the text below reads 180.
            progressNextLevel.setMax(levelInfo.getNextCharmExp());
            progressNextLevel.setProgress(levelInfo.getNowCharmExp());
            tvNextLevel.setText(getString(R.string.user_level_text, String.valueOf(levelInfo.getNextCharmExp() - levelInfo.getNowCharmExp())));
        }
    }

    /**
     * Sets mode to 1 on every call, so a tap on the wealth title always leaves the screen in
     * wealth mode for later showUserLevel calls.
     */
    @OnClick(R.id.tv_wealth_title)
    void showWealth() {
        mode = 1;
        ivTopBg.setImageResource(R.mipmap.bg_wealth_top);
        ivTopArea.setImageResource(R.drawable.ic_top_area_2);
        tvWealthTitle.setTextSize(18);
        tvCharmTitle.setTextSize(14);
        tvLevelName.setTextColor(getResources().getColor(R.color.text_wealth));
        tvNextLevelValue.setTextColor(getResources().getColor(R.color.text_wealth));
        tvNowLevel.setTextColor(getResources().getColor(R.color.text_wealth));
        tvNextLevel.setTextColor(getResources().getColor(R.color.text_wealth));
        tvLevelUpInfo.setTextColor(getResources().getColor(R.color.text_wealth));
        layoutWealthHint.setVisibility(View.VISIBLE);
        layoutCharmHint.setVisibility(View.GONE);
        if (levelInfo != null) {
            tvLevelName.setText(levelInfo.getWealthLevelName());
            tvLevel.setText(getString(R.string.level_text_view_format, String.valueOf(levelInfo.getWealthLevel())));
            // Same arithmetic as the charm branch: with next 1000 and now 250 the bar shows 250 of
            // 1000 and the remaining text reads 750.
            progressNextLevel.setMax(levelInfo.getNextWealthExp());
            progressNextLevel.setProgress(levelInfo.getNowWealthExp());
            tvNextLevel.setText(getString(R.string.user_level_text, String.valueOf(levelInfo.getNextWealthExp() - levelInfo.getNowWealthExp())));
        }
    }

}
