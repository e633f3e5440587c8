/*
 * Screen that shows anchor labels in a wrapping flexbox list and returns the one the user taps.
 * onCreate builds the presenter, then the view, then asks the presenter to load. Loaded labels
 * reach showAnchorLabels, which appends them to the same list the adapter was given. A child click
 * puts that row's label in the result intent under "key_activity_for_result_data_1", sets
 * RESULT_OK and finishes, so the caller receives it as an activity result. The label id from the
 * starting intent goes to the adapter, and onDestroy disconnects the presenter.
 */
package com.garribex.live.ui.live.activity;

import com.galreren.live.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.garribex.lib.base.BaseActivity;
import com.garribex.live.adapter4.AnchorLabelAdapter;
import com.garribex.live.presenter.AnchorLabelPresenter;
import com.garribex.live.ui.live.entity.AnchorLabel;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加直播标签
 */
public class AddLiveLabelActivity extends BaseActivity implements AnchorLabelPresenter.AnchorLabelView {

    @BindView(R.id.recyclerview_label)
    RecyclerView mRecyclerView;
    private AnchorLabelAdapter adapter;
    private AnchorLabelPresenter presenter;

    private ArrayList<AnchorLabel> labels = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_live_label;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter has to exist before requestLabels, which calls it directly.
        presenter = new AnchorLabelPresenter(this);
        initView();
        requestLabels();
    }

    private void initView() {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        // Flexbox direction 0 lays items out in a row, and wrap value 1 lets them continue onto
        // new lines.
        manager.setFlexDirection(0);
        manager.setFlexWrap(1);
        manager.setJustifyContent(4);
        mRecyclerView.setLayoutManager(manager);
        // This is null if the caller left the extra out; it is only handed to the adapter.
        String labelId = getIntent().getStringExtra("key_intent_data_1");
        adapter = new AnchorLabelAdapter(labels,labelId);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
                // The position indexes the labels field directly, and that field is the list
                // instance the adapter displays.
                AnchorLabel entity = labels.get(position);
                Intent intent = new Intent();
                // The AnchorLabel is stored as an intent extra, so it must be Parcelable or
                // Serializable.
                intent.putExtra("key_activity_for_result_data_1", entity);
                setResult(Activity.RESULT_OK, intent);
                finish();
            });
    }

    private void requestLabels() {
        presenter.loadAnchorLabels();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDisconnected();
    }


    @Override
    public void showAnchorLabels(List<AnchorLabel> labels) {
        // Labels are appended without clearing, so a second delivery would add its labels after
        // the first set.
        this.labels.addAll(labels);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLabelsError() {

    }

}
