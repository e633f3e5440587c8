/*
 * Lets the user pick a PK opponent from two tabs, "all" and "friend". Each tab is a
 * LivePkSelectionFrg shown in fl_content through FragmentSwitcher. The all tab is built with the
 * view, and the friend tab on first need. While the view exists, the dialog listens on EventBus: a
 * NamedFlag from one tab refreshes the other tab's adapter, and a LabeledLink closes the dialog.
 * Dismissing or cancelling clears both tabs' selections.
 */
package com.garribex.live.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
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

import com.garribex.live.LiveApplication;
import com.garribex.live.event.LabeledLink;
import com.garribex.live.event.NamedFlag;
import com.garribex.live.ui.live.fragment.LivePkSelectionFrg;
import com.garribex.lib.widget.helper.FragmentSwitcher;
import com.tencent.qcloud.tim.uikit.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivePkSelectionDialog extends DialogFragment {
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_friend)
    TextView tvFriend;

    /**
     * Holds the tags of both tabs. They are passed to FragmentSwitcher with each switch, along
     * with the tag to show.
     */
    private final static String[] tabKeys = new String[]{"all", "friend"};

    /**
     * Created on first tap and reused after that, so repeated taps show the same rules dialog
     * instance.
     */
    LivePkQADialog rulesDialog;
    LivePkSelectionFrg allFragment;
    LivePkSelectionFrg friendFragment;

    /**
     * pktime is stored in the arguments and handed to both tab fragments when they are created.
     */
    public static LivePkSelectionDialog newInstance(String pktime) {
        Bundle args = new Bundle();
        args.putString("pktime", pktime);
        LivePkSelectionDialog fragment = new LivePkSelectionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadAllTab() {
        // The first argument is "0" for the all tab and "1" for the friend tab. These are the same
        // ids that onMessageEvent(NamedFlag) matches on.
        allFragment = LivePkSelectionFrg.newInstance("0", getArguments().getString("pktime"));
        FragmentSwitcher.showOnlyFragment(getChildFragmentManager(), allFragment, R.id.fl_content, "all", tabKeys);
    }

    /**
     * Marks a tab as selected with white text on bg_tab. deselectTab gives b2 text on a
     * transparent background, and each tab click applies one of each.
     */
    private void selectTab(TextView tab) {
        tab.setTextColor(LiveApplication.getInstance().getResources().getColor(R.color.white));
        tab.setBackgroundResource(R.drawable.bg_tab);
    }

    private void deselectTab(TextView tab) {
        tab.setTextColor(LiveApplication.getInstance().getResources().getColor(R.color.b2));
        tab.setBackgroundResource(R.color.transparent);
    }

    public void show(Context context) {
        if (!isAdded() && !isVisible() && !isRemoving()) {
            show(((FragmentActivity) context).getSupportFragmentManager(), "LivePkSelectionDialog");
        }
    }

    @OnClick(value = {R.id.tv_all})
    public void onClickAll(View view) {
        // allFragment is set in onCreateView, so it exists by the time a tab can be tapped.
        FragmentSwitcher.showOnlyFragment(getChildFragmentManager(), allFragment, R.id.fl_content, "all", tabKeys);
        selectTab(tvAll);
        deselectTab(tvFriend);
    }

    @OnClick(value = {R.id.tv_friend})
    public void onClickFriend(View view) {
        // The friend tab is built lazily. It may already exist if a NamedFlag event arrived first.
        if (friendFragment == null) {
            friendFragment = LivePkSelectionFrg.newInstance("1", getArguments().getString("pktime"));
        }
        FragmentSwitcher.showOnlyFragment(getChildFragmentManager(), friendFragment, R.id.fl_content, "friend", tabKeys);
        selectTab(tvFriend);
        deselectTab(tvAll);
    }

    @OnClick(value = {R.id.tv_rule})
    public void onClickRules(View view) {
        if (rulesDialog == null) {
            rulesDialog = LivePkQADialog.newInstance();
        }
        // getActivity is passed as the Context. LivePkQADialog casts it to FragmentActivity and
        // will not add itself twice.
        rulesDialog.show(getActivity());
    }

    @OnClick(value = {R.id.iv_pk_selection_close})
    public void onClose(View view) {
        dismiss();
    }

    /**
     * Binding a listener makes view_selection clickable, so its taps are consumed here and do
     * nothing.
     */
    @OnClick(value = {R.id.view_selection})
    public void onSelection(View view) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_live_pk_selection, container, false);
        ButterKnife.bind(this, root);
        // Registration is paired with unregister in onDestroyView. Each view lifetime therefore
        // registers once, which EventBus requires, since it rejects a second register of the same
        // subscriber.
        EventBus.getDefault().register(this);
        // 点击外面隐藏
        getDialog().setCanceledOnTouchOutside(true);
        // The all tab is shown first. The tab styles come from the layout until a tab is tapped.
        loadAllTab();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the posting thread. A flag named "0" updates the friend tab, creating it first if
     * needed so there is a receiver. A flag named "1" updates the all tab. Other names are
     * ignored.
     */
    @Subscribe
    public void onMessageEvent(NamedFlag event) {
        if (event.getName().equals("0")) {//全部
            if (friendFragment == null) {
                friendFragment = LivePkSelectionFrg.newInstance("1", getArguments().getString("pktime"));
            }

            friendFragment.refreshAdapter(event.isChecked());
        } else if (event.getName().equals("1")) {//好友
            allFragment.refreshAdapter(event.isChecked());
        }
    }

    @Override
    public void dismiss() {
        // Clears both tabs' selections so a later show starts with nothing picked. A tab never
        // created is skipped.
        super.dismiss();
        if (friendFragment != null) {
            friendFragment.clearSelection();
        }

        if (allFragment != null) {
            allFragment.clearSelection();
        }
    }

    /**
     * Cancelling by back press or an outside touch goes through onCancel, not the dismiss
     * override, so the same clearing is repeated here.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (friendFragment != null) {
            friendFragment.clearSelection();
        }

        if (allFragment != null) {
            allFragment.clearSelection();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.black_alpha_30);
        return dialog;
    }

    /**
     * Delivered on the main thread because dismiss touches the UI. The guard skips dismissing a
     * dialog that is not added and visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LabeledLink event) {
        Log.d("", "开始pk4 ");
        if (isAdded() && isVisible()) {
            Log.d("", "开始pk5");
            dismiss();
        }
    }
}
