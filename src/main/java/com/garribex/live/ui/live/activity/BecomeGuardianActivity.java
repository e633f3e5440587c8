/*
 * Shows the guard packages a user can buy for another user, identified by the "f_uuid" extra, and
 * requests payment when one is chosen. BecomeGuardianModel is shared by BDataLoader, which fills
 * the list, and by GuardianPresenter, which handles the payment. The adapter and the activity
 * share one ObservableValue, so a selection made in a list row reaches onValueChanged and then
 * presenter.payGuardian. The presenter replies through GuardianView: a balance dialog that leads
 * to AccountActivity, or a message dialog. A second action bar fades in as the page scrolls.
 */
package com.garribex.live.ui.live.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.config.DialogUtils;
import com.garribex.lib.base.loader.BDataLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.widget.actionbar.BackAction;
import com.garribex.lib.base.widget.actionbar.MActionBar;
import com.garribex.lib.base.widget.actionbar.WhiteBackAction;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.utils.ObservableValue;
import com.garribex.live.adapter4.GuardianChangeAdapter;
import com.garribex.live.presenter.GuardianPresenter;
import com.garribex.live.ui.live.entity.BecomeGuardianEntity;
import com.garribex.live.ui.live.model.BecomeGuardianModel;
import com.garribex.live.ui.mine.AccountActivity;
import com.levylin.lib.net.loader.listener.OnLoadSuccessListener;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class BecomeGuardianActivity extends BaseActivity implements GuardianPresenter.GuardianView, ObservableValue.ValueListener<BecomeGuardianEntity.ChangeItem> {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.mActionBar)
    MActionBar mActionBar;
    @BindView(R.id.mActionBar2)
    MActionBar mActionBar2;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.iv_head)
    ImageView ivHead;

    /**
     * Selection shared with the adapter; the activity listens to it and pays when the value
     * changes.
     */
    private ObservableValue<BecomeGuardianEntity.ChangeItem> selector;
    /**
     * The same list instance is handed to the adapter, so it is refilled in place and never
     * replaced.
     */
    private List<BecomeGuardianEntity.ChangeItem> items;
    private GuardianChangeAdapter adapter;
    private GuardianPresenter presenter;
    String friendUuid;
    /**
     * Scroll distance over which mActionBar2 goes from transparent to opaque.
     */
    int scrollThreshold;//预警线
    BDataLoader<BecomeGuardianEntity> dataLoader;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_become_guardian;
    }

    @Override
    protected boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        loadData();
    }

    private void initViews() {
        mActionBar.addLeftAction(new WhiteBackAction());
        mActionBar.setTitle(R.string.become_guardian_text);
        mActionBar.setTitleColor(getResources().getColor(R.color.white));
        mActionBar2.addLeftAction(new BackAction());
        mActionBar2.setTitle(R.string.become_guardian_text);
        // Top padding equal to the status bar height keeps the second bar's content below the
        // status bar on this immersive screen.
        mActionBar2.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);
        friendUuid = getIntent().getStringExtra("f_uuid");
        scrollThreshold = 235;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        items = new ArrayList<>();
        selector = new ObservableValue<>();
        selector.addListener(this);
        adapter = new GuardianChangeAdapter(items, selector);
        mRecyclerView.setAdapter(adapter);

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The alpha grows linearly with scroll. With a threshold of 235, scrollY 0 gives
                // 0, scrollY 117 gives about 0.5, and scrollY 235 gives 1.
                float alpha = (float) scrollY / scrollThreshold;
                mActionBar2.setAlpha(alpha);
            }
        });
    }

    /**
     * The presenter and the loader are given the same model instance.
     */
    private void loadData() {
        BecomeGuardianModel mode = new BecomeGuardianModel();
        presenter = new GuardianPresenter(this, mode);
        dataLoader = new BDataLoader<>(this, mode);
        dataLoader.setLoadStateHelper(new LoadStateHelper(findViewById(R.id.recycler_view)));
        dataLoader.setOnLoadSuccessListener(new OnLoadSuccessListener<ResModel<BecomeGuardianEntity>>() {
            @Override
            public void onSuccess(boolean status, ResModel<BecomeGuardianEntity> data) {
                // A response without data leaves the current list unchanged.
                BecomeGuardianEntity entity = data.getData();
                if (entity == null) {
                    return;
                }
                // Clears and refills the shared list, so the adapter sees the new items after
                // notifyDataSetChanged.
                items.clear();
                items.addAll(entity.getGuardPackageList());
                adapter.notifyDataSetChanged();
            }
        });
        dataLoader.load();
    }

    /**
     * Ignores its argument and reads the current value from selector. The goods id is turned into
     * a String by appending "".
     */
    @Override
    public void onValueChanged(BecomeGuardianEntity.ChangeItem item) {
        BecomeGuardianEntity.ChangeItem selectedItem = selector.getValue();
        presenter.payGuardian(friendUuid, selectedItem.getGoodsId() + "");
    }

    @Override
    public void showAlreadyGuardian() {
        // The dialog cannot be dismissed from outside, so one of its two buttons must be used; the
        // listener given here opens AccountActivity.
        DialogUtils.showWithCancel(this, "余额不足请充值", "取消", "确定", (dialog, which) -> gotoAccount(dialog, which))
                .setCancelable(false);
    }

    @Override
    public void showPaySuccess(String title, String message) {
        DialogUtils.showMessage(this, message);
    }

    private void gotoAccount(DialogInterface dialogInterface, int which) {
        AccountActivity.launch(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
