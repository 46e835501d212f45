/*
 * A RecyclerView adapter where position 0 is the given header view and each later position shows
 * one string as a simple_list_item_1 row, so an item's position is its list index plus one.
 */
package com.telredex.app.pts.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The given header view first, then one text row per string.
 */
public class SimpleHeaderRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    private final LayoutInflater mInflater;
    private final ArrayList<String> mItems;
    private final View mHeaderView;

    public SimpleHeaderRecyclerAdapter(Context context, ArrayList<String> items, View headerView) {
        mInflater = LayoutInflater.from(context);
        // The caller's list is kept, not copied; later changes show after a notify call.
        mItems = items;
        mHeaderView = headerView;
    }

    @Override
    public int getItemCount() {
        // One more than the list for the header, so an empty list still gives one row.
        return mItems.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            // Wraps the one header view given to the constructor; the anonymous subclass exists
            // because ViewHolder is abstract.
            return new RecyclerView.ViewHolder(mHeaderView) {
            };
        }
        return new ItemViewHolder(mInflater.inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header has nothing to bind; position 3 shows mItems.get(2).
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).textView.setText(mItems.get(position - 1));
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ItemViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(android.R.id.text1);
        }
    }
}
