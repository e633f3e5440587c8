/*
 * Holds the item list, reports its size as the row count, and gives subclasses a holder with typed
 * view lookups and an inflate helper; subclasses still create and bind the rows. Context is taken
 * when the adapter is attached and again on each inflate. Every list change calls
 * notifyDataSetChanged, so all rows rebind.
 */
package com.garribex.lib.widget.rv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items; what a row reports goes to its ItemBinder.
 */
public abstract class ListRecyclerAdapter<T> extends RecyclerView.Adapter<ListRecyclerAdapter.ListViewHolder> {

    /** Hears what a row reports (a click, a choice) with the row's item. */
    public interface ItemBinder<T> {
        void onItemClick(RecyclerView.ViewHolder viewHolder, T item, int result);

        /**
         * By default bindItem forwards to onItemClick, so a binder that implements only the click
         * also receives binds.
         */
        default void bindItem(RecyclerView.ViewHolder viewHolder, T item, int result) {
            onItemClick(viewHolder, item, result);
        }
    }

    public static class ListViewHolder extends RecyclerView.ViewHolder {
        public final int viewType;

        public ListViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
        }

        public View getView(int id) {
            return itemView.findViewById(id);
        }

        public <V extends View> V findView(int id, Class<V> type) {
            // Class.cast throws ClassCastException when the view is of another type, and passes
            // null through when the id is not found.
            return type.cast(itemView.findViewById(id));
        }

        public ImageView getImageView(int id) {
            return (ImageView) getView(id);
        }

        public TextView getTextView(int id) {
            return (TextView) getView(id);
        }
    }

    protected Context context;
    protected List<T> items = new ArrayList<>();
    protected ItemBinder<T> itemBinder;

    public void setItemBinder(ItemBinder<T> itemBinder) {
        this.itemBinder = itemBinder;
    }

    public void setItems(List<T> items) {
        // A null list becomes an empty one; any other list is kept as given, so later changes to
        // it show up here.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    public void addItems(List<T> more) {
        // Appends to the current list, which must accept addAll; more must not be null.
        items.addAll(more);
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        context = recyclerView.getContext();
    }

    protected View inflateItem(ViewGroup parent, int layoutRes) {
        context = parent.getContext();
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // RecyclerView does the attaching.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
