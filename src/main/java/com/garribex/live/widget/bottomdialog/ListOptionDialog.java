/*
 * Shows a titled list of string options at the bottom of the screen, as wide as the display, with
 * a cancel area that cancels the dialog. The title and items given to the constructor are stored
 * and only applied in onCreate. onCreate sets the content view, configures the window and the
 * list, and then builds the adapter. A tap on a row goes to the item click listener with that
 * row's adapter position.
 */
package com.garribex.live.widget.bottomdialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garribex.live.R;

import java.util.Arrays;
import java.util.List;

public class ListOptionDialog extends Dialog implements View.OnClickListener {

    RecyclerView recyclerView;
    View cancelView;
    String title;
    OptionAdapter adapter;
    String[] items;
    OnItemClickListener itemClickListener;


    public ListOptionDialog(Activity activity, String title, String... items) {
        super(activity, R.style.translucence_dialog);
        this.items = items;
        this.title = title;
    }

    /**
     * Binds each string to the R.id.tv text and attaches a click listener to each bound row.
     */
    class OptionAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<String, com.chad.library.adapter.base.viewholder.BaseViewHolder> {

        public OptionAdapter(List<String> data) {
            super(R.layout.item_list_option, data);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, String item) {
            helper.setText(R.id.tv, item);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens, so it reflects the row's current
                    // place. setItemClickListener must have been called before any row is tapped.
                    itemClickListener.onItemClick(view, helper.getAdapterPosition());
                }
            });
        }
    }

    /**
     * Builds a fresh adapter and also sets the title. It uses recyclerView, so setupViews must
     * have run first. The stored items field is not updated by this call.
     */
    public void setItems(String... items) {
        adapter = new OptionAdapter(Arrays.asList(items));
        recyclerView.setAdapter(adapter);
        TextView textView = findViewById(R.id.option_title);
        textView.setText(this.title);
    }

    public void setupViews() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.slide_bottom_to_top);
        Display defaultDisplay = getOwnerActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width comes from the owner activity's default display, so the dialog spans the full
        // screen width.
        attributes.width = defaultDisplay.getWidth();
        window.setBackgroundDrawableResource(R.color.bottom_dialog_bg_top);
        window.setGravity(Gravity.BOTTOM);

        cancelView = findViewById(R.id.cancel_area);
        cancelView.setOnClickListener(this);
        recyclerView = findViewById(R.id.option_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        // cancel is used rather than dismiss, so any cancel listener runs before the dialog
        // closes.
        cancel();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The order matters: the content view must exist for setupViews to find its views, and
        // setupViews assigns the recyclerView that setItems uses.
        setContentView(getLayoutId());
        setupViews();
        setItems(items);
    }

    /**
     * A subclass may return another layout, but it must still contain the ids that setupViews and
     * setItems look up.
     */
    public int getLayoutId() {
        return R.layout.dialog_option_list;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
