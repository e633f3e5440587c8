/*
 * Shows payment-type codes as icons in a RecyclerView and remembers one selected code. The
 * constructor and resetSelection preselect the first code of a non-empty list. A tap on an icon
 * reads the position that onBindViewHolder stored in the icon's tag, updates selectedPosition and
 * selectedItem, and refreshes all items. No checkbox or other state is bound from
 * selectedPosition, so the selection is not drawn here; callers read it through getSelectedItem.
 */
package com.garribex.live.ui.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garribex.live.R;

import java.util.List;

public class PayTypeAdapter extends RecyclerView.Adapter<PayTypeAdapter.PayTypeHolder> {
    private final LayoutInflater inflater;
    private final Context context;
    List<String> items;
    String selectedItem;
    int selectedPosition = 0;
    public PayTypeAdapter(Context context, List<String> items) {
        this.items= items;
        this.context = context;
        inflater = LayoutInflater.from(context);
        // With at least one code, the first becomes selected, so getSelectedItem is non-null
        // before any tap.
        if(items!=null&&items.size()>=1){
            selectedPosition = 0;
            selectedItem = items.get(selectedPosition);
        }
    }

    public String getSelectedItem() {
        return selectedItem;
    }

    class PayTypeHolder extends RecyclerView.ViewHolder{
        ImageView icon;
        public PayTypeHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            // Only the icon takes clicks, so its tag, not the item view's, carries the position.
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the icon's tag holds its adapter position
                    selectedPosition=(Integer) v.getTag();
                    selectedItem = items.get(selectedPosition);
                    notifyDataSetChanged();
                }
            });
        }
    }
    /**
     * Selects the first code again when there is one and redraws; a null or empty list keeps the
     * old fields.
     */
    public void resetSelection(){
        if(items!=null&&items.size()>=1){
            selectedPosition = 0;
            selectedItem = items.get(selectedPosition);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items!=null?items.size():0;
    }

    @Override
    public void onBindViewHolder(@NonNull PayTypeHolder holder, int position) {
        // Code "1" maps to icon_alipay2, "5" to icon_wxpay2, and "0" or "4" to icon_alipay; any
        // other code sets no image.
        if(items.get(position).equals("1")) holder.icon.setImageResource(R.drawable.icon_alipay2);
        else if(items.get(position).equals("5")) holder.icon.setImageResource(R.drawable.icon_wxpay2);
        else if(items.get(position).equals("0")||items.get(position).equals("4")) holder.icon.setImageResource(R.drawable.icon_alipay);
        // Position for the icon's click handler.
        holder.icon.setTag(position);
    }

    @NonNull
    @Override
    public PayTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PayTypeHolder(inflater.inflate(R.layout.pay_icon_layout,parent,false));
    }
}
