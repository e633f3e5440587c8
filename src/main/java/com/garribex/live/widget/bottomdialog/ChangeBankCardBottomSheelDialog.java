/*
 * Bottom sheet listing the user's bank cards so one can be picked. The constructor builds the list
 * and starts loadBankCards at once. The response replaces the contents of cardList, the same list
 * the adapter holds, and checks the card whose number matches selectedCardNo. selectCard may come
 * before or after that response: before, it only stores the number for the callback to apply;
 * after, it rechecks the loaded cards. Tapping a card checks only it, reports it to the listener
 * and dismisses.
 */
package com.garribex.live.widget.bottomdialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.api.ApiManager;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.mine.adapter.BankCardAdapter2;
import com.garribex.live.ui.pay.AddBankCardActivity;
import com.garribex.live.ui.pay.entity.RequestCashBankEntity;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.utils.ResModelCallback2;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 更换银行卡底部弹框
 */
public class ChangeBankCardBottomSheelDialog extends BottomSheetDialog {
    private BankCardAdapter2 adapter;

    /**
     * Shared with the adapter by reference, so changes made here show after refreshAdapter.
     */
    private List<RequestCashBankEntity> cardList = new ArrayList();

    /**
     * Set only by an item tap; selectCard and loading leave it at its previous value, 0 at first.
     */
    private int selectedIndex = 0;// 已经选中的
    private String selectedCardNo;

    private OnCardSelectedListener listener;
    private RecyclerView recyclerView;

    private Call<ResModel<List<RequestCashBankEntity>>> call;

    public ChangeBankCardBottomSheelDialog(@NonNull Context context) {
        this(context, 0);
    }

    public ChangeBankCardBottomSheelDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_change_bank_card_bottom_sheel);
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view_change_bank_card_bottom_sheel_dialog);

        findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClick(v));
        // This view opens AddBankCardActivity and closes the sheet; the list is not reloaded here.
        findViewById(R.id.view_change_bank_card_bottom_sheel_dialog).setOnClickListener(v -> onAddCardClick(v));

        this.adapter = new BankCardAdapter2(cardList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((clickedAdapter, view, position) -> {
                // Unchecks every card, so a card checked by selectCard or by loading is cleared too.
                for (RequestCashBankEntity card : cardList) card.setCheck(false);// 取消上次的选中
                RequestCashBankEntity bean = cardList.get(position);
                bean.setCheck(true);
                refreshAdapter();
                // Records the tapped position before the listener runs and the sheet closes.
                selectedIndex = position;
                if (listener != null) listener.onCardSelected(bean);
                dismiss();
        });

        // Runs from the constructor, so selectedCardNo is still null when the request is sent; the
        // callback reads the field only when the response arrives.
        loadBankCards();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onAddCardClick(View v) {
        AddBankCardActivity.start(getContext());
        dismiss();
    }

    private void refreshAdapter() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public void setOnCardSelectedListener(OnCardSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        if (call != null && !call.isCanceled() && !call.isExecuted()) {
            call.cancel();
        }
        super.dismiss();
    }

    public void selectCard(String selectedCardNo) {
        this.selectedCardNo = selectedCardNo;
        // With no cards loaded yet, only the number is stored; a call right after construction is
        // applied later by the load callback.
        if (!DataUtils.isListEmpty(cardList)) {
            for (RequestCashBankEntity bean : cardList) {
                // TextUtils.equals treats two nulls as equal, so a null number marks cards whose
                // number is also null.
                if (TextUtils.equals(bean.getOpenCardNo(), this.selectedCardNo)) bean.setCheck(true);
                else bean.setCheck(false);
            }
            refreshAdapter();
        }
    }

    public void loadBankCards() {
        call = ApiManager.getInstance().getSettlementApi().getByUserId(UserSession.getInstance().getUserId2());
        ResModelCallback2 callback = new ResModelCallback2<List<RequestCashBankEntity>>() {
            @Override
            public void onError(Throwable thr) {
                ToastUtils.showFail(thr.getMessage());
            }

            @Override
            public void onSuccess(List<RequestCashBankEntity> body) {
                // Replaces the contents in place rather than the list object, keeping the adapter
                // bound to the same instance.
                cardList.clear();
                cardList.addAll(body);
                if (DataUtils.isListEmpty(body)) {
                    refreshAdapter();
                    return;
                }

                // Only the first matching card is checked; loading sets no flag to false, so the
                // other cards keep the check value they arrived with.
                for (RequestCashBankEntity bean : body) {
                    if (TextUtils.equals(selectedCardNo, bean.getOpenCardNo())) {
                        bean.setCheck(true);
                        break;
                    }
                }
                refreshAdapter();
            }
        };

        call.enqueue(callback);
    }

    public interface OnCardSelectedListener {
        void onCardSelected(RequestCashBankEntity bean);
    }
}
