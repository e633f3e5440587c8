/*
 * Shows a bottom sheet listing the wishes for one room, loaded through BListLoader from a
 * WishListModel that fills wishList. Tapping a row either asks for confirmation and sends a reset
 * request, reloading the list on success, or, when confirmFirst is false, posts an IndexedPublic
 * event carrying the row's gift id and logs an analytics event. While the view exists, the dialog
 * listens on EventBus: EventChangeWish reloads the whole list, and EventWishPool replaces the one
 * row whose id matches the wish parsed from its JSON. initView registers for events and onDestroy
 * unregisters and cancels the pending reset request.
 */
package com.garribex.live.ui.live.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.liveim.event.EventChangeWish;
import com.android.liveim.event.EventWishPool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garribex.lib.base.BaseBottomDialogFragment;
import com.garribex.lib.base.config.DialogUtils;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.adapter4.WishBuildAdapter;
import com.garribex.live.event.IndexedPublic;
import com.garribex.live.ui.live.entity.WishBuild;
import com.garribex.live.ui.live.model.WishListModel;
import com.garribex.live.utils.CollectionUtils;
import com.garribex.live.utils.ResModelCallback2;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class WishDialog extends BaseBottomDialogFragment {

    @BindView(R.id.rvWish)
    RecyclerView rvWish;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    WishBuildAdapter adapter;
    /**
     * The same list object is given to both the adapter and WishListModel.
     */
    List<WishBuild> wishList = new ArrayList<>();

    BListLoader loader;
    WishListModel wishListModel;
    /**
     * Chooses both the adapter's row mode and what a row tap does.
     */
    boolean confirmFirst;

    /**
     * Holds the most recent reset request so onDestroy can cancel it.
     */
    Call<ResModel<ResMsg>> resetCall;
    Disposable disposable;

    String roomId;

    /** For the fragment manager, which makes the dialog again (after a rotation) from its arguments. */
    public WishDialog() {
    }

    /**
     * roomId is sent with both the list load and every reset request. Both travel in the fragment
     * arguments, so a dialog made again has them too; initView reads them.
     */
    public WishDialog(boolean confirmFirst, String roomId) {
        Bundle args = new Bundle();
        args.putBoolean("confirmFirst", confirmFirst);
        args.putString("roomId", roomId);
        setArguments(args);
    }

    @OnClick({R.id.ivClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_wish, container, false);
        // Must come before initView, which uses rvWish and tvSubTitle; without binding those
        // fields are null.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) disposable.dispose();
        if (resetCall != null) resetCall.cancel();
        // Pairs with the register call in initView, so no event reaches this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    public void initView() {
        confirmFirst = getArguments().getBoolean("confirmFirst");
        roomId = getArguments().getString("roomId");
        // Registered only after the arguments are read, because the event handlers use the loader
        // and adapter set up below.
        EventBus.getDefault().register(this);
        rvWish.setLayoutManager(new LinearLayoutManager(getContext()));
        rvWish.setAdapter(adapter = new WishBuildAdapter(confirmFirst, wishList));
        adapter.setOnItemClickListener((adapter, view, position) -> {
                if (confirmFirst) {
                    // Only the listener passed here leads to resetWish for the tapped position.
                    DialogUtils.showWithCancel(getContext(), "是否再次许愿？", "取消", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            resetWish(position);
                        }
                    });
                } else {
                    helpHer(position);
                }
            });
        // the row's button ("帮Ta实现" / "再次许愿") does what a tap on its row does
        adapter.setOnItemChildClickListener((a, v, position) -> adapter.getOnItemClickListener().onItemClick(a, v, position));

        // The model is built with roomId and the shared list before the loader, which loads
        // through it.
        wishListModel = new WishListModel(roomId, wishList);
        loader = new BListLoader<>(this, wishListModel);
        loader.setListViewHelper(new RecyclerViewHelper(rvWish));
        loader.setLoadStateHelper(new LoadStateHelper(tvSubTitle));
        // The first load starts here. Later loads come from a successful reset or an
        // EventChangeWish.
        loader.load();
    }

    public void helpHer(int position) {
        // The event is built with 4 and carries the tapped row's gift id in name; whatever
        // subscribes to it decides what happens next.
        IndexedPublic indexedPublic = new IndexedPublic(4);
        indexedPublic.name = adapter.getData().get(position).getGiftId();
        EventBus.getDefault().post(indexedPublic);
        MobclickAgent.onEvent(getContext(), "help_her_click");
    }

    public void resetWish(int position) {
        // The wish id goes out as a String together with roomId. A failure reaches the empty
        // onError, so the list stays as it was.
        resetCall = wishListModel.resetWish(String.valueOf(adapter.getData().get(position).getId()), roomId);
        resetCall.enqueue(new ResModelCallback2<ResMsg>() {
            @Override
            public void onSuccess(ResMsg model) {
                // A full reload rather than a local edit, so the rows show what the server now
                // holds.
                loader.load();
            }

            @Override
            public void onError(Throwable t) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Done in onResume, when the dialog window exists. It sets the bottom sheet to 470 dp,
        // about 1410 px at density 3.0.
        getDialog().getWindow().findViewById(R.id.design_bottom_sheet).getLayoutParams().height = DensityUtils.dip2px(LiveApplication.getInstance(), 470);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventChangeWish event) {
        // Delivered on the main thread, so reloading and touching the views here is done there.
        loader.load();
    }

    private void replaceWish(WishBuild wish, WishBuild oldWish, int index) {
        // Only a row with the same id as the incoming wish is replaced. The whole list is then
        // redrawn.
        if (oldWish.getId() == wish.getId()) {
            adapter.getData().set(index, wish);
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(EventWishPool event) {
        // A null or empty payload is ignored, before any parsing.
        if (TextUtils.isEmpty(event.getWishVo())) return;
        WishBuild wish = JSON.parseObject(event.getWishVo(), WishBuild.class);
        // Every row is checked, so each row with a matching id is replaced, and none changes if no
        // id matches.
        CollectionUtils.forEachIndexed(adapter.getData(), (item, index) -> replaceWish(wish, item, index));

    }

}
