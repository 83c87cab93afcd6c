/*
 * Adds a fixed footer row to the same multi-type list. The binder inflates a static layout and
 * binds nothing, because ItemFooter carries no data and serves only as the item type that selects
 * this binder.
 */
package com.vallenix.android.module.jingpinban.tasks.header.fudaoke.descrip;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.jingpinban.R;

import com.drakeet.multitype.ItemViewBinder;

public class ItemFooterView extends ItemViewBinder<ItemFooterView.ItemFooter, RecyclerView.ViewHolder> {

    /**
     * Left empty because the footer's whole appearance comes from its layout.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull ItemFooter item) {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to wrap
        // the inflated view.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_fudaoke_time_item_footer, parent, false)) {

        };
    }

    public static class ItemFooter extends BaseData {

    }
}
