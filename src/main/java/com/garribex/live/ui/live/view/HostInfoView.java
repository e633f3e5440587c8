/*
 * Room header widget that inflates its own layout into a RelativeLayout and binds child views,
 * colours and strings with ButterKnife. It shows the host's avatar, name, audience count and a
 * follow button whose visibility reflects the follow state. setHostStreamStatus reuses the name
 * and follow views as a stream-bitrate indicator, replacing the host name text.
 */
package com.garribex.live.ui.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.garribex.live.R;
import com.garribex.live.module.live.event.HostStreamStatusEvent;
import com.garribex.live.widget.UserHeadView;

/**
 * 房间主播信息显示控件
 */
public class HostInfoView extends RelativeLayout {
    @BindView(R.id.ivHostIcon)
    UserHeadView ivHostIcon;
    @BindView(R.id.tvAudienceNum)
    TextView tvAudienceNum;
    @BindView(R.id.tvFollow)
    TextView tvFollow;

    @BindView(R.id.tvHostName)
    TextView tvHostName;
    @BindColor(R.color.white)
    int ColorWhite;
    @BindColor(R.color.colorB1)
    int ColorB1;
    @BindColor(R.color.red)
    int ColorRed;
    @BindString(R.string.host_kbps)
    String strKbs;
    @BindString(R.string.host_bs)
    String strBs;


    public HostInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void initView() {
        RelativeLayout.inflate(getContext(), R.layout.item_host_info_layout, this);
        ButterKnife.bind(this);
        // The follow button is inert until setFollowClickListener attaches a handler and makes it
        // clickable.
        tvFollow.setClickable(false);
        tvFollow.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public void setHostInfo(String iconUrl, String hostName, String follow) {
        ivHostIcon.setUserImageUrl(iconUrl);
        tvHostName.setText(hostName);

        // The avatar badge is cleared and hidden for every host set here.
        ivHostIcon.updateBadge("", "");
        ivHostIcon.hideBadge(true);
        // Only the exact string "1" hides the follow button; follow must be non-null, since equals
        // is called on it.
        if (follow.equals("1")){
            tvFollow.setVisibility(GONE);
        }else{
            tvFollow.setVisibility(VISIBLE);
        }

    }

    /**
     * Returns a visibility constant (VISIBLE or GONE as set here), not a boolean follow flag.
     */
    public int getFollow() {
        return tvFollow.getVisibility();
    }

    public void setIsAttention(boolean isAttention) {
        if (isAttention) {
            tvFollow.setVisibility(GONE);
        } else {
            tvFollow.setVisibility(VISIBLE);
        }
    }

    public UserHeadView getIvHostIcon() {
        return ivHostIcon;
    }

    public String getHostName() {
        return tvHostName.getText().toString();
    }

    public String getTvAudienceNum() {
        return tvAudienceNum.getText().toString();
    }

    public void setTvAudienceNum(String tvAudienceNum) {
        this.tvAudienceNum.setText(tvAudienceNum);
    }

    public void setFollowClickListener(OnClickListener listener) {
        tvFollow.setOnClickListener(listener);
        tvFollow.setClickable(true);
    }

    public void setHostStreamStatus(HostStreamStatusEvent status) {
        // The text shows the kbps truncated to an int, while the branches below test the
        // unconverted value. A stream status of 0.5 therefore displays "0" but takes the second
        // branch.
        tvHostName.setText(String.format(strKbs, (int) status.getKbps() + ""));
        // A hidden follow button is shown again so it can act as the status label.
        if (tvFollow.getVisibility() == GONE) tvFollow.setVisibility(VISIBLE);
        if (status.getKbps() <= 0) {
            tvHostName.setTextColor(ColorRed);
            tvFollow.setText(R.string.streaming_code_1);
            tvFollow.setTextColor(ColorWhite);
        } else if (status.getKbps() <= 100) {
            tvFollow.setText("缓慢");
            tvFollow.setTextColor(ColorWhite);
        } else {
            tvHostName.setTextColor(ColorWhite);
            tvFollow.setText(R.string.followed);
            tvFollow.setTextColor(ColorWhite);
        }
    }
}
