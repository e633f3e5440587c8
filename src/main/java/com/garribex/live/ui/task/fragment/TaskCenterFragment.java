/*
 * Shows the user's tasks in a RecyclerView and turns a tap on a row's right-hand button into a
 * jump, a reward claim or nothing, according to the row's status. initView registers the fragment
 * on the default EventBus, builds the adapter over the shared tasks list and only then creates the
 * presenter; onDestroy unregisters it. The loader is refreshed when a TaskCompletedEvent arrives,
 * when the sign-in dialog's listener fires, and on a resume that follows a pause while the
 * fragment is visible. Jumps dispatch on jumpType to other screens, often finishing the host
 * activity.
 */
package com.garribex.live.ui.task.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.utils.ClipboardUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.session.UserSession;
import com.garribex.live.modules.friend.event.MakeFriendEvent;
import com.garribex.live.task.adapter.TaskItemAdapter;
import com.garribex.live.task.event.TaskCompletedEvent;
import com.garribex.live.task.presenter.TaskCenterPresenter;
import com.garribex.live.ui.home.activity.MainActivity;
import com.garribex.live.ui.home.model.MakeFriendModel;
import com.garribex.live.ui.home.signin.SignInDialogFragment;
import com.garribex.live.ui.home.signin.entity.SignInfo;
import com.garribex.live.ui.mine.AccountActivity;
import com.garribex.live.ui.store.activity.StoreActivity;
import com.garribex.live.ui.task.entity.TaskCenterEntity;
import com.garribex.live.ui.user.activity.BindPhoneActivity;
import com.garribex.live.ui.user.activity.InviteUserActivity;
import com.garribex.live.ui.user.activity.UserEditActivity;
import com.garribex.live.ui.web.WebActivity;
import com.garribex.live.utils.AppConfigUtils;
import com.garribex.live.utils.FragmentNavigator;
import com.levylin.lib.net.loader.listener.OnLoadSuccessListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TaskCenterFragment extends BaseFragment implements OnLoadSuccessListener<ResModel<TaskCenterEntity>>, TaskCenterPresenter.TaskCenterView {

    /**
     * Both views are assigned by TaskCenterFragment_ViewBinding and set back to null when it
     * unbinds, so they are only usable while the binding is live.
     */
    @BindView(R.id.fm_ptr_frame_layout)
    FMPtrFrameLayout fmPtrFrameLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private TaskItemAdapter adapter;
    private BListLoader<TaskCenterEntity, TaskCenterEntity.UserTaskBean> loader;

    /**
     * The same list instance is handed to TaskItemAdapter in initView, so the adapter shows
     * whatever this list holds.
     */
    private List<TaskCenterEntity.UserTaskBean> tasks;

    private TaskCenterPresenter presenter;

    /**
     * Set in onPause and never cleared, so the first onResume after creation skips the refresh,
     * and every resume after any pause refreshes.
     */
    private boolean paused = false;

    @Override
    public void onSuccess(boolean isFromCache, ResModel<TaskCenterEntity> data) {

    }

    @Override
    public void showTaskCenter(TaskCenterEntity data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_center;
    }

    private void initData() {
        presenter = new TaskCenterPresenter(this);
    }

    /**
     * Passed as the sign-in dialog's listener in showSignInfo, so the task list reloads after a
     * sign-in.
     */
    private void refresh() {
        loader.manualRefresh();
    }

    /**
     * Each case either starts another screen or calls the presenter. Any jumpType with no case,
     * such as 8, falls through the switch and the tap does nothing.
     */
    private void handleTaskJump(TaskCenterEntity.UserTaskBean userTaskBean) {
        switch (userTaskBean.getJumpType()) {
            case 1:
                MainActivity.start(getActivity(), "make_friend");
                // The host activity is finished right after MainActivity is started, so this
                // screen is left with MainActivity on the chosen tab key.
                getActivity().finish();
                break;
            case 2:
                presenter.signIn();
                break;
            case 3:
                // Debug builds copy the invite code to the clipboard instead of opening the invite
                // screen. This requires UserSession to hold a non-null user info.
                if(AppConfigUtils.isDebugBuild()){
                    ClipboardUtils.copy(UserSession.getInstance().getUserInfo().getInviteCode(),mContext);
                    ToastUtils.showSuccess2(R.string.ky_copied);
                } else {
                    FragmentNavigator.getInstance().startActivityNewTask(getActivity(), InviteUserActivity.class);
                }


                break;
            case 4:
                MainActivity.start(getActivity(), "community");
                getActivity().finish();
                break;
            case 5:
                AccountActivity.launch(mContext);
                break;
            case 6:
                // Opens the phone binding screen with changeBind set to 1 and 999 as the request
                // code, so any result comes back to this fragment under that code.
                startActivityForResult(new Intent(getActivity(), BindPhoneActivity.class).putExtra("changeBind", 1), 999);
                break;
            case 7:
                // WebActivity gets three empty strings here rather than the row's jumpUrl, so the
                // page it shows is decided on its side.
                WebActivity.start(mContext, "", "", "", true, true);
                break;
            case 9:
                StoreActivity.start(mContext);
                break;
            case 10:
                UserEditActivity.launch(mContext);
                break;
            case 11:
                MainActivity.start(mContext, "live");
                getActivity().finish();
                break;
            case 12:
                MainActivity.start(mContext, "live");
                getActivity().finish();
                break;
            case 13:
                MainActivity.start(getActivity(), "make_friend");
                // A sticky post is kept by EventBus and delivered when a subscriber registers
                // later, so MainActivity can receive it even though it was started before the
                // post.
                EventBus.getDefault().postSticky(new MakeFriendEvent(MakeFriendModel.ID_QUICK_MATCH_VOICE));
                getActivity().finish();
                break;
            case 14:
                MainActivity.start(getActivity(), "make_friend");
                EventBus.getDefault().postSticky(new MakeFriendEvent(MakeFriendModel.ID_QUICK_MATCH_VIDEO));
                getActivity().finish();
                break;
            case 15:
                MainActivity.start(mContext, "live");
                getActivity().finish();
                break;
            case 16:
                MainActivity.start(mContext, "live");
                getActivity().finish();
                break;
            case 17:
                MainActivity.start(mContext, "live");
                getActivity().finish();
                break;
        }
    }

    @Override
    public void showSignInfo(SignInfo signInfo) {
        // The dialog is added through the child fragment manager, tagged with its simple class
        // name, and calls refresh when its sign-in listener fires. showSignInfo is the view
        // callback that shows this dialog.
        new SignInDialogFragment().setSignInInfo(signInfo).setSignInListener(() -> refresh()).showDialog(getChildFragmentManager(), SignInDialogFragment.class.getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the bus would keep a reference to
        // this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (paused) {
            // Skips the reload when the fragment is resumed but not the one shown to the user, for
            // example an off-screen page.
            if (getUserVisibleHint()) {
                loader.manualRefresh();
            }
        }
    }

    @Subscribe
    public void onTaskCenterEvent(TaskCompletedEvent event) {
        // Any TaskCompletedEvent on the default bus reloads the whole list, whatever task it
        // refers to.
        loader.manualRefresh();
    }

    @Override
    protected void initView(View rootView) {
        // Registering here, before the adapter and presenter exist, means a TaskCompletedEvent can
        // arrive before initView has finished.
        EventBus.getDefault().register(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        tasks = new ArrayList<>();
        adapter = new TaskItemAdapter(getActivity(), tasks);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
                // The cast assumes the clicked child's tag holds the row's UserTaskBean; a view
                // with a different tag would throw ClassCastException.
                TaskCenterEntity.UserTaskBean userTaskBean = (TaskCenterEntity.UserTaskBean) view.getTag();
                // Only taps on the right-hand button act on the task. Taps on other child views of
                // the row are ignored.
                if (view.getId() == R.id.iv_right) {
                    // status 3: nothing to do; status 1: go to the task; otherwise claim the reward
                    if (userTaskBean.getStatus() == 3) {
                        return;
                    }
                    if (userTaskBean.getStatus() == 1) {
                        handleTaskJump(userTaskBean);
                    } else {
                        presenter.claimTaskReward(userTaskBean.getId());
                    }
                }
            });
        // Creates the presenter last, after the list and click listener are set up, so it exists
        // before any click on a row can reach it.
        initData();
    }


}
