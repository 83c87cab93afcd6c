/*
 * Wraps the camp_hell_enable_dialog layout, whose root is a NestedScrollView, and exposes its
 * buttons, images, containers and text as typed fields. inflate builds the tree and hands the root
 * to bind. bind checks eleven IDs in alphabetical order and casts the root last. If any ID is
 * missing, it throws with that view's resource name instead of returning a partial binding.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.module.training_camp.R;
import androidx.viewbinding.ViewBinding;

public final class CampHellEnableDialogBinding implements ViewBinding {
    /**
     * NestedScrollView takes one direct child, so every view below lives inside that child's
     * subtree; findViewById still reaches them from here.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final ImageView close;

    @NonNull
    public final LinearLayout hellDoor;

    @NonNull
    public final ConstraintLayout hellDoorContent;

    @NonNull
    public final LinearLayout hellEnable;

    @NonNull
    public final ImageView hellEnableContent;

    @NonNull
    public final TextView learnMore;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView note;

    @NonNull
    public final TextView open;

    /**
     * Typed as ImageView, unlike the TextView title fields of the other bindings shown, so text
     * calls cannot be made on it.
     */
    @NonNull
    public final ImageView title;

    public CampHellEnableDialogBinding(@NonNull NestedScrollView rootView, @NonNull TextView cancel,
                                        @NonNull ImageView close, @NonNull LinearLayout hellDoor,
                                        @NonNull ConstraintLayout hellDoorContent,
                                        @NonNull LinearLayout hellEnable,
                                        @NonNull ImageView hellEnableContent,
                                        @NonNull TextView learnMore, @NonNull ImageView logo,
                                        @NonNull TextView note, @NonNull TextView open,
                                        @NonNull ImageView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.close = close;
        this.hellDoor = hellDoor;
        this.hellDoorContent = hellDoorContent;
        this.hellEnable = hellEnable;
        this.hellEnableContent = hellEnableContent;
        this.learnMore = learnMore;
        this.logo = logo;
        this.note = note;
        this.open = open;
        this.title = title;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static CampHellEnableDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampHellEnableDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout's own root is what bind receives. When attachToParent is true, parent must be
        // non-null, because it is attached by hand with addView.
        View root = inflater.inflate(R.layout.camp_hell_enable_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampHellEnableDialogBinding bind(@NonNull View rootView) {
        // Always set to the ID of the current lookup, so the code after the block can name the
        // view that failed.
        int id;
        missingId: {
            // Lookups stop at the first null; if cancel and open are both missing, only cancel is
            // reported.
            id = R.id.cancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.hell_door;
            LinearLayout hellDoor = rootView.findViewById(id);
            if (hellDoor == null) {
                break missingId;
            }

            // Found through rootView like the other views, even though it may sit inside another
            // container such as hell_door.
            id = R.id.hell_door_content;
            ConstraintLayout hellDoorContent = rootView.findViewById(id);
            if (hellDoorContent == null) {
                break missingId;
            }

            id = R.id.hell_enable;
            LinearLayout hellEnable = rootView.findViewById(id);
            if (hellEnable == null) {
                break missingId;
            }

            id = R.id.hell_enable_content;
            ImageView hellEnableContent = rootView.findViewById(id);
            if (hellEnableContent == null) {
                break missingId;
            }

            id = R.id.learn_more;
            TextView learnMore = rootView.findViewById(id);
            if (learnMore == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = rootView.findViewById(id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.note;
            TextView note = rootView.findViewById(id);
            if (note == null) {
                break missingId;
            }

            id = R.id.open;
            TextView open = rootView.findViewById(id);
            if (open == null) {
                break missingId;
            }

            // An ID that exists but belongs to a view other than an ImageView fails with
            // ClassCastException at this assignment, not with the missing-view exception.
            id = R.id.title;
            ImageView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast comes after every lookup, so a root that is not a NestedScrollView is
            // detected only when all eleven views exist.
            return new CampHellEnableDialogBinding((NestedScrollView) rootView, cancel, close,
                    hellDoor, hellDoorContent, hellEnable, hellEnableContent, learnMore, logo, note,
                    open, title);
        }
        // getResourceName gives the full package:type/entry name of the missing ID for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
