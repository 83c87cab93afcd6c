/*
 * Binds a text message row with left and right sides. Each side has a LinearLayout container and a
 * text view, the right side also has error icon, error message and progress bar fields, and there
 * is a read-status text view as well. Both inflate overloads create the tree from the layout and
 * then call bind, which resolves all eight children and passes them with the root to the
 * constructor. The fields are final, so a different view tree needs a new binding.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.im.R;

import androidx.viewbinding.ViewBinding;

public final class ImMessageItemContentTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final LinearLayout leftTextContainer;

    @NonNull
    public final TextView readStatus;

    @NonNull
    public final ImageView rightErrorIcon;

    @NonNull
    public final TextView rightErrorMsg;

    @NonNull
    public final ProgressBar rightProgressBar;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final LinearLayout rightTextContainer;

    public ImMessageItemContentTextBinding(@NonNull ConstraintLayout root,
            @NonNull TextView leftText, @NonNull LinearLayout leftTextContainer,
            @NonNull TextView readStatus, @NonNull ImageView rightErrorIcon,
            @NonNull TextView rightErrorMsg, @NonNull ProgressBar rightProgressBar,
            @NonNull TextView rightText, @NonNull LinearLayout rightTextContainer) {
        this.root = root;
        this.leftText = leftText;
        this.leftTextContainer = leftTextContainer;
        this.readStatus = readStatus;
        this.rightErrorIcon = rightErrorIcon;
        this.rightErrorMsg = rightErrorMsg;
        this.rightProgressBar = rightProgressBar;
        this.rightText = rightText;
        this.rightTextContainer = rightTextContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImMessageItemContentTextBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params declared on the layout's root element are
        // dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImMessageItemContentTextBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; with a non-null parent it only builds matching layout
        // params. The manual addView below handles attaching and needs parent to be non-null.
        View root = inflater.inflate(R.layout.im_message_item_content_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImMessageItemContentTextBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in 'id' for the error message.
        int id;
        // findViewById searches the whole subtree of rootView, so each id is found however deeply
        // it is nested, and the first view with a matching id is the one returned.
        missingId: {
            id = R.id.left_text;
            TextView leftText = rootView.findViewById(id);
            if (leftText == null) {
                break missingId;
            }

            id = R.id.left_text_container;
            LinearLayout leftTextContainer = rootView.findViewById(id);
            if (leftTextContainer == null) {
                break missingId;
            }

            id = R.id.read_status;
            TextView readStatus = rootView.findViewById(id);
            if (readStatus == null) {
                break missingId;
            }

            id = R.id.right_error_icon;
            ImageView rightErrorIcon = rootView.findViewById(id);
            if (rightErrorIcon == null) {
                break missingId;
            }

            id = R.id.right_error_msg;
            TextView rightErrorMsg = rootView.findViewById(id);
            if (rightErrorMsg == null) {
                break missingId;
            }

            id = R.id.right_progress_bar;
            ProgressBar rightProgressBar = rootView.findViewById(id);
            if (rightProgressBar == null) {
                break missingId;
            }

            id = R.id.right_text;
            TextView rightText = rootView.findViewById(id);
            if (rightText == null) {
                break missingId;
            }

            id = R.id.right_text_container;
            LinearLayout rightTextContainer = rootView.findViewById(id);
            if (rightTextContainer == null) {
                break missingId;
            }

            // Casting rootView requires the layout's root to be a ConstraintLayout; otherwise a
            // ClassCastException is thrown here.
            return new ImMessageItemContentTextBinding((ConstraintLayout) rootView, leftText,
                    leftTextContainer, readStatus, rightErrorIcon, rightErrorMsg, rightProgressBar,
                    rightText, rightTextContainer);
        }
        // For a missing read_status, the lookups before it succeeded and id still holds
        // R.id.read_status, so the message ends with ':id/read_status'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
