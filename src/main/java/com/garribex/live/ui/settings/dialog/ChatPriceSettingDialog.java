/*
 * Shows a bottom-anchored, full-width list of fee options for one fee type and lets the user pick
 * one to apply. showDialog stores the context and type, then show() triggers onCreate, which binds
 * the views and creates a UserMsgFeePresenter, and after that show() asks the presenter for the
 * list. showFeeList fills the shared feedList and records the id the server marked as checked.
 * Item clicks move the check mark and track whether the pick differs from that id. Confirm either
 * just closes or sends updateMsgFee, whose success arrives in onFeeUpdated to notify the caller
 * and close; dismissing disconnects and drops the presenter.
 */
package com.garribex.live.ui.settings.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.LifecycleProviders;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.base.KotBaseActivity;
import com.garribex.live.settings.accountconfirm.UserMsgFeeAdapter;
import com.garribex.live.settings.presenter.UserMsgFeePresenter;
import com.garribex.live.settings.presenter.UserMsgFeePresenter.UserMsgFeeView;
import com.garribex.live.ui.settings.entity.UserMsgFeeConfigEntity;
import com.garribex.live.ui.settings.entity.UserMsgFeeListEntity;
import com.garribex.live.utils.DataUtils;
import com.qlqlive.liveshow.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置聊天价格dialog
 */
public class ChatPriceSettingDialog extends Dialog implements UserMsgFeeView {

    private TextView confirmButton;
    private TextView titleView;
    private RecyclerView priceList;
    private UserMsgFeePresenter presenter;
    private int feeType; // 收费类型：1：消息，2：通话，3：视频
    private UserMsgFeeAdapter adapter;
    /**
     * Same list instance the adapter renders, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<UserMsgFeeListEntity> feedList = new ArrayList<>();
    /**
     * Set true once a different row is tapped; onConfirmClick also compares ids, so this flag
     * alone does not send an update.
     */
    private boolean selectionChanged;
    private int checkedFeeId;  // 选中的费用Id
    private UserMsgFeeListEntity selectFeeEntity;   // 点击条目选择的费用信息
    /**
     * Kept only so setLoading can reach the host activity; showDialog sets it, and it stays null
     * when the constructor is used directly.
     */
    private Context context;
    private OnFeeSetListener resultCallback;

    /**
     * Only applies the dialog style; feeType and the callback must be set before show(), as
     * showDialog does, because onCreate reads feeType for the title and show() uses it to request
     * the list.
     */
    public ChatPriceSettingDialog(Context context) {
        super(context, R.style.DialogChatPrice);
    }

    private void initPresenter() {
        presenter = new UserMsgFeePresenter(this);
    }

