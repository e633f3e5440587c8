/*
 * Presents a bottom sheet for buying a guardian package for a host. onCreateView binds the views,
 * attaches touch listeners to the three privilege images, reads the host id from the arguments and
 * starts a loader; the loader's success callback stores the package list and balance in guardInfo.
 * The three check-box tabs and selectedIndex share that state: a tab click restyles the tabs and
 * calls selectPackage, which updates the time label and privilege images. The buy button pays for
 * the package at selectedIndex through GuardianPresenter, which reports back through
 * showAlreadyGuardian (a recharge prompt) or showPaySuccess (a balance refresh).
 */
package com.garribex.live.ui.live.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garribex.lib.base.BaseBottomDialogFragment;
import com.garribex.lib.base.config.DialogUtils;
import com.garribex.lib.base.loader.BDataLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.widget.HighlightTextView;
import com.garribex.live.presenter.GuardianPresenter;
import com.garribex.live.ui.live.entity.BecomeGuardianEntity;
import com.garribex.live.ui.live.model.BecomeGuardianModel;
import com.garribex.live.ui.mine.AccountActivity;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.widget.GuardPopWindows;
import com.garribex.live.widget.QiniuDraweeView;
import com.levylin.lib.net.loader.listener.OnLoadSuccessListener;
import com.tencent.qcloud.tim.uikit.R;
import com.umeng.analytics.MobclickAgent;

public class LiveBuyProtectDialog extends BaseBottomDialogFragment implements GuardianPresenter.GuardianView {

    @BindView(R.id.tv_diamond)
    HighlightTextView tvDiamond;
    @BindView(R.id.tv_tab2)
    CheckBox tvTab2;
    @BindView(R.id.tv_tab3)
    CheckBox tvTab3;
    @BindView(R.id.iv_privilege_gift)
    QiniuDraweeView ivPrivilegeGift;
    @BindView(R.id.iv_privilege_enter)
    QiniuDraweeView ivPrivilegeEnter;
    @BindView(R.id.iv_privilege_head)
    QiniuDraweeView ivPrivilegeHead;
    @BindView(R.id.tv_tab_1)
    CheckBox tvTab1;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Null until the loader succeeds. Every method that reads the packages either checks it first
     * or is reached only through the touch listener's own null check.
     */
    BecomeGuardianEntity guardInfo;
    /**
     * Index into the package list, shared by selectPackage, the buy action and the tip popups; it
     * stays 0 until another tab is chosen.
     */
    int selectedIndex = 0;

    GuardianPresenter presenter;
    String hostId = "";
    /**
     * Created on the first tip and reused for later ones.
     */
    GuardPopWindows popWindow;


    /**
     * The host id is kept in the arguments so initHostId can read it when the view is created.
     */
    public static LiveBuyProtectDialog newInstance(String hostId) {
        Bundle args = new Bundle();
        args.putString("hostId", hostId);
        LiveBuyProtectDialog dialog = new LiveBuyProtectDialog();
        dialog.setArguments(args);
        return dialog;
    }


    private void initHostId() {
        hostId = getArguments().getString("hostId");
    }

    private void loadGuardInfo() {
        BecomeGuardianModel model = new BecomeGuardianModel();
        // The presenter and the loader share one model instance.
        presenter = new GuardianPresenter(this,model );
        BDataLoader<BecomeGuardianEntity> dataLoader = new BDataLoader<>(this, model);
        dataLoader.setOnLoadSuccessListener(new OnLoadSuccessListener<ResModel<BecomeGuardianEntity>>() {
            @Override
            public void onSuccess(boolean isCache, ResModel<BecomeGuardianEntity> data) {
                guardInfo = data.getData();
                // Tabs are filled only when at least three packages arrive, since they read
                // indexes 0 to 2. The first tab gets the larger 16/13 dp sizes because it starts
                // selected. With fewer packages the tabs are left unchanged, but the balance below
                // is still shown.
                if (guardInfo.getGuardPackageList().size() >= 3) {
                    tvTab1.setText(buildTabText(guardInfo.getGuardPackageList().get(0), DensityUtils.dpToPx(getContext(), 16), DensityUtils.dpToPx(getContext(), 13)));
                    tvTab2.setText(buildTabText(guardInfo.getGuardPackageList().get(1), DensityUtils.dpToPx(getContext(), 13), DensityUtils.dpToPx(getContext(), 11)));
                    tvTab3.setText(buildTabText(guardInfo.getGuardPackageList().get(2), DensityUtils.dpToPx(getContext(), 13), DensityUtils.dpToPx(getContext(), 11)));
                    tvTime.setText(guardInfo.getGuardPackageList().get(0).getTime());
                    selectPackage(0);
                }
                showWealth(guardInfo.getWealth());
            }
        });
        dataLoader.load();
    }

