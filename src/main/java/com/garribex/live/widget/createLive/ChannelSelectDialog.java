/*
 * Shows a bottom sheet listing live channels, each row with avatar, name, description and a check
 * mark on the row whose type equals the selected type. The constructor hands the channel list and
 * selected type to the base dialog, onPreInit reads them back by position and wires the close
 * button, and onInitViews builds the list and adapter from them. Callers attach a row listener
 * with addItemTouchListener and reopen the sheet with a new selection through setSelectedType,
 * which redraws the rows.
 */
package com.garribex.live.widget.createLive;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.ui.home.entity.LiveChannelEntity;
import com.garribex.live.widget.QiniuDraweeView;
import com.garribex.live.widget.bottomdialog.BaseBottomDialog;

import java.util.ArrayList;
import java.util.List;

public class ChannelSelectDialog extends BaseBottomDialog implements View.OnClickListener {
    private ArrayList<LiveChannelEntity> channels;
    private int selectedType;
    private RecyclerView channelList;
    private ChannelAdapter adapter;

    public ChannelSelectDialog(Activity activity, ArrayList<LiveChannelEntity> channels, int selectedType) {
        super(activity, channels, selectedType);
    }

    @Override
    public View createRootView() {
        return findViewById(R.id.dialog_channel_select_root);
    }

    @Override
    public void onPreInit(Object... params) {
        // Arguments are read by position in the order given to super: index 0 is the list and
        // index 1 the type, so a different order fails the cast.
        channels = (ArrayList<LiveChannelEntity>) params[0];
        selectedType = (int) params[1];

        findViewById(R.id.dialog_channel_select_close).setOnClickListener(this);
    }

    @Override
    public void onInitViews(Object... params) {
        // Uses the channels stored in onPreInit, so that step must already have run.
        channelList = (RecyclerView) createRootView().findViewById(R.id.rv_dialog_channel_select_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        channelList.setLayoutManager(linearLayoutManager);
        adapter = new ChannelAdapter(channels);
        channelList.setAdapter(adapter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_channel_select;
    }

    /**
     * The adapter exists only after onInitViews; the listener fires for taps on each row's
     * rl_dialog_channel_item view, registered in the adapter constructor.
     */
    public void addItemTouchListener(com.chad.library.adapter.base.listener.OnItemChildClickListener listener) {
        adapter.setOnItemChildClickListener(listener);
    }

    public void setSelectedType(int type) {
        // The new type is stored before notifyDataSetChanged so every rebound row compares against
        // it in convert.
        this.selectedType = type;
        show();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.dialog_channel_select_close) {
            dismiss();
        }
    }

    class ChannelAdapter extends BaseQuickAdapter<LiveChannelEntity, BaseViewHolder> {

        public ChannelAdapter(List<LiveChannelEntity> data) {
            super(R.layout.item_dialog_channel, data);
            //选择按钮
            addChildClickViewIds(R.id.rl_dialog_channel_item);
        }

        /**
         * The divider is hidden only when the entity's index equals size-1, e.g. with 3 channels
         * only index 2 hides it; the check mark shows only when selectedType equals the entity's
         * getType.
         */
        @Override
        protected void convert(BaseViewHolder helper, LiveChannelEntity liveChannel) {
            //最后一项不显示分割线
            helper.setGone(R.id.view_item_divider, !(getData().indexOf(liveChannel) != getData().size() - 1));
            //直播名
            helper.setText(R.id.dialog_channel_item_name, liveChannel.getName());
            //直播功能介绍
            helper.setText(R.id.dialog_channel_item_detail, liveChannel.getTitle());
            //选中
            helper.setGone(R.id.dialog_channel_item_select, !(selectedType == liveChannel.getType()));
            //绘制直播间头像
            QiniuDraweeView draweeView = helper.getView(R.id.dialog_channel_avatar);
            draweeView.setQiniuImageUrl(liveChannel.getPic());
        }
    }
}
