/*
 * Shows a PK ranking as a fixed list of ten rows. Each bind first resets the row to a placeholder:
 * the placeholder name, blank charm, and the seat view updated with theme, display mode and
 * 1-based rank. It then overwrites the row with nickname, total charm and avatar when the ranking
 * list has an entry at that position. setRankings swaps the list and redraws every row.
 * setBlueTheme only stores the flag, so already bound rows change on their next bind.
 */
package com.garribex.live.adapter4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liveim.event.EventPKRanking;
import com.garribex.live.widget.PkSeatView;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class PkRankingAdapter extends RecyclerView.Adapter<PkRankingAdapter.RankingViewHolder> {
    private List<EventPKRanking> rankings = new ArrayList<>();
    private boolean blueTheme;
    /**
     * Passed to the seat view on every bind. A value of 0 also replaces the themed rank colour
     * with the b2 colour.
     */
    private int displayMode = 2;


    public PkRankingAdapter(boolean blueTheme) {
        // Starts with an empty list, so all ten rows render as placeholders until real rankings
        // arrive.
        setRankings(new ArrayList<>());
        setBlueTheme(blueTheme);
    }

    @Override
    public void onBindViewHolder(RankingViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        holder.rankNumber.setText(String.valueOf(position + 1));
        int rankTextColor = blueTheme ? context.getResources().getColor(R.color.c_5d84ff) : context.getResources().getColor(R.color.c_ff6699);
        if (displayMode == 0) {
            rankTextColor = context.getResources().getColor(R.color.b2);
        }
        // The reset is needed because holders are recycled: without it, a row past the end of a
        // shorter list could keep a previous entry's name and charm.
        holder.nameView.setText("虚位以待");
        holder.charmView.setText("");
        holder.rankNumber.setTextColor(rankTextColor);
        holder.seatView.setIndexVisible(false);
        holder.seatView.update(blueTheme, displayMode, position+1);
        // When the list is null or shorter than ten, the remaining rows stay placeholders; entries
        // past index nine are never shown.
        if (rankings != null && position < rankings.size()) {
            holder.nameView.setText(rankings.get(position).getNickName());
            holder.charmView.setText(rankings.get(position).getTotalCharm() + "");
            holder.seatView.setAvatar(rankings.get(position).getHead());
        }
    }

    @Override
    public RankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(com.garribex.live.R.layout.item_pk_ranking, parent, false);
        return new RankingViewHolder(itemView);
    }

    /**
     * Keeps the given list reference as is, and null is accepted because binding checks for it. It
     * then redraws all rows.
     */
    public void setRankings(List<EventPKRanking> ranking) {
        this.rankings = ranking;
        notifyDataSetChanged();
    }

    public void setBlueTheme(boolean blueTheme) {
        this.blueTheme = blueTheme;
    }

    @Override
    public int getItemCount() {
        // Always ten rows, whatever the data size.
        return 10;
    }

    class RankingViewHolder extends RecyclerView.ViewHolder {

        TextView rankNumber;
        TextView charmView;
        TextView nameView;
        PkSeatView seatView;

        public RankingViewHolder(View itemView) {
            super(itemView);
            rankNumber = itemView.findViewById(com.garribex.live.R.id.rank_list_index);
            charmView = itemView.findViewById(com.garribex.live.R.id.rank_list_charm);
            nameView = itemView.findViewById(com.garribex.live.R.id.rank_list_name);
            seatView = (PkSeatView) itemView.findViewById(com.garribex.live.R.id.rank_list_person);
        }

    }
}
