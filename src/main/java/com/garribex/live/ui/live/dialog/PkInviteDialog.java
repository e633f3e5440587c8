/*
 * Shows who sent a PK invite, with head image, name, rank name and the proposed minutes, and lets
 * the user accept or refuse it. show(...) stores the caller's data on fields before the fragment
 * is attached, and initViews copies that data into the bound views when the view is created and
 * starts the timeout. timeoutHandler is shared by initViews, the timeout message and dismiss,
 * which clears the handler's queue and drops it.
 */
package com.garribex.live.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.liveim.client.ImClient;
import com.garribex.live.R;
import com.garribex.live.session.UserSession;
import com.garribex.live.utils.BeautyRankNames;
import com.garribex.live.widget.QiniuDraweeView;

/**
 * Incoming PK invite. Confirm or cancel sends the reply through ImClient. If neither is pressed
 * within 14.5 s, the timeout closes it, allowing state loss (the app may be in the background then),
 * and no reply is sent.
 */
public class PkInviteDialog extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.iv_head)
    QiniuDraweeView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_segment)
    TextView tvSegment;
    @BindView(R.id.content)
    TextView content;

    /**
     * Set by show(...) and read in initViews; these are plain fields, so a recreated fragment
     * comes back without them.
     */
    String inviteeId;
    String headUrl;
    String nickname;
    int segment;
    private String durationMinutes;
    /**
     * The current user's id, read in initViews and sent as the replying side in replyPkInvite.
     */
    String userId;

    public static PkInviteDialog newInstance() {
        return new PkInviteDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen style with no title; onCreateDialog then replaces the window background with
        // a translucent color.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pk_invite, container, false);
        ButterKnife.bind(this, view);
        // A tap outside closes the dialog without sending any reply.
        getDialog().setCanceledOnTouchOutside(true);
        initViews(view);

        return view;
    }

    /**
     * Only a message whose what is -2 counts as the timeout; other codes are ignored.
     */
    Handler timeoutHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == -2){
                dismissAllowingStateLoss();
            }
        }
    };

    private void initViews(View view) {
        tvName.setText(nickname);
        ivHead.setUserImageUrl(headUrl);
        // BeautyRankNames turns the segment number into a display name.
        tvSegment.setText(BeautyRankNames.getRankName(segment));
        // durationMinutes goes inside full-width parentheses followed by the minutes unit, so "5"
        // becomes （5分钟）.
        content.setText("（"+durationMinutes+"分钟）");

        view.findViewById(R.id.btn_confirm).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);

        // Requires the session to hold user info at view creation, or this line throws.
        userId = UserSession.getInstance().getUserInfo().getUserId();

        // The null check covers a handler already cleared by dismiss; the timeout is posted each
        // time the view is created.
        if (timeoutHandler != null){
            timeoutHandler.sendEmptyMessageDelayed(-2, 14500);
        }
    }

    /**
     * Saves the invite data before showing, so initViews can read it once the view is created;
     * nothing is shown while the fragment is visible or being removed.
     */
    public void show(Context context, String faceUrl, String nickname, String inviteeId, int segment,
                     String durationMinutes) {
        this.inviteeId = inviteeId;
        this.headUrl = faceUrl;
        this.nickname = nickname;
        this.segment = segment;
        this.durationMinutes = durationMinutes;
        if (!isVisible() && !isRemoving()) {
            show(((FragmentActivity) context).getSupportFragmentManager(), "PkInviteDialog");
        }
    }

    /**
     * Both buttons reply for inviteeId with the same durationMinutes and differ only in the accept
     * flag; each then calls dismiss, which also cancels the timeout.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                ImClient.getInstance().getStateHolder().replyPkInvite(userId, inviteeId, true, durationMinutes);
                dismiss();
                break;
            case R.id.btn_cancel:
                ImClient.getInstance().getStateHolder().replyPkInvite(userId, inviteeId, false, durationMinutes);
                dismiss();
                break;
        }
    }

    /**
     * After the normal dismiss, clears every pending message and drops the handler, so the timeout
     * cannot fire later.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (timeoutHandler != null){
            timeoutHandler.removeCallbacksAndMessages(null);
            timeoutHandler = null;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Sets the window background to a translucent black color resource from a UI kit's R
        // class.
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.getWindow().setBackgroundDrawableResource(com.tencent.qcloud.tim.uikit.R.color.black_alpha_30);
        return dialog;
    }
}
