/*
 * Finds the device-check row's content and test-device text views inside the inflated item view
 * and stores them in the holder's fields, which the holder's bind and click handler then read.
 */
package com.vallenix.android.module.interview_jams.prepare;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_jams.R;
import butterknife.internal.Utils;

public class PrepareListAdapter$EntryDeviceCheckViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public PrepareListAdapter$EntryDeviceCheckViewHolder_ViewBinding(PrepareListAdapter.EntryDeviceCheckViewHolder entryDeviceCheckViewHolder, View view) {
        // Throws, naming the field, if the layout has no such id or the view found is not a
        // TextView.
        entryDeviceCheckViewHolder.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", TextView.class);
        entryDeviceCheckViewHolder.testDevice = Utils.findRequiredViewAsType(view, R.id.test_device, "field 'testDevice'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
