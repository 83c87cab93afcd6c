/*
 * Presents the base view from the magic package under the common UI package and adds the player
 * events listener interface, with no overrides; each constructor only forwards to the matching
 * superclass constructor.
 */
package com.vallenix.android.common.ui.magic;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.PlayerEventsListener;

public class MagicIntView extends com.vallenix.android.magic.MagicIntView implements PlayerEventsListener {
    public MagicIntView(Context context) {
        super(context);
    }

    public MagicIntView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MagicIntView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
