/*
 * Card-swiping screen. The presenter supplies the card adapter and the data, and the activity
 * fills each card's view from a LookForTaEntity in bindCardView. The like and dislike buttons
 * swipe the top card right or left. When the presenter appends records, the cards are redrawn.
 * Leaving goes to page 2 of the address book if the presenter reports a friend was added, and to
 * the main screen otherwise.
 */
package com.garribex.live.ui.home.activity;

import com.galreren.live.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.live.home.presenter.LookForTaPresenter;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.community.activity.HomepageActivity;
import com.garribex.live.ui.home.entity.LookForTaEntity;
import com.garribex.live.ui.trtc.AddressBookActivity;
import com.garribex.live.widget.QiniuDraweeView;
import com.garribex.live.widget.swipecard.SwipeCardLayout;

public class LookForTaActivity extends BaseActivity implements LookForTaPresenter.LookForTaView {

    @BindView(R.id.swipeCardLayout)
    SwipeCardLayout swipeCardLayout;

    /**
     * Created in onCreate before initView, which asks it for the card adapter.
     */
    LookForTaPresenter presenter;

    private void initView() {
        swipeCardLayout.setCardAdapter(presenter.createCardAdapter());
    }

    /**
     * Opens the homepage of the user on the card. The clicked view is not used.
     */
    private void openHomepage(LookForTaEntity entity, View view) {
        HomepageActivity.start(this, entity.getUserId());
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, LookForTaActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_for_ta;
    }

    @OnClick({R.id.view_addlike})
    void addlike() {
        swipeCardLayout.swipeRight();
    }

    @OnClick({R.id.view_dislike})
    void dislike() {
        swipeCardLayout.swipeLeft();
    }

    /**
     * Called by the presenter once new records are added; redraws the cards so the new records can
     * be shown.
     */
    @Override
    public void onRecordsAppended() {
        swipeCardLayout.refreshCards();
    }

    @Override
    @OnClick(R.id.view_leave)
    public void leave() {
        // The target screen depends on presenter.isFriendAdded(); either way the screen then
        // closes.
        if (presenter.isFriendAdded()) {
            AddressBookActivity.launchAtPage(this, 2);
        } else {
            MainActivity.start(this, "make_friend");
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the presenter must exist before initView, and the adapter must be set
        // before data starts loading.
        presenter = new LookForTaPresenter(this);
        initView();
        presenter.loadData();
    }

    /**
     * 绑定视图
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void bindCardView(View view, LookForTaEntity entity) {
        QiniuDraweeView imageView = view.findViewById(R.id.iv_photo);
        imageView.setUserImageUrl(entity.getFaceUrl());

        // Both the sex-and-age layout and the sex icon use the selected state to mark a female
        // gender.
        view.findViewById(R.id.layout_sex_and_age).setSelected(UserSession.isFemaleGender(entity.getGender()));
        view.findViewById(R.id.iv_sex).setSelected(UserSession.isFemaleGender(entity.getGender()));
        // The auth icon is shown only when isRealAuthStatus() is true.
        view.findViewById(R.id.iv_person_auth).setVisibility(entity.isRealAuthStatus() ? View.VISIBLE : View.GONE);
        ((TextView)view.findViewById(R.id.tv_name)).setText(entity.getNickname());
        ((TextView)view.findViewById(R.id.tv_age)).setText(entity.getAge());

        TextView stature = view.findViewById(R.id.stature);
        // Stature, income and occupation each hide their TextView when the value is empty.
        stature.setVisibility(TextUtils.isEmpty(entity.getStature()) ? View.GONE : View.VISIBLE);
        stature.setText(entity.getStature());

        TextView tvIncome = view.findViewById(R.id.tvIncome);
        // Female users show getFigure() in this field, and all others show getAnnualIncome().
        String income = UserSession.isFemaleGender(entity.getGender()) ? entity.getFigure() : entity.getAnnualIncome();
        tvIncome.setVisibility(TextUtils.isEmpty(income) ? View.GONE : View.VISIBLE);
        tvIncome.setText(income);

        TextView occupation = view.findViewById(R.id.occupation);
        occupation.setVisibility(TextUtils.isEmpty(entity.getOccupation()) ? View.GONE : View.VISIBLE);
        occupation.setText(entity.getOccupation());

        TextView area = view.findViewById(R.id.area);

        // Builds the area line in this order: the last tab-separated part of the area, then "·"
        // only if a status will follow, then the status text. For example, area "A\tB" with active
        // "Login" gives "B·在线". No area, not logged in and an offline time of 120 gives an empty
        // string.
        StringBuffer areaStrBuf = new StringBuffer();
        if (!TextUtils.isEmpty(entity.getArea())) {
            String[] areaArray = entity.getArea().split("\t");
            areaStrBuf.append(areaArray[areaArray.length - 1]);
            if (entity.getActive().equals("Login") || entity.getOfflineTime() < 60) {
                areaStrBuf.append("·");
            }
        }
        if (entity.getActive().equals("Login")) {
            areaStrBuf.append("在线");
        } else {
            // The "5分钟前在线" status is used only when the user is not marked "Login" and the offline
            // time is below 60.
            if (entity.getOfflineTime() < 60) {
                areaStrBuf.append("5分钟前在线");
            }
        }

        area.setText(areaStrBuf.toString());
        // The lambda captures this card's entity, so each card opens its own user's homepage.
        view.findViewById(R.id.iv_more).setOnClickListener(v->openHomepage(entity, v));
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }
}
