/*
 * Shows the live-room daily task list in a dialog and handles reward claims. Construction inflates
 * the layout, wires the adapter and starts a BListLoader. Tapping an item's claim view asks a
 * DailyTaskPresenter for the reward and records that view's screen position. When
 * onDiamondReceived reports success, the loader refreshes manually. Its success listener then
 * either closes and opens the receive dialog when nothing is left to claim, or animates the
 * diamond view from the recorded position. Dismissing, or clicking the close or top area, tears
 * down both the loader and the presenter.
 */
package com.garribex.live.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.live.R;
import com.garribex.live.adapter4.DailyTaskAdapter;
import com.garribex.live.event.Rect3;
import com.garribex.live.event.TextValue;
import com.garribex.live.presenter.DailyTaskPresenter;
import com.garribex.live.ui.live.entity.DailyTaskEntity;
import com.garribex.live.ui.live.entity.ReceiveDiamondResult;
import com.garribex.live.ui.live.model.DailyTaskModel;
import com.garribex.live.ui.live.view.DiamondCallback;
import com.garribex.live.widget.DiamondTransitionView;
import com.levylin.lib.net.INetworkView;
import com.levylin.lib.net.loader.DataLoader;
import com.levylin.lib.net.loader.listener.OnLoadSuccessListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播间每日任务对话框
 */
public class LiveDailyTaskDialog extends Dialog implements INetworkView, DiamondCallback, View.OnClickListener {

    /**
     * Becomes null after destroyLoader, and onDiamondReceived checks for that before refreshing.
     */
    BListLoader<List<DailyTaskEntity>, DailyTaskEntity> loader;
    Context context;
    DailyTaskAdapter adapter;
    List<DailyTaskEntity> taskList;
    /**
     * Screen position of the most recently tapped claim view. The item listener sets it, and the
     * next manual refresh uses it and then clears it.
     */
    int[] diamondLocation;
    /**
     * Reward count from the latest claim result, handed to ReceiveDiamondDialog. It stays empty
     * until a claim succeeds.
     */
    String rewardCount = "";
    DiamondTransitionView diamondView;
    DailyTaskPresenter presenter;

    public LiveDailyTaskDialog(Context context) {
        super(context, com.tencent.qcloud.tim.uikit.R.style.DialogStyle);
        this.context = context;
        setupViews();
    }

    private void loadTasks(){

        // 每日任务列表
        final DailyTaskModel dailyTaskModel = new DailyTaskModel(taskList);
        loader = new BListLoader<>(this, dailyTaskModel);
        loader.setLoadStateHelper(new LoadStateHelper(findViewById(R.id.recycler_view)));
        loader.setOnLoadSuccessListener(new OnLoadSuccessListener<ResModel<List<DailyTaskEntity>>>() {
            @Override
            public void onSuccess(boolean refresh, ResModel<List<DailyTaskEntity>> data) {
                // Only manual refreshes, which onDiamondReceived triggers, recount the tasks and
                // post events. Other loads skip this whole block.
                if (dailyTaskModel.isManualRefresh()) {
                    // A nonzero is_get counts as received. Otherwise the task is unfinished if
                    // complete_num is below num and receivable if not. For example, 2 of 3 gives
                    // unfinished and 3 of 3 gives receivable.
                    int receivable = 0, unfinished = 0, received = 0;
                    for (DailyTaskEntity entity : data.getData()) {
                        if (entity.getIs_get() == 0) {
                            if (entity.getComplete_num() < entity.getNum()) {
                                unfinished++;
                            } else {
                                receivable++;
                            }
                        } else {
                            received++;
                        }
                    }
                    // With nothing left to claim, the task dialog closes (dismiss also destroys
                    // the loader) and the receive dialog shows the stored rewardCount.
                    if (receivable == 0) {
                        dismiss();
                        showReceiveDialog();
                    } else {
                        // Falls back to the screen origin when no claim position was recorded.
                        if (diamondLocation == null) {
                            diamondLocation = new int[]{0, 0};
                        }
                        diamondView.setDiamondLocation(diamondLocation);
                        diamondView.runAnimationFrom(diamondLocation);
                        // Cleared so that a later refresh without a new tap animates from the
                        // origin.
                        diamondLocation = null;
                    }
                    // Counts are posted in both branches, after the dialog may already be
                    // dismissed.
                    EventBus.getDefault().post(new Rect3(receivable, unfinished, received));
                    adapter.notifyDataSetChanged();
                }
            }
        });
        loader.load();
    }

    private void setupViews() {
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_live_daily_task);
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.top_area).setOnClickListener(this);
        diamondView = findViewById(R.id.diamond_view);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        taskList = new ArrayList<>();
        adapter = new DailyTaskAdapter(taskList);
        // The task id comes from the tapped view's tag. The presenter is created on the first tap
        // and reused after that.
        adapter.setItemListener((clickedAdapter, view, position) -> {
                // 领取
                String taskId = (String) view.getTag();
                if (presenter == null) {
                    presenter = new DailyTaskPresenter(LiveDailyTaskDialog.this);
                }
                presenter.receiveReward(taskId);
                // The position is stored now and used when the refreshed list arrives in the
                // success listener.
                diamondLocation = new int[2];
                view.getLocationOnScreen(diamondLocation);
            });
        recyclerView.setAdapter(adapter);

        loadTasks();
    }

    private void showReceiveDialog() {
        try {
            // Casts the constructor's context to FragmentActivity. Any failure here is caught and
            // printed, so the receive dialog simply does not appear.
            FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
            ReceiveDiamondDialog.newInstance(rewardCount).show(manager, "receiveLastAbleTaskDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDataLoader(DataLoader dataLoader) {

    }

    @Override
    public void onDiamondReceived(ReceiveDiamondResult result) {
        // A claim that arrives after destroyLoader is ignored entirely, and that includes the
        // balance event.
        if (loader != null) {
            loader.manualRefresh();
            rewardCount = result.getReward_count();
            EventBus.getDefault().post(new TextValue(result.getBalance_virtual()));
        }
    }

    /**
     * Each reference is nulled after teardown, so a repeated call does nothing.
     */
    @Override
    public void destroyLoader() {
        if (loader != null) {
            loader.onDestroy();
            loader = null;
        }
        if (presenter != null) {
            presenter.cancelRequests();
            presenter = null;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        destroyLoader();
    }

    /**
     * dismiss already calls destroyLoader, so the call that follows finds nothing left to tear
     * down.
     */
    @Override
    public void onClick(View v) {
        dismiss();
        destroyLoader();
    }
}
