/*
 * Shows a rebate offer: the gift tags, a highlighted diamond price, per-day rebate rows and a buy
 * area. initView2 builds the views and adapters first and then creates a RebatePresenter that
 * loads the offer; results come back through the RebateView callbacks, which refill the two shared
 * lists in place and refresh their adapters. Buying sends the loaded diamond count, and claiming a
 * row sends that row's day. Outcomes open one reused DoubleElevenStateDialog in state 0, 1 or 2.
 * onDestroy disconnects and drops the presenter.
 */
package com.garribex.live.ui.live.dialog;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.LifecycleProviders;
import com.garribex.lib.base.widget.BaseDialogFragment2;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.adapter4.RebateDetailAdapter;
import com.garribex.live.module.live.event.RebateClaimedEvent;
import com.garribex.live.presenter.RebatePresenter;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.ui.live.entity.DoubleElevenGiftEntity;
import com.garribex.live.utils.SpanTextBuilder;
import com.levylin.lib.net.INetworkView;
import com.levylin.lib.net.loader.DataLoader;
import com.tencent.qcloud.tim.uikit.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DoubleElevenInvestmentDialog extends BaseDialogFragment2 implements INetworkView, RebatePresenter.RebateView {

    private RecyclerView giftTagList;
    private RecyclerView rebateList;
    private View buyLayout;
    private TextView diamondCountText;
    private TextView claimButton;
    /**
     * Stays null until showDoubleElevenGift runs; it supplies both the purchase request value and
     * the length of the highlighted span.
     */
    String diamondNumber;
    private TextView diamondText;
    private GiftTagAdapter giftTagAdapter;
    private RebateDetailAdapter rebateAdapter;
    private RebatePresenter presenter;
    private String extraText = "";
    /**
     * Both lists are the same instances given to the adapters, so they are cleared and refilled in
     * place and must never be reassigned.
     */
    private List<String> giftNames = new ArrayList<>();
    private ArrayList<DoubleElevenGiftEntity.SingleRebateDetailList> rebateDetails = new ArrayList<>();

    public static DoubleElevenInvestmentDialog newInstance() {
        return new DoubleElevenInvestmentDialog();
    }


    private void initPresenter() {
        presenter = new RebatePresenter(this);
        presenter.loadDoubleElevenGift();
    }

    private void initViews(View view) {
        PrefsCache.getInstance().saveDoubleElevenTime();
        giftTagList = view.findViewById(R.id.giftList);
        rebateList = view.findViewById(R.id.rebate_list);
        buyLayout = view.findViewById(R.id.buy_layout);
        diamondCountText = view.findViewById(R.id.diamond_count_text);
        claimButton = view.findViewById(R.id.claim_button);
        diamondText = view.findViewById(R.id.title_text);
        // Wrapping row layout with space around items, so the gift tags flow onto as many lines as
        // they need.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(0);
        layoutManager.setFlexWrap(1);
        layoutManager.setJustifyContent(4);
        giftTagList.setLayoutManager(layoutManager);
        giftTagAdapter = new GiftTagAdapter(giftNames);
        giftTagList.setAdapter(giftTagAdapter);

        rebateAdapter = new RebateDetailAdapter(rebateDetails);
        rebateList.setLayoutManager(new LinearLayoutManager(getContext()));
        rebateList.setAdapter(rebateAdapter);

        // The position indexes rebateDetails directly because the adapter was built on that list.
        // The day sent here is the key that showResultMessage later matches.
        rebateAdapter.setOnItemChildClickListener((adapter, clickedView, position) -> {
                if (clickedView.getId() == R.id.claim_rebate_button) {
                    presenter.claimRebate(rebateDetails.get(position).getIDay());
                }
            });

        claimButton.setOnClickListener(this::onClaimClicked);
        view.findViewById(R.id.view_empty_close).setOnClickListener(this::onCloseClicked);
    }

    private void onClaimClicked(View view) {
        // TextUtils.isEmpty treats null as empty, so taps before the offer has loaded do nothing.
        if(!TextUtils.isEmpty(diamondNumber)){
            presenter.loadInvestRebate(diamondNumber);
        }
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    protected int getWindowAnimations() {
        return R.style.MidCenterAnim;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_double_eleven_investment;
    }

    public class GiftTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public GiftTagAdapter(List<String> data) {
            super(R.layout.item_gift_tag, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String s) {
            helper.setText(R.id.gift_tag_text, s);
        }
    }

    @Override
    protected void initView2(View view) {
        initViews(view);
        initPresenter();
    }

    @Override
    public void showRebateMessage(String message) {
        ToastUtils.showSuccess2(message);
        buyLayout.setVisibility(View.GONE);
        // Hides the buy area at once, reloads the offer so rows and flags refresh, and shows the
        // waiting state.
        presenter.loadDoubleElevenGift();
        showStateDialog(0);
    }

    DoubleElevenStateDialog stateDialog;

    /**
     * One state dialog is created lazily and reused. The state is set before show because the
     * state dialog's show refreshes its content.
     */
    private void showStateDialog(int state) {
        if (stateDialog == null) {
            stateDialog = new DoubleElevenStateDialog();
        }
        stateDialog.setState(state);
        stateDialog.show(getFragmentManager(), "DoubleElevenStateDialog");
    }


    @Override
    public void showDoubleElevenGift(DoubleElevenGiftEntity giftEntity) {
        if (giftEntity != null) {
            giftNames.clear();
            // Recomputed on every load and used both for the purchase and for the span range
            // below.
            diamondNumber = String.valueOf(giftEntity.getDiamonds());
            giftNames.addAll(giftEntity.getGiftList());
            giftTagAdapter.notifyDataSetChanged();
            String rawText = LiveApplication.getInstance().getString(R.string.buy_rebate_status_desc
                    , giftEntity.getDiamonds());

            SpannableStringBuilder builder = SpanTextBuilder.createColorAndSizeSpan(
                    LiveApplication.getInstance(),
                    rawText, R.color.purple7,2,2+diamondNumber.length(),16);
            diamondText.setText(builder);

            rebateDetails.clear();
            rebateDetails.addAll(giftEntity.getSingleRebateDetailList());

            // A buy flag of 1 hides the buy area, and any other value shows it. The rebate adapter
            // receives the same flag for its rows.
            rebateAdapter.setRebateState(giftEntity.getBuyFlag());
            rebateAdapter.notifyDataSetChanged();
            buyLayout.setVisibility(giftEntity.getBuyFlag()==1?View.GONE:View.VISIBLE);

            diamondCountText.setText(LiveApplication.getInstance().getString(R.string.buy_rebate_diamond_count
                    , giftEntity.getDiamonds()));
        }
    }

    @Override
    public void showAlreadyOwned() {
        showStateDialog(1);
    }

    @Override
    public void showResultMessage(String msg, String day) {
        ToastUtils.showSuccess2(msg);
        EventBus.getDefault().post(new RebateClaimedEvent());
        // Only the first row whose day matches is marked claimed and triggers state 2. If no row
        // matches, the toast and event still happen but no state dialog appears.
        for (DoubleElevenGiftEntity.SingleRebateDetailList detail : rebateDetails) {
            if (TextUtils.equals(day, detail.getIDay())) {
                detail.setGotFlag(1);
                detail.setGotTypeName(LiveApplication.getInstance().getString(R.string.claimed));
                rebateAdapter.notifyDataSetChanged();
                showStateDialog(2);
                break;
            }
        }
    }

    @Override
    public void setDataLoader(DataLoader dataLoader) {

    }

    @Override
    public com.trello.rxlifecycle3.LifecycleTransformer getLifecycleProvider() {
        return LifecycleProviders.createLifecycleProvider(this);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {

    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void destroyLoader() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is disconnected and cleared so that it keeps no reference to this
        // destroyed fragment.
        if (presenter != null) {
            presenter.onDisconnected();
            presenter = null;
        }
        EventBus.getDefault().unregister(this);
    }
}
