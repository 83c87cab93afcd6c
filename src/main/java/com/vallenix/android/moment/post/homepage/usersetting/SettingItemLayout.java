/*
 * Custom settings row that inflates its layout into this ConstraintLayout and shows a title taken
 * from the profileName attribute of the ProfileItem styleable.
 */
package com.vallenix.android.moment.post.homepage.usersetting;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

public class SettingItemLayout extends ConstraintLayout {
    public TextView titleView;

    public SettingItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.moment_user_setting_item_layout, this, true);

        // The attribute is read before the TypedArray is recycled, and the array is not used
        // afterwards. An absent profileName gives null, which the title TextView shows as empty
        // text.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ProfileItem, 0, 0);
        String profileName = typedArray.getString(R.styleable.ProfileItem_profileName);
        typedArray.recycle();
        titleView = findViewById(R.id.title);
        titleView.setText(profileName);
    }
}
