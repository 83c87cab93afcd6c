/*
 * Binds the switch dialog layout, a ConstraintLayout root, to a RoundCornerButton, a LinearLayout
 * container, a ProgressBar and a RecyclerView. inflate builds the tree and passes it to bind,
 * which finds the four views by ID in that order and throws before construction if one is absent.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class JpbSwitchDialogBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final RoundCornerButton buy;
    @NonNull public final LinearLayout container;
    @NonNull public final ProgressBar loading;
    @NonNull public final RecyclerView recyclerView;

    /**
     * Stores the root and the four views unchecked; bind does the null checks.
     */
    public JpbSwitchDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundCornerButton buy, @NonNull LinearLayout container,
            @NonNull ProgressBar loading, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.buy = buy;
        this.container = container;
        this.loading = loading;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbSwitchDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's layout_ attributes yield no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbSwitchDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives LayoutParams without the inflater attaching; addView below attaches on
        // request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.jpb_switch_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbSwitchDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each ID is stored in id before its lookup; a null result exits this labeled block,
        // leaving id on the first missing view and skipping the later lookups.
        missingId: {
            id = R.id.buy;
            RoundCornerButton buy = rootView.findViewById(id);
            if (buy == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new JpbSwitchDialogBinding((ConstraintLayout) rootView, buy, container, loading,
                    recyclerView);
        }
        // Example: with buy and container found but loading absent, id is R.id.loading, and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
