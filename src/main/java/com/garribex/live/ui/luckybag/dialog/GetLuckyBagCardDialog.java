/*
 * Centered dialog that shows one won card item with its image and count, plus one button that
 * opens the item's web page and one that closes. showCard builds the dialog, sets its context and
 * item, then calls show(). The first show() triggers onCreate, which inflates the layout, finds
 * the views and binds the item. The item therefore has to be set before show(); otherwise bindData
 * finds null and leaves the views unfilled.
 */
package com.garribex.live.ui.luckybag.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.garribex.lib.base.widget.BaseDraweeView;
import com.garribex.lib.utils.StringUtils;
import com.garribex.live.config.AppConfig;
import com.garribex.live.ui.dicegame.entity.DiceGameResultEntity;
import com.garribex.live.ui.web.WebActivity;
import com.garribex.live.utils.upload.ImageUrlBuilder;
import com.tencent.qcloud.tim.uikit.R;

public class GetLuckyBagCardDialog extends Dialog implements View.OnClickListener {

    /**
     * Set only by showCard and used to start WebActivity; a dialog built with the constructor
     * alone keeps it null.
     */
    private Context context;
    private BaseDraweeView cardImage;

    private Button confirmButton;
    private Button closeButton;
    private TextView countText;
    private DiceGameResultEntity.ItemListBean goodsItem;

    public GetLuckyBagCardDialog(Context context) {
        super(context, R.style.card_dialog_style);
    }

    /**
     * The image URL is the configured domain, then the item path, then a thumbnail suffix from
     * ImageUrlBuilder built with argument 5. The count gets an X prefix, so a count of 3 shows as
     * "X3".
     */
    private void bindData() {
        if (goodsItem == null){
            return;
        }
        cardImage.setImageFromUrl(AppConfig.getQiniuDomain() + goodsItem.getImgUrl() + ImageUrlBuilder.buildThumbnailUrl(goodsItem.getImgUrl() , 5));
        countText.setText(String.format("X%s" , goodsItem.getGoodsCount()));
    }

    private void initViews() {
        cardImage = (BaseDraweeView) findViewById(R.id.iv_card_image);

        confirmButton = (Button) findViewById(R.id.card_btn_positive);
        closeButton = (Button) findViewById(R.id.card_btn_negative);

        countText = (TextView) findViewById(R.id.tv_card_count);

        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    public static void showCard(Context context ,DiceGameResultEntity.ItemListBean entity){
        GetLuckyBagCardDialog dialog;
        dialog = new GetLuckyBagCardDialog(context);
        dialog.context = context;
        dialog.goodsItem = entity;
        dialog.show();
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The dialog is dismissed only after the web page is launched; with no item, or a
            // blank or null url, it stays open.
            case R.id.card_btn_positive:{
                if (goodsItem != null){
                    if (!StringUtils.isBlank(goodsItem.getH5url())){
                        WebActivity.start(context, goodsItem.getH5url(), "", "", true , true);
                        dismiss();
                    }
                }

                break;
            }
            case R.id.card_btn_negative:{
                dismiss();
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before initViews, since findViewById searches the inflated
        // layout.
        setContentView(R.layout.dialog_last_card);
        setCanceledOnTouchOutside(true);


        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        initViews();
        bindData();

    }

    @Override
    public void show() {
        super.show();
    }
}
