// Stand-in for MultiType 4.x com.drakeet.multitype.ItemViewBinder (library not served): binds one item type of a MultiTypeAdapter.
package com.drakeet.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewBinder<T, VH extends RecyclerView.ViewHolder> {
    MultiTypeAdapter adapter;

    public abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, T item);

    public void onViewRecycled(VH holder) {
    }

    public final MultiTypeAdapter getAdapter() {
        return adapter;
    }
}
