/*
 * Dialog that shows sign-in progress: a grand-total line, a grid of daily gifts, and a confirm
 * button. onCreateView builds a SignInModel that the presenter and the sign-in loader share, binds
 * the views, wires the clicks, and renders any SignInfo supplied earlier through setSignInInfo.
 * Pressing confirm runs the loader. On success, while the dialog is visible, it asks the presenter
 * to reload the info and posts a TaskCompletedEvent 500 ms later. showSignInfo is the SignInView
 * callback; it stores new info, re-renders, and notifies the listener.
 */
package com.garribex.live.ui.home.signin;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garribex.lib.base.BaseDialogFragment;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.home.presenter.SignInPresenter;
import com.garribex.live.task.event.TaskCompletedEvent;
import com.garribex.live.ui.home.model.SignInModel;
import com.garribex.live.ui.home.signin.entity.SignInfo;
import com.garribex.live.utils.ApiErrorHandler;
import com.levylin.lib.net.loader.DataLoader;

import org.greenrobot.eventbus.EventBus;

public class SignInDialogFragment extends BaseDialogFragment implements SignInPresenter.SignInView {

    private OnSignInListener signInListener;

    /**
     * Returns this so calls can be chained. The listener is told each time showSignInfo runs.
     */
    public SignInDialogFragment setSignInListener(OnSignInListener signInListener) {
        this.signInListener = signInListener;
        return this;
    }

    @BindView(R.id.tv_signin_grand_total)
    TextView tvSigninGrandTotal;
    @BindView(R.id.rcv_signin_content)
    RecyclerView rcvSigninContent;
    @BindView(R.id.btn_signin_confirm)
    Button btnSigninConfirm;
    @BindView(R.id.iv_signin_close)
    ImageView ivSigninClose;

    private SignInPresenter presenter;
    private SignInfo signInInfo;

    private SignInGiftAdapter signInAdapter;
    private SignInModel signInModel;
    private DataLoader<ResModel<Integer>> signInLoader;

    /**
     * Renders only once info has been set, whether through setSignInInfo or showSignInfo.
     */
    private void refreshInfo() {
        if (signInInfo != null) {
            bindSignInInfo(signInInfo);
        }
    }

    private void bindListeners() {
        btnSigninConfirm.setOnClickListener(this::onConfirmClick);
        ivSigninClose.setOnClickListener(this::onCloseClick);
    }

    private void onConfirmClick(View v) {
        requestSignIn();
    }

    private void onCloseClick(View v) {
        dismissDialog();
    }

    /**
     * Both parameters are ignored. The reload is skipped once the dialog is hidden or onDestroy
     * has released the presenter.
     */
    private void onSignInLoaded(boolean success, ResModel data) {
        if (isVisible() && presenter != null) {
            presenter.loadSignInfo();
            // A Handler created with no arguments posts to the looper of the thread that runs this
            // callback.
            new Handler().postDelayed(() -> EventBus.getDefault().post(new TaskCompletedEvent()), 500);
        }
    }

    private void bindSignInInfo(SignInfo signInInfo) {
        // The formatted string is parsed as HTML in legacy mode (flag 0), with no image getter.
        // FontSizeHtmlTagHandler turns any size tags in it into absolute-size spans.
        tvSigninGrandTotal.setText(HtmlCompat.fromHtml(LiveApplication.getInstance().getString(R.string.grand_total_signin, signInInfo.getSignInDays()), 0, null, new FontSizeHtmlTagHandler()));
        // The adapter is created on the first render; later renders only replace its list.
        if (signInAdapter == null) {
            signInAdapter = new SignInGiftAdapter(signInInfo.getSigninGifList());
            rcvSigninContent.setAdapter(signInAdapter);
        } else {
            signInAdapter.setList(signInInfo.getSigninGifList());
        }
        // Once today's sign-in is done, the button is disabled and relabelled.
        btnSigninConfirm.setEnabled(!signInInfo.isSignin());
        btnSigninConfirm.setText(signInInfo.isSignin() ? R.string.signin_already : R.string.signin);
    }

    private void requestSignIn() {
        // Sends no request when no info is loaded yet or the user has already signed in.
        if (signInInfo != null && !signInInfo.isSignin()) {
            signInLoader.setOnLoadSuccessListener(this::onSignInLoaded);
            signInLoader.setOnLoadFailureListener((success, data) -> ApiErrorHandler.handleError(data));
            signInLoader.load();
        }
    }

    private void initView() {
        bindListeners();
    }

    /**
     * Only stores the info, with no re-render. It takes effect if called before onCreateView, or
     * at the next refreshInfo.
     */
    public SignInDialogFragment setSignInInfo(SignInfo signInInfo) {
        this.signInInfo = signInInfo;
        return this;
    }

    @Override
    public void showSignInfo(SignInfo info) {
        this.signInInfo = info;
        refreshInfo();
        if (this.signInListener != null) {
            this.signInListener.onSignedIn();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_signin_prompt, container, false);
        signInModel = new SignInModel();
        presenter = new SignInPresenter(this, signInModel);
        // The presenter and the loader share one SignInModel instance.
        signInLoader = new DataLoader<>(this, signInModel);
        // Views must be bound before initView and refreshInfo, because both touch the bound
        // fields.
        ButterKnife.bind(this, view);
        initView();
        refreshInfo();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDisconnected();
            presenter = null;
        }
        EventBus.getDefault().unregister(this);
    }

    public interface OnSignInListener {
        void onSignedIn();
    }
}