    private void initViews() {
        confirmButton = findViewById(R.id.confirmBtn);
        titleView = findViewById(R.id.titleView);
        priceList = findViewById(R.id.priceList);

        // Titles exist for types 1 to 3; any other value leaves the layout's own title text.
        if (1 == feeType) {
            titleView.setText("消息费用设置");
        } else if (2 == feeType) {
            titleView.setText("通话费用设置");
        } else if (3 == feeType) {
            titleView.setText("视频费用设置");
        }
        adapter = new UserMsgFeeAdapter(feedList);
        priceList.setLayoutManager(new LinearLayoutManager(getContext()));
        priceList.setAdapter(adapter);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
                if (view.getId() == R.id.item_msg_fee_container) {
                    // 判断 是否可以设置
                    if (feedList.get(position).isCanSetting()) {
                        // 判断当前选项是否已经选中
                        if (feedList.get(position).isCheck()) { // 已经选中了
                            // Tapping the row that is already checked leaves the list alone; the
                            // flag is recomputed so it stays true only while the picked entity
                            // differs from the server's checked id.
                            selectionChanged = selectFeeEntity != null && selectFeeEntity.getId() != checkedFeeId;
                            return;
                        }
                        // Single choice: every check flag is cleared and then only the tapped row
                        // is marked, so one row at most shows as checked.
                        selectionChanged = true;
                        selectFeeEntity = feedList.get(position);
                        for (UserMsgFeeListEntity feedInfo : feedList) {
                            feedInfo.setCheck(false);
                        }
                        feedList.get(position).setCheck(true);
                        adapter.notifyDataSetChanged();
                    } else {    // 不可以设置
                        // Rows that cannot be set are never selected; the flag is recomputed the
                        // same way as for a repeated tap.
                        selectionChanged = selectFeeEntity != null && selectFeeEntity.getId() != checkedFeeId;
                    }

                }
            }
        });
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    /**
     * Closes without a request when nothing new was picked. Example: the server checked id 5, and
     * the user taps 7 and then 5; the flag is true but selectFeeEntity's id equals checkedFeeId,
     * so the dialog just closes. Otherwise the update is sent and the dialog stays open until
     * onFeeUpdated.
     */
    private void onConfirmClick(View view) {
        // 判断选中条目是否改变了
        if (!selectionChanged || (selectFeeEntity == null || selectFeeEntity.getId() == checkedFeeId)) {
            dismiss();
            return;
        }
        // presenter is null after dismiss, and then a click sends nothing.
        if (presenter != null) {
            // 设置 选中条目为当前条目
            presenter.updateMsgFee(selectFeeEntity.getId(), feeType);
        }

    }

    /**
     * 显示dialog   1：消息，2：通话，3：视频
     */
    public static void showDialog(Context context, int feeType, OnFeeSetListener resultCallback) {
        // Fields are assigned before show() because show() runs onCreate and then loadFeeList, and
        // both read feeType.
        ChatPriceSettingDialog dialog = new ChatPriceSettingDialog(context);
        dialog.context = context;
        dialog.feeType = feeType;
        dialog.setResultCallback(resultCallback);
        dialog.show();
    }

    @Override
    public void showFeeConfig(UserMsgFeeConfigEntity configEntity) {

    }


    @Override
    public void showFeeList(List<? extends UserMsgFeeListEntity> list) {
        // A list DataUtils reports as empty is ignored, which keeps the current rows and
        // checkedFeeId.
        if (DataUtils.isListEmpty(list)) {
            return;
        }
        feedList.clear();
        // Records the id of the first item the server marked checked; if none is checked,
        // checkedFeeId keeps its previous value, which starts at 0.
        for (UserMsgFeeListEntity item : list) {
            if (item.isCheck()) {
                checkedFeeId = item.getId();    // 获取当前选中的费用id
                break;
            }
        }
        feedList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFeeUpdated() {
        // Passes the picked entity's diamond string and the fee type; with no callback or no pick,
        // only the toast and dismiss happen.
        if (resultCallback != null && selectFeeEntity != null) {
            resultCallback.onFeeSet(selectFeeEntity.getDiamond(), feeType);
        }
        ToastUtils.showSuccess2("修改成功");
        dismiss();
    }

    @Override
    public com.trello.rxlifecycle3.LifecycleTransformer getLifecycleProvider() {
        return LifecycleProviders.createLifecycleProvider(this);
    }

    /**
     * The argument is ignored because the dialog builds its own presenter in initPresenter.
     */
    @Override
    public void setPresenter(BasePresenter presenter) {
    }

    @Override
    public void dismiss() {
        // Releasing the presenter here means a later show() on this instance finds no presenter
        // and loads nothing, since a Dialog runs onCreate only on its first show.
        super.dismiss();
        releasePresenter();
    }

    public void releasePresenter() {
        if (this.presenter != null) {
            this.presenter.onDisconnected();
            this.presenter = null;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chat_price_setting);
        // A tap outside cancels the dialog, which goes through dismiss and so also releases the
        // presenter.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams =
                window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        // Views and adapter are set up first so that showFeeList has an adapter to notify when
        // results come back.
        initViews();
        initPresenter();
    }

    @Override
    public void show() {
        // super.show() runs onCreate on first display, so the presenter exists by the time the
        // list is requested.
        super.show();
        if (presenter != null) {
            presenter.loadFeeList(feeType);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Loading is shown through the host activity only when it is a KotBaseActivity; otherwise
        // loading changes are ignored.
        if (context instanceof KotBaseActivity) {
            ((KotBaseActivity) context).setLoading(isLoading);
        }
    }

    /**
     * Receives the selected fee's diamond string and the fee type after a successful update.
     */
    public interface OnFeeSetListener {
        void onFeeSet(String feeValue, int feeType);
    }

    public void setResultCallback(OnFeeSetListener resultCallback) {
        this.resultCallback = resultCallback;
    }
}
