/*
 * Full-screen first-recharge dialog that loads its offer through a list loader as soon as it is
 * created. The loaded detail entries fill a two-column grid, and on each successful load
 * showPriceInfo either hides the price row and receive button when there are no entries or splits
 * the offer description into a plain part and a struck-through part. Receiving dismisses the
 * dialog and opens the account screen; destroyLoader releases the loader.
 */
package com.garribex.live.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.FooterViewHelper;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.live.R;
import com.garribex.live.ui.live.entity.LiveFirstRechargeEntity;
import com.garribex.live.ui.mine.AccountActivity;
import com.garribex.live.ui.mine.adapter.FirstRechargeAdapter;
import com.garribex.live.ui.mine.mvp.FirstChargeModel;
import com.levylin.lib.net.INetworkView;
import com.levylin.lib.net.loader.DataLoader;
import com.levylin.lib.net.loader.listener.OnLoadSuccessListener;

import java.util.ArrayList;
import java.util.List;

public class FirstChargeDialog extends Dialog implements INetworkView {

    @BindView(R.id.ptr_layout)
    public FMPtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.llyt_price)
    LinearLayout llyt_price;
    @BindView(R.id.tv_one)
    TextView mTvOnePrice;
    @BindView(R.id.tv_two)
    TextView mTvTwoPrice;

    @BindView(R.id.btn_receive)
    Button btnReceive;

    @BindView(R.id.rv_recyclerview)
    RecyclerView mRecyclerView;
    private List<LiveFirstRechargeEntity.DetailVoListBean> detailList;
    private BListLoader loader;

    public FirstChargeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_first_charge);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);

        ivClose.setOnClickListener(this::onCloseClick);

        // Runs after binding because it uses the bound refresh layout.
        initRecycler();
    }

    private void initRecycler() {
        // The same list instance goes to both the model and the adapter, so what the model puts in
        // it is what the grid shows.
        detailList = new ArrayList<>();
        FirstChargeModel model = new FirstChargeModel(detailList);
        FirstRechargeAdapter adapter = new FirstRechargeAdapter(detailList);
        mRecyclerView = findViewById(R.id.rv_recyclerview);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.setAdapter(adapter);
        loader = new BListLoader(this, model);
        loader.setRefreshViewHelper(new RefreshViewHelper(mPtrFrameLayout, new ViewPtrHandler(mRecyclerView)));
        FooterViewHelper footerViewHelper = new FooterViewHelper(mRecyclerView);
        footerViewHelper.setNoMoreTextResId(0);
        RecyclerViewHelper listViewHelper = new RecyclerViewHelper(mRecyclerView, footerViewHelper);
        loader.setListViewHelper(listViewHelper);
        loader.setLoadStateHelper(new LoadStateHelper(mRecyclerView));
        loader.setOnLoadSuccessListener((OnLoadSuccessListener<ResModel>) (cache, t) -> showPriceInfo(cache, t));
        // Starts the first request during onCreate.
        loader.load();
    }

    private void showPriceInfo(boolean cache, ResModel t) {
        LiveFirstRechargeEntity data = (LiveFirstRechargeEntity) t.getData();
        // A null result or an empty detail list hides both the price row and the button and leaves
        // the price texts untouched.
        if (data == null || data.getDetailVoList() == null || data.getDetailVoList().size() == 0) {
            llyt_price.setVisibility(View.GONE);
            btnReceive.setVisibility(View.GONE);
            return;
        } else {
            llyt_price.setVisibility(View.VISIBLE);
            btnReceive.setVisibility(View.VISIBLE);
        }
        try {
            String describe = data.getDescribe();
            // The description is cut where getTwo followed by 元 occurs: [0] is the text before it,
            // [1] the text after. E.g. describe "充6元 价值30元", two "6", one "30": split gives "充"
            // and " 价值30元", so str2 is "价值30元" and str1 is "充6元"; the strike runs from where "30"
            // starts (index 2) to the end, striking "30元".
            String str2 = describe.split(data.getTwo() + "元")[1].trim();
            String str1 = describe.split(data.getTwo() + "元")[0] + data.getTwo() + "元";
            SpannableString sp = new SpannableString(str2);
            sp.setSpan(new StrikethroughSpan(), str2.indexOf(data.getOne()), str2.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvOnePrice.setText(sp);
            mTvTwoPrice.setText(str1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void onCloseClick(View view) {
        dismiss();
    }

    @OnClick
    public void onReceiveBtnClick() {
        dismiss();
        AccountActivity.launch(getContext());
    }

    @Override
    public void setDataLoader(DataLoader dataLoader) {

    }

    @Override
    public void destroyLoader() {
        // The null check and reset make calls after the first do nothing.
        if (loader != null) {
            loader.onDestroy();
            loader = null;
        }
    }
}
