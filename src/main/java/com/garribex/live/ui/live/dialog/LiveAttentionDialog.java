/*
 * Shows a follow card for a live room host as a full-screen DialogFragment with the host's avatar
 * and nickname. A caller creates it with newInstance, which stores the room id in the arguments,
 * then calls show with an activity context, the avatar URL, the nickname and a refresh flag.
 * onCreateView later copies those fields into the views, so they must be set before the fragment
 * is added. Tapping follow asks an AttentionPresenter to follow the room quietly, and the
 * showFollowResult callback dismisses the card. When the refresh flag is set, cancelling or
 * following also posts a RefreshFollowEvent on the default EventBus.
 */
package com.garribex.live.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.LifecycleProviders;
import com.garribex.live.event.RefreshFollowEvent;
import com.garribex.live.presenter.AttentionPresenter;
import com.garribex.live.ui.live.view.FollowResultView;
import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.qcloud.tim.uikit.R;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class LiveAttentionDialog extends DialogFragment implements FollowResultView {

    @BindView(R.id.iv_cover)
    QiniuDraweeView ivCover;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;

    AttentionPresenter presenter;
    Context context;
    String roomId;
    // 为 true 时，关闭或关注后发送刷新事件
    boolean refreshOnAction;
//    用户头像
    String coverUrl;
//    用户昵称
    String nickName;

    /**
     * The room id travels in the arguments Bundle so initRoomId can read it in onCreateView; a
     * dialog created any other way has no arguments to read.
     */
    public static LiveAttentionDialog newInstance(String roomId) {
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        LiveAttentionDialog dialog = new LiveAttentionDialog();
        dialog.setArguments(args);
        return dialog;
    }


    private void initRoomId() {
        roomId = getArguments().getString("roomId");
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.add(this, tag);
        // commitNow adds the fragment synchronously, so isAdded is already true when this returns.
        // That lets the guard in the other show overload reject an immediate second call.
        beginTransaction.commitNow();
    }

    /**
     * The context must be a FragmentActivity, because it is cast to reach the support fragment
     * manager. The fields are assigned before the fragment is added because onCreateView reads
     * coverUrl and nickName.
     */
    public void show(Context context, boolean refreshPot, String headUrl, String name ){
        this.context= context;
        this.refreshOnAction = refreshPot;
        this.coverUrl=headUrl;
         this.nickName=name;
        if (!isAdded() && !isVisible()
                && !isRemoving()) {
            show(((FragmentActivity) this.context).getSupportFragmentManager(), "LiveAttentionDialog");
        }
    }


    @Override
    public void showFollowResult() {
        dismiss();
    }


    @OnClick(R.id.btn_cancel)
    public void onClickClose(View view) {
        if (refreshOnAction) {
            EventBus.getDefault().post(new RefreshFollowEvent());
        }
        dismiss();
    }


    @OnClick(R.id.tv_follow)
    void onClickFollow() {
        // Following does not dismiss the card here; it closes when the view callback
        // showFollowResult runs.
        presenter.attentionUserQuietly(roomId, 1, refreshOnAction);
        MobclickAgent.onEvent(context, "card_zb_gz");
        if (refreshOnAction) {
            EventBus.getDefault().post(new RefreshFollowEvent());
        }
    }

    @OnClick(R.id.iv_close)
    public void onClose(View view) {
        dismiss();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A no-title theme, together with the window background colour set in onCreateDialog,
        // makes the card fill the window.
        setStyle(STYLE_NORMAL, android.R.style.Theme_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_live_follow, container, false);
        // Binding must come before the lines below, which write to ivCover and tvNickName.
        ButterKnife.bind(this, v);
        getDialog().setCanceledOnTouchOutside(true);
        initRoomId();
        // The presenter is created together with the view, so onClickFollow depends on
        // onCreateView having run.
        presenter = new AttentionPresenter(this);
        ivCover.setQiniuImageUrl(coverUrl);
        tvNickName.setText(nickName);
        return v;
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        d.getWindow().setBackgroundDrawableResource(R.color.b1_alpha_60);
        return d;
    }

    @Override
    public void setLoading(boolean isLoading) {

    }

    @Override
    public void setPresenter(BasePresenter presenter) {

    }

    @Override
    public com.trello.rxlifecycle3.LifecycleTransformer getLifecycleProvider() {
        return LifecycleProviders.createLifecycleProvider(this);
    }
}
