/*
 * AppCompatEditText subclass with the three usual view constructors, each passing straight to the
 * parent. It adds no behaviour, so it acts as the plain widget and can be named in layouts.
 */
package com.vallenix.android.module.pk.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PositionEditText extends AppCompatEditText {
    public PositionEditText(Context context) {
        super(context);
    }

    public PositionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PositionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
