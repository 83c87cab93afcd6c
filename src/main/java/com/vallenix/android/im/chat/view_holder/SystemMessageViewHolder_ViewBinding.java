/*
 * Binding used by ButterKnife.bind for SystemMessageViewHolder: it finds the time and message
 * TextViews by id in the row view and assigns them to the holder's fields, and each lookup throws
 * if the view is missing or is not a TextView.
 */
package com.vallenix.android.im.chat.view_holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.im.R;

import butterknife.internal.Utils;

public class SystemMessageViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public SystemMessageViewHolder_ViewBinding(SystemMessageViewHolder target, View source) {
        target.timeView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeView'", TextView.class);
        target.messageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageView'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
