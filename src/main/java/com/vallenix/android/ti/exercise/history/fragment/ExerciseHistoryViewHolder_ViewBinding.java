/*
 * Finds the title and status text views in an item view and assigns them to the view holder.
 * unbind does not clear them.
 */
package com.vallenix.android.ti.exercise.history.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ti.R;

import butterknife.internal.Utils;

public class ExerciseHistoryViewHolder_ViewBinding
        implements Unbinder {
    @UiThread
    public ExerciseHistoryViewHolder_ViewBinding(ExerciseHistoryViewHolder target, View source) {
        // Throws if the item layout lacks either id or holds a view other than a TextView there.
        target.titleView = Utils.findRequiredViewAsType(source,
                R.id.title, "field 'titleView'", TextView.class
        );
        target.statusView = Utils.findRequiredViewAsType(source,
                R.id.status, "field 'statusView'", TextView.class
        );
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
