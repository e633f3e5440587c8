/*
 * Form for building a wish: the user picks a gift on another screen, enters a count and a return
 * message, then confirms. The gift arrives through setGift, and the count is edited either by
 * typing or by the plus and minus controls via changeCount. Every change reruns
 * updateConfirmState, so the confirm button is enabled only while isInputValid holds. Confirm
 * passes the gift fields, the parsed count and the message to WishBuildPresenter.createWish. As
 * the presenter's LiveStatusView, the fragment reacts to showLoading by posting the same close
 * event as the back button, and to hideLoading with a failure toast.
 */
package com.garribex.live.ui.live.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.widget.helper.ViewUtils;
import com.garribex.live.event.IndexedPublic;
import com.garribex.live.event.MarkerS;
import com.garribex.live.presenter.WishBuildPresenter;
import com.garribex.live.ui.live.view.LiveStatusView;
import com.tencent.qcloud.tim.uikit.R;

import org.greenrobot.eventbus.EventBus;

public class AddWishFragment extends BaseFragment implements LiveStatusView {
    @BindView(R.id.dialogWishChooseGiftEtNum)
    EditText dialogWishChooseGiftEtNum;
    @BindView(R.id.dialogWishChooseGiftReturnEt)
    EditText dialogWishChooseGiftReturnEt;
    @BindView(R.id.dialogWishChooseGiftNum)
    TextView dialogWishChooseGiftNum;
    @BindView(R.id.choose)
    TextView chooseTv;
    @BindView(R.id.confirm)
    TextView confirmTv;

    // 心愿
    String goodsId;
    /**
     * Name and image of the chosen gift, set only through setGift and passed on to createWish;
     * giftName also labels the choose button.
     */
    String giftName;
    String giftImgUrl;

    /**
     * Created at the end of initView with this fragment as its view.
     */
    WishBuildPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_wish;
    }

    /**
     * Adds count to the current value, with empty text read as 0, and drops the change if the
     * result leaves 0..9999. For example, 9999 plus 1 gives 10000 and nothing happens, and empty
     * text minus 1 gives -1 and nothing happens. Setting the text fires the count watcher, which
     * updates the confirm state again and moves the cursor to the end.
     */
    private void changeCount(int count) {
        int num = getWishCount() + count;
        if (num < 0 || num > 9999) {
            return;
        }

        updateConfirmState();

        dialogWishChooseGiftEtNum.setText(num + "");
    }

    @Override
    protected void initView(View root) {
        // Gives the button its disabled look before any gift or count exists.
        updateConfirmState();
        dialogWishChooseGiftEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmState();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor after the last digit, including after changeCount rewrites the
                // text.
                dialogWishChooseGiftEtNum.setSelection(s.length());
            }
        });

        dialogWishChooseGiftReturnEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the return message's character count against 10, e.g. "4/10" after four
                // characters.
                dialogWishChooseGiftNum.setText(s.length() + "/10");
            }
        });
        presenter = new WishBuildPresenter(this);
    }

    /**
     * Requires a gift id, non-empty count text and a count other than 0. The emptiness check runs
     * first, so parseInt never sees an empty string. Example: with a gift set and count text "0",
     * the result is false.
     */
    public boolean isInputValid() {
        return !TextUtils.isEmpty(goodsId) && !TextUtils.isEmpty(dialogWishChooseGiftEtNum.getText().toString()) && Integer.parseInt(dialogWishChooseGiftEtNum.getText().toString()) != 0;
    }

    /**
     * The enabled state and the text color (b1 when valid, b2 when not) both follow isInputValid.
     */
    public void updateConfirmState() {
        if (!isInputValid()) {
            confirmTv.setEnabled(false);
            confirmTv.setTextColor(getResources().getColor(R.color.b2));
        } else {
            confirmTv.setEnabled(true);
            confirmTv.setTextColor(getResources().getColor(R.color.b1));
        }
    }

    @Override
    public void showLoading() {
        // Posts the same IndexedPublic(2) event that the back button posts.
        EventBus.getDefault().post(new IndexedPublic(2));
    }

    @Override
    public void hideLoading() {
        // Reported to the user as a failure toast saying the gift already exists.
        ToastUtils.showFail2("您添加的礼物已经存在~");
    }

    @OnClick({R.id.choose, R.id.confirm, R.id.view_on_click_2, R.id.view_on_click, R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            // choose gift
            case R.id.choose:
                EventBus.getDefault().post(new MarkerS());
                ViewUtils.hideKeyboard(dialogWishChooseGiftEtNum);
                ViewUtils.hideKeyboard(dialogWishChooseGiftReturnEt);
                break;
            // confirm
            case R.id.confirm:
                // Validity is checked again at click time; when it fails, a toast asks for a count
                // or a gift and the presenter is not called.
                if (isInputValid()) {
                    presenter.createWish(goodsId, Integer.parseInt(dialogWishChooseGiftEtNum.getText().toString()), dialogWishChooseGiftReturnEt.getText().toString(), giftName, giftImgUrl);
                } else {
                    ToastUtils.showFail2("请输入心愿数量或者选择礼物~");
                }
                break;
            // increase count
            case R.id.view_on_click_2:
                changeCount(1);
                break;
            // decrease count
            case R.id.view_on_click:
                changeCount(-1);
                break;
            // close
            case R.id.back:
                EventBus.getDefault().post(new IndexedPublic(2));
                break;
        }
    }

    /**
     * Called from outside with the chosen gift. It stores the three values and re-evaluates the
     * confirm button, but the choose label only changes in onHiddenChanged.
     */
    public void setGift(String goodsId, String giftName, String giftImgUrl) {
        this.goodsId = goodsId;
        this.giftName = giftName;
        this.giftImgUrl = giftImgUrl;

        updateConfirmState();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shows the picked gift's name on the choose button on each visibility change, once a gift
        // has been set.
        if (!TextUtils.isEmpty(giftName)) {
            chooseTv.setText(giftName);
        }
    }

    /**
     * Returns 0 for empty text and otherwise parses the text as an int.
     */
    public int getWishCount() {
        return (TextUtils.isEmpty(dialogWishChooseGiftEtNum.getText().toString()) ? 0 : Integer.parseInt(dialogWishChooseGiftEtNum.getText().toString()));
    }
}
