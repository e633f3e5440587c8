/*
 * Binds ranking-list entries to the item views of a banner widget. Each item shows the entry title
 * and up to three head images, and a tap opens the ranking screen on the tab that matches the
 * entry's type.
 */
package com.garribex.live.adapter3;

import android.content.Context;
import android.view.View;

import com.garribex.lib.base.widget.BaseViewHolder;
import com.garribex.lib.widget.banner.BaseItemBannerAdapter;
import com.garribex.live.ui.home.activity.RankActivity;
import com.garribex.live.ui.home.entity.HomePlazaTopListItemBean;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.widget.QiniuDraweeView;
import com.galreren.live.R;

import java.util.List;

public class PlazaTopListAdapter extends BaseItemBannerAdapter<HomePlazaTopListItemBean> implements View.OnClickListener {
    public PlazaTopListAdapter(List<HomePlazaTopListItemBean> mDatas) {
        super(R.layout.item_plaza_top_list, mDatas);
    }

    @Override
    protected void bindItem(BaseViewHolder helper, HomePlazaTopListItemBean item) {
        // Each view carries its entry as a tag and shares this adapter as its listener, so onClick
        // reads the entry back from the tapped view.
        helper.itemView.setTag(item);
        helper.itemView.setOnClickListener(this);

        helper.setText(R.id.tvTopListName, item.getTitle());

        // isListEmpty is tested before any size() call on headList.
        List<String> headList = item.getHeadList();

        // At most three head images are shown, and heads beyond three are ignored. Each branch
        // passes setGone false for as many of the three photo ids as there are heads, e.g. two
        // heads give false, false, true.
        final int iconId[] = {R.id.ivPhoto0, R.id.ivPhoto1, R.id.ivPhoto2};
        // An empty head list passes true for all three ids, hiding them.
        if (DataUtils.isListEmpty(headList)) {
            helper.setGone(iconId[0], true)
                    .setGone(iconId[1], true)
                    .setGone(iconId[2], true);
        } else if (headList.size() == 1) {
            helper.setGone(iconId[0], false)
                    .setGone(iconId[1], true)
                    .setGone(iconId[2], true);

            // Images are loaded only into the visible slots. Hidden slots keep whatever they last
            // showed.
            QiniuDraweeView icon0 = helper.getView(iconId[0]);
            icon0.setUserImageUrl(headList.get(0));
        } else if (headList.size() == 2) {
            helper.setGone(iconId[0], false)
                    .setGone(iconId[1], false)
                    .setGone(iconId[2], true);

            QiniuDraweeView icon0 = helper.getView(iconId[0]);
            icon0.setUserImageUrl(headList.get(0));

            QiniuDraweeView icon1 = helper.getView(iconId[1]);
            icon1.setUserImageUrl(headList.get(1));
        } else if (headList.size() >= 3) {
            helper.setGone(iconId[0], false)
                    .setGone(iconId[1], false)
                    .setGone(iconId[2], false);

            QiniuDraweeView icon0 = helper.getView(iconId[0]);
            icon0.setUserImageUrl(headList.get(0));

            QiniuDraweeView icon1 = helper.getView(iconId[1]);
            icon1.setUserImageUrl(headList.get(1));

            QiniuDraweeView icon2 = helper.getView(iconId[2]);
            icon2.setUserImageUrl(headList.get(2));
        }
    }

    @Override
    public void onClick(View v) {
        HomePlazaTopListItemBean item = (HomePlazaTopListItemBean) v.getTag();
        Context context = v.getContext();
        // Type 1 opens the "tuhao" tab. Every other type, such as 0 or 2, opens "charm".
        RankActivity.launchWithTab(context, item.getType() == 1 ? "tuhao" : "charm");
    }
}
