/*
 * Binds the camp_summary_study layout to typed fields: inflate creates the view tree, and bind
 * resolves eighteen child views by ID in a fixed order before building the object. Both inflate
 * overloads end in bind, so an instance exists only after every lookup has succeeded; the first
 * missing ID aborts with a NullPointerException naming that resource. Along with plain text and
 * image views, the tree holds three ConstraintLayout Group helpers and a RecyclerView, and the
 * root must be a ConstraintLayout because bind casts it.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.training_camp.R;
import androidx.viewbinding.ViewBinding;

/**
 * Fields are public and final: callers read views from them directly, and each one refers into the
 * single tree rooted at rootView.
 */
public final class CampSummaryStudyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView addNote;

    @NonNull
    public final ImageView arrow;

    /**
     * Typed as plain View, so any view class under R.id.divider satisfies bind; the same holds for
     * mask.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView editNote;

    @NonNull
    public final TextView expand;

    /**
     * A ConstraintLayout Group changes the visibility of the views it references together, so
     * setting visibility on it affects several children of this layout at once.
     */
    @NonNull
    public final Group expandGroup;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final Group imagesGroup;

    @NonNull
    public final TextView keypoint;

    @NonNull
    public final View mask;

    @NonNull
    public final TextView noteContent;

    @NonNull
    public final ConstraintLayout noteContentContainer;

    @NonNull
    public final Group noteGroup;

    /**
     * A RecyclerView needs a layout manager and an adapter before it shows items; bind only finds
     * it and sets neither.
     */
    @NonNull
    public final RecyclerView noteImages;

    @NonNull
    public final TextView noteTitle;

    @NonNull
    public final TextView summary;

    /**
     * Stores the nineteen views, root included, exactly as given; nothing here checks for null,
     * since the annotations only inform tools.
     */
    public CampSummaryStudyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addNote,
            @NonNull ImageView arrow, @NonNull View divider, @NonNull TextView editNote,
            @NonNull TextView expand, @NonNull Group expandGroup, @NonNull ImageView image1,
            @NonNull ImageView image2, @NonNull ImageView image3, @NonNull Group imagesGroup,
            @NonNull TextView keypoint, @NonNull View mask, @NonNull TextView noteContent,
            @NonNull ConstraintLayout noteContentContainer, @NonNull Group noteGroup,
            @NonNull RecyclerView noteImages, @NonNull TextView noteTitle,
            @NonNull TextView summary) {
        this.rootView = rootView;
        this.addNote = addNote;
        this.arrow = arrow;
        this.divider = divider;
        this.editNote = editNote;
        this.expand = expand;
        this.expandGroup = expandGroup;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.imagesGroup = imagesGroup;
        this.keypoint = keypoint;
        this.mask = mask;
        this.noteContent = noteContent;
        this.noteContentContainer = noteContentContainer;
        this.noteGroup = noteGroup;
        this.noteImages = noteImages;
        this.noteTitle = noteTitle;
        this.summary = summary;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CampSummaryStudyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so attachToParent is false and the null parent is never
        // dereferenced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampSummaryStudyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
        // from the parent's type, while the root stays detached until the next step.
        View root = inflater.inflate(R.layout.camp_summary_study, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampSummaryStudyBinding bind(@NonNull View rootView) {
        // Tracks the ID currently being looked up, so the failure path after the block reports the
        // exact view that broke the chain.
        int id;
        // A break from any check skips the remaining lookups and the return; for example, with
        // R.id.image2 absent, add_note through image1 resolve, image2 breaks, and image3 onward
        // are never searched.
        missingId: {
            id = R.id.add_note;
            TextView addNote = rootView.findViewById(id);
            if (addNote == null) {
                break missingId;
            }

            id = R.id.arrow;
            ImageView arrow = rootView.findViewById(id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.edit_note;
            TextView editNote = rootView.findViewById(id);
            if (editNote == null) {
                break missingId;
            }

            id = R.id.expand;
            TextView expand = rootView.findViewById(id);
            if (expand == null) {
                break missingId;
            }

            // findViewById finds a Group because a Group is itself a view in the hierarchy, so it
            // is checked like any other child.
            id = R.id.expand_group;
            Group expandGroup = rootView.findViewById(id);
            if (expandGroup == null) {
                break missingId;
            }

            id = R.id.image1;
            ImageView image1 = rootView.findViewById(id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.image2;
            ImageView image2 = rootView.findViewById(id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.image3;
            ImageView image3 = rootView.findViewById(id);
            if (image3 == null) {
                break missingId;
            }

            id = R.id.images_group;
            Group imagesGroup = rootView.findViewById(id);
            if (imagesGroup == null) {
                break missingId;
            }

            id = R.id.keypoint;
            TextView keypoint = rootView.findViewById(id);
            if (keypoint == null) {
                break missingId;
            }

            id = R.id.mask;
            View mask = rootView.findViewById(id);
            if (mask == null) {
                break missingId;
            }

            id = R.id.note_content;
            TextView noteContent = rootView.findViewById(id);
            if (noteContent == null) {
                break missingId;
            }

            id = R.id.note_content_container;
            ConstraintLayout noteContentContainer = rootView.findViewById(id);
            if (noteContentContainer == null) {
                break missingId;
            }

            id = R.id.note_group;
            Group noteGroup = rootView.findViewById(id);
            if (noteGroup == null) {
                break missingId;
            }

            id = R.id.note_images;
            RecyclerView noteImages = rootView.findViewById(id);
            if (noteImages == null) {
                break missingId;
            }

            id = R.id.note_title;
            TextView noteTitle = rootView.findViewById(id);
            if (noteTitle == null) {
                break missingId;
            }

            id = R.id.summary;
            TextView summary = rootView.findViewById(id);
            if (summary == null) {
                break missingId;
            }

            // The root cast runs last, after all eighteen children are found; a root that is not a
            // ConstraintLayout throws a ClassCastException rather than the missing-ID error.
            return new CampSummaryStudyBinding((ConstraintLayout) rootView, addNote, arrow, divider,
                    editNote, expand, expandGroup, image1, image2, image3, imagesGroup, keypoint,
                    mask, noteContent, noteContentContainer, noteGroup, noteImages, noteTitle,
                    summary);
        }
        // Only the break path reaches here; the resource name of the last id gives a readable
        // message in place of the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
