/*
 * Binding used by ButterKnife.bind for SystemTipsViewHolder: it finds the time, label and message
 * TextViews by id in the row view and assigns them to the holder's public fields. Each lookup
 * throws if the view is absent or not a TextView, so the row layout must contain all three ids.
 */
package com.vallenix.android.im.chat.view_holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.im.R;

import butterknife.internal.Utils;

public class SystemTipsViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public SystemTipsViewHolder_ViewBinding(SystemTipsViewHolder target, View source) {
        target.timeView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeView'", TextView.class);
        target.labelView = Utils.findRequiredViewAsType(source, R.id.label, "field 'labelView'", TextView.class);
        target.messageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageView'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
