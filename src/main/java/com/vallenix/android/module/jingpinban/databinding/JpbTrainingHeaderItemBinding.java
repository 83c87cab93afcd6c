/*
 * Wraps the training header layout so callers get typed references to its avatar, back icon,
 * description, background image, name, title bar and word-book icon without looking each one up by
 * id. Both inflate methods build the layout and pass its root to bind, or a caller can hand an
 * existing root to bind directly. bind finds every child once and stores them in final fields. If
 * any child is absent, binding stops with an exception naming that id.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class JpbTrainingHeaderItemBinding implements ViewBinding {
    /**
     * Root of the bound tree, also returned by getRoot. bind casts its argument to
     * ConstraintLayout only after all seven lookups succeed, so a root of another type fails with
     * ClassCastException at that point.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SelectableRoundedImageView avatar;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView desc;

    @NonNull
    public final ImageView headerBg;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView titleBar;

    @NonNull
    public final ImageView wordBook;

    public JpbTrainingHeaderItemBinding(@NonNull ConstraintLayout rootView, @NonNull SelectableRoundedImageView avatar,
            @NonNull ImageView backIcon, @NonNull TextView desc, @NonNull ImageView headerBg,
            @NonNull TextView name, @NonNull TextView titleBar, @NonNull ImageView wordBook) {
        this.root = rootView;
        this.avatar = avatar;
        this.backIcon = backIcon;
        this.desc = desc;
        this.headerBg = headerBg;
        this.name = name;
        this.titleBar = titleBar;
        this.wordBook = wordBook;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static JpbTrainingHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to supply layout parameters, so the root's
        // layout_ attributes are not applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbTrainingHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because with true the inflater
        // returns the parent rather than the layout's root, and bind needs the root. The parent
        // still supplies layout parameters, and it must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.jpb_training_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbTrainingHeaderItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each step assigns id before its lookup, so a break leaves id set to exactly the view
        // that failed. Lookups run in this order, so if both avatar and desc are absent, only
        // avatar's id is reported.
        missingId: {
            id = R.id.avatar;
            // findViewById searches the root and all its descendants. The result is cast to the
            // declared type at assignment, so a view with this id but of another class throws
            // ClassCastException here instead of producing null.
            SelectableRoundedImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.back_icon;
            ImageView backIcon = rootView.findViewById(id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = rootView.findViewById(id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.header_bg;
            ImageView headerBg = rootView.findViewById(id);
            if (headerBg == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TextView titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.word_book;
            ImageView wordBook = rootView.findViewById(id);
            if (wordBook == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view, so all eight constructor
            // arguments are non-null.
            return new JpbTrainingHeaderItemBinding((ConstraintLayout) rootView, avatar, backIcon,
                    desc, headerBg, name, titleBar, wordBook);
        }
        // getResourceName returns the full package:id/name form. For example, a missing back icon
        // gives a message ending in :id/back_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
