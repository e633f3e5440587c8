/*
 * Shows the user's gifts in a pull-to-refresh RecyclerView and lets items be used through
 * ItemUsePresenter, which reports back through the MessageView callbacks below. The activity
 * creates the presenter, then the list and adapter, then the loader, and the loader fills the same
 * list the adapter renders. A presenter error offers a jump to the backpack and reloads the list.
 * Detail tips ask for confirmation before the item is applied.
 */
package com.garribex.live.ui.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.config.DialogUtils;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.lib.base.widget.actionbar.ActionBarAction;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.live.ui.mine.adapter.GiftAdapter;
import com.garribex.live.ui.mine.entity.MyGiftEntity;
import com.garribex.live.ui.mine.mvp.GiftDetailActivity;
import com.garribex.live.ui.mine.mvp.MyGiftListModel;
import com.garribex.live.ui.mine.mvp.MessageView;
import com.garribex.live.ui.mine.presenter.ItemUsePresenter;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class MyGiftActivity extends BaseActivity implements MessageView {

    @BindView(R.id.f_refresh_list)
    RecyclerView recyclerView;
    @BindView(R.id.f_frame_layout)
    FMPtrFrameLayout fmPtrFrameLayout;
    @BindView(R.id.f_root_layout)
    FrameLayout rootLayout;

    ItemUsePresenter presenter;

    BListModel<MyGiftEntity, MyGiftEntity.Item> giftModel;
    BListLoader<MyGiftEntity, MyGiftEntity.Item> giftLoader;

    /**
     * Shared by GiftAdapter and MyGiftListModel: the model writes loaded items into it and the
     * adapter displays them.
     */
    List<MyGiftEntity.Item> gifts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the adapter built in initView needs the presenter, and loadData needs the
        // gifts list that initView creates.
        createPresenter();
        initView();
        loadData();
    }

    private void initView() {
        actionBar.addAction(new ActionBarAction() {
            @Override
            public String getTitle() {
                return "明细";
            }

            @Override
            public void onClick2(View v) {
                GiftDetailActivity.start(MyGiftActivity.this);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        gifts = new ArrayList<>();
        recyclerView.setAdapter(new GiftAdapter(gifts, presenter));
    }

    private void loadData() {
        giftModel = new MyGiftListModel(gifts);
        giftLoader = new BListLoader<>(this, giftModel);
        // The refresh helper drives pull-to-refresh on fmPtrFrameLayout with a ViewPtrHandler over
        // the list. The load-state helper uses the empty_my_gift text and the image_nodate picture
        // for the empty state.
        giftLoader.setRefreshViewHelper(new RefreshViewHelper(fmPtrFrameLayout, new ViewPtrHandler(recyclerView)));
        giftLoader.setLoadStateHelper(new LoadStateHelper(fmPtrFrameLayout, R.string.empty_my_gift, R.drawable.image_nodate));
        giftLoader.setListViewHelper(new RecyclerViewHelper(recyclerView));
        giftLoader.load();
    }

    private void createPresenter() {
        presenter = new ItemUsePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_gift;
    }

    @Override
    public void showError(String errorMsg) {
        DialogUtils.showWithTitle(this, "温馨提示", errorMsg, "取消", "前往我的背包", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                MyBackpackActivity.start(MyGiftActivity.this);
            }
        });
        // Reloads the gift list while the dialog is still up, whichever button the user then
        // picks.
        giftLoader.manualRefresh();
    }

    @Override
    public void showResult(final String giftId, final String targetId) {
        // Applies the item at once, without the confirmation dialog that showDetail puts up.
        presenter.applyItem(giftId, targetId);
    }

    @Override
    public void showDetail(String tips, final String giftId, final String targetId) {
        DialogUtils.showWithTitle(this, "温馨提示", tips, "取消", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Applies the item with the ids captured from the showDetail call, then closes the
                // dialog.
                presenter.applyItem(giftId, targetId);
                dialog.dismiss();
            }
        });
    }
}
