/*
 * Binds the ketang_group_rank_group_column_name layout, a ConstraintLayout root holding three
 * TextViews for the name, correct-count and elapsed-time columns. inflate builds the tree and
 * hands it to bind. bind looks up the three views by ID and either returns a filled binding or
 * throws on the first one missing.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

/**
 * Every field refers to a view inside the one tree given to bind and stays fixed afterwards.
 */
public final class KetangGroupRankGroupColumnNameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView correctCountColumn;

    @NonNull
    public final TextView elapseTimeColumn;

    @NonNull
    public final TextView nameColumn;

    /**
     * Takes the already-found views as they are; no lookups or checks happen here.
     */
    public KetangGroupRankGroupColumnNameBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView correctCountColumn, @NonNull TextView elapseTimeColumn, @NonNull TextView nameColumn) {
        this.rootView = rootView;
        this.correctCountColumn = correctCountColumn;
        this.elapseTimeColumn = elapseTimeColumn;
        this.nameColumn = nameColumn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KetangGroupRankGroupColumnNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree that the caller must place in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KetangGroupRankGroupColumnNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root for bind. The parent, if given, only
        // supplies layout params, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.ketang_group_rank_group_column_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KetangGroupRankGroupColumnNameBinding bind(@NonNull View rootView) {
        int id;
        // The search order is correct count, elapsed time, then name, so that is the priority for
        // which missing ID gets reported.
        missingId: {
            id = R.id.correct_count_column;
            TextView correctCountColumn = rootView.findViewById(id);
            if (correctCountColumn == null) {
                break missingId;
            }

            id = R.id.elapse_time_column;
            TextView elapseTimeColumn = rootView.findViewById(id);
            if (elapseTimeColumn == null) {
                break missingId;
            }

            id = R.id.name_column;
            TextView nameColumn = rootView.findViewById(id);
            if (nameColumn == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException.
            return new KetangGroupRankGroupColumnNameBinding((ConstraintLayout) rootView, correctCountColumn,
                    elapseTimeColumn, nameColumn);
        }
        // Looks up the resource name of the last ID tried, which is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
