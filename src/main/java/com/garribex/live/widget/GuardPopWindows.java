/*
 * Wraps a PopupWindow that shows an image and a title for a guard privilege, centred above an
 * anchor view. The constructor inflates the content once, and every showPopWindow call rewrites
 * the same title, aspect ratio and image. The content size is measured on demand and used to
 * compute the offsets that lift the popup above the anchor.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garribex.live.R;

public class GuardPopWindows {

    View contentView;
    Context context;

    PopupWindow popupWindow;

    QiniuDraweeView image;
    TextView title;

    public GuardPopWindows(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.fragment_guard_dialog, null, false);

        image = contentView.findViewById(R.id.guard_dialog_image);
        title = contentView.findViewById(R.id.guard_dialog_title);

        popupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // A transparent background leaves only the inflated content visible. Outside touches are
        // enabled so taps beyond the content reach the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public int getContentHeight() {
        if (popupWindow != null) {
            // A spec of 0 is UNSPECIFIED mode with size 0, so the content reports its natural wrap
            // size. getContentWidth measures the same way.
            contentView.measure(0, 0);
            return contentView.getMeasuredHeight();
        }
        return 0;
    }

    public int getContentWidth() {
        if (popupWindow != null) {
            contentView.measure(0, 0);
            return contentView.getMeasuredWidth();
        }
        return 0;
    }

    public void showPopWindow(View anchor, String effect_type, int imageType, String imageUrl) {

        // imageType 0-3 selects the title and the image aspect ratio. Any other value keeps
        // whatever the previous call set. effect_type is only read for type 1, and there it must
        // not be null.
        if (imageType == 0) {
            title.setText("守护专属头像装饰");
            image.setAspectRatio(1.6f);
        } else if (imageType == 1) {
            image.setAspectRatio(1.35f);
            if (effect_type.equals("0")) {
                title.setText("发光入场特效/乘坐疾驰超跑入场");
            } else if (effect_type.equals("1")) {
                title.setText("发光入场特效/乘坐太空战机入场");
            } else if (effect_type.equals("2")) {
                title.setText("发光入场特效/乘坐五爪金龙入场");
            }
        } else if (imageType == 2) {
            image.setAspectRatio(4f);
            title.setText("防止被除主播外的房管踢出/禁言");
        } else if (imageType == 3) {
            image.setAspectRatio(1.8f);
            title.setText("拥有守护专属礼物");
        }

        // Runs for every imageType, so the image always changes even when the title and ratio are
        // kept.
        image.setQiniuImageUrl(imageUrl);
        // The x offset shifts left by half the width difference to centre the popup. The y offset
        // lifts it by its own height plus the anchor's height, because showAsDropDown starts below
        // the anchor. For example, content 300 wide and 200 tall over an anchor 100 by 60 gives
        // offsets -100 and -260. The anchor must already be measured.
        popupWindow.showAsDropDown(anchor, -(getContentWidth() - anchor.getMeasuredWidth()) / 2, -(getContentHeight() + anchor.getMeasuredHeight()));
    }
}
