/*
 * Wires and clears the title field of a history row view. The constructor finds the required title
 * TextView in the source view and stores it on the target. unbind nulls both the target reference
 * and that field, and a second unbind throws IllegalStateException because the target is already
 * null.
 */
package com.vallenix.android.module.vip_lecture.history;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.vip_lecture.R;

import butterknife.internal.Utils;

public class VIPLectureHistoryItemView_ViewBinding implements Unbinder {
    public VIPLectureHistoryItemView target;

    @UiThread
    public VIPLectureHistoryItemView_ViewBinding(VIPLectureHistoryItemView target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    }

    @Override
    public void unbind() {
        VIPLectureHistoryItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
    }
}
