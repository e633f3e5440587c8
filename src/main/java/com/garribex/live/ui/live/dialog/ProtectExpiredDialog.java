/*
 * Tells the user their guard for a host is ending, showing host and user head images, a title with
 * the host name and the days left. The values arrive as newInstance arguments and are read in
 * initViews when the view is created. Buying closes this dialog and opens NewProtectRankingDialog
 * for the same host.
 */
package com.garribex.live.ui.live.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garribex.lib.base.BaseDialogFragment;
import com.garribex.lib.utils.DateUtils;
import com.garribex.live.R;
import com.garribex.live.session.UserSession;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.Date;

public class ProtectExpiredDialog extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_last_time)
    TextView tvLastTime;
    @BindView(R.id.iv_host_head)
    QiniuDraweeView ivHostHead;
    @BindView(R.id.iv_user_head)
    QiniuDraweeView ivUserHead;
    @BindView(R.id.tv_gift)
    TextView tvGift;

    /**
     * Kept from the arguments so that onClickBuy can pass it on.
     */
    String hostId;

    public static ProtectExpiredDialog newInstance(String hostId, String hostHead, String hostName,
                                                   String lastDay, int guardType) {
        Bundle args = new Bundle();
        args.putString("hostId", hostId);
        args.putString("hostHead", hostHead);
        args.putString("hostName", hostName);
        args.putString("lastDay", lastDay);
        args.putInt("guardType", guardType);
        ProtectExpiredDialog fragment = new ProtectExpiredDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout params on the XML root are not applied.
        View view = inflater.inflate(R.layout.dialog_protect_expired, null);
        ButterKnife.bind(this, view);
        getDialog().setCanceledOnTouchOutside(true);
        initViews();


        return view;
    }

    private void initViews() {
        hostId = getArguments().getString("hostId");
        String hostHead = getArguments().getString("hostHead");
        String hostName = getArguments().getString("hostName");
        String lastDay = getArguments().getString("lastDay");
        int guardType = getArguments().getInt("guardType");

        // lastDay must use the yyyy-MM-dd pattern; the day count between now and that date is the
        // number shown, and a negative result is shown as 0.
        Date currentDate = DateUtils.toDate(System.currentTimeMillis());
        Date expiredDate = DateUtils.parseDate("yyyy-MM-dd", lastDay);
        int lastDays = DateUtils.daysBetween(currentDate, expiredDate);
        if (lastDays < 0) {
            lastDays = 0;
        }

        tvTitle.setText(getResources().getString(R.string.guard_expired_title, hostName));

        // The count sits in a font tag and is rendered by Html.fromHtml, so 3 days shows the 3 in
        // #333333 between the surrounding text.
        String tvLastTimeText = "剩余<font color=\'#333333\'>" + lastDays + "</font> 天";
        tvLastTime.setText(Html.fromHtml(tvLastTimeText));

        ivHostHead.setUserImageUrl(hostHead);
        ivUserHead.setUserImageUrl(UserSession.getInstance().getUserInfo().getFaceUrl());
    }

    @OnClick
    void onClickClose() {
        dismiss();
    }

    @OnClick
    void onClickBuy() {
        // getActivity() is read right after dismiss, which commits the removal as a transaction,
        // so the activity is still reachable to host the ranking dialog.
        dismiss();
        NewProtectRankingDialog.newInstance(hostId).showDialog(getActivity());
    }
}
