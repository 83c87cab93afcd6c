/*
 * Finds the pull-to-refresh container and the recycler view in the fragment's view and assigns
 * them to its fields. Unlike the activity's binding, unbind leaves both fields set.
 */
package com.vallenix.android.ti.exercise.history.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.ti.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class ExerciseHistoryFragment_ViewBinding
        implements Unbinder {
    @UiThread
    public ExerciseHistoryFragment_ViewBinding(ExerciseHistoryFragment target, View source) {
        // Throws if either id is missing from the layout or holds a view of another type.
        target.ptrFrameLayout = Utils.findRequiredViewAsType(source,
                R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class
        );
        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.list_view, "field 'recyclerView'", RecyclerView.class
        );
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
