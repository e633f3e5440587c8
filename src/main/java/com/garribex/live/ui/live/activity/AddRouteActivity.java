/*
 * Screen where the user browses travel lines, searches them by keyword, adds one to the live room,
 * opens its promotion meals, or launches its mini program. onCreate runs initView, which creates
 * the shared travelLines list and its adapter and wires the row click handler. initView then calls
 * initLoader, so the AddRouteModel and ListLoader are built around that same list and the first
 * load starts. The RouteAddPresenter shares the model and reports back through showMealList,
 * showError and onRouteAdded. A search writes the keyword into the model and reloads through the
 * loader, and meal lists are shown in one reused TravelLineMealDialog.
 */
package com.garribex.live.ui.live.activity;

import com.galreren.live.R;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.config.DialogUtils;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.widget.helper.ViewUtils;
import com.garribex.live.api.AppConfig;
import com.garribex.live.ui.live.dialog.TravelLineMealDialog;
import com.garribex.live.ui.live.entity.AnchorTravelLineEntity;
import com.garribex.live.ui.live.entity.TravelLinePromotionAwardEntity;
import com.garribex.live.ui.live.model.AddRouteModel;
import com.garribex.live.ui.live.model.AnchorTravelLineAdapter;
import com.garribex.live.ui.mine.presenter.RouteAddPresenter;
import com.levylin.lib.net.loader.ListLoader;
import com.levylin.lib.net.loader.listener.OnLoadSuccessListener;
import com.brivirix.share.weichat.WeiChatAuthService;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

public class AddRouteActivity extends BaseActivity implements RouteAddPresenter.RouteView {
    @BindView(R.id.recycler_view_add_route_activity)
    RecyclerView mRecyclerView;
    @BindView(R.id.editContent)
    EditText editContent;
    @BindView(R.id.iv_search_del_content)
    ImageView ivSearchDelContent;
    /**
     * The same list instance is handed to the adapter and to AddRouteModel, and onRouteAdded edits
     * its items in place.
     */
    private List<AnchorTravelLineEntity> travelLines;
    private AnchorTravelLineAdapter adapter;

    private RouteAddPresenter presenter;
    @BindView(R.id.fm_ptr_frame_layout_mine_mount_frg)
    FMPtrFrameLayout mFmPtrFrameLayout;

    private AddRouteModel model;
    private ListLoader loader;

    private TravelLineMealDialog dialog;
    /**
     * This list is kept for the life of the screen; the dialog is built with it, and
     * showMealDialog refills it in place rather than replacing it.
     */
    private ArrayList<TravelLinePromotionAwardEntity.TravelLineMealListBean> mealList = new ArrayList<>();

    private void initLoader() {
        // travelLines must already exist here, which is why initView creates the list before
        // calling initLoader.
        model = new AddRouteModel(travelLines);
        loader = new ListLoader(this, model);
        loader.setListViewHelper(new RecyclerViewHelper(mRecyclerView));
        loader.setLoadStateHelper(new LoadStateHelper(mFmPtrFrameLayout));
        loader.setRefreshViewHelper(new RefreshViewHelper(mFmPtrFrameLayout, new ViewPtrHandler(mRecyclerView)));
        loader.setOnLoadSuccessListener(new OnLoadSuccessListener() {
            @Override
            public void onSuccess(boolean isRefresh, Object data) {
                // The offset is set only on a refresh that returned at least one row. It is the
                // first row's currentTime minus the device time in seconds; for example, 1005
                // against a device reading of 1000 gives 5.
                if (travelLines.size() > 0 && isRefresh) {
                    adapter.setServerTime(travelLines.get(0).getCurrentTime() - System.currentTimeMillis() / 1000);
                }

            }
        });
        // The first load starts here, before the presenter exists; the presenter is only used from
        // the click handler and the add confirmation.
        loader.load();

        presenter = new RouteAddPresenter(model,this);
    }

