/*
 * Binds the order activity's two view fields from the inflated layout and clears them again on
 * unbind.
 */
package com.vallenix.android.module.studyroom.order;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.studyroom.R;

import butterknife.internal.Utils;

public class StudyRoomOrderActivity_ViewBinding implements Unbinder {
    public StudyRoomOrderActivity target;

    @UiThread
    public StudyRoomOrderActivity_ViewBinding(StudyRoomOrderActivity studyRoomOrderActivity, View view) {
        this.target = studyRoomOrderActivity;
        // findRequiredView throws when the id is absent, naming the field in the message.
        studyRoomOrderActivity.listContainer = Utils.findRequiredView(view, R.id.list_container, "field 'listContainer'");
        studyRoomOrderActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StudyRoomOrderActivity studyRoomOrderActivity = this.target;
        // target doubles as the "still bound" flag: it is nulled here, so a second unbind reaches
        // the exception below.
        if (studyRoomOrderActivity != null) {
            this.target = null;
            studyRoomOrderActivity.listContainer = null;
            studyRoomOrderActivity.recyclerView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
