/*
 * A closable panel listing recommendations, each opening either a chat or a live room through a
 * RecommendListener. initView inflates and binds the layout, attaches an adapter over
 * recommendList, and builds a BListLoader from a LiveRecommendModel given that same list, with
 * helpers for the recycler view, load state and pull-to-refresh. The loader is destroyed on detach
 * and rebuilt on attach from the kept model. reload starts a load and scrolls to the top, and
 * setRoomNo forwards a room number to the model.
 */
package com.garribex.live.ui.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garribex.live.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.live.adapter4.LiveRoomRecommendAdapter;
import com.garribex.live.ui.live.entity.LiveRoomRecommendEntity;
import com.garribex.live.ui.live.model.LiveRecommendModel;
import com.levylin.lib.net.INetworkView;
import com.levylin.lib.net.loader.DataLoader;

import java.util.ArrayList;
import java.util.List;

public class LiveRecommendView extends RelativeLayout implements INetworkView {
    @BindView(R.id.recommend_live_close_parent)
    View ivCloseView;
    @BindView(R.id.recommend_live_close)
    ImageView ivCloseIcon;
    @BindView(R.id.recommend_live_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.live_list_reFrameLayout)
    FMPtrFrameLayout refreshLayout;
    protected BListLoader<List<LiveRoomRecommendEntity>, LiveRoomRecommendEntity> loader;
    private BaseQuickAdapter adapter;
    /**
     * The same list instance is handed to both the adapter and the model.
     */
    protected List<LiveRoomRecommendEntity> recommendList = new ArrayList<>();
    private RecommendListener listener;
    private String roomNo;
    private LiveRecommendModel model;


    public LiveRecommendView(Context context) {
        super(context);
        initView(context);
    }

    public LiveRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_live_recommend, this, true);
        ButterKnife.bind(this);
        adapter = new LiveRoomRecommendAdapter(recommendList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,
                RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The clicked row is looked up by position. Type "chat" calls onChat, passing the position
        // so a caller can later use markSent, and type "live" calls onLive. Other types, a null
        // entry or an unset listener do nothing.
        adapter.setOnItemClickListener((adapter, view, position) -> {
                LiveRoomRecommendEntity entity = recommendList.get(position);
                if (entity == null || listener == null) return;
                if (TextUtils.equals("chat", entity.getRecommendType())) {
                    listener.onChat(entity.getUserId(), entity.getNickname(), entity.getGender(),
                            entity.getAge(), entity.getFaceUrl(), position);
                } else if (TextUtils.equals("live", entity.getRecommendType())) {
                    listener.onLive(entity.getUserId(), entity.getAnchorCover(), entity.getRoomNo());
                }
            });

        if (model != null) {
            model = null;
        }
        // The model starts with an empty room number, and setRoomNo changes it later.
        model = new LiveRecommendModel(recommendList, "");
        destroyLoader();
        loader = new BListLoader<>(this, model);
        // The loader drives the list, its empty and error states and pull-to-refresh through these
        // three helpers.
        loader.setListViewHelper(new RecyclerViewHelper(recyclerView));
        loader.setLoadStateHelper(new LoadStateHelper(recyclerView));
        loader.setRefreshViewHelper(
                new RefreshViewHelper(refreshLayout, new ViewPtrHandler(recyclerView)));
    }


    /**
     * 重新加载推荐内容
     */
    public void reload() {
        // The loader is null after destroyLoader, for example while detached, so no load happens
        // then.
        if (loader != null) {
            loader.load();
        }
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * 标记消息为已发送
     */
    public void markSent(int position) {
        if (adapter != null) {
            // position must be a valid index into recommendList, or get throws; only that one row
            // is redrawn.
            recommendList.get(position).setAlreadySend(true);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void destroyLoader() {
        if (loader != null) {
            loader.onDestroy();
            loader = null;
        }
    }

    @OnClick
    void onClickClose(View view) {
        // Closing is left to the listener; with none set, the click does nothing.
        if (listener != null) {
            listener.onClose();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The loader is rebuilt only if detaching destroyed it, with the same helpers as initView.
        // No load starts here; reload is needed for that.
        if (loader == null && model != null) {
            loader = new BListLoader<>(this, model);
            loader.setListViewHelper(new RecyclerViewHelper(recyclerView));
            loader.setLoadStateHelper(new LoadStateHelper(recyclerView));
            loader.setRefreshViewHelper(
                    new RefreshViewHelper(refreshLayout, new ViewPtrHandler(recyclerView)));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        destroyLoader();
    }

    @Override
    public void setDataLoader(DataLoader loader) {

    }

    public void setRecommendListListener(RecommendListener listener) {
        this.listener = listener;
    }

    public void setRoomNo(String roomNo) {
        // A null number is ignored, so the model keeps its previous room number.
        if (roomNo == null) {
            return;
        }
        if (model != null) {
            // The model is updated in place rather than rebuilt, so an existing loader keeps
            // working with it.
            model.changeRoomNo(roomNo);
        }
        this.roomNo = roomNo;
    }

    public interface RecommendListener {
        void onLive(String userId, String headUrl, String videoRoomCode);

        void onChat(String userId, String nickName, String sex, String age, String headUrl, int position);

        void onClose();
    }
}
