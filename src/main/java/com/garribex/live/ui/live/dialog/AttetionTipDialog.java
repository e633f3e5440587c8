/*
 * Bottom dialog that asks the viewer to follow a live room's host, showing the avatar and
 * nickname. showTip sets liveRoom before show(), and this is needed because the show override
 * reads it. The follow button calls presenter.attentionUser. When the presenter reports back
 * through showFollowResult, the button is deselected and the dialog closes 200 ms later. dismiss
 * also calls presenter.onDisconnected, so the presenter created in onCreate must exist before
 * dismiss is called.
 */
package com.garribex.live.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.LifecycleProviders;
import com.garribex.live.R;
import com.garribex.live.presenter.AttentionPresenter;
import com.garribex.live.ui.live.entity.LiveRoomEntity;
import com.garribex.live.ui.live.view.FollowResultView;
import com.garribex.live.widget.QiniuDraweeView;
import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * 关注提示弹框
 */

public class AttetionTipDialog extends Dialog implements FollowResultView {

    QiniuDraweeView avatarView;//头像
    TextView nicknameView;//昵称
    TextView followButton;//关注按钮

    /**
     * Must be set before show(), which reads its nickname and head image.
     */
    public LiveRoomEntity liveRoom;

    AttentionPresenter presenter;

    public AttetionTipDialog(Context context) {
        super(context, R.style.DialogStyleCommon);
    }

    /**
     * 展示关注提示
     */
    public static void showTip(Context context, LiveRoomEntity liveRoom) {
        // Dialog.show creates the dialog on first use, so onCreate runs and finds the views before
        // the overridden show fills them.
        AttetionTipDialog tipDialog = new AttetionTipDialog(context);
        tipDialog.liveRoom = liveRoom;
        tipDialog.show();
    }


    /**
     * 关注结果回调
     */
    @Override
    public void showFollowResult() {
        followButton.setSelected(false);
        // The Handler is tied to the calling thread's looper; the 200 ms delay lets the deselected
        // button show before the dialog closes.
        new Handler().postDelayed(() -> dismissSelf(), 200L);
    }

    private void dismissSelf() {
        dismiss();
    }

    /**
     * 关闭弹窗
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the window is dismissed, on every dismiss path, including the one from
        // showFollowResult.
        presenter.onDisconnected();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_attetion_tip);

        //设置点击外部消失
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        //设置屏幕底部显示
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width matches the parent, so the tip spans the screen along the bottom edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        avatarView = findViewById(R.id.avatar_view);//头像
        nicknameView = findViewById(R.id.nickname_view);//昵称
        followButton = findViewById(R.id.follow_button);//关注按钮

        //关注按钮点击
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关注用户
                presenter.attentionUser(liveRoom.getUserId(), 1);
            }
        });

        //新建关注Presenter
        presenter = new AttentionPresenter(this);
    }

    @Override
    public void show() {
        // super.show must come first, because on first show it runs onCreate, which looks up
        // nicknameView and avatarView.
        super.show();
        nicknameView.setText(liveRoom.getNickname());
        avatarView.setQiniuImageUrl(liveRoom.getHead());
    }

    @Override
    public void setPresenter(BasePresenter presenter) {

    }


    @Override
    public void setLoading(boolean pullToRefresh) {

    }

    @Override
    public LifecycleTransformer getLifecycleProvider() {
        // The lifecycle transformer is built for this dialog.
        return LifecycleProviders.createLifecycleProvider(this);
    }
}