    private void initView() {
        titleBar.setTitle(R.string.add_route_text);
        titleBar.show();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(ContextUtil.getContext()));
        // The list is created before the adapter and before initLoader, and both take this same
        // instance.
        travelLines = new ArrayList<>();
        adapter = new AnchorTravelLineAdapter(travelLines);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
                // The row entity comes from the clicked view's tag, not from travelLines by
                // position.
                AnchorTravelLineEntity tag = (AnchorTravelLineEntity) view.getTag();
                if (view.getId() == R.id.view_add_route_activity_3) {
                    // Only rows in state 0 open the confirmation; rows in any other state ignore
                    // this click.
                    if(tag.getState() == 0){
                        // setCancelable(false) stops back presses and outside taps from closing
                        // the dialog, and the listener passed here runs confirmAdd.
                        DialogUtils.showWithCancel(AddRouteActivity.this, "确认在直播间添加该路线", "取消", "添加", (dialogInterface, which) -> confirmAdd(tag, position, dialogInterface, which)).setCancelable(false);
                    }
                }else if (view.getId() == R.id.view_add_route_activity || view.getId() == R.id.view_add_route_activity_2){
                    // Asks the presenter for the line's promotion awards, keyed by its activity
                    // id.
                    presenter.loadPromotionAwards(tag.getActivityId());
                } else if (view.getId() == R.id.view_store_management_fragment ){
                    // Launches the line's mini program by its original id and jump url, passing
                    // whether the app runs against the test environment.
                    WeiChatAuthService.getInstance().launchMiniProgram(ContextUtil.getContext(), tag.getOriginalId(), tag.getJumpUrl(), AppConfig.isTestEnvironment());
                }
            });
        initLoader();

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The delete icon is visible only while the box holds text.
                ivSearchDelContent.setVisibility(TextUtils.isEmpty(charSequence.toString()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        editContent.setOnEditorActionListener((view, actionId, event) -> onSearchAction(view, actionId, event));
        ivSearchDelContent.setOnClickListener(this::onClearClick);
    }

    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        // Only the IME search action is consumed; returning false leaves every other action to
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The keyword is stored on the model before load, so it is in place when the loader
            // runs.
            model.setKeyWord(view.getText().toString());
            ViewUtils.hideKeyboard(editContent);
            loader.load();
            return true;
        }else{
            return false;
        }
    }

    private void confirmAdd(AnchorTravelLineEntity tag, int position, DialogInterface dialog, int which) {
        // The dialog is dismissed first, then the presenter is asked to add the route by activity
        // id, with the row position passed along.
        dialog.dismiss();
        presenter.addRoute(tag.getActivityId(), position, position);
    }

    private void onClearClick(View view) {
        // Clearing the text does not reload the list or reset the keyword already stored on the
        // model.
        editContent.setText("");
        ivSearchDelContent.setVisibility(View.GONE);
    }

    public void showMealDialog(List<TravelLinePromotionAwardEntity.TravelLineMealListBean> mealList) {
        // Clearing and then calling addAll keeps the same list object the dialog was built with.
        this.mealList.clear();
        this.mealList.addAll(mealList);

        // The dialog is built on first use, and later calls reuse the same instance.
        if(dialog == null){
            dialog = new TravelLineMealDialog(this.mealList);
        }
        dialog.showIfNotAdded(getSupportFragmentManager());
    }

    @Override
    public void showMealList(List<TravelLinePromotionAwardEntity.TravelLineMealListBean> mealList) {
        showMealDialog(mealList);
    }

    @Override
    public void showError(String message) {
        ToastUtils.showFail2(message);
    }

    @Override
    public void onRouteAdded(int position, int state) {
        // The entity's state at that position is updated, and only that row is redrawn.
        AnchorTravelLineEntity entity = travelLines.get(position);
        entity.setState(state);
        travelLines.set(position, entity);
        adapter.notifyItemChanged(position);
        ToastUtils.showSuccess2("添加成功");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_route;
    }
}
