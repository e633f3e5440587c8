/*
 * Task center screen that lists time-limited and daily tasks in two RecyclerViews and turns taps
 * into a task jump, a sign-in or a reward claim. A TaskCenterPresenter fetches data and calls back
 * into showTaskCenter, which sorts tasks by type into the two adapters, and into showSignInfo.
 * Data is reloaded on every onResume and whenever a TaskCompletedEvent arrives on the EventBus.
 * The activity is subscribed to that bus from onCreate until onDestroy. Several jump targets
 * switch MainActivity to a tab by name and then finish this screen.
 */
package com.garribex.live.ui.task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.utils.VersionUtils;
import com.garribex.live.R;
import com.garribex.live.event.PrivateText;
import com.garribex.live.task.adapter.TaskItemAdapter;
import com.garribex.live.task.event.TaskCompletedEvent;
import com.garribex.live.task.presenter.TaskCenterPresenter;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.community.activity.PublishActivity;
import com.garribex.live.ui.home.activity.MainActivity;
import com.garribex.live.ui.home.model.MakeFriendModel;
import com.garribex.live.ui.home.signin.entity.SignInfo;
import com.garribex.live.ui.mine.AccountActivity;
import com.garribex.live.ui.mine.RealPersonIdentificationActivity;
import com.garribex.live.ui.store.activity.StoreActivity;
import com.garribex.live.ui.task.entity.TaskCenterEntity;
import com.garribex.live.ui.user.activity.BindPhoneActivity;
import com.garribex.live.ui.user.activity.SignatureActivity;
import com.garribex.live.ui.user.activity.UserEditActivity;
import com.garribex.live.ui.web.WebActivity;
import com.garribex.live.utils.AppConfigUtils;
import com.garribex.live.widget.dialog.SignRandomDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TaskCenterActivity extends BaseActivity implements TaskCenterPresenter.TaskCenterView {

    @BindView(R.id.rv_task_time_limit)
    RecyclerView rvTaskTimeLimit;
    @BindView(R.id.rv_task_daily)
    RecyclerView rvTaskDaily;
    @BindView(R.id.layout_time_limit)
    LinearLayout layoutTimeLimit;
    @BindView(R.id.layout_daily)
    LinearLayout layoutDaily;
    /**
     * Created in initData. onResume and the event handler call it, and both can only run after
     * onCreate has set it.
     */
    private TaskCenterPresenter presenter;

    private List<TaskCenterEntity.UserTaskBean> timeLimitTasks;
    private List<TaskCenterEntity.UserTaskBean> dailyTasks;

    private TaskItemAdapter timeLimitAdapter;
    private TaskItemAdapter dailyAdapter;

    private void initRecyclerViews() {
        rvTaskTimeLimit.setLayoutManager(new LinearLayoutManager(context));
        timeLimitAdapter = new TaskItemAdapter(context, timeLimitTasks);
        rvTaskTimeLimit.setAdapter(timeLimitAdapter);
        // Only the task button is registered for child clicks on each adapter.
        timeLimitAdapter.addChildClickViewIds(R.id.task_btn);
        timeLimitAdapter.setOnItemChildClickListener(new ItemChildClickListener());
        rvTaskDaily.setLayoutManager(new LinearLayoutManager(context));
        dailyAdapter = new TaskItemAdapter(context, dailyTasks);
        rvTaskDaily.setAdapter(dailyAdapter);
        dailyAdapter.addChildClickViewIds(R.id.task_btn);
        dailyAdapter.setOnItemChildClickListener(new ItemChildClickListener());
    }

    //发送指定的标记编号，然后关闭页面
    private void postCode5010AndFinish() {
        EventBus.getDefault().post(new PrivateText(MakeFriendModel.ID_QUICK_MATCH_VOICE));
        finish();
    }

    //发送指定的标记编号，然后关闭页面
    private void postCode5009AndFinish() {
        EventBus.getDefault().post(new PrivateText(MakeFriendModel.ID_QUICK_MATCH_VIDEO));
        finish();
    }

    /**
     * Starts the screen with no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, TaskCenterActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    class ItemChildClickListener implements OnItemChildClickListener {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The row's task bean is read from the tapped view's tag, not looked up by position.
            TaskCenterEntity.UserTaskBean userTask =
                    (TaskCenterEntity.UserTaskBean) view.getTag();
            // Off the task button, or when status is 3, a tap acts only for jump type 2 (sign in).
            // On the task button, status 1 jumps to the task and any other status claims the
            // reward.
            if (view.getId() != R.id.task_btn || userTask.getStatus() == 3) {
                if (userTask.getJumpType() == 2) {
                    handleTaskJump(userTask);
                }
            } else {
                if (userTask.getStatus() == 1) {
                    handleTaskJump(userTask);
                } else {
                    presenter.claimTaskReward(userTask.getId());
                }
            }
        }
    }

    private void handleTaskJump(TaskCenterEntity.UserTaskBean userTask) {
        // Types 1, 4 and 11 switch MainActivity to a tab and finish at once. Types 13 and 14 do
        // the same but finish after a delay. The rest leave this screen open. Types with no case,
        // such as 7 and 8, do nothing.
        switch (userTask.getJumpType()) {
            case 1:
                MainActivity.start(context, "make_friend");
                finish();
                break;
            case 2:
                presenter.signIn();
                break;
            case 3:
                // In a debug build, the invite code is copied to the clipboard with a success
                // toast instead of opening the task's jump URL.
                if (AppConfigUtils.isDebugBuild()) {
                    VersionUtils.copyToClipboard(UserSession.getInstance().getUserInfo().getInviteCode(), context);
                    ToastUtils.showSuccess2(R.string.toast_ok_task_center);
                } else {
                    WebActivity.start(context,
                            userTask.getJumpUrl(), "", "", true, true);
                }
                break;
            case 4:
                MainActivity.start(context, "community");
                finish();
                break;
            case 5:
                AccountActivity.launch(context);
                break;
            case 6:
                // Started for a result with request code 999 and the extra changeBind set to 1.
                startActivityForResult(new Intent(context, BindPhoneActivity.class).putExtra("changeBind", 1),
                        999); // 换绑手机
                break;
            case 9:
                StoreActivity.start(context);
                break;
            case 10:
                UserEditActivity.launch(context);
                break;
            case 11:
                MainActivity.start(context, "live");
                finish();
                break;
            case 12:
                startActivity(new Intent(context, PublishActivity.class));
                break;
            case 13:
                MainActivity.start(context, "make_friend");
                // The PrivateText event is posted 500 ms after MainActivity is started, and only
                // then is this screen finished. The Handler uses the looper of the current thread,
                // the main thread for a click.
                new Handler().postDelayed(() -> {
                    postCode5010AndFinish();
                }, 500);
                break;
            case 14:
                MainActivity.start(context, "make_friend");
                new Handler().postDelayed(() -> {
                    postCode5009AndFinish();
                }, 500);
                break;
            case 15:
                UserEditActivity.launch(context);
                break;
            case 16:
                SignatureActivity.start(this, "", "");
                break;
            case 17:
                RealPersonIdentificationActivity.start(this);
                break;
            default:
        }

    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    private void initData() {
        timeLimitTasks = new ArrayList<>();
        dailyTasks = new ArrayList<>();
        presenter = new TaskCenterPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapters are built before initData assigns timeLimitTasks and dailyTasks, so later
        // updates go through each adapter's getData() rather than those fields.
        initRecyclerViews();
        initData();
        // Registration happens after the presenter exists, so an incoming TaskCompletedEvent can
        // always trigger a reload.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from being called on a subscriber that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes task statuses after returning from any screen a task jump
        // opened.
        presenter.loadTaskCenter();
    }


    @Subscribe
    public void onTaskCenterEvent(TaskCompletedEvent event) {
        presenter.loadTaskCenter();
    }


    @Override
    public void showSignInfo(SignInfo signInfo) {
        // If the result says the user has already signed in, a failure toast is shown and the
        // dialog is skipped. Otherwise a SignRandomDialog is shown.
        if (signInfo.isSignin()) {
            ToastUtils.showFail2("请勿重复领取");
            return;
        }
        new SignRandomDialog(context).show();
    }

    //修改限时任务和每日任务的数据
    @Override
    public void showTaskCenter(TaskCenterEntity t) {
        // A response that arrives while the activity is finishing is dropped, so views that are
        // being torn down are not updated.
        if (isFinishing()) return;

        timeLimitAdapter.getData().clear();
        dailyAdapter.getData().clear();
        // For tasks of types 3, 2, 1, 2, the time-limited list gets one task and the daily list
        // two. The type-1 task appears in neither, as does any type other than 2 or 3.
        for (TaskCenterEntity.UserTaskBean taskBean : t.getUserTaskList()) {
            if (3 == taskBean.getType()) { //限时任务
                timeLimitAdapter.getData().add(taskBean);
            } else if (2 == taskBean.getType()) { //每日任务
                dailyAdapter.getData().add(taskBean);
            }
        }

        // An empty section is set to GONE, so it takes no space in the layout.
        layoutTimeLimit.setVisibility(timeLimitAdapter.getData().size() == 0 ? View.GONE : View.VISIBLE);
        layoutDaily.setVisibility(dailyAdapter.getData().size() == 0 ? View.GONE : View.VISIBLE);

        // Both adapters are fully redrawn because their lists were cleared and rebuilt in place.
        timeLimitAdapter.notifyDataSetChanged();
        dailyAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_center;
    }
}
