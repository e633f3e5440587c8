/*
 * Adapter that binds each integral value to a card. A card shows "?" until the signed flag is set,
 * and then the number itself; the item click listener passes on only the position.
 */
package com.garribex.live.widget.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The sign-in cards: face down ("?") until markSigned(true), then each shows its points. A tap on
 * a card reaches the OnSignItemClickListener with its position.
 */
public class SignCalendarAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public interface OnSignItemClickListener {
        void onSignItemClick(int position);
    }

    private boolean signed;

    public SignCalendarAdapter(Context context, List<Integer> integrals) {
        // Copies the list, so later changes to the caller's list don't reach the adapter; null
        // gives no cards.
        super(R.layout.item_sign_calendar, integrals == null ? new ArrayList<>() : new ArrayList<>(integrals));
    }

    public void setOnSignItemClickListener(OnSignItemClickListener listener) {
        setOnItemClickListener((adapter, view, position) -> listener.onSignItemClick(position));
    }

    public void markSigned(boolean signed) {
        // Only sets the flag; cards show the new text when they are next bound.
        this.signed = signed;
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer integral) {
        holder.setText(R.id.tv_sign_integral, signed ? String.valueOf(integral) : "?");
    }
}
