/*
 * Shows a bottom dialog listing the online users of a host's room, with the user count in its
 * title. onCreateView binds the views, then initView reads the host id and wires the adapter and
 * row clicks. initLoader then starts a BListLoader whose model gets the same onlineUsers list the
 * adapter shows. Tapping a user who is not in stealth closes this dialog and opens a
 * LiveUserDialog for that user. That dialog's dismissal is passed on to the listener set through
 * setDismissListener.
 */
package com.garribex.live.ui.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garribex.lib.base.BaseBottomDialogFragment;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.FooterViewHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.live.R;
import com.garribex.live.adapter4.OnlineUserAdapter;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.live.dialog.LiveUserDialog;
import com.garribex.live.ui.live.entity.OnlineUserEntity;
import com.garribex.live.ui.live.model.OnlineUserModel;
import com.levylin.lib.net.loader.listener.OnLoadSuccessListener;

import java.util.ArrayList;

public class OnlineUserFragment extends BaseBottomDialogFragment {

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Shared by the adapter and the loader model, so it must be created in initView before
     * initLoader runs.
     */
    ArrayList<OnlineUserEntity.OnLineUserListBean> onlineUsers;
    private OnlineUserAdapter adapter;

    private String hostId;

    LiveUserDialog userDialog;
    private LiveUserDialog.DismissListener dismissListener;

    public static OnlineUserFragment newInstance(String hostId) {
        Bundle bundle = new Bundle();
        bundle.putString("hostId", hostId);
        OnlineUserFragment fragment = new OnlineUserFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initLoader() {
        OnlineUserModel userModel = new OnlineUserModel(hostId, onlineUsers);
        BListLoader loader = new BListLoader(this, userModel);
        FooterViewHelper footerViewHelper = new FooterViewHelper(mRecyclerView);
        // The footer is given the no_more string as its end-of-list text.
        footerViewHelper.setNoMoreTextResId(R.string.no_more);
        loader.setListViewHelper(new RecyclerViewHelper(mRecyclerView, footerViewHelper));
        // The cast fixes the listener type for the lambda. On success, only the title is updated.
        loader.setOnLoadSuccessListener((OnLoadSuccessListener<ResModel>) (isFromCache, resModel) -> onLoadSuccess(isFromCache, resModel));
        loader.load();
    }

    private void initView() {
        hostId = getArguments().getString("hostId");
        onlineUsers = new ArrayList<>();
        adapter = new OnlineUserAdapter(onlineUsers);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
                // Stealth users are skipped, so tapping them opens nothing.
                if (((OnlineUserEntity.OnLineUserListBean) quickAdapter.getData().get(position)).isStealth()) {
                    return;
                }
                // The user dialog is created once and then reused. Its first argument compares the
                // signed-in user id with hostId, so it is fixed by the first tap.
                if (userDialog == null) {
                    userDialog = LiveUserDialog.newInstance(TextUtils.equals(UserSession.getInstance().getUserId2(), hostId), hostId);
                }
                // This list dialog is closed before the user dialog is shown.
                dismissDialog();
                // dismissListener is read only when the user dialog closes. A listener set later
                // is still used, and a null one is ignored.
                userDialog.setDismissListener(() -> {
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                });
                userDialog.showWithRoom(getActivity(), hostId, onlineUsers.get(position).getUserId());
        });
    }

    private void onLoadSuccess(boolean isFromCache, ResModel resModel) {
        // The count is turned into a string by concatenation before it goes into the online_user
        // format; for example, a count of 12 is passed as "12".
        tvTitle.setText(getContext().getString(R.string.online_user, "" + ((OnlineUserEntity) resModel.getData()).getCount()));
    }

    public void setDismissListener(LiveUserDialog.DismissListener listener) {
        this.dismissListener = listener;
    }

    @OnClick
    void onClickClose() {
        dismissDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_live_onlineuser, null);
        // Binding must come before initView and initLoader, because both use the bound views.
        ButterKnife.bind(this, view);
        initView();
        initLoader();
        // Touching outside the dialog cancels it.
        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }
}
