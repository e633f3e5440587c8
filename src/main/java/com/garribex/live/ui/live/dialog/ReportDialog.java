/*
 * Dialog that lets the user pick one report reason from a loaded list and submit it against a
 * target id. One reasons list is shared by the adapter and by the model behind both the list
 * loader and the report presenter. Tapping an item child marks that row as the only selected one
 * and remembers its index. The report button sends the selected value and the target id through
 * the presenter, and the onSuccess listener callback closes the dialog. Any dismissal tears down
 * the loader and cancels the presenter.
 */
package com.garribex.live.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.live.adapter4.ReportAdapter;
import com.garribex.live.presenter.ReportPresenter;
import com.garribex.live.ui.live.entity.ReportEntity;
import com.garribex.live.ui.live.model.ReportModel;
import com.levylin.lib.net.INetworkView;
import com.levylin.lib.net.loader.DataLoader;
import com.levylin.lib.net.loader.ListLoader;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class ReportDialog extends Dialog implements INetworkView, View.OnClickListener, ReportPresenter.ReportListener {

    private RecyclerView recyclerView;
    List<ReportEntity> reports;
    ReportAdapter adapter;
    private ReportPresenter presenter;
    private BListLoader loader;
    Context context;
    /**
     * Passed to the model and fixed at construction.
     */
    private final int reportType;
    private String targetId;
	/**
	 * -1 means no reason is chosen, and submitReport ignores presses until a row has been tapped.
	 */
	private int selectedIndex = -1;
	
    public ReportDialog(Context context, int reportType) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.reportType = reportType;
        // The view is built and loading starts in the constructor, so reasons are fetched as soon
        // as the dialog is created, before show().
        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_report);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        reports = new ArrayList<>();

        adapter = new ReportAdapter(reports);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_report).setOnClickListener(this::submitReport);

        loadReports();
    }

    private void loadReports() {
        ReportModel model = new ReportModel(reportType, reports);
        presenter = new ReportPresenter(model, this);
        loader = new BListLoader(this, model);
        loader.setLoadStateHelper(new LoadStateHelper(recyclerView));
        loader.setListViewHelper(new RecyclerViewHelper(recyclerView));
        // The lambda's adapter parameter hides the field, which is why ReportDialog.this.adapter
        // is used below.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
                // Clearing every row first keeps at most one reason selected: tapping row 2 after
                // row 0 leaves only row 2 marked.
                for (int i = 0; i < reports.size(); i++) {
                    reports.get(i).setSelected(false);
                }
                reports.get(position).setSelected(true);
                ReportDialog.this.adapter.notifyDataSetChanged();
                selectedIndex = position;
            });
        loader.load();
    }

    private void submitReport(View v) {
        if (selectedIndex == -1) {
            return;
        }
        // Sends the chosen reason's value with whatever setTargetId last stored, which is null if
        // it was never called.
        presenter.reportUser(targetId, reports.get(selectedIndex).getValue());
    }

    @Override
    public void setDataLoader(DataLoader dataLoader) {

    }

    /**
     * Setting each reference to null makes repeat calls do nothing, which matters because dismiss
     * and onClick both call this.
     */
    @Override
    public void destroyLoader() {
        if (loader != null) {
            loader.onDestroy();
            loader = null;
        }
        if (presenter != null) {
            presenter.cancel();
            presenter = null;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Every dismissal, including a cancel by touching outside, releases the loader and cancels
        // the presenter.
        destroyLoader();
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * Only the cancel text is registered to this listener; the report button goes to submitReport
     * instead.
     */
    @Override
    public void onClick(View v) {
        dismiss();
        destroyLoader();
    }

    @Override
    public void onSuccess() {
        dismiss();
    }
}
