/*
 * Binds the ke_download_fragment layout: a load-more list, a spaceView text view, shadow and shade
 * views, and an included edit/delete bar that gets its own nested binding. bind looks up each
 * child by id and hands the edit bar's view to KeEditDeleteViewBinding.bind. It then passes the
 * resulting objects, with the root, to the constructor. The root ConstraintLayout is stored as
 * both rootLayout and container.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.ke.R;
import androidx.viewbinding.ViewBinding;

public final class KeDownloadFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View bottomCardShadow;

    @NonNull
    public final KeEditDeleteViewBinding editDeleteBar;

    @NonNull
    public final ListViewWithLoadMore listView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView spaceView;

    @NonNull
    public final View tabShade;

    /**
     * The editDeleteBar binding is stored in its own field, so it is reachable through this
     * object.
     */
    public KeDownloadFragmentBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull View bottomCardShadow,
            @NonNull KeEditDeleteViewBinding editDeleteBar,
            @NonNull ListViewWithLoadMore listView, @NonNull ConstraintLayout container,
            @NonNull TextView spaceView, @NonNull View tabShade) {
        this.rootLayout = rootLayout;
        this.bottomCardShadow = bottomCardShadow;
        this.editDeleteBar = editDeleteBar;
        this.listView = listView;
        this.container = container;
        this.spaceView = spaceView;
        this.tabShade = tabShade;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static KeDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the tree is detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view. When attachToParent is true, parent must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.ke_download_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeDownloadFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first missing view. If tab_shade is the only one absent, every
        // earlier lookup and the nested bind complete, and the message names tab_shade.
        missingId: {
            id = R.id.bottom_card_shadow;
            View bottomCardShadow = rootView.findViewById(id);
            if (bottomCardShadow == null) {
                break missingId;
            }

            id = R.id.edit_delete_bar;
            // Found as a plain View because its children are resolved by the nested binding below.
            View editDeleteBar = rootView.findViewById(id);
            if (editDeleteBar == null) {
                break missingId;
            }
            // The nested bind requires the bar's root to be a LinearLayout with both button ids
            // inside it. If a button is missing, that bind throws its own NullPointerException
            // naming the button, before list_view is searched here.
            KeEditDeleteViewBinding editDeleteBarBinding = KeEditDeleteViewBinding.bind(editDeleteBar);

            id = R.id.list_view;
            ListViewWithLoadMore listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            // The root is cast between lookups. A root that is not a ConstraintLayout fails with
            // ClassCastException after list_view is found but before space_view is searched.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.space_view;
            TextView spaceView = rootView.findViewById(id);
            if (spaceView == null) {
                break missingId;
            }

            id = R.id.tab_shade;
            View tabShade = rootView.findViewById(id);
            if (tabShade == null) {
                break missingId;
            }

            // rootLayout and container receive the same cast root, so they are equal references.
            return new KeDownloadFragmentBinding((ConstraintLayout) rootView, bottomCardShadow,
                    editDeleteBarBinding, listView, container, spaceView, tabShade);
        }
        // Reached only when a lookup in this method fails. Failures inside the nested bind throw
        // from there instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
