/*
 * Shows a plaza channel as a two-column staggered grid of anchor cards, with an optional featured
 * header. Each successful load goes to refreshList. On a refresh or the first page, the first
 * record is lifted into the header when UserSession.isMaleFlag accepts its anchor state; otherwise
 * any existing header is removed. bindHeader fills the header from that record and makes it open
 * the anchor's live room. After each load a visibility scan is queued while the fragment is
 * visible.
 */
package com.garribex.live.ui.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.config.AppConfig;
import com.garribex.live.adapter3.AnchorCardAdapter;
import com.garribex.live.plaza.section.ScrollTrackSection;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.home.entity.AnchorInfo;
import com.garribex.live.ui.home.entity.SquareEntity;
import com.garribex.live.ui.live.activity.LiveRoomActivity;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.utils.NumberFormatUtils;
import com.garribex.live.widget.QiniuDraweeView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PlazaHaiTaoFragment extends BasePlazaFragment {

    /**
     * Inflated once and reused across refreshes. It stays null until a record first qualifies for
     * the header.
     */
    private View headerView;

    private void addHeaderView() {
        if (headerView == null) {
            headerView = LayoutInflater.from(getContext())
                    .inflate(R.layout.s_plaza_header_v3, mRecyclerView, false);
        }

        // The header is added only when the adapter has none, so repeated refreshes do not stack
        // copies of it.
        if (mAdapter.getHeaderLayoutCount() == 0) {
            mAdapter.addHeaderView(headerView);
        }
    }

    /**
     * 刷新头部列表
     */
    private void refreshList(boolean isRefresh, ResModel resModel) {
        SquareEntity model = (SquareEntity) resModel.getData();
        if (model == null) {
            return;
        }
        // An empty record list leaves mData, the header and the adapter unchanged; only the scan
        // below still runs.
        List<AnchorInfo> remoteDatas = model.getSquarePage().getRecords();
        if (!DataUtils.isListEmpty(remoteDatas)) {
            // The first page is handled like a refresh while mData is still empty.
            if (isRefresh || DataUtils.isListEmpty(mData)) {
                mData.clear();
                //分离出
                AnchorInfo item = remoteDatas.get(0);
                if (UserSession.isMaleFlag(item.getAnchorState())) {
                    addHeaderView();
                    bindHeader(item);
                    // The featured record is removed from the page list so it does not also appear
                    // as a card. Example: records [A, B, C] with A accepted give header A and
                    // cards [B, C].
                    remoteDatas.remove(item);

                } else {
                    if (headerView != null) {
                        mAdapter.removeHeaderView(headerView);
                    }
                }
            }
            mData.addAll(remoteDatas);
            mAdapter.notifyDataSetChanged();
        }

        if (getUserVisibleHint()) {
            mHandler.sendEmptyMessageDelayed(MSG_SCAN_VISIBLE, 500);
        }
    }

    private void openRoom(AnchorInfo data, View view) {
        // Logs the "home_fj" analytics event, then launches the audience view with the anchor's
        // user id, head and room number.
        MobclickAgent.onEvent(getActivity(), "home_fj");
        LiveRoomActivity.launchAudience(getActivity(), data.getUserId(), data.getHead(), data.getRoomNo());
    }

    private void bindHeader(AnchorInfo data) {
        headerView.setVisibility(View.VISIBLE);
        TextView nick = headerView.findViewById(R.id.tv_nick);
        nick.setText(data.getNickname());

        TextView content = headerView.findViewById(R.id.tv_content);
        content.setText(data.getAnchorNotice());

        TextView watcher = headerView.findViewById(R.id.tv_watcher);
        watcher.setText(LiveApplication.getInstance().getString(R.string.popularity_num, NumberFormatUtils.formatNumber(data.getWatchCount(), 1)));

        QiniuDraweeView image = headerView.findViewById(R.id.iv_anchor);
        image.setPlazaLiveImageUrl(data.getAnchorCover());

        QiniuDraweeView blurImage = headerView.findViewById(R.id.iv_anchor_blur);
        blurImage.setPlazaLiveImageUrl(data.getAnchorCover());

        View shopView = headerView.findViewById(R.id.tv_shop);

        // For accepted states, the shop view needs showShopFlag and a shop count above zero.
        // Otherwise it needs a goods id that is neither empty nor "0". Example: goods id "0" hides
        // it.
        if (UserSession.isMaleFlag(data.getAnchorState())) {
            if (data.showShopFlag() && data.getShopNum() > 0) {
                shopView.setVisibility(View.VISIBLE);
            } else {
                shopView.setVisibility(View.GONE);
            }

        } else {
            if (TextUtils.isEmpty(data.getGoodsId()) || TextUtils.equals("0", data.getGoodsId())) {
                shopView.setVisibility(View.GONE);
            } else {
                shopView.setVisibility(View.VISIBLE);
            }
        }

        QiniuDraweeView tag = headerView.findViewById(R.id.iv_tag);
        String style = data.getStyle();
        // Styles other than "0", "2" and "4" hide the tag image, since the header view is
        // reused between binds.
        tag.setVisibility(View.VISIBLE);
        // A null style is mapped to "" so the switch does not throw and falls to the default case.
        switch (style == null ? "" : style) {
            case "0":
                tag.setImageResource(R.mipmap.ic_living_m);
                break;
            case "2":
                tag.setImageResource(R.mipmap.ic_living_t);
                break;
            case "4":
                tag.setImageResource(R.mipmap.ic_living_h);
                break;
            default:
                tag.setVisibility(View.GONE);
                break;
        }


        ((ViewGroup) headerView.getParent()).setTag(data);
        headerView.setTag(data);
        // The listener is replaced on every bind, so a click opens the latest featured record's
        // room.
        headerView.findViewById(R.id.ll_main).setOnClickListener(view -> openRoom(data, view));
    }

    @Override
    protected void initViews() {
        Bundle arguments = getArguments();
        // mType falls back to -1 without arguments and is passed to AnchorCardAdapter.
        if (arguments != null) {
            mType = arguments.getInt(BasePlazaFragment.TYPE_KEY);
        } else {
            mType = -1;
        }

        //recycleview
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mData = new ArrayList<>();
        mAdapter = new AnchorCardAdapter(mData, getChildFragmentManager(), mType);

        mRecyclerView.getItemAnimator().setChangeDuration(0);
        mRecyclerView.setAdapter(mAdapter);

        setupScrollListener();

        new ScrollTrackSection(this).onActivated(AppConfig.hasIndexBgPic());
    }

    @Override
    protected void initLayout(View contentView) {
        super.initLayout(contentView);
        mLoader.setOnLoadSuccessListener((isRefresh, resModel) -> {
            refreshList(isRefresh, resModel);

        });
    }


}
