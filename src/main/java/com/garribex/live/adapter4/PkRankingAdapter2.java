/*
 * Shows exactly four PK seats however many rankings are held. Each seat is updated with the anchor
 * flag, the rank type and its 1-based seat number, and a seat with a ranking entry also gets that
 * entry's avatar. A tap on any seat reports only the anchor flag to the seat click listener.
 */
package com.garribex.live.adapter4;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liveim.event.EventPKRanking;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.live.widget.PkSeatView;

import java.util.ArrayList;
import java.util.List;

public class PkRankingAdapter2 extends RecyclerView.Adapter<PkRankingAdapter2.SeatViewHolder> {
    boolean isAnchor;
    int rankType;
    List<EventPKRanking> rankings = new ArrayList<>();
    OnSeatClickListener onSeatClickListener;

    public PkRankingAdapter2(boolean isAnchor) {
        this.isAnchor = isAnchor;
    }

    public void clearRankings() {
        // Clearing also sets rank type 2, so the seats redraw in that mode with no entries to
        // supply avatars.
        rankType = 2;
        setRankings(new ArrayList<>());
    }

    class SeatViewHolder extends RecyclerView.ViewHolder {
        public PkSeatView seatView;

        public SeatViewHolder(View itemView) {
            super(itemView);
            seatView = (PkSeatView) itemView;
        }
    }

    @Override
    public void onBindViewHolder(SeatViewHolder holder, int position) {
        holder.seatView.update(isAnchor, rankType,position + 1);
        // Positions past the end of the list get no avatar; for example, with two rankings held,
        // seats 3 and 4 keep only what update drew.
        if (rankings != null && position < rankings.size()){
            EventPKRanking eventPKRanking = rankings.get(position);
            holder.seatView.setAvatar(eventPKRanking.getHead());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSeatClickListener.onSeatClick(isAnchor);
            }
        });
    }

    @Override
    public SeatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PkSeatView seatView = new PkSeatView(parent.getContext());
        // Each seat gets 3 dp of padding on the left and right, converted to pixels for the
        // current display.
        seatView.setPadding(DensityUtils.dp2px(parent.getContext(),3),0,DensityUtils.dp2px(parent.getContext(),3),0);
        return new SeatViewHolder(seatView);
    }

    @Override
    public int getItemCount() {
        // Fixed at four seats, so the list size only decides which seats show an avatar.
        return 4;
    }

    public void setRankings(List<EventPKRanking> rankings) {
        // The entries are copied into this adapter's own list, so later adds or removes on the
        // caller's list are not seen.
        this.rankings.clear();
        this.rankings.addAll(rankings);
        notifyDataSetChanged();
    }

    public void setOnSeatClickListener(OnSeatClickListener onSeatClickListener) {
        this.onSeatClickListener = onSeatClickListener;
    }

    public interface OnSeatClickListener{
        void onSeatClick(boolean isAnchor);
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
        notifyDataSetChanged();
    }
}
