/*
 * Feeds the four-column grid inside LocationPickerDialog from the dialog's public fields. Each
 * item is shown as a text label, the selected one is highlighted, and a tap reports the item's
 * index through onSelect and then dismisses the dialog.
 */
package com.vallenix.android.ke.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ke.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.Consumer;

public class LocationPickerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LocationPickerDialog<T> dialog;

    public LocationPickerAdapter(LocationPickerDialog<T> locationPickerDialog) {
        this.dialog = locationPickerDialog;
    }

    @Override
    public int getItemCount() {
        // A null items list shows an empty grid instead of throwing.
        List<T> list = this.dialog.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((TextView) holder.itemView).setText((CharSequence) this.dialog.labelFunction.apply(this.dialog.items.get(position)));
        // Selection is by reference identity, so selectedItem must be the very instance held in
        // items; an equal but separate object stays unhighlighted.
        holder.itemView.setSelected(this.dialog.items.get(position) == this.dialog.selectedItem);
        final Consumer<Integer> consumer = this.dialog.onSelect;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                consumer.accept(position);
                LocationPickerAdapter.this.dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass; the inflated layout's root
        // must be a TextView, because binding casts itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ke_location_item, parent, false)) {
        };
    }
}
