/*
 * Builds a chat tip row about real-person avatar verification from the SocialUserInfoEntity
 * carried in the message's extra. The first line either states that the other user is verified or
 * invites them to verify, with a tappable span that calls back to the host. The second line
 * appears only while the logged-in user is unverified and links to
 * RealPersonIdentificationActivity. Pronouns follow the other user's gender through
 * UserSession.isFemaleGender.
 */
package com.garribex.live.chat.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garribex.live.R;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.mine.RealPersonIdentificationActivity;
import com.garribex.live.ui.user.entity.SocialUserInfoEntity;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageBaseHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class RealAuthHolder extends MessageBaseHolder implements View.OnClickListener {
    private TextView avatarTipText;
    private TextView realAuthText;
    private LinearLayout realAuthLayout;

    /**
     * Used only to launch the verification screen, and only when it is an Activity.
     */
    private Context context;
    /**
     * May be null; the invite span checks it on every tap.
     */
    private ClickCallback callback;

    /**
     * The three views are looked up once here, so layoutViews can run on any later bind.
     */
    public RealAuthHolder(View itemView, Context context,  ClickCallback clickCallback) {
        super(itemView);
        this.context = context;
        this.callback = clickCallback;
        avatarTipText = itemView.findViewById(R.id.avatar_tip_text);
        realAuthText = itemView.findViewById(R.id.real_auth_text);
        realAuthLayout = itemView.findViewById(R.id.real_auth_layout);
    }

    @Override
    public void layoutViews(MessageInfo msg, final int position) {
        // The extra must be a SocialUserInfoEntity or null; any other type fails this cast with a
        // ClassCastException.
        SocialUserInfoEntity entity = (SocialUserInfoEntity) msg.getExtra();
        // With no entity the row keeps whatever text it showed before.
        if (entity == null) {
            return;
        }

        if(entity.isRealAuthStatus()){
            avatarTipText.setText(String.format("%s已完成真人头像认证,可放心交友~",UserSession.isFemaleGender(entity.getGender())?"她":"他"));
        } else {
            // The pronoun is one character and the tail is fixed, so either pronoun gives an
            // 18-character string and the span below is always text.length()-9 to -5, that is 9 to
            // 13, the four characters 邀请认证.
            String text =  String.format("%s未通过真人认证,邀请认证交友更放心", UserSession.isFemaleGender(entity.getGender())?"她":"他");
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onTipClick();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#048BD2"));
                    ds.setUnderlineText(false);
                }
            },text.length() - 9, text.length() - 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the TextView would not send taps to the ClickableSpan.
            avatarTipText.setMovementMethod(LinkMovementMethod.getInstance());
            avatarTipText.setText(builder);
        }

        // This checks the logged-in user's own status, not the entity's, and needs getUserInfo to
        // be non-null.
        if (!UserSession.getInstance().getUserInfo().getRealAuthStatus()) {
            realAuthText.setVisibility(View.VISIBLE);
            String text = String.format("认证本人头像,%s回你消息的几率更高哦", UserSession.isFemaleGender(entity.getGender())?"她":"他");
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    // If the context is not an Activity, or the Activity is finishing, the tap
                    // does nothing.
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        if(activity.isFinishing()) return;
                        RealPersonIdentificationActivity.start(activity);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#048BD2"));
                    ds.setUnderlineText(false);
                }
            },0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            realAuthText.setMovementMethod(LinkMovementMethod.getInstance());
            realAuthText.setText(builder);
        } else {
            realAuthText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    public interface ClickCallback {
        void onTipClick();
    }
}
