/*
 * Shows the user's medal list with a header image and a total, loaded through a BDataLoader over
 * MyMedalModel. The same model backs MedalPresenter, which fetches medal descriptions and is
 * handed to MedalDialog. The adapter reports taps through the medalSelector ObservableValue, which
 * this activity observes to open a MedalDialog. A success message from the presenter closes that
 * dialog and reloads the list. The list is also reloaded whenever the screen resumes after a
 * pause.
 */
package com.garribex.live.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.loader.BDataLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.utils.ObservableValue;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.ui.mine.adapter.MedalAdapter;
import com.garribex.live.ui.mine.dialog.MedalDescriptionDialog;
import com.garribex.live.ui.mine.dialog.MedalDialog;
import com.garribex.live.ui.mine.entity.MedalDescriptionEntity;
import com.garribex.live.ui.mine.entity.MedalEntity;
import com.garribex.live.ui.mine.presenter.MedalPresenter;
import com.garribex.live.ui.mine.mvp.MyMedalModel;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的勋章
 */

public class MyMedalActivity extends BaseActivity implements MedalPresenter.MedalView, ObservableValue.ValueListener<MedalEntity.MedalListBean.ListBean> {


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_medal)
    QiniuDraweeView ivMedal;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.imgExplain)
    ImageView imgExplain;

    private MedalAdapter medalAdapter;
    private List<MedalEntity.MedalListBean> medalList;
    private ObservableValue<MedalEntity.MedalListBean.ListBean> medalSelector;
    private MedalPresenter presenter;

    BDataLoader<MedalEntity> medalLoader;
    private MedalDialog medalDialog;
    private MedalDescriptionDialog descriptionDialog;
    /**
     * Null until the first non-empty description load; once filled it is reused, so later taps
     * open the dialog without another request.
     */
    private List<MedalDescriptionEntity> descriptions;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyMedalActivity.class));
    }

    @OnClick
    public void onClickMedal() {
        // With no descriptions yet, the presenter loads them, and showMedalDescriptions opens the
        // dialog when they arrive.
        if (DataUtils.isListEmpty(descriptions)) {
            presenter.loadMedalDescriptions();
        } else {
            showDescriptionDialog();
        }
    }

    private void showDescriptionDialog() {
        // The dialog is built once from the first description list and reused after that.
        if (descriptionDialog == null) {
            descriptionDialog = MedalDescriptionDialog.newInstance(descriptions);
        }
        descriptionDialog.showIfNotAdded(getSupportFragmentManager());
    }

    private void initLoader() {
        MyMedalModel model = new MyMedalModel();
        presenter = new MedalPresenter(this, model);
        medalLoader = new BDataLoader<>(this, model);
        medalLoader.setLoadStateHelper(new LoadStateHelper(findViewById(R.id.load_state_view)));
        medalLoader.setOnLoadSuccessListener((isRefresh, resModel) -> onMedalDataLoaded(isRefresh, resModel));
        // The first load starts here in onCreate; onResume only refreshes after a pause.
        medalLoader.load();
    }

    private void initRecycler() {
        titleBar.setTitle(R.string.title_my_medal);
        titleBar.show();
        // 设置布局个管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // medalList is the list handed to MedalAdapter, so onMedalDataLoaded refills it in place
        // and then only notifies the adapter.
        medalList = new ArrayList<>();
        medalSelector = new ObservableValue<>();
        medalSelector.addListener(this);
        medalAdapter = new MedalAdapter(medalList, medalSelector);
        mRecyclerView.setAdapter(medalAdapter);
    }

    private void onMedalDataLoaded(boolean isRefresh, ResModel resModel) {
        MedalEntity entity = (MedalEntity) resModel.getData();

        // A response without data leaves the header and the list as they were.
        if (entity == null) {
            return;
        }
        tvTotal.setText(getString(R.string.total_format, entity.getMedalsNum()));

        ivMedal.setQiniuImageUrl(entity.getHead());

        // First loads and refreshes alike replace the whole list.
        medalList.clear();
        medalList.addAll(entity.getMedalList());
        medalAdapter.notifyDataSetChanged();
    }

    @Override
    public void onValueChanged(MedalEntity.MedalListBean.ListBean value) {
        // The dialog is shown through the static showMedal with the selected medal and the
        // presenter, which can later report back through showMessage.
        medalDialog = new MedalDialog(getApplicationContext());
        MedalDialog.showMedal(MyMedalActivity.this, medalSelector.getValue(), presenter);
    }

    @Override
    public void showError(Throwable e) {
        e.printStackTrace();
        ApiErrorHandler.handleError(e);
    }

    @Override
    public void showMessage(String message) {
        // medalDialog is assigned in onValueChanged, so this expects a medal to have been selected
        // first.
        medalDialog.dismissDialog();
        ToastUtils.showSuccess2(message);
        medalLoader.manualRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecycler();
        initLoader();
    }

    /**
     * Set on every pause and cleared on every resume. The first resume after onCreate sees false
     * and skips the refresh, since initLoader has just loaded. Any later resume, such as returning
     * from another screen, refreshes once.
     */
    boolean needsRefresh = false;

    @Override
    protected void onPause() {
        super.onPause();
        needsRefresh = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needsRefresh) {
            if (medalLoader != null) {
                medalLoader.manualRefresh();
            }
        }
        needsRefresh = false;
    }

    @Override
    public void showMedalDescriptions(List<MedalDescriptionEntity> list) {
        // An empty or null result leaves descriptions unset, so the next tap on imgExplain asks
        // again.
        if (!DataUtils.isListEmpty(list)) {
            if (descriptions == null) {
                descriptions = new ArrayList<>();
            }
            descriptions.addAll(list);
            showDescriptionDialog();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_medal;
    }
}
