/*
 * Bottom sheet that shows one product's title, formatted price and image from a DynamicGoodsEntity
 * passed in the fragment arguments. Tapping the product area asks LiveRoomShopPresenter for the
 * mini-program config of the product's anchor, and showMiniAppConfig then opens the product in a
 * WeChat mini program with that config, the product id and the current user id. onCreateView reads
 * the arguments first, because both view setup and presenter creation read goodsEntity.
 */
package com.garribex.live.ui.live.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garribex.lib.base.BaseBottomDialogFragment;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.api.AppConfig;
import com.garribex.live.presenter.LiveRoomShopPresenter;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.community.entity.DynamicGoodsEntity;
import com.garribex.live.ui.live.entity.LiveRoomShoppingGoodsEntity;
import com.garribex.live.ui.store.entity.AnchorGoodsEntity;
import com.garribex.live.utils.NumberFormatUtils;
import com.garribex.live.widget.QiniuDraweeView;
import com.levylin.lib.net.loader.listener.OnLoadSuccessListener;
import com.tencent.qcloud.tim.uikit.R;
import com.brivirix.share.weichat.WeiChatAuthService;

public class DynamicGoodsDialog extends BaseBottomDialogFragment implements
        View.OnClickListener, OnLoadSuccessListener<ResModel<LiveRoomShoppingGoodsEntity>>, LiveRoomShopPresenter.ShopView {
    private static String TAG = "DynamicGoodsDialog";
    private QiniuDraweeView goodsImage;
    private TextView titleText;
    private TextView priceText;
    private DynamicGoodsEntity goodsEntity;
    private LiveRoomShopPresenter presenter;

    /**
     * Instances must be created here. A dialog built directly has no arguments, and readArguments
     * would then fail on a null bundle.
     */
    public static DynamicGoodsDialog newInstance(DynamicGoodsEntity entity) {
        DynamicGoodsDialog dialog = new DynamicGoodsDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_intent_data_1", entity);
        dialog.setArguments(bundle);
        return dialog;
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        // Uses the same key under which newInstance stored the entity.
        goodsEntity = (DynamicGoodsEntity) bundle.getSerializable("key_intent_data_1");
    }

    private void initPresenter() {
        presenter = new LiveRoomShopPresenter(goodsEntity.getAnchorUserId(), null, this);
    }

    private void initViews(View view) {
        view.findViewById(R.id.dglc_view).setOnClickListener(this);
        goodsImage = view.findViewById(R.id.dg_image);
        titleText = view.findViewById(R.id.dg_title);
        priceText = view.findViewById(R.id.dg_price);
        titleText.setText(goodsEntity.getGoodsTitle());
        priceText.setText(NumberFormatUtils.formatPrice(goodsEntity.getGoodsSellPrice()));
        goodsImage.setQiniuImageUrl(goodsEntity.getGoodsImage());
    }

    @Override
    public void onSuccess(boolean isHeaderRequest, ResModel<LiveRoomShoppingGoodsEntity> data) {

    }

    @Override
    public void showSyncResult(String first, String second, String third, String fourth, String fifth) {

    }

    @Override
    public void showDeleteResult(ResMsg resMsg) {
        ToastUtils.showSuccess2(resMsg.getMsg());
    }

    @Override
    public void showMiniAppConfig(AnchorGoodsEntity config) {
        // Requires UserSession to hold user info and the config to carry cloud info; a null in
        // either chain throws here.
        WeiChatAuthService.getInstance().launchGoodsMiniProgram(
                getActivity(),
                config.getFlowNo(),
                config.getCloudInfo().getCloudWxAppId(),
                "30",
                goodsEntity.getGoodsId(),
                UserSession.getInstance().
                        getUserInfo().
                        getUserId(),
                config.getCloudInfo().
                        getMemberId(),
                AppConfig.isTestEnvironment());
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.dglc_view:
                // Only the product area is handled; the config request uses the product's anchor
                // user id.
                presenter.loadMiniAppConfig(goodsEntity.getAnchorUserId());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to be called before the dialog is created, so it is placed in onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogGoodsBottom);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_dynamic_goods, container, false);
        Log.d(TAG, "onCreateView: " + "");
        // goodsEntity must be read before initViews and initPresenter, which both dereference it.
        readArguments();
        initViews(view);
        initPresenter();
        return view;
    }
}
