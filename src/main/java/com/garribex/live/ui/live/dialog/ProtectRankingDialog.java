/*
 * Bottom-sheet dialog that lists a host's guard ranking and offers a way to buy guard status. On
 * creation it binds the views, reads the host id from its arguments and wires an adapter to an
 * empty list. It then starts a list loader whose model gets that same list, so loaded rows reach
 * the adapter. A load-success listener rewrites the title with the guard count from the response.
 * Close dismisses the dialog; buy dismisses it and opens the purchase dialog for the same host.
 */
package com.garribex.live.ui.live.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garribex.lib.base.BaseBottomDialogFragment;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.live.R;
import com.garribex.live.session.UserSession;
import com.garribex.live.adapter4.ProtectRankingAdapter;
import com.garribex.live.ui.live.entity.ProtectRankingContainer;
import com.garribex.live.ui.live.entity.ProtectRankingEntity;
import com.garribex.live.ui.live.model.ProtectRankingModel;
import com.garribex.live.ui.mine.helper.ProtectRankLoadStateHelper;
import com.levylin.lib.net.loader.listener.OnLoadSuccessListener;

import java.util.ArrayList;

/**
 * Must be created with arguments holding a "hostId" string; setupViews reads the bundle without a
 * null check.
 */
public class ProtectRankingDialog extends BaseBottomDialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.protect_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.v_bottom_buy)
    View vBottomBuy;
    Context context;

    /**
     * Replaced in setupViews by the argument value, which is null if the key is absent.
     */
    String hostId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_protect_rank, null);
        // Binding has to come first because setupViews and loadRanking both use the bound fields.
        ButterKnife.bind(this, view);
        setupBottomView(view);
        getDialog().setCanceledOnTouchOutside(true);
        // setupViews must run before loadRanking: it sets hostId and creates the entities list
        // that both the model and the adapter use.
        setupViews();
        loadRanking();
        return view;
    }

    private void setupViews() {
        Bundle bundle = getArguments();
        hostId = bundle.getString("hostId");
        entities = new ArrayList<>();

        // The adapter holds the same list instance that loadRanking later hands to the model.
        ProtectRankingAdapter adapter = new ProtectRankingAdapter(entities);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);

        // 主播本人登录时隐藏购买入口
        if(UserSession.getInstance().isAnchor()){
            vBottomBuy.setVisibility(View.GONE);
        }
    }

    /**
     * Created in setupViews and null until onCreateView has run.
     */
    ArrayList<ProtectRankingEntity> entities;

    @OnClick(R.id.tv_close)
    void onClickClose() {
        dismiss();
    }

    private void loadRanking() {
        ProtectRankingModel model = new ProtectRankingModel(hostId, entities);
        BListLoader loader = new BListLoader<>(this, model);
        loader.setListViewHelper(new RecyclerViewHelper(mRecyclerView));
        // The empty state shows the no-ranking string and image in the recycler view's place.
        loader.setLoadStateHelper(new ProtectRankLoadStateHelper(mRecyclerView, R.string.no_protect_ranking, R.mipmap.bs));

        loader.setOnLoadSuccessListener(new OnLoadSuccessListener<ResModel<ProtectRankingContainer>>() {
            @Override
            public void onSuccess(boolean b, ResModel<ProtectRankingContainer> model) {
                // The guard count is turned into a string for the guard_ranking template, so a
                // count of 5 passes "5"; getData() is used without a null check.
                tvTitle.setText(tvTitle.getContext().getString(R.string.guard_ranking, "" + model.getData().getGuardCount()));
            }
        });
        loader.load();
    }

    @OnClick(R.id.btn_go_buy)
    void onClickGoBuy() {
        // This dialog closes before the buy dialog for the same host is shown, so only one of the
        // two is on screen.
        dismiss();
        LiveBuyProtectDialog.newInstance(hostId).show(getFragmentManager(), "LiveBuyProtectDialog");
    }
}
