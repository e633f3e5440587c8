/*
 * Lists guardian options with price, name, expiry text and three preview images. The select button
 * pushes the tapped option into the shared ObservableValue passed in and then redraws the list.
 * Tapping a preview opens one lazily created popup that shows that preview's example image, with a
 * separate image-type code for each preview.
 */
package com.garribex.live.adapter4;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.lib.utils.ObservableValue;
import com.garribex.live.R;
import com.garribex.live.ui.live.entity.BecomeGuardianEntity;
import com.garribex.live.widget.GuardPopWindows;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

/**
 * 守护信息 : 成为守护 adapter
 */
public class GuardianChangeAdapter extends BaseQuickAdapter<BecomeGuardianEntity.ChangeItem, BaseViewHolder> implements View.OnClickListener {

    /**
     * Supplied by the owner; setting its value is how the chosen option leaves this adapter.
     */
    private ObservableValue<BecomeGuardianEntity.ChangeItem> changeListener;
    /**
     * Created on the first preview tap and reused afterwards, so all previews share one popup.
     */
    GuardPopWindows popWindow;

    public GuardianChangeAdapter(List<BecomeGuardianEntity.ChangeItem> data, ObservableValue<BecomeGuardianEntity.ChangeItem> changeListener) {
        super(R.layout.item_guard, data);

        this.changeListener = changeListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, BecomeGuardianEntity.ChangeItem item) {
        holder.getView(R.id.btSelect).setOnClickListener(this);
        // Every clickable view in the row carries its item as its tag, and onClick casts that tag
        // back to ChangeItem.
        holder.getView(R.id.btSelect).setTag(item);

        holder.setText(R.id.tv_month_price, item.getPrice())
            .setText(R.id.tv_title, item.getName())
            .setText(R.id.tv_expire_tips, item.getTime());

        QiniuDraweeView ivFriendsShow = holder.getView(R.id.ivQiniuResImg);
        ivFriendsShow.setQiniuImageUrl(item.getGuardHead());
        ivFriendsShow.setTag(item);
        ivFriendsShow.setOnClickListener(this);

        QiniuDraweeView entrancePic = holder.getView(R.id.entrancePic);
        entrancePic.setQiniuImageUrl(item.getEntrancePic());
        entrancePic.setTag(item);
        entrancePic.setOnClickListener(this);

        QiniuDraweeView exclusivePic = holder.getView(R.id.exclusivePic);
        exclusivePic.setQiniuImageUrl(item.getExclusivePic());
        exclusivePic.setTag(item);
        exclusivePic.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        BecomeGuardianEntity.ChangeItem item = (BecomeGuardianEntity.ChangeItem) v.getTag();
        // The view id picks the action, so the views sharing this listener must keep distinct ids.
        if (v.getId() == R.id.btSelect) {
            //切换守护。
            changeListener.setValue(item);
            notifyDataSetChanged();//切换后，更新页面。
        } else if (v.getId() == R.id.ivQiniuResImg) {
            // The image-type codes are 0 for the guard head, 1 for the entrance picture and 3 for
            // the exclusive picture, each paired with that item's example image.
            showGuardPopup(v, item.getType(), 0, item.getGuardHeadEg());
        } else if (v.getId() == R.id.entrancePic) {
            showGuardPopup(v, item.getType(), 1, item.getEntrancePicEg());
        } else if (v.getId() == R.id.exclusivePic) {
            showGuardPopup(v, item.getType(), 3, item.getExclusivePicEg());
        }
    }

    private void showGuardPopup(View v, String type, int imageType, String eg) {
        if (popWindow == null) {
            // Built with the context of the first tapped view and kept for all later taps.
            popWindow = new GuardPopWindows(v.getContext());
        }
        popWindow.showPopWindow(v, type, imageType, eg);
    }
}
