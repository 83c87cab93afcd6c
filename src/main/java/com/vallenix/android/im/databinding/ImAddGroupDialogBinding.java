/*
 * Gives typed access to the views of the im_add_group_dialog layout: two RoundCornerButton
 * controls, an EditText and a TextView under a FrameLayout root. inflate creates the tree and
 * passes it to bind, which finds and checks each child in turn before the constructor stores them.
 * Callers that already hold the inflated view call bind directly.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class ImAddGroupDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RoundCornerButton cancel;

    @NonNull
    public final RoundCornerButton confirm;

    @NonNull
    public final EditText groupName;

    @NonNull
    public final TextView title;

    public ImAddGroupDialogBinding(@NonNull FrameLayout root, @NonNull RoundCornerButton cancel,
            @NonNull RoundCornerButton confirm, @NonNull EditText groupName, @NonNull TextView title) {
        this.root = root;
        this.cancel = cancel;
        this.confirm = confirm;
        this.groupName = groupName;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImAddGroupDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no parent layout params and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImAddGroupDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true requires a non-null parent, since the view is attached through
        // parent.addView rather than by the inflater.
        View root = inflater.inflate(R.layout.im_add_group_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImAddGroupDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order cancel, confirm, group_name, title. The first one that returns
        // null breaks out with id still set to it, so only that id appears in the exception.
        missingId: {
            id = R.id.cancel;
            RoundCornerButton cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm;
            RoundCornerButton confirm = rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.group_name;
            EditText groupName = rootView.findViewById(id);
            if (groupName == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Casting the root to FrameLayout throws ClassCastException if the layout's root is
            // another type.
            return new ImAddGroupDialogBinding((FrameLayout) rootView, cancel, confirm, groupName, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
