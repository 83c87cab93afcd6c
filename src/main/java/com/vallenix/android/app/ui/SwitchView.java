/*
 * SwitchCompat that forwards checked changes to a single SwitchListener, but only while the view
 * is pressed, so a setChecked call from code stays silent.
 */
package com.vallenix.android.app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * On/off switch that reports only the changes the user makes.
 */
public class SwitchView extends SwitchCompat {

    public SwitchListener switchListener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registering here takes the view's only OnCheckedChangeListener slot; a later
        // setOnCheckedChangeListener call replaces this forwarding.
        setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed is true during a touch toggle; a programmatic setChecked runs while the
            // view is not pressed and is therefore ignored.
            if (switchListener != null && buttonView.isPressed()) {
                switchListener.onSwitch(isChecked);
            }
        });
    }

    public void setSwitchListener(SwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    public interface SwitchListener {
        void onSwitch(boolean checked);
    }
}
