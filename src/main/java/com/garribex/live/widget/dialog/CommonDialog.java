/*
 * Full-screen confirm dialog configured through chainable setters that only store values; bindData
 * copies them into the bound views when the dialog is created, and refresh copies them again for
 * changes made while it is showing. The confirm and cancel buttons always dismiss before calling
 * their listener, and a tap on the background closes it only when setCancelOnContentClick(true)
 * was set. The cancel button and icon stay hidden unless switched on.
 */
package com.garribex.live.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garribex.live.R;

public class CommonDialog extends Dialog {

    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.btn_define)
    Button mBtnDefine;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.layout_bg)
    View mLayoutBg;
    /**
     * Defaults used when no setter is called: empty title and content, the confirm and cancel
     * labels, cancel button and icon hidden, background taps ignored.
     */
    private String titleText = "";
    private String contentText = "";
    private String defineText = "确定";
    private String cancelText = "取消";
    private boolean showCancelButton = false;
    private boolean showIcon = false;
    private boolean cancelOnContentClick = false;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_common);
        setCanceledOnTouchOutside(true);
        // A transparent window stretched to the whole screen, so the window adds no frame of its
        // own and the layout fills the screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Views must be bound before bindData, which dereferences every bound field.
        ButterKnife.bind(this);

        bindData();
    }

    /**
     * Reapplies every stored value and listener each time, so calling it again only overwrites the
     * same view properties.
     */
    private void bindData() {
        mIvImage.setVisibility(showIcon ? View.VISIBLE : View.GONE);
        mTvTitle.setText(titleText);
        mTvContent.setText(contentText);

        mLayoutBg.setOnClickListener(this::onBackgroundClick);
        mBtnDefine.setText(defineText);
        mBtnDefine.setOnClickListener(this::onDefineClick);

        mBtnCancel.setVisibility(showCancelButton ? View.VISIBLE : View.GONE);
        mBtnCancel.setText(cancelText);
        mBtnCancel.setOnClickListener(this::onCancelClick);
    }

    private void onBackgroundClick(View view) {
        if (cancelOnContentClick) {
            dismissDialog();
        }
    }

    private void onDefineClick(View view) {
        // Dismisses before the listener runs, so a listener that opens another dialog does so
        // after this one has closed.
        dismissDialog();
        if (confirmListener != null) {
            confirmListener.onClick(view);
        }
    }

    private void onCancelClick(View view) {
        dismissDialog();
        if (cancelListener != null) {
            mBtnCancel.setVisibility(View.VISIBLE);
            cancelListener.onClick(view);
        }
    }

    /**
     * Empty handler; the binding class attaches it to the content layout, where it consumes taps
     * with no effect.
     */
    @OnClick
    void contentClick() {

    }

    public void dismissDialog() {
        this.dismiss();
    }

    public CommonDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;

        return this;
    }
    public CommonDialog setCancelTextWithListener(String cancelText, View.OnClickListener listener) {
        this.cancelText = cancelText;
        this.cancelListener = listener;

        return this;
    }

    public CommonDialog setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;

        return this;
    }

    public CommonDialog setContentText(String contentText) {
        this.contentText = contentText;

        return this;
    }

    public CommonDialog setDefineText(String defineText) {
        this.defineText = defineText;

        return this;
    }
    public CommonDialog setDefineTextWithListener(String defineText, View.OnClickListener listener) {
        this.defineText = defineText;
        this.confirmListener = listener;

        return this;
    }


    public CommonDialog setDefineListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;

        return this;
    }

    public CommonDialog setTitleText(String titleText) {
        this.titleText = titleText;

        return this;
    }

    public CommonDialog setShowCancelButton(boolean showCancelButton) {
        this.showCancelButton = showCancelButton;

        return this;
    }

    public CommonDialog setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;

        return this;
    }

    /**
     * 设置点击背景的时候取消
     */
    public CommonDialog setCancelOnContentClick(boolean cancelOnContentClick) {
        this.cancelOnContentClick = cancelOnContentClick;

        return this;
    }

    /**
     * Only valid after onCreate has bound the views, since before that bindData reaches null
     * fields; needed after setters change a dialog that is already showing.
     */
    public void refresh() {
        bindData();
    }
}
