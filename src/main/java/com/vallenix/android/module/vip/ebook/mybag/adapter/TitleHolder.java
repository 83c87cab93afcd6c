/*
 * Binds the e-book bag's header row. The constructor looks up the buy-count text view once, and
 * setCount writes the number into a fixed Chinese label each time the row is bound.
 */
package com.vallenix.android.module.vip.ebook.mybag.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.vip.R;

/**
 * Header row of the e-book bag: how many books the user has bought.
 */
public class TitleHolder extends RecyclerView.ViewHolder {

    private final TextView countView;

    public TitleHolder(@NonNull View itemView) {
        super(itemView);
        countView = itemView.findViewById(R.id.buy_count);
    }

    public void setCount(int count) {
        // Any int is printed as given, zero included.
        countView.setText(String.format("已购电子书（%d）", count));
    }
}
