/*
 * Reusable account row that inflates its own child layout into itself. The title comes from the
 * profileName XML attribute, and the bottom divider is shown or hidden from showDivider, which
 * defaults to shown. setDesc and setDividerVisible change the row after construction.
 */
package com.vallenix.android.setting.account;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.setting.R;

public class AccountItemLayout extends ConstraintLayout {
    public TextView titleView;
    public TextView descView;
    public View bottomLine;

    public AccountItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.account_item_layout, this, true);
        // The TypedArray is recycled right after the two values are read, and only those copied
        // values are used afterwards.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ProfileItem, 0, 0);
        String title = a.getString(R.styleable.ProfileItem_profileName);
        boolean showDivider = a.getBoolean(R.styleable.ProfileItem_showDivider, true);
        a.recycle();

        titleView = findViewById(R.id.title);
        descView = findViewById(R.id.desc);
        bottomLine = findViewById(R.id.bottomLine);

        setDividerVisible(showDivider);

        titleView.setText(title);
    }

    public void setDesc(String desc) {
        descView.setText(desc);
    }

    public void setDividerVisible(boolean visible) {
        // GONE removes the line from layout so it takes no space, unlike INVISIBLE.
        bottomLine.setVisibility(visible ? View.VISIBLE : GONE);
    }
}
