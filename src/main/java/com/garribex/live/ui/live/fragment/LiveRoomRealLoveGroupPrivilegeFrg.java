/*
 * Shows the join privileges of a fan club: the viewer's diamond balance, a horizontal row of named
 * privilege icons, and a recharge action that opens the account screen. newInstance stores the
 * non-joined data and anchor id in the arguments. initFragment registers on EventBus, reads the
 * arguments back, and builds the icon row from that data. TextValue events replace the balance
 * text while the view exists. The presenter view callbacks have empty bodies.
 */
package com.garribex.live.ui.live.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.lib.base.BaseFragment;
import com.garribex.live.event.TextValue;
import com.garribex.live.presenter.RealLoveGroupPresenter;
import com.garribex.live.ui.live.entity.RealLoveGroupInfoEntity;
import com.garribex.live.ui.mine.AccountActivity;
import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveRoomRealLoveGroupPrivilegeFrg extends BaseFragment implements RealLoveGroupPresenter.RealLoveGroupView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_diamond)
    TextView mTvMyDiamond;
    @BindView(R.id.tv_recharge)
    TextView mTvReCharge;
    /**
     * Read from the arguments in initFragment; initView dereferences it directly, so newInstance
     * must receive non-null data.
     */
    private RealLoveGroupInfoEntity.NoJoinDataBean noJoinData;
    private RealLoveGroupPresenter presenter;
    private List<RealLoveGroupInfoEntity.NoJoinDataBean.IconNameListBean> iconList;
    private String anchorNo;
    private static String NO_JOIN_DATA_KEY = "key_no_join_data";
    private static String ANCHOR_NO_KEY = "key_anchor_no";

    @Override
    protected int getLayoutId() {
        return R.layout.frg_live_real_love_group_privilege;
    }

    private void initPresenter() {
        presenter = new RealLoveGroupPresenter(this);
    }

    private void initView() {
        // Formats the balance from the non-joined data into the my_diamond string.
        mTvMyDiamond.setText(getString(R.string.my_diamond, noJoinData.getUserDiamond()));
        iconList = new ArrayList<>();
        // Copies the icon entries into a new list owned by this fragment before handing it to the
        // adapter.
        iconList.addAll(noJoinData.getIconNameList());
        IconListAdapter iconListAdapter = new IconListAdapter(iconList);
        // A horizontal, non-reversed layout lays the icons out in one scrolling row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(iconListAdapter);
    }

    public static LiveRoomRealLoveGroupPrivilegeFrg newInstance(RealLoveGroupInfoEntity.NoJoinDataBean noJoinData, String anchorNo) {
        Bundle args = new Bundle();
        // Stored as Serializable, so NoJoinDataBean must implement Serializable to go into the
        // bundle.
        args.putSerializable(NO_JOIN_DATA_KEY, noJoinData);
        args.putString(ANCHOR_NO_KEY, anchorNo);
        LiveRoomRealLoveGroupPrivilegeFrg fragment = new LiveRoomRealLoveGroupPrivilegeFrg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showGroupInfo(RealLoveGroupInfoEntity entity) {

    }

    @Override
    public void onGroupInfoUpdated(String anchorNo, String groupId) {

    }

    @Override
    public void showError(Throwable e) {

    }

    @Override
    public void onOrderDuplicate() {

    }

    @OnClick
    void onClickReCharge() {
        AccountActivity.launch(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it sets view text; the event's text becomes the new balance
     * shown in my_diamond.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TextValue textValue) {
        mTvMyDiamond.setText(getString(R.string.my_diamond, textValue.getText()));
    }

    @Override
    protected void initFragment(View view) {
        // Registered before the arguments are read and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        anchorNo = getArguments().getString(ANCHOR_NO_KEY);
        noJoinData = (RealLoveGroupInfoEntity.NoJoinDataBean) getArguments().getSerializable(NO_JOIN_DATA_KEY);
        initPresenter();
        initView();
    }

    class IconListAdapter extends BaseQuickAdapter<RealLoveGroupInfoEntity.NoJoinDataBean.IconNameListBean, BaseViewHolder> {
        public IconListAdapter(List<RealLoveGroupInfoEntity.NoJoinDataBean.IconNameListBean> data) {
            super(R.layout.list_item_real_love_group_icon, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RealLoveGroupInfoEntity.NoJoinDataBean.IconNameListBean item) {
            // Each cell shows the privilege name with its icon loaded into the medal view.
            helper.setText(R.id.tv_iconName, item.getName());
            ((QiniuDraweeView) helper.getView(R.id.qv_medal)).setQiniuImageUrl(item.getIcon());
        }
    }
}
