/*
 * Dialog that shows one Announcement, which must be stored through setAnnouncement before the view
 * is created. initView2 binds the views, wires both buttons and fills the title and the HTML
 * content. Confirm opens the announcement's jump URL with its numeric jump type and then closes
 * the dialog; cancel only closes it.
 */
package com.garribex.live.ui.home.announcement;

import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garribex.lib.base.config.SafeClickListener;
import com.garribex.lib.base.widget.BaseDialogFragment2;
import com.garribex.live.R;
import com.garribex.live.utils.route.Router;

public class AnnouncementDialogFragment extends BaseDialogFragment2 {

    @BindView(R.id.tv_announcement_title)
    TextView tvAnnouncementTitle;
    @BindView(R.id.tv_announcement_content)
    TextView tvAnnouncementContent;
    @BindView(R.id.btn_announcement_confirm)
    TextView btnAnnouncementConfirm;
    @BindView(R.id.btn_announcement_cancel)
    TextView btnAnnouncementCancel;

    /**
     * Stays null if setAnnouncement was never called; the views then keep their layout text and
     * confirm does nothing.
     */
    private Announcement announcement;

    private void bindAnnouncement() {
        if (announcement != null) {
            fillViews(announcement);
        }
    }

    private void onConfirmClick() {
        if (announcement == null)
            return;
        int style2 = announcement.getStyle2WithInt();
        // The third argument is the parsed jump type, which is 0 when skipType is missing or not
        // numeric.
        Router.open(getContext(), announcement.getSkipUrl(), "",style2);
        dismissDialog();
    }

    private void onCancelClick(View view) {
        dismissDialog();
    }

    private void fillViews(Announcement announcement) {
        tvAnnouncementTitle.setText(announcement.getTitle());
        tvAnnouncementContent.setText(Html.fromHtml(announcement.getContent()));
    }

    private void initView() {
        btnAnnouncementCancel.setOnClickListener(view -> onCancelClick(view));
        btnAnnouncementConfirm.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                onConfirmClick();
            }
        });
    }

    @Override
    protected void initView2(View view) {
        // Binding must come first, because initView and bindAnnouncement both use the bound view
        // fields.
        ButterKnife.bind(this, view);
        initView();
        bindAnnouncement();
    }

    @Override
    protected int getDialogWidth(DisplayMetrics metrics) {
        // For example, a 1080-pixel-wide screen gives (int)(1080 * 0.76) = 820 pixels.
        return (int) (metrics.widthPixels * 0.76F);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_announcement;
    }

    /**
     * Returns this so calls can be chained. The announcement is read only in initView2, so setting
     * it after the view exists has no visible effect.
     */
    public AnnouncementDialogFragment setAnnouncement(Announcement announcement) {
        this.announcement = announcement;
        return this;
    }

}
