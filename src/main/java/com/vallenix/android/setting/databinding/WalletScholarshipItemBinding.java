/*
 * Binds the wallet_scholarship_item layout, with count, status, time and title texts inside a
 * ConstraintLayout. Each inflate overload creates the view and passes it to bind. bind resolves
 * the four texts by id in that order and returns the binding, or throws naming the first id it
 * could not find.
 */
package com.vallenix.android.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.setting.R;
import androidx.viewbinding.ViewBinding;

public final class WalletScholarshipItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * All four child fields are TextViews, and the binding keeps only references to them without
     * setting any text.
     */
    @NonNull
    public final TextView count;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;

    public WalletScholarshipItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView count, @NonNull TextView status, @NonNull TextView time,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.count = count;
        this.status = status;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletScholarshipItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalletScholarshipItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the layout params. The view is added by the explicit addView
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.wallet_scholarship_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletScholarshipItemBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error message.
        int id;
        missingId: {
            // Other bindings also look up R.id.count, R.id.time and R.id.title. Lookups are
            // confined to this rootView, so each inflated item resolves its own views.
            id = R.id.count;
            TextView count = rootView.findViewById(id);
            if (count == null) {
                break missingId;
            }
            id = R.id.status;
            TextView status = rootView.findViewById(id);
            if (status == null) {
                break missingId;
            }
            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The constructor runs only after all four lookups return non-null views, and the cast
            // then requires a ConstraintLayout root.
            return new WalletScholarshipItemBinding((ConstraintLayout) rootView, count, status,
                    time, title
            );
        }
        // The message gives the resource name, such as the name behind R.id.status, to locate the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
