/*
 * Binding used by ButterKnife.bind for Style5ViewHolder: it finds the time and message TextViews
 * by id in the row view and assigns them to the holder's public fields, and each lookup throws if
 * the view is absent or of another type.
 */
package com.vallenix.android.im.chat.view_holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.im.R;

import butterknife.internal.Utils;

public class Style5ViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public Style5ViewHolder_ViewBinding(Style5ViewHolder target, View source) {
        target.timeView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeView'", TextView.class);
        target.messageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageView'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
