/*
 * Shows a task list stacked above a club rank list inside one scrolling recycler view. A
 * JoinDataBean and a source string arrive through the fragment arguments. onInitView reads them
 * and builds two adapters over local copies of the bean's lists, with the task list's own recycler
 * view inflated as a header of the rank adapter. Tapping a task's reward view posts a PublicTextP
 * event carrying that task's gift id on the default EventBus. updateData later refills both lists
 * in place.
 */
package com.garribex.live.ui.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garribex.lib.base.BaseFragment;
import com.garribex.live.R;
import com.garribex.live.adapter4.ClubRankAdapter;
import com.garribex.live.adapter4.TaskListAdapter;
import com.garribex.live.event.PublicTextP;
import com.garribex.live.ui.live.entity.RealLoveGroupInfoEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveRoomRealLoveGroupTaskFrg extends BaseFragment {
    // 俱乐部等级排行适配器
    private ClubRankAdapter clubRankAdapter;

    // 任务列表等级排行适配器
    private TaskListAdapter taskAdapter;

    private RealLoveGroupInfoEntity.JoinDataBean joinData;

    // 动态头部View
    private View headerView;

    // 俱乐部等级列表
    private List<RealLoveGroupInfoEntity.JoinDataBean.ClubRankListBean> clubRankList;

    // 任务列表
    private List<RealLoveGroupInfoEntity.JoinDataBean.TaskListBean> taskList;

    private String source;



    /**
     * The two keys here must match the ones parseArguments reads back.
     */
    public static LiveRoomRealLoveGroupTaskFrg newInstance(RealLoveGroupInfoEntity.JoinDataBean joinData, String source) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_intent_data_1", joinData);
        bundle.putString("key_intent_data_2", source);
        LiveRoomRealLoveGroupTaskFrg frg = new LiveRoomRealLoveGroupTaskFrg();
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_frg_realloveroom_groupout;
    }

    @Override
    protected void onInitView(View view) {
        // Arguments must be parsed first, because initView dereferences joinData right away.
        parseArguments();
        initView();
    }

    private void parseArguments() {
        joinData = (RealLoveGroupInfoEntity.JoinDataBean) getArguments().getSerializable("key_intent_data_1");
        source = getArguments().getString("key_intent_data_2");
    }

    private void initView() {
        clubRankList = new ArrayList<>();
        taskList = new ArrayList<>();
        // The rows are copied into a new list, so updateData can clear and refill it without
        // touching the bean's own list. A null list from the bean would make addAll throw.
        clubRankList.addAll(joinData.getClubRankList());

        // 设置俱乐部等级列表
        clubRankAdapter = new ClubRankAdapter(clubRankList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(clubRankAdapter);

        // 设置任务列表
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.live_header_task_recyclerview, null);
        RecyclerView recyclerView = headerView.findViewById(R.id.recycler_view_task);
        LinearLayoutManager taskLayoutManager = new LinearLayoutManager(getActivity());
        taskList.addAll(joinData.getTaskList());
        taskAdapter = new TaskListAdapter(taskList,source);
        recyclerView.setLayoutManager(taskLayoutManager);
        recyclerView.setAdapter(taskAdapter);

        // As a header, the task block sits above every club rank row.
        clubRankAdapter.addHeaderView(headerView);
        taskAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // Only the reward view reacts; any other child click in a task row is ignored.
                if (view.getId() == R.id.tv_task_to_reward) {
                    RealLoveGroupInfoEntity.JoinDataBean.TaskListBean taskListBean = (RealLoveGroupInfoEntity.JoinDataBean.TaskListBean) taskAdapter.getItem(position);
                    EventBus.getDefault().post(new PublicTextP(taskListBean.getGiftId()));
                }
            });

    }

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    //更新数据
    public void updateData(RealLoveGroupInfoEntity.JoinDataBean joinDataBean) {
        // Before onInitView has run, these fields are null. An early call then does nothing, and
        // the new bean is dropped rather than stored.
        if (clubRankList != null && joinDataBean != null && clubRankAdapter != null) {
            this.joinData = joinDataBean;
            // The same list objects the adapters already hold are cleared, refilled and then
            // notified; no new adapters are built.
            clubRankList.clear();
            clubRankList.addAll(joinData.getClubRankList());
            clubRankAdapter.notifyDataSetChanged();
            taskList.clear();
            taskList.addAll(joinData.getTaskList());
            taskAdapter.notifyDataSetChanged();
        }
    }

}
