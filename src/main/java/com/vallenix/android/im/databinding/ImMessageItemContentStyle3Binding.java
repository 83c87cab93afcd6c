/*
 * Gives typed access to the ConstraintLayout root and seven child views of one message-content
 * layout: five text views, an ImageView and a divider typed as a plain View. inflate builds the
 * tree and hands it to bind. bind resolves every child by id before the constructor stores them in
 * final fields.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.im.R;

import androidx.viewbinding.ViewBinding;

public final class ImMessageItemContentStyle3Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView action;

    @NonNull
    public final TextView desc1;

    @NonNull
    public final TextView desc2;

    @NonNull
    public final TextView desc3;

    @NonNull
    public final ImageView descBg;

    /**
     * Typed as a plain View, so only View methods such as visibility and background are reachable
     * without a cast.
     */
    @NonNull
    public final View descDivider;

    @NonNull
    public final TextView title;

    public ImMessageItemContentStyle3Binding(@NonNull ConstraintLayout root,
            @NonNull TextView action, @NonNull TextView desc1, @NonNull TextView desc2,
            @NonNull TextView desc3, @NonNull ImageView descBg, @NonNull View descDivider,
            @NonNull TextView title) {
        this.root = root;
        this.action = action;
        this.desc1 = desc1;
        this.desc2 = desc2;
        this.desc3 = desc3;
        this.descBg = descBg;
        this.descDivider = descDivider;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImMessageItemContentStyle3Binding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent means no layout params are generated for the root, so those set on the
        // layout's root element are lost.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImMessageItemContentStyle3Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, is used only for layout params here. attachToParent true adds the
        // view afterwards, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.im_message_item_content_style3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImMessageItemContentStyle3Binding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in 'id' for the error message.
        int id;
        // Seven lookups run in a fixed order, from action through title. If desc2 and desc_bg are
        // both absent, id stops at desc2, and that is the name in the message.
        missingId: {
            id = R.id.action;
            TextView action = rootView.findViewById(id);
            if (action == null) {
                break missingId;
            }

            id = R.id.desc1;
            TextView desc1 = rootView.findViewById(id);
            if (desc1 == null) {
                break missingId;
            }

            id = R.id.desc2;
            TextView desc2 = rootView.findViewById(id);
            if (desc2 == null) {
                break missingId;
            }

            id = R.id.desc3;
            TextView desc3 = rootView.findViewById(id);
            if (desc3 == null) {
                break missingId;
            }

            id = R.id.desc_bg;
            ImageView descBg = rootView.findViewById(id);
            if (descBg == null) {
                break missingId;
            }

            id = R.id.desc_divider;
            View descDivider = rootView.findViewById(id);
            if (descDivider == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root is cast unchecked, so a tree whose root is not a ConstraintLayout throws
            // ClassCastException at this line.
            return new ImMessageItemContentStyle3Binding((ConstraintLayout) rootView, action,
                    desc1, desc2, desc3, descBg, descDivider, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
