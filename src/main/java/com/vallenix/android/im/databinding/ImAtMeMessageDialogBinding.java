/*
 * Gives typed access to the views of the im_at_me_message_dialog layout: five TextView children
 * held by a ConstraintLayout root. inflate creates the tree and forwards it to bind. bind resolves
 * every child by id, stopping at the first one it cannot find, and the constructor only stores the
 * references it is given.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ImAtMeMessageDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView negative;

    @NonNull
    public final TextView positive;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    public ImAtMeMessageDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView content,
            @NonNull TextView negative, @NonNull TextView positive, @NonNull TextView time, @NonNull TextView title) {
        this.root = root;
        this.content = content;
        this.negative = negative;
        this.positive = positive;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImAtMeMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImAtMeMessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to shape the root's layout params here. Attaching happens in the
        // addView call that follows, and only when attachToParent is true, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.im_at_me_message_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImAtMeMessageDialogBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup updates id first, so a break from this block leaves id at the view that was
        // missing. If positive is absent, for instance, content and negative have been found, time
        // and title are never searched, and the error names positive.
        missingId: {
            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.negative;
            TextView negative = rootView.findViewById(id);
            if (negative == null) {
                break missingId;
            }

            id = R.id.positive;
            TextView positive = rootView.findViewById(id);
            if (positive == null) {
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

            return new ImAtMeMessageDialogBinding((ConstraintLayout) rootView, content, negative, positive, time,
                    title);
        }
        // The numeric id is turned back into its resource name so the exception says which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
