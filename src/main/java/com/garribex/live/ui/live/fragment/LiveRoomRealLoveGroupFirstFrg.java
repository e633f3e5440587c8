/*
 * Acts as the first layer of the live room's real-love group panel. From its arguments it shows
 * either the group task page or the privilege page in one frame. The privilege page is used when
 * the user has no group, and the task page when they do. Both children go into the same frame,
 * tagged from one shared array. showTask can be called later with fresh group info to switch to,
 * or refresh, the task page.
 */
package com.garribex.live.ui.live.fragment;

import android.os.Bundle;
import android.view.View;

import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.widget.helper.FragmentSwitcher;
import com.garribex.live.R;
import com.garribex.live.ui.live.entity.RealLoveGroupInfoEntity;

/**
 * 直播间缘友 第一层fragment，职责为显示task页面和privilege页面
 */
public class LiveRoomRealLoveGroupFirstFrg extends BaseFragment {

    /**
     * Index 0 tags the privilege page and index 1 the task page. The whole array goes to
     * FragmentSwitcher together with the chosen tag.
     */
    private String[] fragmentTags = new String[]{"LiveRoomRealLoveGroupPrivilegeFrg", "LiveRoomRealLoveGroupTaskFrg"};
    private LiveRoomRealLoveGroupTaskFrg taskFragment;
    private RealLoveGroupInfoEntity groupInfo;
    private String extraData;

    private void readArguments() {
        // groupInfo comes back through the Serializable path under "key_intent_data_2". Both
        // branches of initView dereference it, so it must not be null.
        groupInfo = (RealLoveGroupInfoEntity) getArguments().getSerializable("key_intent_data_2");
        // extraData is stored with putString, and getSerializable returns that same String object,
        // so the cast holds.
        extraData = (String) getArguments().getSerializable("key_intent_data_3");
    }

    private void initView() {
        // A missing flag counts as false, which leads to the privilege page.
        boolean hasGroup = getArguments().getBoolean("key_intent_data_1", false);
        // 根据参数判断是显示哪一个page
        if (hasGroup) {
            showTask(groupInfo);
        } else {
            // The no-group branch builds the privilege page from the group's non-member data plus
            // extraData.
            LiveRoomRealLoveGroupPrivilegeFrg fragment = LiveRoomRealLoveGroupPrivilegeFrg.newInstance(groupInfo.getNoJoinData(), extraData);
            FragmentSwitcher.showOnlyFragment(getChildFragmentManager(), fragment, R.id.frame_layout, fragmentTags[0], fragmentTags);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_live_real_love_group_first;
    }

    @Override
    protected void onInitView(View root) {
        // Arguments must be read first, because initView uses groupInfo and extraData.
        readArguments();
        initView();
    }

    /**
     * The three keys here must match those read in readArguments and initView.
     */
    public static BaseFragment newInstance(boolean hasGroup, RealLoveGroupInfoEntity groupInfo, String extraData) {
        BaseFragment fragment = new LiveRoomRealLoveGroupFirstFrg();
        Bundle args = new Bundle();
        args.putBoolean("key_intent_data_1", hasGroup);
        args.putSerializable("key_intent_data_2", groupInfo);
        args.putString("key_intent_data_3", extraData);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates the task fragment on the first call and reuses it afterwards. For example, the first
     * call builds it from getJoinData(), while a later call passes the new join data to
     * updateData. The new groupInfo is stored in either case, and the task page is then shown in
     * the shared frame.
     */
    public void showTask(RealLoveGroupInfoEntity groupInfo) {
        this.groupInfo = groupInfo;
        if (taskFragment == null) {
            taskFragment = LiveRoomRealLoveGroupTaskFrg.newInstance(groupInfo.getJoinData(), extraData);
        } else {
            taskFragment.updateData(groupInfo.getJoinData());
        }
        FragmentSwitcher.showOnlyFragment(getChildFragmentManager(), taskFragment, R.id.frame_layout, fragmentTags[1], fragmentTags);
    }

}
