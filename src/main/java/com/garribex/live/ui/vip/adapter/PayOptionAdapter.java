/*
 * Shows payment-option codes in a RecyclerView as rows with an icon, label and checkbox, and
 * tracks one selected row. The constructor and resetSelection select the first code when the list
 * is non-empty. Tapping a row reads the position that onBindViewHolder stored in the row's tag,
 * updates selectedPosition and selectedItem, and rebinds every row so only the matching checkbox
 * stays checked. getSelectedItem gives the caller the chosen code string.
 */
package com.garribex.live.ui.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garribex.live.R;

import java.util.List;

public class PayOptionAdapter extends RecyclerView.Adapter<PayOptionAdapter.PayOptionHolder> {

    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Option codes, held by reference rather than copied; a null list shows no rows.
     */
    List<String> items;
    /**
     * Code at selectedPosition; stays null when the adapter is built with a null or empty list.
     */
    String selectedItem;
    int selectedPosition = 0;

    public PayOptionAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Preselects the first option so getSelectedItem has a value before any tap; for ["4",
        // "1"], selectedItem becomes "4".
        if(items!=null&&items.size()>=1){
            selectedPosition = 0;
            selectedItem = items.get(selectedPosition);
        }
    }

    public String getSelectedItem() {
        return selectedItem;
    }

    class PayOptionHolder extends RecyclerView.ViewHolder{
        ImageView icon;
        TextView label;
        CheckBox checkBox;
        public PayOptionHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            label = itemView.findViewById(R.id.text);
            checkBox = itemView.findViewById(R.id.checkbox);
            // The whole row takes clicks, not just the checkbox, and the position comes from the
            // tag set at bind time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the item view's tag holds its adapter position
                    selectedPosition=(Integer) v.getTag();
                    selectedItem = items.get(selectedPosition);
                    // A full refresh rebinds every row, so the previously checked box is cleared
                    // along with the new one being checked.
                    notifyDataSetChanged();
                }
            });
        }
    }
    /**
     * Returns the choice to the first option and redraws; on a null or empty list the selection
     * fields keep their old values.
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
    public void onBindViewHolder(@NonNull PayOptionHolder holder, int position) {
        // Codes "1" and "5" share the scan icon and pay_option2 label, and "0" and "4" share the
        // secure icon and pay_option1; any other code sets neither.
        if(items.get(position).equals("1")||items.get(position).equals("5")) {
            holder.icon.setImageResource(R.drawable.icon_scan);
            holder.label.setText(R.string.pay_option2);
        }
        else if(items.get(position).equals("0")||items.get(position).equals("4")) {
            holder.icon.setImageResource(R.drawable.icon_secure);
            holder.label.setText(R.string.pay_option1);
        }
        // The checked state follows selectedPosition: with selectedPosition 1, only row 1 is
        // checked.
        holder.checkBox.setChecked(selectedPosition==position);
        // Stores the position for the click handler to read back.
        holder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public PayOptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PayOptionHolder(inflater.inflate(R.layout.pay_item,parent,false));
    }
}
