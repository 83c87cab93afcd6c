/*
 * Abstract FrameLayout base for title bars. performBack finds the hosting Activity by unwrapping
 * the view's context, then calls that activity's onBackPressed, so the activity's own back
 * handling runs.
 */
package com.vallenix.android.app.ui.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of the title bars: a bar whose back button leaves the screen it is shown in.
 */
public abstract class BackBar extends FrameLayout {

    public BackBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Acts as the system back key of the activity that holds this bar.
     */
    public void performBack() {
        Activity activity = findActivity(getContext());
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    private static Activity findActivity(Context context) {
        // View contexts are often wrappers such as ContextThemeWrapper, and walking getBaseContext
        // reaches the Activity beneath them. A chain with no Activity in it, such as an
        // application context, ends in null, and performBack then does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
