/*
 * Bottom dialog where a host assembles up to three wishes for a room and submits them. On creation
 * it binds views, registers for EventBus events and asks the presenter for the room's wishes;
 * showWishList merges those with locally cached wishes and fills the adapter. Each whole-list
 * change to the adapter re-runs two checks: submit is enabled only while some wish has id 0, and
 * the add button is drawn selected while there are fewer than three. Deleting goes through a
 * confirmation and the presenter, and showWishProgress removes the row and its cache entry.
 * Wish-pool events replace rows that have the same id.
 */
package com.garribex.live.ui.live.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.liveim.event.EventChangeWish;
import com.android.liveim.event.EventWishPool;
import com.garribex.lib.base.BaseDialogFragment;
import com.garribex.lib.base.config.DialogUtils;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.adapter4.WishBuildSummaryAdapter;
import com.garribex.live.event.IndexedPublic;
import com.garribex.live.presenter.WishBuilderPresenter;
import com.garribex.live.session.LiveCache;
import com.garribex.live.ui.live.entity.WishBuild;
import com.garribex.live.ui.live.view.WishBuildView;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.utils.CollectionUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：心愿搭建弹窗
 */
public class WishBuilderDialog extends BaseDialogFragment implements WishBuildView {
    @BindView(R.id.wish_add)
    RecyclerView wishAddRv;
    @BindView(R.id.wish_build)
    TextView buildBt;      // 提交
    @BindView(R.id.wish_add_button)
    Button addWishBt;    // 新增心愿按钮

    WishBuildSummaryAdapter wishAdapter;
    WishBuilderPresenter presenter;

    Disposable requestDisposable;
    Disposable refreshDisposable;


    String roomId;

    /**
     * Every load and delete uses this roomId.
     */
    public WishBuilderDialog(String roomId) {
        this.roomId = roomId;
    }


