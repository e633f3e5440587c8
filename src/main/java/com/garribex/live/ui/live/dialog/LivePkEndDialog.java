/*
 * Shows a PK match result with a countdown that closes the dialog when it runs out. show(Context,
 * ...) stores the result type, room id and score, then adds the fragment. onCreateView binds the
 * views and calls updateContent, which picks the text by type and starts the countdown. The close
 * icon leaves the room through ImClient. The time view sends a PK time request using the "time"
 * argument from newInstance. dismiss stops the countdown and drops its listener.
 */
package com.garribex.live.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.liveim.client.ImClient;
import com.garribex.lib.widget.CountdownTextView;
import com.garribex.live.LiveApplication;
import com.garribex.live.session.UserSession;
import com.tencent.qcloud.tim.uikit.R;

public class LivePkEndDialog extends DialogFragment implements CountdownTextView.OnCountFinishListener {
    @BindView(R.id.tv_pk_end_content)
    TextView tvContent;
    @BindView(R.id.tv_wait_time)
    CountdownTextView tvWaitTime;
    @BindView(R.id.tv_time)
    CountdownTextView tvTime;
    @BindView(R.id.tv_pk_end_hint)
    TextView tvHint;

    /**
     * roomId starts empty, not null, so the emptiness check in updateContent disables tvTime when
     * show never supplied a room. All three fields must be set by show before the view is created,
     * because onCreateView reads them.
     */
    String roomId = "";
    int resultType;
    int score;

    /**
     * The "time" argument is read back only in onClickTime, so an instance built without
     * newInstance has no arguments for that call.
     */
    public static LivePkEndDialog newInstance(String time) {
        Bundle args = new Bundle();
        args.putString("time", time);
        LivePkEndDialog fragment = new LivePkEndDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Type 0 shows the plain score, and type 1 prefixes "+" (score 50 gives "+50"). Type 2 uses
     * the PK-end string. Any other type leaves the content text unchanged but still starts the
     * countdown.
     */
    private void updateContent(int type) {
        switch (type) {
            case 0:
                tvContent.setText(LiveApplication.getInstance().getResources().getString(R.string.content_format, score + ""));
                break;
            case 1:
                tvContent.setText(LiveApplication.getInstance().getResources().getString(R.string.content_format_2, "+" + score));
                break;
            case 2:
                tvContent.setText(LiveApplication.getInstance().getResources().getString(R.string.live_pk_end_text, score + ""));
                break;
        }
        tvWaitTime.setFormat("ss 'S'");
        // 15 * 1000 gives 15000 for the countdown. When it finishes, onCountFinish closes the
        // dialog.
        tvWaitTime.start(15 * 1000);
        tvWaitTime.setOnFinishListener(this);
        // Without a room id there is nowhere to send a PK time request, so the time view cannot be
        // tapped.
        if (TextUtils.isEmpty(roomId)) {
            tvTime.setEnabled(false);
        }
    }

    /**
     * context must be a FragmentActivity, or the cast throws. The guard stops a second add, but a
     * repeated call still overwrites the type, room and score.
     */
    public void show(Context context, int type, String rid, int score) {
        this.resultType = type;
        this.roomId = rid;
        this.score = score;
        if (!isAdded() && !isVisible() && !isRemoving()) {
            show(((FragmentActivity) context).getSupportFragmentManager(), "LivePkEndDialog");
        }
    }

    @OnClick(value = {R.id.iv_pk_end_close})
    public void onClickClose(View view) {
        // The user leaves the room under the current session's user id before the dialog closes.
        ImClient.getInstance().getStateHolder().leaveRoom(roomId, UserSession.getInstance().getUserInfo().getUserId());
        dismiss();
    }

    @OnClick(value = {R.id.tv_time})
    public void onClickTime(View view) {
        // Disabling the time view lets the request go out once per dialog, and the hint appears at
        // the same moment.
        tvTime.setEnabled(false);
        tvHint.setVisibility(View.VISIBLE);
        ImClient.getInstance().getStateHolder().sendPkTime(roomId, getArguments().getString("time"));
    }

    @Override
    public void onCountFinish(View view) {
        // dismissAllowingStateLoss still works if the countdown ends after the activity has saved
        // its state, where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A no-title theme lets the layout fill the window.
        setStyle(STYLE_NORMAL, android.R.style.Theme_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_live_pk_end, container, false);
        ButterKnife.bind(this, root);
        // 点击外面隐藏
        getDialog().setCanceledOnTouchOutside(true);
        // Runs after binding because updateContent writes to the bound views.
        updateContent(resultType);
        return root;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // tvWaitTime is null when dismiss comes before onCreateView has bound the views.
        if (tvWaitTime != null) {
            tvWaitTime.stop();
            tvWaitTime.setOnFinishListener(null);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // A semi-transparent color makes the backdrop behind the content.
        window.setBackgroundDrawableResource(R.color.black_alpha_30);
        return dialog;
    }
}
