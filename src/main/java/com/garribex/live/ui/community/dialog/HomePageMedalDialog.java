/*
 * A dialog showing a user's avatar, medal count and a three-column grid of earned medals. onCreate
 * builds the layout from the UserCardEntity and starts a BListLoader, whose HomePageMedalModel
 * fills the adapter's own data list. dismiss calls the optional dismiss listener and then destroys
 * the loader, which acts as this class's INetworkView.
 */
package com.garribex.live.ui.community.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.live.ui.community.entity.UserAcquireMedalEntity;
import com.garribex.live.ui.community.model.HomePageMedalModel;
import com.garribex.live.ui.live.dialog.LiveUserDialog;
import com.garribex.live.ui.live.entity.UserCardEntity;
import com.garribex.live.widget.QiniuDraweeView;
import com.levylin.lib.net.INetworkView;
import com.levylin.lib.net.loader.DataLoader;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class HomePageMedalDialog extends Dialog implements INetworkView {
    public UserCardEntity userCard;
    private LiveUserDialog.DismissListener dismissListener;
    private boolean dismissed;
    QiniuDraweeView avatarView;
    TextView medalCountView;
    RecyclerView medalList;
    BListLoader<List<UserAcquireMedalEntity>, UserAcquireMedalEntity> loader;

    public HomePageMedalDialog(Context context, UserCardEntity entity) {
        super(context, R.style.DialogStyle);
        this.userCard = entity;
    }


    public void setDismissListener(LiveUserDialog.DismissListener listener) {
        dismissListener = listener;
    }

    /**
     * The listener runs when it is set and `dismissed` is false, which is the value this class
     * always leaves behind. The loader is then torn down.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (dismissListener != null && !dismissed) {
            dismissListener.onDismiss();
        }
        dismissed = false;
        destroyLoader();
    }

    /**
     * Null-checked and cleared, so calling it again after dismiss does nothing more.
     */
    @Override
    public void destroyLoader() {
        if(loader != null) {
            loader.onDestroy();
            loader = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_home_page_medal);
        // Widens the window to the full parent width; the height still comes from the layout.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        avatarView = findViewById(R.id.iv_avatar);
        medalCountView = findViewById(R.id.tv_num);
        medalList = findViewById(R.id.medal_list);

        // The avatar is set only for a non-empty head URL, so an empty one leaves the view's
        // default image.
        if(!TextUtils.isEmpty(userCard.getHead())){
            avatarView.setUserImageUrl(userCard.getHead());
        }

        // Prefers the medalNum string and falls back to getSumMedal().getTotal() when it is empty,
        // so the sum object has to be present in that case.
        if (TextUtils.isEmpty(userCard.getMedalNum())){
            medalCountView.setText(getContext().getString(R.string.medal_count_view_format, userCard.getSumMedal().getTotal()));
        }else {
            medalCountView.setText(getContext().getString(R.string.medal_count_view_format, userCard.getMedalNum()));
        }

        MedalAdapter medalAdapter = new MedalAdapter(new ArrayList<>());
        // The model receives the adapter's own backing list, so medals the loader adds show up
        // directly in the grid.
        HomePageMedalModel model = new HomePageMedalModel(medalAdapter.getData(), userCard.getUserId());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
        medalList.setLayoutManager(layoutManager);
        medalList.setAdapter(medalAdapter);
        loader = new BListLoader<>(this, model);
        loader.setListViewHelper(new RecyclerViewHelper(medalList));
        // The load-state helper is attached to the grid itself, so empty and error states are
        // shown in place of the medal list.
        loader.setLoadStateHelper(new LoadStateHelper(medalList));
        loader.load();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void setDataLoader(DataLoader dataLoader) {

    }


    /**
     * Binds each medal cell: its icon through setQiniuImageUrl with the getGetPic URL, and its
     * name as plain text.
     */
    static class MedalAdapter extends BaseQuickAdapter<UserAcquireMedalEntity, BaseViewHolder> {

        MedalAdapter(List<UserAcquireMedalEntity> medals) {
            super(R.layout.item_medal, medals);
        }

        @Override
        protected void convert(BaseViewHolder h, UserAcquireMedalEntity item) {
            QiniuDraweeView icon = h.getView(R.id.medal_icon);
            icon.setQiniuImageUrl(item.getGetPic());
            h.setText(R.id.medal_name, item.getName());
        }
    }
}