    /**
     * 注册 EventBus，初始化心愿列表并加载心愿
     */
    void initView(){
        // Paired with the unregister in onDestroy; setEvent receives wish-pool events only while
        // this registration is active.
        EventBus.getDefault().register(this);

        wishAddRv.setLayoutManager(new LinearLayoutManager(getContext()));
        wishAddRv.setAdapter(wishAdapter=new WishBuildSummaryAdapter(new ArrayList<>()));
        wishAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                DialogUtils.showWithCancel(getContext(), "是否要删除？", "取消", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      // position is the row tapped when the confirmation opened; the presenter
                      // gets that wish's id, the room and the position, and showWishProgress later
                      // checks that it is still in range.
                      presenter.deleteWish(wishAdapter.getData().get(position).getId(),roomId,position);
                    }
                });
            });

        // onChanged fires on whole-list notifications such as notifyDataSetChanged, so both button
        // states follow every replacement, removal or new data set.
        wishAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver(){
            @Override
            public void onChanged() { // RecyclerView.Adapter中有实际改变
                super.onChanged();
                refreshBuildButton();//提交按钮刷新
                updateAddButton();
            }
        });


        // 加载心愿
        presenter = new WishBuilderPresenter(this);
        // Created after the adapter and its observer, so results that reach showWishList or
        // showWishEmpty find them already set up.
        presenter.loadWishBuilders(roomId);

    }

    /**
     * 提交心愿列表
     */
    public void submitWishes() {
        // Sends the whole current list, existing and newly added wishes alike.
        presenter.buildWishList(wishAdapter.getData());
    }

    // 有新建的心愿时提交按钮才可用
    public void refreshBuildButton() {
        // Starts disabled, and any item with id 0 enables it: ids [12, 0] enable submit, while
        // [12, 15] or an empty list leave it disabled.
        buildBt.setEnabled(false);
        CollectionUtils.forEachIndexed(wishAdapter.getData(), (item, i) -> updateBuildButton(item,i));
    }

    private void updateBuildButton(WishBuild wishBuild, int i) {
        if (wishBuild.getId()==0){// 新建的心愿还没有 id
            buildBt.setEnabled(true);
        }
    }


    /**
     * @param wish 收到的心愿
     * @param item 列表中第 i 项心愿，id 相同时用 wish 替换并沿用其礼物名
     * @param i 列表中的位置
     */
    private void replaceWishGift(WishBuild wish,WishBuild item,int i){
        // Every row with a matching id is replaced by the parsed wish, which first takes that
        // row's gift name; the notify call then re-runs both button checks.
        if (item.getId()==wish.getId()) {
            wish.setGiftName(item.getGiftName());
            wishAdapter.getData().set(i,wish);
            wishAdapter.notifyDataSetChanged();
        }
    }


    // 更新心愿新增按钮显示
    private void updateAddButton(){
        // At 3 or more items the add button is drawn unselected, and with fewer it is selected.
        // This matches the limit of 3 in onClick.
        if (wishAdapter.getData().size() >= 3){
            addWishBt.setSelected(false);
        } else {
            addWishBt.setSelected(true);
        }
    }


    @Override
    public void showWishList(List<WishBuild> wishList) {
        // 缓存中的心愿去掉与列表礼物重复的部分后追加到列表
        List<WishBuild> myWishBuild = LiveCache.getInstance().getWishBuilds();
        // removeAll drops from the cached list the entries that matchLists returns for equal gift
        // ids, and wishList then gets what remains appended, so the list passed in must be
        // mutable.
        myWishBuild.removeAll(CollectionUtils.matchLists(myWishBuild, wishList, new CollectionUtils.ListMatcher<WishBuild>() {
            @Override
            public boolean keepLeft() {
                return true;
            }
            @Override
            public boolean matches(WishBuild a, WishBuild b) {
                return a.getGiftId().equals(b.getGiftId());
            }
        }));
        wishList.addAll(myWishBuild);
        wishAdapter.setNewData(wishList);
    }

    @OnClick({R.id.wish_build,R.id.wish_add_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wish_add_button:// 新增按钮
                // With three rows a tap only shows the toast, and nothing is posted.
                if (wishAdapter.getData().size()>= 3) {// 最多3个心愿
                    ToastUtils.showFail2("每次心愿不能超过3个哦~");
                } else {
                    // 通知外部新增心愿
                    EventBus.getDefault().post(new IndexedPublic(3));
                }
                break;
            case R.id.wish_build://提交心愿搭建
                submitWishes();
                break;
            default:
                break;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_wish_builder, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }
    @Override
    public void onDestroy() {
        // Unregistering first keeps setEvent from touching the adapter during teardown.
        EventBus.getDefault().unregister(this);//注销 EventBus
        super.onDestroy();
        if (presenter!=null)presenter.onDisconnected();
        if (requestDisposable!=null)requestDisposable.dispose();
        if (refreshDisposable!=null)refreshDisposable.dispose();
    }
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Returns before any sizing if the dialog has no window.
        if (window == null) return;
        View wish_group = getDialog().getWindow().findViewById(R.id.wish_group);
        // The content group and the window are both fixed at 500 dp, so the list area does not
        // grow with its content.
        wish_group.getLayoutParams().height = DensityUtils.dp2px(LiveApplication.getInstance(), 500);

        //获取手机屏幕宽度等属性
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 声明 LayoutParams
        WindowManager.LayoutParams lp = window.getAttributes();
        // Zero by default, so the screen behind stays undimmed; subclasses change this through
        // getDimAmount.
        lp.dimAmount = getDimAmount();
        lp.width = DensityUtils.getScreenWidth(LiveApplication.getInstance());
        //设置弹窗的高度
        lp.height = DensityUtils.dp2px(LiveApplication.getInstance(), 500);
        // Size and dim are applied here; gravity is set on the same params afterwards, and the
        // second setAttributes applies it to anchor the dialog at the bottom.
        window.setAttributes(lp);

        lp.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(lp);
    }
    /**
     * 指定背景遮盖透明度 0~1
     */
    protected float getDimAmount() {
        // Zero leaves the background undimmed.
        return 0f;
    }

    /**
     * 空心愿列表
     */
    @Override
    public void showWishEmpty() {
        // Posts IndexedPublic(1) and then EventChangeWish, in that order, for listeners outside
        // this dialog.
        EventBus.getDefault().post(new IndexedPublic(1));
        EventBus.getDefault().post(new EventChangeWish());
    }

    @Override
    public void showWishError(String err) {
        ToastUtils.showFail2(err);
    }

    /**
     * 收到心愿池事件，更新列表中 id 相同的心愿
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(EventWishPool event) {
        String wishVo = event.getWishVo();
        // An empty payload is ignored instead of parsed.
        if(TextUtils.isEmpty(wishVo))return;
        // Parsed as a WishBuild; rows are matched to it by id only.
        WishBuild wish = JSON.parseObject(wishVo, WishBuild.class);
        CollectionUtils.forEachIndexed(wishAdapter.getData(), (item,i) -> replaceWishGift(wish,item,i));
    }

    /**
     * 移除列表中指定位置的心愿，并从缓存中移除
     */
    @Override
    public void showWishProgress(int position) {
        // The size check skips out-of-range positions: position 2 on a two-row list does nothing.
        if (!DataUtils.isListEmpty(wishAdapter.getData())&& wishAdapter.getData().size() > position) {
            WishBuild removedWish = wishAdapter.getData().remove(position);
            wishAdapter.notifyDataSetChanged();
            // The same removed wish object is also taken out of the local cache.
            LiveCache.getInstance().removeWishBuild(removedWish);
        }
    }

}
