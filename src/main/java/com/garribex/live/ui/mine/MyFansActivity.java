/*
 * Shows a pull-to-refresh list of MyFansEntity records, for the viewer or another user chosen by
 * intent extras, and lets rows be removed or opened. initView wires a FansAdapter, a MyFansModel
 * built on the adapter's data list and a BListLoader, then starts loading. A child tap stores the
 * tapped record in selectedFan and either asks AttentionPresenter.delFans to remove it or opens
 * its homepage; showFollowResult then reloads the list or drops that record locally. On the
 * viewer's own list, the state view's action asks a PlazaPresenter for a state code, and showState
 * routes it to an agreement dialog, CreateGameLiveActivity or AuthStatusActivity.
 */
package com.garribex.live.ui.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.live.R;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.session.UserSession;
import com.garribex.live.home.presenter.PlazaPresenter;
import com.garribex.live.presenter.AttentionPresenter;
import com.garribex.live.ui.home.entity.HomePlazaFindMorePlayEntity;
import com.garribex.live.ui.home.entity.LiveChannelEntity;
import com.garribex.live.ui.live.activity.CreateGameLiveActivity;
import com.garribex.live.ui.live.view.FollowResultView;
import com.garribex.live.ui.mine.adapter.FansAdapter;
import com.garribex.live.ui.mine.entity.MyFansEntity;
import com.garribex.live.ui.mine.helper.MyFansLoadStateHelper;
import com.garribex.live.ui.mine.mvp.MyFansModel;
import com.garribex.live.utils.AppConfigUtils;
import com.garribex.live.widget.dialog.LiveAgreementDialog;

import java.util.ArrayList;
import java.util.List;

public class MyFansActivity extends BaseActivity implements FollowResultView, PlazaPresenter.PlazaView {
    @BindView(R.id.fm_ptr_frame_layout_my_fans_activity) FMPtrFrameLayout mFmPtrFrameLayout;
    @BindView(R.id.recycler_view_my_fans_activity) RecyclerView mRecyclerView;
    FansAdapter fansAdapter;
    /**
     * A boxed Boolean, but it is always assigned from getBooleanExtra with default false before it
     * is tested.
     */
    Boolean isMine;
    /**
     * Replaced by the f_uuid extra in initView; getStringExtra returns null if the extra is
     * absent.
     */
    String friendUuid = "";

    private BListLoader<MyFansEntity, MyFansEntity.RecordsBean> loader;

    private AttentionPresenter presenter;

