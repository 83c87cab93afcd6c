/*
 * Inflates a wallet row layout into itself and keeps four text views that callers fill through
 * plain setters; the label can also be hidden.
 */
package com.vallenix.android.setting.wallet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.setting.R;

public class WalletItemLayout extends ConstraintLayout {
    public TextView titleView;
    public TextView labelView;
    public TextView countView;
    public TextView unitView;

    public WalletItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated views to this layout, so the findViewById calls below
        // search that inflated tree and must run after this line.
        LayoutInflater.from(context).inflate(R.layout.wallet_home_item_layout, this, true);
        titleView = findViewById(R.id.title);
        labelView = findViewById(R.id.leftLabel);
        countView = findViewById(R.id.count);
        unitView = findViewById(R.id.unit);
    }

    public void setCount(String count) {
        countView.setText(count);
    }

    public void setLabel(String label) {
        labelView.setText(label);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setUnit(String unit) {
        unitView.setText(unit);
    }

    public void setLabelVisible(boolean visible) {
        // GONE, unlike INVISIBLE, also frees the space the label took in the layout.
        labelView.setVisibility(visible ? VISIBLE : GONE);
    }
}
