/*
 * Shows user cards in a RecyclerViewPager that can loop. With two or more users, getItemCount
 * reports Integer.MAX_VALUE and getRealPosition folds each adapter position back into the list by
 * modulo. onBindViewHolder passes the folded entry to bindCard, which loads the user's looping
 * video, profile text and up to three extra attributes into a UserCardViewHolder. A tap on the
 * call button reports the bound entry to the listener registered with setOnItemClickListener.
 */
package com.garribex.live.adapter3;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garribex.lib.widget.banner.RecyclerViewPager;
import com.garribex.live.R;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.splash.entity.ReSplashEntity;
import com.garribex.live.utils.DataUtils;

import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

public class UserCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerViewPager.OnPageChangeListener {

    private Context context;
    /**
     * Backing list read on every count and bind; the adapter keeps the reference it was given.
     */
    private List<ReSplashEntity.UserInfoListBean> users;

    public UserCardAdapter(Context context, List<ReSplashEntity.UserInfoListBean> users) {
        this.context = context;
        this.users = users;
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(ReSplashEntity.UserInfoListBean entity);
    }

    /**
     * Does nothing until setOnItemClickListener has supplied a listener.
     */
    private void onCardClick(ReSplashEntity.UserInfoListBean entity, View view) {
        if (listener != null) {
            listener.onItemClick(entity);
        }
    }

    /**
     * Size of the actual list, as opposed to the looping count from getItemCount.
     */
    @Override
    public int getRealItemCount() {
        return users.size();
    }

    protected void bindCard(final RecyclerView.ViewHolder viewHolder, final ReSplashEntity.UserInfoListBean entity) {
        // A null entry returns before anything is written, so the recycled holder keeps showing
        // its previous card.
        if (entity == null) {
            return;
        }

        UserCardViewHolder holder = (UserCardViewHolder) viewHolder;


        // The lambda captures this entry, so rebinding a recycled holder replaces the listener
        // with one for the new entry.
        holder.callButton.setOnClickListener(view -> {
            onCardClick(entity, view);
        });


        VideoView videoView = holder.videoView;
        videoView.setUrl(entity.getVideo());

        videoView.setLooping(true);

        holder.nicknameText.setText(String.format("@%s", entity.getNickname()));
        holder.ageText.setText(entity.getAge());

        // The gender int is turned into a string for UserSession.isFemaleGender, and the same
        // check sets the selected state on both the icon and its container.
        holder.genderIcon.setSelected(UserSession.isFemaleGender(String.valueOf(entity.getGender())));
        holder.genderLayout.setSelected(UserSession.isFemaleGender(String.valueOf(entity.getGender())));
        holder.figureText.setText(entity.getFigure());
        holder.figureText.setVisibility(!TextUtils.isEmpty(entity.getFigure()) ? View.VISIBLE : View.GONE);
        holder.occupationText.setText(entity.getOccupation());
        holder.occupationText.setVisibility(!TextUtils.isEmpty(entity.getOccupation()) ? View.VISIBLE : View.GONE);

        // All three attribute slots are hidden first because holders are recycled; otherwise a
        // card with fewer attributes would keep slots from an earlier card.
        holder.attributeText1.setVisibility(View.GONE);
        holder.attributeText2.setVisibility(View.GONE);
        holder.attributeText3.setVisibility(View.GONE);

        List<String> otherAttributes = entity.getOtherAttributes();
        if (DataUtils.isListEmpty(otherAttributes)) {
            return;
        }

        // Extra attributes fill the slots left free by figure and occupation
        for (int i = 0; i < otherAttributes.size(); i++) {
            // Example: figure set, occupation empty, attributes [a, b, c]. Slot 1 shows a, and
            // slot 2 shows b because one of the two is empty. Slot 3 stays hidden because the two
            // are not both empty. Entries past index 2 are never shown.
            if (i == 0) {
                holder.attributeText1.setText(otherAttributes.get(i));
                holder.attributeText1.setVisibility(View.VISIBLE);
            }
            if ((TextUtils.isEmpty(entity.getFigure()) || TextUtils.isEmpty(entity.getOccupation())) && i == 1) {
                holder.attributeText2.setText(otherAttributes.get(i));
                holder.attributeText2.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(entity.getFigure()) && TextUtils.isEmpty(entity.getOccupation()) && i == 2) {
                holder.attributeText3.setText(otherAttributes.get(i));
                holder.attributeText3.setVisibility(View.VISIBLE);
            }
        }
    }

    public int getRealPosition(int position) {
        // Example: with 3 users, position 7 gives 7 % 3 = 1. An empty list returns 0 rather than
        // taking a modulo by zero.
        return getRealItemCount() == 0 ? 0 : position % getRealItemCount();
    }

    // With more than one card the count is effectively endless so the pager can loop
    @Override
    public int getItemCount() {
        if (users.size() == 0) {
            return 0;
        } else if (users.size() == 1) {
            return 1;
        } else {
            return Integer.MAX_VALUE;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The position is folded by getRealPosition, so position 4 with 3 users binds users[1].
        bindCard(viewHolder, users.get(getRealPosition(position)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_view_user_card, parent, false);
        return new UserCardViewHolder(itemView);
    }

    /**
     * Looks up the card's child views once per inflated item so bindCard reads them from fields on
     * every bind.
     */
    class UserCardViewHolder extends RecyclerView.ViewHolder {
        VideoView videoView;
        TextView figureText;
        TextView occupationText;
        TextView attributeText1;
        TextView attributeText2;
        TextView attributeText3;

        TextView nicknameText;
        TextView ageText;
        ImageView genderIcon;
        LinearLayout genderLayout;
        TextView contentText;
        TextView callButton;


        public UserCardViewHolder(View itemView) {
            super(itemView);

            videoView = (VideoView) itemView.findViewById(R.id.video_view);
            figureText = (TextView) itemView.findViewById(R.id.tv_figure);
            occupationText = (TextView) itemView.findViewById(R.id.tv_occupation);
            attributeText1 = (TextView) itemView.findViewById(R.id.tv_attribute_1);
            attributeText2 = (TextView) itemView.findViewById(R.id.tv_attribute_2);
            attributeText3 = (TextView) itemView.findViewById(R.id.tv_attribute_3);

            ageText = (TextView) itemView.findViewById(R.id.tv_age);
            genderIcon = (ImageView) itemView.findViewById(R.id.iv_gender);
            genderLayout = (LinearLayout) itemView.findViewById(R.id.layout_gender);
            nicknameText = (TextView) itemView.findViewById(R.id.tv_nickname);
            callButton = (TextView) itemView.findViewById(R.id.btn_call);
            // This id comes from another library's resource class, not the app's R.
            contentText = (TextView) itemView.findViewById(com.tencent.qcloud.tim.uikit.R.id.tv_content);

        }
    }
}
