/*
 * Binds the teacher list item layout to typed references for its avatar image and its name and
 * subject texts, under a ConstraintLayout root. inflate loads the layout, optionally adds it to
 * the parent, then calls bind. bind checks each view in turn and either builds the binding with
 * all three or throws. Each inflate call builds a new view tree, so a binding belongs only to the
 * views it was made from.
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
import androidx.viewbinding.ViewBinding;

public final class JpbFudaokeSelectTeacherItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView subject;

    public JpbFudaokeSelectTeacherItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView avatar, @NonNull TextView name, @NonNull TextView subject) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.name = name;
        this.subject = subject;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbFudaokeSelectTeacherItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so params declared
        // on the layout's root are not applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbFudaokeSelectTeacherItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.jpb_fudaoke_select_teacher_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbFudaokeSelectTeacherItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so on failure it holds the first missing view in the order
        // avatar, name, subject.
        int id;
        missingId: {
            id = R.id.avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.name;
            // findViewById searches only inside this root, so ids such as name may be reused in
            // other layouts without clashing.
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.subject;
            TextView subject = rootView.findViewById(id);
            if (subject == null) {
                break missingId;
            }

            return new JpbFudaokeSelectTeacherItemBinding((ConstraintLayout) rootView, avatar, name,
                    subject);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the exception
        // message names the missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
