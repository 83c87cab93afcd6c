/*
 * Keeps its own copy of the items and builds plain TextViews in code, without a layout file. Row
 * text comes from textMapper and taps go to clickListener, both supplied by the screen. This lets
 * the same adapter serve both the running exams and the history reports.
 */
package com.vallenix.android.essay.feature.jam.list;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickLogFunction;
import unnamed.Consumer;
import unnamed.DensityUtils;

/**
 * One text row per mock exam; a click hands the exam to the screen.
 */
public class JamListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<T> items = new ArrayList<>();
    public final ClickLogFunction<T, CharSequence> textMapper;
    public final Consumer<T> clickListener;

    public JamListAdapter(ClickLogFunction<T, CharSequence> textMapper, Consumer<T> clickListener) {
        this.textMapper = textMapper;
        this.clickListener = clickListener;
    }

    /**
     * Copies the items into the adapter's list, so later changes to the caller's list don't show,
     * and null just clears it. Every row is then redrawn.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // 16dp is converted to pixels each time a row view is created.
        int padding = DensityUtils.dp2px(16);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(15);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An anonymous subclass, because RecyclerView.ViewHolder is abstract; no extra fields are
        // needed since itemView is the TextView itself.
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item is captured at bind time and the listener is replaced on every bind, so a
        // recycled row never reports an older item.
        T item = items.get(position);
        ((TextView) holder.itemView).setText(textMapper.apply(item));
        holder.itemView.setOnClickListener(v -> {
            clickListener.accept(item);
            // Reports the click to the Sensors Data tracker after the screen's handler has run.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