    /**
     * Handler for the recharge prompt: it logs an analytics event and opens the account screen;
     * dialog and which are not read.
     */
    private void onRechargeClick(DialogInterface dialog, int which) {
        MobclickAgent.onEvent(getContext(), "live_room_recharge_guard");
        AccountActivity.launch(getContext());
    }

    private void showWealth(String wealth) {
        tvDiamond.setText("我的 M豆:" + wealth);
        // highlight colours the wealth substring inside the label; for wealth "120", only those
        // three characters get colour b1.
        tvDiamond.highlight(wealth, getResources().getColor(R.color.b1));
    }

    private void selectPackage(int index) {
        // A missing guardInfo, or an index at or beyond the list size, leaves the selection and
        // images unchanged.
        if (guardInfo != null && index < guardInfo.getGuardPackageList().size()) {
            selectedIndex = index;
            tvTime.setText(guardInfo.getGuardPackageList().get(index).getTime());
            ivPrivilegeGift.setQiniuImageUrl(guardInfo.getGuardPackageList().get(index).getExclusivePic());
            ivPrivilegeEnter.setQiniuImageUrl(guardInfo.getGuardPackageList().get(index).getEntrancePic());
            ivPrivilegeHead.setQiniuImageUrl(guardInfo.getGuardPackageList().get(index).getGuardHead());
        }
    }

    /**
     * tab1 is the tapped tab and index1 is its own package, so each tab keeps its package and only
     * the font sizes move. Tapping tvTab2 passes (tvTab2, tvTab1, tvTab3, 1, 0, 2): tvTab2 shows
     * package 1 at 16/13 dp, and the other two tabs use 13/11 dp. The checked states change even
     * when no packages are loaded.
     */
    private void selectTab(CheckBox tab1, CheckBox tab2, CheckBox tab3, int index1, int index2, int index3) {
        if (guardInfo != null && !DataUtils.isListEmpty(guardInfo.getGuardPackageList()) && index1 < guardInfo.getGuardPackageList().size() && index2 < guardInfo.getGuardPackageList().size() && index3 < guardInfo.getGuardPackageList().size()) {
            tab1.setText(buildTabText(guardInfo.getGuardPackageList().get(index1), DensityUtils.dpToPx(getContext(), 16), DensityUtils.dpToPx(getContext(), 13)));
            tab2.setText(buildTabText(guardInfo.getGuardPackageList().get(index2), DensityUtils.dpToPx(getContext(), 13), DensityUtils.dpToPx(getContext(), 11)));
            tab3.setText(buildTabText(guardInfo.getGuardPackageList().get(index3), DensityUtils.dpToPx(getContext(), 13), DensityUtils.dpToPx(getContext(), 11)));
        }
        tab1.setChecked(true);
        tab2.setChecked(false);
        tab3.setChecked(false);
    }

