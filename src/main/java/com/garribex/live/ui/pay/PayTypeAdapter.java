/*
 * Shows payment options as image tiles in a RecyclerView and reports taps to one registered
 * listener. Each bound row carries its PayTypeEntity as its view tag, and the adapter itself is
 * the click handler, so a tap reads the tag and passes the view and entity on. The constructor
 * takes the first option's type as the selected type.
 */
package com.garribex.live.ui.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garribex.live.R;
import com.garribex.live.ui.mine.entity.PayTypeEntity;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

class PayTypeAdapter extends RecyclerView.Adapter<PayTypeAdapter.ViewHolder> implements View.OnClickListener {
    private final Context context;
    private final LayoutInflater inflater;
    List<PayTypeEntity> items;
    private OnItemClickListener listener = null;
    /**
     * Only the constructor assigns these here: index 0 and the first item's type when the list has
     * at least one entry; otherwise selectedType stays null.
     */
    int selectedIndex = 0;
    String selectedType;

    public interface OnItemClickListener {
        void onItemClick(View view, PayTypeEntity payTypeEntity);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        QiniuDraweeView image;
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.draweeView);
            this.title = itemView.findViewById(R.id.title);
        }
    }

    public String getSelectedType() {
        return this.selectedType;
    }

    public PayTypeAdapter(Context context, List<PayTypeEntity> items) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        if (items != null && items.size() >= 1) {
            this.selectedIndex = 0;
            this.selectedType = items.get(0).getType();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The title is always hidden, so each tile shows only its image.
        holder.title.setVisibility(View.GONE);
        holder.image.setQiniuImageUrl(this.items.get(position).getImg());
        // Setting the tag on every bind keeps a recycled row pointing at its current item, which
        // onClick relies on.
        holder.itemView.setTag(this.items.get(position));
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.item_pay_type, parent, false);
        // One listener, this adapter, serves every row; the row's item comes from its tag, not
        // from its position.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Taps made before a listener is set are dropped.
        if (this.listener != null) {
            this.listener.onItemClick(v, (PayTypeEntity) v.getTag());
        }
    }
}
