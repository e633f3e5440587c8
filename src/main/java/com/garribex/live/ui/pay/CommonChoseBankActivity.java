/*
 * Lists banks fetched from the settlement API and lets the user pick one. A tap marks that bank
 * selected and redraws the list. After 200 ms it posts a BankHolder carrying the bank on the
 * default EventBus and closes, so any subscribed screen receives the choice. The adapter and click
 * handler are set up before the request goes out, so the list starts empty and is refilled when
 * the response arrives.
 */
package com.garribex.live.ui.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.api.ApiManager;
import com.garribex.live.dicegame.event.BankHolder;
import com.garribex.live.ui.mine.adapter.BankCardAdapter;
import com.garribex.live.ui.pay.entity.CommonBankEntity;
import com.garribex.live.utils.ResModelCallback2;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用开户行
 */
public class CommonChoseBankActivity extends BaseActivity {
    /**
     * Filled in place from the API response; the click handler reads it by the tapped position,
     * and every change is followed by notifyDataSetChanged.
     */
    private List<CommonBankEntity> bankList = new ArrayList<>();
    private BankCardAdapter adapter;

    @BindView(R.id.rv_content)
    RecyclerView rv_content;

    public static void start(Activity context) {
        Intent starter = new Intent(context, CommonChoseBankActivity.class);
        context.startActivity(starter);
    }

    private void loadBanks() {
        setLoading(true);
        titleBar.setTitle(getTitle());
        adapter = new BankCardAdapter(bankList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(adapter);
        // Every flag is cleared before the tapped one is set, so at most one bank is marked:
        // tapping position 2 after position 0 leaves only position 2 selected.
        adapter.setOnItemClickListener((clicked, view, i) -> {
                for (int j = 0; j < bankList.size(); j++) {
                    bankList.get(j).setLocalSelected(false);
                }
                bankList.get(i).setLocalSelected(true);
                CommonChoseBankActivity.this.adapter.notifyDataSetChanged();
                // Post the chosen bank after a short delay so the selection is shown first
                new Handler().postDelayed(() -> {
                    // The bank is read from the list when the delayed task runs, not at the time
                    // of the tap.
                    BankHolder bankHolder = new BankHolder();
                    bankHolder.setBank(bankList.get(i));
                    EventBus.getDefault().post(bankHolder);
                    finish();
                }, 200);
        });
        ApiManager.getInstance().getSettlementApi().getBankCode()
                .enqueue(new ResModelCallback2<List<CommonBankEntity>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        setLoading(false);
                        ToastUtils.showFail(throwable.getMessage());
                    }

                    @Override
                    public void onSuccess(List<CommonBankEntity> commonBanks) {
                        setLoading(false);
                        // Clearing before adding makes a repeated load replace the list instead of
                        // appending to it.
                        bankList.clear();
                        bankList.addAll(commonBanks);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_common_chose_bank;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadBanks();
    }
}
