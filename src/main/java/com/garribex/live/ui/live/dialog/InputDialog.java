/*
 * Provides the live room's chat input as a bottom sheet, with three ways to send: a plain room
 * message, a danmu of one of two types, or a server-wide call. Call text is chosen from preset
 * lines. Turning danmu on clears call mode and turning call on clears danmu, and each change
 * updates the hint. onClickSendMsg validates the text, then picks the ImClient method and takes
 * the goods id from LiveCache chat item 0, 1 or 2 according to the mode. When the keyboard hides,
 * the sheet closes, except in call mode, where the preset list appears instead. EventBus
 * registration happens in onCreateDialog and is undone on every teardown path.
 */
package com.garribex.live.ui.live.dialog;

import android.app.Dialog;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.liveim.client.ImClient;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.widget.helper.ViewUtils;
import com.garribex.live.R;
import com.garribex.live.bus.app.event.InsufficientBalanceEvent;
import com.garribex.live.adapter4.LiveCallAdapter;
import com.garribex.live.session.LiveCache;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.live.activity.LiveRoomActivity;
import com.garribex.live.ui.live.entity.LiveCallEntity;
import com.garribex.live.ui.live.entity.LiveChatItemEntity;
import com.garribex.live.ui.live.entity.LiveRoomEntity;
import com.garribex.live.ui.live.view.CloseEditText;
import com.garribex.live.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InputDialog extends BottomSheetDialogFragment {
    @BindView(R.id.live_room_input_edit)
    CloseEditText liveRoomInputEdit;
    @BindView(R.id.cbtnDanMu)
    CheckBox cbtnDanMu;
    @BindView(R.id.live_room_call)
    CheckBox liveRoomCall;
    @BindView(R.id.lv_call_msg)
    RecyclerView lvCallMsg;
    @BindView(R.id.live_room_send_msg_tv)
    TextView liveRoomSendMsgTv;
    @BindView(R.id.clear_input)
    ImageView clearInput;
    @BindView(R.id.live_room_input_ll)
    LinearLayout liveRoomInputLl;
    @BindView(R.id.appMessages)
    LinearLayout appMessages;
    private String roomId;
    private final LiveRoomEntity roomEntity;
    private final String defaultText;
    /**
     * 0 opens straight in call mode with the keyboard hidden; any other value focuses the input
     * and shows the keyboard after 300 ms.
     */
    private final int entryMode;
    @BindView(R.id.live_room_danmu_rg)
    CheckBox liveRoomDanmuRg;
    InputDialog.OnDismissListener dismissListener;
    List<LiveCallEntity> callEntities;
    /**
     * When true, the call checkbox is hidden and the presets are never built, so callEntities
     * stays null.
     */
    private final boolean callDisabled;
    private net.yslibrary.android.keyboardvisibilityevent.Unregistrar keyboardObserver;

    /**
     * Hooked to the input in onCreateView, so the keyboard's action key goes through
     * handleEditorAction.
     */
    private TextView.OnEditorActionListener editorActionListener = (view, actionId, event) -> handleEditorAction(view, actionId, event);

    public interface OnDismissListener{
        void onDismiss();
    }

    /**
     * Returns true for every action, so the IME event is always consumed; only DONE and SEND
     * actually send.
     */
    private boolean handleEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId== EditorInfo.IME_ACTION_DONE||actionId==EditorInfo.IME_ACTION_SEND) {
            onClickSendMsg();
        }
        return true;
    }

    private void hideKeyboard(DialogInterface dialogInterface) {
        ViewUtils.hideKeyboard(liveRoomInputEdit);
    }

    /**
     * Call mode is unchecked first because its listener resets the hint to the default; setting
     * the danmu hint afterwards keeps the danmu hint.
     */
    private void onDanMuToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            liveRoomCall.setChecked(false);
            // A checked type box means danmu type 2, sent with chat item 1; unchecked means type
            // 1, sent with item 0.
            if (liveRoomDanmuRg.isChecked()) {
                liveRoomInputEdit.setHint(getContext().getString(R.string.txt_danmu_type_2));
            } else {
                liveRoomInputEdit.setHint(getContext().getString(R.string.txt_danmu_type_1));
            }
            liveRoomDanmuRg.setVisibility(View.VISIBLE);
        } else {
            liveRoomDanmuRg.setVisibility(View.GONE);
            liveRoomInputEdit.setHint(getContext().getString(R.string.txt_input_hint_to_send));
        }
    }

    /**
     * Unchecking danmu first runs onDanMuToggled(false), which hides the type row and sets the
     * default hint; the call hint written next replaces it.
     */
    private void onCallToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            cbtnDanMu.setChecked(false);
            liveRoomInputEdit.setHint("全服喊话 5000 M豆/条");
            liveRoomInputEdit.setText(null);
            liveRoomDanmuRg.setVisibility(View.GONE);
            ViewUtils.hideKeyboard(liveRoomInputEdit);
            // The input is disabled in call mode, so its text can only come from a preset picked
            // in the list.
            liveRoomInputEdit.setEnabled(false);
            String input = liveRoomInputEdit.getText().toString();
            if (input.length() > 0) {
                clearInput.setVisibility(View.VISIBLE);
            }
        } else {
            liveRoomInputEdit.setText(null);
            clearInput.setVisibility(View.GONE);
            liveRoomInputEdit.setEnabled(true);
            ViewUtils.showKeyboard(liveRoomInputEdit);
            appMessages.setVisibility(View.GONE);
            liveRoomInputEdit.setHint(getContext().getString(R.string.txt_input_hint_to_send));
        }
    }

    private void onDanMuRgToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            liveRoomInputEdit.setHint(getContext().getString(R.string.txt_danmu_type_2));
        } else {
            liveRoomInputEdit.setHint(getContext().getString(R.string.txt_danmu_type_1));
        }
    }

    /**
     * Registered as CloseEditText's listener in onCreateView; unlike onKeyboardVisibility, it
     * closes the sheet whatever the mode.
     */
    private void onKeyboardHidden() {
        dismiss();
    }

    /**
     * For each index i, the label is call_items[i] and the sent text is
     * String.format(call_contents[i], name, nick), so the first argument is the sender and the
     * second the host; call_contents must have at least as many entries as call_items.
     */
    private void buildCallContent() {
        callEntities = new ArrayList<>();
        String[] callItems = getResources().getStringArray(R.array.call_items);
        String[] calls = getResources().getStringArray(R.array.call_contents);
        String name = UserSession.getInstance().getUserInfo().getNickname();
        // While cloaking is active, the sender's real nickname is replaced by the hidden-nick
        // string.
        if (UserSession.getInstance().isCloakingActive()) {
            name = getString(R.string.txt_user_nick_hidden);
        }
        String nick = roomEntity.getNickname();
        for (int i = 0, size = callItems.length; i < size; i++) {
            LiveCallEntity entity = new LiveCallEntity();
            entity.setContent(callItems[i]);
            entity.setSendContent(String.format(calls[i], name, nick));
            callEntities.add(entity);
        }

    }

    private void showKeyboard() {
        ViewUtils.showKeyboard(liveRoomInputEdit);
    }

    /**
     * value is false when the keyboard hides. Outside call mode that closes the sheet; in call
     * mode the keyboard was hidden on purpose, so the preset list is shown instead. Nothing
     * happens when the keyboard opens.
     */
    private void onKeyboardVisibility(boolean value) {
        if (!value && !liveRoomCall.isChecked()) {
            dismissAllowingStateLoss();
        }
        if (!value && liveRoomCall.isChecked()) {
            appMessages.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every argument is kept in a field; the view work waits for onCreateView.
     */
    public InputDialog(boolean callDisabled, String roomId, LiveRoomEntity entity, String defaultText, int entryMode) {
        this.roomId = roomId;
        this.callDisabled = callDisabled;
        this.defaultText = defaultText;
        this.roomEntity = entity;
        this.entryMode = entryMode;
    }

    private void registerKeyboardListener() {
        // The host activity must be a LiveRoomActivity, or this cast throws; the returned
        // Unregistrar is kept so onDestroyView can remove the observer.
        keyboardObserver = net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent.registerEventListener(((LiveRoomActivity) getActivity()), value -> onKeyboardVisibility(value));
    }



    public void setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @OnClick
    void onClickSendMsg() {
        // The text is trimmed first, so input made only of spaces counts as empty.
        String content = liveRoomInputEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showFail2(R.string.txt_input_hint_to_send);
            return;
        }
        // Trimmed text of 99 characters is sent; 100 or more is rejected.
        if (content.length() >= 100) {
            ToastUtils.showFail2(R.string.txt_content_too_large);
            return;
        }
        // The cached chat items supply the goods id for each paid mode: item 0 for danmu type 1,
        // item 1 for danmu type 2, item 2 for a call.
        List<LiveChatItemEntity> chatItems = LiveCache.getInstance().getChatItems();
        if (cbtnDanMu.isChecked()) {
            // With no cached items, danmu sends nothing and the text stays in the box.
            if (DataUtils.isListEmpty(chatItems)) {
                return;
            }
            if (!liveRoomDanmuRg.isChecked()) {
                ImClient.getInstance().sendChatMessage(UserSession.getInstance().getUserId2(), roomId, chatItems.get(0).getGoodsId(), content, 1);
                liveRoomInputEdit.setText("");
            } else {
                // Danmu type 2 needs at least two cached items; with fewer, nothing is sent.
                if (chatItems.size() > 1) {
                    ImClient.getInstance().sendChatMessage(UserSession.getInstance().getUserId2(), roomId, chatItems.get(1).getGoodsId(), content, 1);
                    liveRoomInputEdit.setText("");
                }
            }
        } else {
            if (liveRoomCall.isChecked()) {
                // A call needs at least three cached items; with fewer, nothing is sent and the
                // preset text stays.
                if (!DataUtils.isListEmpty(chatItems) && chatItems.size() > 2) {
                    ImClient.getInstance().sendChatMessage(UserSession.getInstance().getUserId2(), roomId, chatItems.get(2).getGoodsId(), content, 1);
                    liveRoomInputEdit.setText("");
                }
            } else {

                // A plain room message carries the room entity's admin and control flags plus its
                // medal and tail URLs.
                ImClient.getInstance().sendRoomMessage(roomEntity.getAdminFlag(), roomEntity.getControlFlag(), roomEntity.getMedalUrl()
                        , roomEntity.getTailUrl(), roomId, content);
                liveRoomInputEdit.setText("");
            }
        }
        // This runs after every text that passed validation, including when nothing was sent.
        clearInput.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_input,container,false);
        ButterKnife.bind(this, view);
        if (callDisabled) {
            liveRoomCall.setVisibility(View.GONE);
        } else {
            buildCallContent();
            LiveCallAdapter adapter = new LiveCallAdapter(callEntities);
            lvCallMsg.setLayoutManager(new LinearLayoutManager(getContext()));
            lvCallMsg.setAdapter(adapter);
            // Tapping a preset row fills the input through itemClickListener.
            adapter.setOnItemChildClickListener(itemClickListener);
        }
        liveRoomInputEdit.setOnEditorActionListener(editorActionListener);
        // A default text is placed in the box with the cursor at its end.
        if (!TextUtils.isEmpty(defaultText)) {
            liveRoomInputEdit.setText(defaultText);
            liveRoomInputEdit.setSelection(defaultText.length());
        }
        // The toggle listeners are attached before the performClick below, so entry mode 0 goes
        // through the same call-mode setup as a user tap.
        cbtnDanMu.setOnCheckedChangeListener((buttonView, isChecked) -> onDanMuToggled(buttonView, isChecked));
        liveRoomCall.setOnCheckedChangeListener((buttonView, isChecked) -> onCallToggled(buttonView, isChecked));
        liveRoomDanmuRg.setOnCheckedChangeListener((buttonView, isChecked) -> onDanMuRgToggled(buttonView, isChecked));
        liveRoomInputEdit.setListener(() -> onKeyboardHidden());
        // The observer must be registered here, because onDestroyView unregisters it without a
        // null check.
        registerKeyboardListener();

        if(entryMode == 0){
            // performClick uses the checkbox's own toggle, so onCallToggled runs just as for a
            // tap.
            liveRoomCall.performClick();
            appMessages.setVisibility(View.VISIBLE);
            ViewUtils.hideKeyboard(liveRoomInputEdit);
        }else {
            liveRoomInputEdit.setFocusable(true);
            liveRoomInputEdit.setFocusableInTouchMode(true);
            // The keyboard request runs 300 ms after the view is created; liveRoomDanmuRg serves
            // only as the view that postDelayed runs on.
            liveRoomDanmuRg.postDelayed(() -> showKeyboard(), 300);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        ViewUtils.hideKeyboard(getActivity());
        // Removes the keyboard observer registered in onCreateView.
        keyboardObserver.unregister();
        // EventBus is unregistered on each teardown path (dismiss, dismissAllowingStateLoss,
        // onDismiss and here), because any one of them may be the one that runs.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        // The dismiss listener is told after the view is torn down.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ViewUtils.hideKeyboard(liveRoomInputEdit);
        EventBus.getDefault().unregister(this);
        super.onDismiss(dialog);
    }

    /**
     * Receives events because onCreateDialog registered the fragment; the only response is to hide
     * the keyboard.
     */
    @Subscribe
    public void onRecommendEvent(InsufficientBalanceEvent event) {
        ViewUtils.hideKeyboard(liveRoomInputEdit);
    }


    /**
     * Shows the clear button, copies the chosen preset's send text into the disabled input, and
     * marks that row as selected in the adapter.
     */
    OnItemChildClickListener itemClickListener = (adapter, view, position) -> {
        clearInput.setVisibility(View.VISIBLE);
        liveRoomInputEdit.setText(callEntities.get(position).getSendContent());
        ((LiveCallAdapter) adapter).setSelectedPosition(position);
    };

    @OnClick
    public void onViewClicked() {
        // Only the text is cleared; the danmu and call checkboxes keep their state, so in call
        // mode a new preset has to be picked.
        liveRoomInputEdit.setText(null);
        clearInput.setVisibility(View.GONE);
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before the dialog goes away, while the input is still attached.
        ViewUtils.hideKeyboard(liveRoomInputEdit);
        EventBus.getDefault().unregister(this);
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Same teardown as dismiss, for use when the fragment's state may already have been saved.
        ViewUtils.hideKeyboard(liveRoomInputEdit);
        EventBus.getDefault().unregister(this);
        super.dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Hides the keyboard whenever the underlying dialog is dismissed.
        dialog.setOnDismissListener(dialogInterface -> hideKeyboard(dialogInterface));
        EventBus.getDefault().register(this);
        return dialog;
    }
}
