/*
 * Wraps the jpb_overall_category_detail_dialog layout: a ConstraintLayout root holding a Space
 * anchor, a CategoryChatView and a close ImageView. inflate builds the tree and passes it to bind.
 * bind resolves the three children by id and throws, naming the first absent one, so a returned
 * binding has all fields set.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.overall.categorychat.CategoryChatView;

import androidx.viewbinding.ViewBinding;

public final class JpbOverallCategoryDetailDialogBinding implements ViewBinding {
    /**
     * A Space draws nothing, so this field is useful only for its position and size in the layout.
     */
    @NonNull
    public final Space anchor;

    @NonNull
    public final CategoryChatView categoryChatView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ConstraintLayout rootView;

    public JpbOverallCategoryDetailDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Space anchor,
            @NonNull CategoryChatView categoryChatView, @NonNull ImageView close) {
        this.rootView = rootView;
        this.anchor = anchor;
        this.categoryChatView = categoryChatView;
        this.close = close;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbOverallCategoryDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbOverallCategoryDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached. When attachToParent is true, the root is added
        // to parent afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.jpb_overall_category_detail_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbOverallCategoryDetailDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.anchor;
            Space anchor = rootView.findViewById(id);
            if (anchor == null) {
                break missingId;
            }

            id = R.id.category_chat_view;
            // The id category_chat_view is also used by JpbOverallHeadBinding. Both bindings
            // resolve it only within their own root, so each gets its own CategoryChatView.
            CategoryChatView categoryChatView = rootView.findViewById(id);
            if (categoryChatView == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            // The root element must be a ConstraintLayout or this cast throws ClassCastException.
            return new JpbOverallCategoryDetailDialogBinding((ConstraintLayout) rootView, anchor, categoryChatView,
                    close);
        }
        // Lookup order is anchor, category_chat_view, close. The message names the earliest
        // missing one in that order, in package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
