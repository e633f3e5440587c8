/*
 * Shows a dialog with two ranking lists, the me list and the ta list, switching between them in
 * one recycler view. setRankings stores both lists and the selected side and may be called before
 * or after the view exists. If the adapters are not built yet, it only stores the values, and
 * onCreateView applies them later through refreshRankings. onMeClick and onTaClick swap the
 * adapter, the text colors and the indicators to the chosen side.
 */
package com.garribex.live.ui.live.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.liveim.event.EventPKRanking;
import com.garribex.lib.base.BaseDialogFragment;
import com.garribex.live.adapter4.PkRankingAdapter;
import com.tencent.qcloud.tim.uikit.R;

import java.util.List;

public class PKRankingFragment extends BaseDialogFragment {
    @BindView(R.id.my_pk_rank_tv)
    TextView myPkRankTv;
    @BindView(R.id.myIndicator)
    View myIndicator;
    @BindView(R.id.taPkRankTv)
    TextView taPkRankTv;
    @BindView(R.id.taIndicator)
    View taIndicator;
    @BindView(R.id.rankingRv)
    RecyclerView rankingRv;

    /**
     * Saved in onAttach; both click handlers read colors through it.
     */
    private Context context;

    PkRankingAdapter meAdapter;
    PkRankingAdapter taAdapter;

    String hostId;

    private void parseArguments() {
        hostId = getArguments().getString("hostid");
    }

    public static PKRankingFragment newInstance(String hostId){
        Bundle bundle = new Bundle();
        bundle.putString("hostid",hostId);
        PKRankingFragment frag = new PKRankingFragment();
        frag.setArguments(bundle);
        return frag;
    }

    private void initView() {
        // Both adapters are created once and swapped on rankingRv, so each keeps its rows across
        // side switches.
        taAdapter = new PkRankingAdapter(false);
        meAdapter = new PkRankingAdapter(true);

        rankingRv.setLayoutManager(new LinearLayoutManager(getContext()));
        rankingRv.setAdapter(meAdapter);
    }


    public void refreshRankings() {
        // Lists are applied only when both are set, but the side selection below runs either way.
        // With no data yet, isMe defaults to false, so the ta side is selected.
        if (taList != null && meList != null) {
            meAdapter.setRankings(meList);
            taAdapter.setRankings(taList);
        }

        if (isMe) {
            onMeClick();
        } else {
            onTaClick();
        }
    }

    //是否选中自己
    boolean isMe;

    //pk榜单
    List<EventPKRanking> meList;
    List<EventPKRanking> taList;


    public void setRankings(boolean isMe, List<EventPKRanking> meList, List<EventPKRanking> taList) {
        this.meList = meList;
        this.taList = taList;
        this.isMe = isMe;
        //这里判断一下 调用refreshRankings的时机
        if (meAdapter != null) {
            refreshRankings();
        }
    }

    @OnClick
    public void close() {
        dismissDialog();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, so it is in place before the dialog is built.
        setDialogStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        parseArguments();

        View view = inflater.inflate(com.garribex.live.R.layout.frag_live_pk_ranking, container, false);

        ButterKnife.bind(this, view);

        initView();
        //需要判断两个列表是否为空
        refreshRankings();
        return view;
    }

    @OnClick
    public void onMeClick() {
        rankingRv.setAdapter(meAdapter);

        // The selected side gets color b1 with its indicator visible; the other side gets b2 with
        // its indicator hidden.
        myPkRankTv.setTextColor(context.getResources().getColor(R.color.b1));
        myIndicator.setVisibility(View.VISIBLE);

        taPkRankTv.setTextColor(context.getResources().getColor(R.color.b2));
        taIndicator.setVisibility(View.GONE);
    }

    @OnClick
    public void onTaClick() {
        rankingRv.setAdapter(taAdapter);

        myPkRankTv.setTextColor(context.getResources().getColor(R.color.b2));
        myIndicator.setVisibility(View.GONE);

        taPkRankTv.setTextColor(context.getResources().getColor(R.color.b1));
        taIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissDialog() {
        // Scrolls back to the first row before closing, so the list starts at the top if the same
        // instance is shown again.
        rankingRv.getLayoutManager().scrollToPosition(0);
        super.dismissDialog();
    }
}
