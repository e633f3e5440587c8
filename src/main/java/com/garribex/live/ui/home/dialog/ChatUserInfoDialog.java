/*
 * Shows a full-width dialog at the top of the screen with a chat partner's profile: figure or
 * income, occupation, other attributes, recent dynamics, signature and distance. showDialog stores
 * the profile before show, so onCreate can inflate the layout, look up the views and bind them, in
 * that order. Each section is switched to visible only when it has data. Tapping the homepage row,
 * or touching the dynamics list, which forwards its touches to that row, opens the user's homepage
 * and closes the dialog.
 */
package com.garribex.live.ui.home.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.liveim.utils.ParseUtils;
import com.hjq.permissions.XXPermissions;
import com.garribex.lib.utils.StringUtils;
import com.garribex.live.R;
import com.garribex.live.adapter3.SocialDynamicsAdapter;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.community.activity.HomepageActivity;
import com.garribex.live.ui.user.entity.SocialUserInfoEntity;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.utils.NumberFormatUtils;
import com.tencent.qcloud.tim.uikit.TUIKit;

import java.util.List;

public class ChatUserInfoDialog extends Dialog implements View.OnClickListener {
    private TextView bioText, distanceText, figureText, occupationText, otherAttributeText;
    private RecyclerView dynamicsList;
    private LinearLayout figureLayout, dynamicsLayout, signatureLayout, distanceLayout, homepageLayout;
    private View closeView;

    private SocialUserInfoEntity userInfo;

    public ChatUserInfoDialog(@NonNull Context context) {
        super(context, R.style.DialogStyleCommon);
    }

    public static void showDialog(Context context, SocialUserInfoEntity userInfo) {
        ChatUserInfoDialog dialog = new ChatUserInfoDialog(context);
        // Set before show because a Dialog runs onCreate on its first show, and bindUserInfo reads
        // this field there.
        dialog.userInfo = userInfo;
        dialog.show();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chat_user_info);
        setCanceledOnTouchOutside(true);

        //让弹窗显示在顶部
        Window window = getWindow();
        window.setGravity(Gravity.TOP);
        //弹窗宽度铺满屏幕
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        // setContentView must come first so that findViewById can find the views, and the views
        // must be looked up before binding because bindUserInfo writes through these fields.
        initViews();

        bindUserInfo();
    }

    private void bindUserInfo() {
        // With no profile, every section keeps the visibility the layout gives it.
        if (userInfo == null) return;
        // The first slot of the figure row depends on gender: a female profile uses figure, any
        // other profile uses annual income. For example, a non-female profile with a blank income
        // but an occupation still shows the row, with only the occupation text.
        boolean otherPart = UserSession.isFemaleGender(userInfo.getGender()) ?
                StringUtils.isNotBlank(userInfo.getFigure()) : StringUtils.isNotBlank(userInfo.getAnnualIncome());
        if (otherPart || StringUtils.isNotBlank(userInfo.getOccupation()) || StringUtils.isNotBlank(userInfo.getOtherAttribute())) {
            figureLayout.setVisibility(View.VISIBLE);
            if (UserSession.isFemaleGender(userInfo.getGender())) {
                if (StringUtils.isNotBlank(userInfo.getFigure())) {
                    figureText.setVisibility(View.VISIBLE);
                    figureText.setText(userInfo.getFigure());
                }
            } else {
                if (StringUtils.isNotBlank(userInfo.getAnnualIncome())) {
                    figureText.setVisibility(View.VISIBLE);
                    figureText.setText(userInfo.getAnnualIncome());
                }
            }

            if (StringUtils.isNotBlank(userInfo.getOccupation())) {
                occupationText.setVisibility(View.VISIBLE);
                occupationText.setText(userInfo.getOccupation());
            }

            if (StringUtils.isNotBlank(userInfo.getOtherAttribute())) {
                otherAttributeText.setVisibility(View.VISIBLE);
                otherAttributeText.setText(userInfo.getOtherAttribute());
            }
        }

        List<SocialUserInfoEntity.NewDynamicsBean> newDynamics = userInfo.getNewDynamics();
        // A null or empty list leaves the dynamics section as the layout has it; otherwise the
        // list gets a horizontal layout manager and a new adapter.
        if (!DataUtils.isListEmpty(newDynamics)) {
            dynamicsList.setLayoutManager(new LinearLayoutManager(TUIKit.getAppContext(), RecyclerView.HORIZONTAL, false));
            dynamicsLayout.setVisibility(View.VISIBLE);
            SocialDynamicsAdapter dynamicsAdapter = new SocialDynamicsAdapter(newDynamics);
            dynamicsList.setAdapter(dynamicsAdapter);
        }

        if (StringUtils.isNotBlank(userInfo.getSignature())) {
            signatureLayout.setVisibility(View.VISIBLE);
            bioText.setText(userInfo.getSignature());
        }

        String originDistance = userInfo.getOriginDistance();
        // The distance row needs a non-blank originDistance and XXPermissions.isGranted returning true for both
        // location permissions.
        if (StringUtils.isNotBlank(originDistance) && XXPermissions.isGranted(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            distanceLayout.setVisibility(View.VISIBLE);
            String distance = NumberFormatUtils.format(ParseUtils.toDouble(originDistance), 1);
            // The value is treated as metres. Under 1000 gives the under-1km text; under 50000 is
            // divided by 1000 and formatted with one as the second argument; anything larger gives
            // the 50km-out text. For example, 2345 falls in the middle branch and passes 2.345 to
            // the formatter.
            String distanceStr = ParseUtils.toDouble(distance) < 1000 ? "距您不足1km" : ParseUtils.toDouble(distance) < 50000 ? "距您" + NumberFormatUtils.format(ParseUtils.toDouble(distance) / 1000, 1) + "km" :
                    "距您 50km 外";
            distanceText.setText(distanceStr);
        }
    }

    private void initViews() {
        bioText = findViewById(R.id.bioText);
        distanceText = findViewById(R.id.distanceText);
        figureText = findViewById(R.id.figureText);
        occupationText = findViewById(R.id.occupationText);
        otherAttributeText = findViewById(R.id.otherAttributeText);
        dynamicsList = findViewById(R.id.dynamicsList);
        figureLayout = findViewById(R.id.figureLayout);
        dynamicsLayout = findViewById(R.id.dynamicsLayout);
        signatureLayout = findViewById(R.id.signatureLayout);
        distanceLayout = findViewById(R.id.distanceLayout);
        homepageLayout = findViewById(R.id.homepageLayout);
        closeView = findViewById(R.id.closeView);

        closeView.setOnClickListener(this);
        homepageLayout.setOnClickListener(this);
        // Touches on the dynamics list are routed through handleTouch.
        dynamicsList.setOnTouchListener((view, motionEvent) -> handleTouch(view, motionEvent));
    }

    private boolean handleTouch(View view, MotionEvent event) {
        // Feeds the list's touch events into the homepage row's own onTouchEvent and returns the
        // row's result as the listener's result. When that result is true, the list's onTouchEvent
        // is not called, and a tap on the dynamics reaches the row's click handling.
        return homepageLayout.onTouchEvent(event);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.homepageLayout) {
            // With no profile or a blank user id, the tap does nothing and the dialog stays open.
            if (userInfo != null && StringUtils.isNotBlank(userInfo.getUserId())) {
                HomepageActivity.start(TUIKit.getAppContext(), userInfo.getUserId());
                dismiss();
            }
        } else if (id == R.id.closeView) {
            dismiss();
        }
    }
}
