/*
 * Fills the five @BindView fields of a MicBaseView target from views found by id under source.
 * Utils.findRequiredViewAsType looks up each id and casts the view to the given class. If a view
 * is absent, it throws an exception naming the quoted field.
 */
package com.vallenix.android.module.video.refact.webrtc.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;

import butterknife.internal.Utils;

public class MicBaseView_ViewBinding implements Unbinder {
    /**
     * Runs on the UI thread, after source holds the inflated mic layout.
     */
    @UiThread
    public MicBaseView_ViewBinding(MicBaseView target, View source) {
        target.portTeacherArea = Utils.findRequiredViewAsType(source, R.id.chat_mic_port_teacher_area, "field 'portTeacherArea'", ConstraintLayout.class);

        target.currMicUserArea = Utils.findRequiredViewAsType(source, R.id.chat_mic_curr_user, "field 'currMicUserArea'", ConstraintLayout.class);

        target.micQueueRecyclerView = Utils.findRequiredViewAsType(source, R.id.chat_mic_queue_recycler_view, "field 'micQueueRecyclerView'", RecyclerView.class);

        target.micQueueEmptyView = Utils.findRequiredViewAsType(source, R.id.chat_mic_queue_empty, "field 'micQueueEmptyView'", TextView.class);

        target.micStatusBtn = Utils.findRequiredViewAsType(source, R.id.chat_mic_status_btn, "field 'micStatusBtn'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
