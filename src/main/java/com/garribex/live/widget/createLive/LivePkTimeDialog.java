/*
 * Lists PK time options in a bottom dialog. onPreInit binds the views, sets up a list backed by
 * pkTimes and requests the options from the main API, refreshing the list when they arrive.
 * Tapping a row closes this dialog and opens LivePkSelectionDialog for that row's time. The
 * question view, wired by the binding class, opens LivePkQADialog.
 */
package com.garribex.live.widget.createLive;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.live.dialog.LivePkQADialog;
import com.garribex.live.ui.live.dialog.LivePkSelectionDialog;
import com.garribex.live.ui.live.entity.PkTimeBean;
import com.garribex.live.utils.ResModelCallback;
import com.garribex.live.widget.bottomdialog.BaseBottomDialog;

import java.util.ArrayList;
import java.util.List;

public class LivePkTimeDialog extends BaseBottomDialog {

    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    private com.chad.library.adapter.base.BaseQuickAdapter adapter;
    private List<PkTimeBean> pkTimes;

    public LivePkTimeDialog(FragmentActivity context) {
        super(context, new Object());
    }

    @Override
    public View createRootView() {
        return findViewById(R.id.pk_time_root);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_live_pk_time;
    }

    @Override
    public void onPreInit(Object... initArg) {
        // recyclerView is used right after this call, so binding has to come first.
        ButterKnife.bind(this);
        // The adapter holds this same list object. onSuccess refills it in place and notifies the
        // adapter instead of building a new one.
        pkTimes = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new com.chad.library.adapter.base.BaseQuickAdapter<PkTimeBean, com.chad.library.adapter.base.viewholder.BaseViewHolder>(R.layout.item_pk_time, pkTimes) {

            @Override
            protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, PkTimeBean item) {
                ((TextView) helper.getView(R.id.tv_title)).setText(item.getTitle());
                // The recommend badge shows only when getRecommend equals "1". Any other value,
                // including null, hides it.
                helper.setGone(R.id.icon_recommend, !("1".equals(item.getRecommend())));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This dialog closes before the selection dialog opens for the tapped
                        // row's time.
                        dismiss();
                        LivePkSelectionDialog.newInstance(item.getTime()).show(LivePkTimeDialog.this.context);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        ApiManager.getInstance().getMainApi().getPkTimeList().enqueue(new ResModelCallback<List<PkTimeBean>>() {
            @Override
            public void onError(Throwable err) {
                // On failure the user only sees a toast, and the list stays as it was, which is
                // empty at first.
                ToastUtils.showText("网络错误");
            }

            @Override
            public void onSuccess(List<PkTimeBean> data, String msg) {
                // The list is cleared before refilling, so a repeated response replaces the rows
                // instead of appending to them.
                pkTimes.clear();
                pkTimes.addAll(data);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onInitViews(Object... initArg) {

    }

    /**
     * Runs when R.id.question is clicked, through the binding class. This dialog stays open.
     */
    @OnClick public void onViewClicked() {
        LivePkQADialog.newInstance().show(context);
    }
}