    private void initView() {
        friendUuid = this.getIntent().getStringExtra("f_uuid");

        isMine = this.getIntent().getBooleanExtra("isMine", false);

        if (isMine) {
            titleBar.setTitle(getResources().getString(R.string.title_my_fans_2));
        } else {
            titleBar.setTitle(getResources().getString(R.string.title_my_fans));
        }
        // Takes this activity, which implements FollowResultView; showFollowResult is that view's
        // callback.
        presenter = new AttentionPresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        fansAdapter = new FansAdapter(new ArrayList<>());
        MyFansModel mMyFansModel = new MyFansModel(fansAdapter.getData(), friendUuid);
        mRecyclerView.setAdapter(fansAdapter);

        // The record comes from the tapped child's tag, not from position, so each clickable child
        // must carry its RecordsBean as tag. Any child tap updates selectedFan. The attention text
        // sends a one-element id list to delFans, the row container opens the homepage, and other
        // ids do nothing further.
        fansAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                        selectedFan = (MyFansEntity.RecordsBean) view.getTag();

                        if (view.getId() == R.id.item_my_fans_attention_tv) {
                            List<Long> fids = new ArrayList<>();
                            fids.add(Long.valueOf(selectedFan.getId()));
                            presenter.delFans(fids);
                        } else if (view.getId() == R.id.item_rl_item) {
                            fansAdapter.openFansHomepage(selectedFan);
                        }
            });

        loader = new BListLoader<>(this, mMyFansModel);
        loader.setListViewHelper(new RecyclerViewHelper(mRecyclerView));

        // Only the viewer's own list gets MyFansLoadStateHelper, with two string resources and
        // popupClickListener; another user's list uses the plain LoadStateHelper.
        if (isMine) {
            MyFansLoadStateHelper loadStateHelper =
                    new MyFansLoadStateHelper(mFmPtrFrameLayout, R.string.empty_my_fans,
                            R.string.my_fans_text_2, popupClickListener);
            loader.setLoadStateHelper(loadStateHelper);
        } else {
            LoadStateHelper loadStateHelper = new LoadStateHelper(mFmPtrFrameLayout);
            loader.setLoadStateHelper(loadStateHelper);
        }
        loader.setRefreshViewHelper(
                new RefreshViewHelper(mFmPtrFrameLayout, new ViewPtrHandler(mRecyclerView)));

        // All helpers are set above so they are in place for this first load.
        loader.load();
    }

    /**
     * With ten or fewer rows the loader reloads the list; with more, only selectedFan is removed
     * from the adapter's list and the whole list is redrawn. For example, 11 rows become 10
     * without a reload.
     */
    @Override public void showFollowResult() {
        if (fansAdapter.getData().size() <= 10) {
            loader.manualRefresh();
        } else {
            fansAdapter.getData().remove(selectedFan);
            fansAdapter.notifyDataSetChanged();
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_my_fans;
    }

    /**
     * Created on the first tap of the empty-state action and reused on later taps.
     */
    private PlazaPresenter plazaPresenter;

    private View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (plazaPresenter == null) {
                plazaPresenter = new PlazaPresenter(MyFansActivity.this);
            }

            plazaPresenter.loadState();
        }
    };

    /**
     * State 2 leads to the create-live flow, any other non-negative code opens AuthStatusActivity
     * with that code, and negative codes do nothing. For example, 2 starts the live screen, 0
     * shows the auth status, and -1 is ignored.
     */
    @Override
    public void showState(int state) {
        if (state == 2) {

            // The agreement counts as accepted when the stored value for this user equals the
            // user's own id, which onAgree writes. Until then the dialog appears, and the live
            // screen starts only after the user agrees.
            if (!PrefsCache.getInstance()
                    .getLiveAgreementFirst(UserSession.getInstance().getUserInfo().getUserId())
                    .equals(UserSession.getInstance().getUserInfo().getUserId())) {
                // The message is formatted from my_fans_text with four fixed arguments, and the
                // link appends a fixed path to the URL mapped under the config/ route.
                LiveAgreementDialog.create(this,
                        getString(R.string.my_fans_text, "\u55e8\u5154", "\u55e8\u5154", "\u55e8\u5154", "\u55e8\u5154"),
                        "\u55e8\u5154",
                        AppConfigUtils.getUrlRouteMap().get("config/") + "xieyi",
                        new LiveAgreementDialog.AgreementListener() {
                            @Override
                            public void onAgree(Dialog dialog) {
                                // Stores the user id as the marker checked above, so later
                                // attempts skip the dialog.
                                PrefsCache.getInstance()
                                        .setLiveAgreementFirst(UserSession.getInstance().getUserInfo().getUserId());
                                CreateGameLiveActivity.startForGame(MyFansActivity.this, "0", "");
                                dialog.dismiss();
                            }

                            @Override
                            public void onDisagree(Dialog dialog) {
                                // Declining stores nothing, so the dialog appears again on the
                                // next attempt.
                                dialog.dismiss();
                            }
                        }).show();
            } else {
                CreateGameLiveActivity.startForGame(this, "0", "");
            }
        } else if (state >= 0) {

            AuthStatusActivity.start(this, state);
        }
    }

    /**
     * Set on every child tap and read by showFollowResult; null until the first tap.
     */
    private MyFansEntity.RecordsBean selectedFan;

    /**
     * These PlazaView callbacks are left empty, and showState is the only one this screen acts on.
     */
    @Override public void showChannels(List<LiveChannelEntity> channels) {
    }
    @Override public void showFindMorePlay(HomePlazaFindMorePlayEntity data, int playStatus) {
    }

    @Override public void showError(Throwable e) {
    }
}