    /**
     * Builds a two-line label with the name above the price. For name "Month" and price "30", the
     * text is "Month\n30 M豆"; indexes 0 to 5 use nameSize, and 5 to the end, including the
     * newline, use priceSize.
     */
    private Spannable buildTabText(BecomeGuardianEntity.ChangeItem tab, int nameSize, int priceSize) {
        String priceAndName = tab.getName() + "\n" + tab.getPrice() + " M豆";
        Spannable text = new SpannableString(priceAndName);
        text.setSpan(new AbsoluteSizeSpan(nameSize), 0, tab.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new AbsoluteSizeSpan(priceSize), tab.getName().length(), priceAndName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * Shared by the three privilege images. A press shows the tip for that image once data is
     * loaded, and a release hides any open tip. Returning false leaves the event unconsumed, so
     * the view's own touch handling still runs.
     */
    View.OnTouchListener privilegeTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN && guardInfo != null) {
                if (v.getId() == R.id.iv_privilege_head) {
                    showGuardHeadTip(v);
                } else if (v.getId() == R.id.iv_privilege_enter) {
                    showEntranceTip(v);
                } else if (v.getId() == R.id.iv_privilege_gift) {
                    showExclusiveTip(v);
                }
            } else if (action == MotionEvent.ACTION_UP) {
                if (popWindow != null) {
                    popWindow.dismiss();
                }
            }
            return false;
        }
    };


    /**
     * Each tip passes the selected package's type, its own fixed state number and the example
     * image URL for that privilege.
     */
    private void showPopWindow(View view, String type, int state, String imgEg) {
        if (popWindow == null) {
            popWindow = new GuardPopWindows(view.getContext());
        }
        popWindow.showPopWindow(view, type, state, imgEg);
    }

    private void initView() {
        ivPrivilegeHead.setOnTouchListener(privilegeTouchListener);
        ivPrivilegeEnter.setOnTouchListener(privilegeTouchListener);
        ivPrivilegeGift.setOnTouchListener(privilegeTouchListener);
    }


    @OnClick(R.id.iv_privilege_close)
    void onClickClose(View v) {
        dismiss();
    }

    @OnClick(R.id.tv_tab_1)
    void onClickTab1(View v) {
        ((View) tvTab1.getParent()).setBackgroundResource(R.drawable.shape_b1_privilege);
        selectTab(tvTab1, tvTab2, tvTab3, 0, 1, 2);
        selectPackage(0);
    }

    @OnClick(R.id.tv_tab2)
    void onClickTab2(View v) {
        ((View) tvTab1.getParent()).setBackgroundResource(R.drawable.shape_b2_privilege);
        selectTab(tvTab2, tvTab1, tvTab3, 1, 0, 2);
        selectPackage(1);
    }

    @OnClick(R.id.tv_tab3)
    void onClickTab3(View v) {
        ((View) tvTab1.getParent()).setBackgroundResource(R.drawable.shape_b3_privilege);
        selectTab(tvTab3, tvTab1, tvTab2, 2, 0, 1);
        selectPackage(2);
    }

    @OnClick(R.id.tv_go_buy)
    void onClickGoBuy(View v) {
        if (guardInfo != null) {
            MobclickAgent.onEvent(getContext(), "live_room_guard_open");
            // Pays for the package at selectedIndex; the result comes back through
            // showAlreadyGuardian or showPaySuccess.
            presenter.payGuardian(hostId, guardInfo.getGuardPackageList().get(selectedIndex).getGoodsId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_live_buy_protect, container, false);
        // Binding comes first because initView and the loader callback both use the bound views.
        ButterKnife.bind(this, v);
        getDialog().setCanceledOnTouchOutside(true);
        initView();
        initHostId();
        loadGuardInfo();
        return v;
    }

    @Override
    public void showAlreadyGuardian() {
        // Shows a cancel/recharge prompt; the supplied listener runs onRechargeClick.
        DialogUtils.showWithCancel(getContext(), "余额不足请充值", "取消", "充值", (dialog, which) -> onRechargeClick(dialog, which));
    }

    @Override
    public void showPaySuccess(String wealth, String msg) {
        DialogUtils.showMessage(getContext(), msg);
        // Refreshes the balance label with the wealth value returned after the purchase.
        showWealth(wealth);
    }

    void showEntranceTip(View v) {
        showPopWindow(v, guardInfo.getGuardPackageList().get(selectedIndex).getType(), 1, guardInfo.getGuardPackageList().get(selectedIndex).getEntrancePicEg());
    }

    void showExclusiveTip(View v) {
        showPopWindow(v, guardInfo.getGuardPackageList().get(selectedIndex).getType(), 3, guardInfo.getGuardPackageList().get(selectedIndex).getExclusivePicEg());
    }

    void showGuardHeadTip(View v) {
        showPopWindow(v, guardInfo.getGuardPackageList().get(selectedIndex).getType(), 0, guardInfo.getGuardPackageList().get(selectedIndex).getGuardHeadEg());
    }
}
