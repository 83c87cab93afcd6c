/*
 * Binds the jpb_yard_question_index_view layout: a LinearLayout root with an ImageView and three
 * TextViews found by ID. inflate creates the tree and passes it to bind. bind resolves icon,
 * index, title and total in that order and builds the binding only when all four are present. The
 * first missing one is named in a NullPointerException.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.jingpinban.R;

import androidx.viewbinding.ViewBinding;

public final class JpbYardQuestionIndexViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * The fields are named by role, while their IDs carry a question_index_bar_ prefix; for
     * example, indexText comes from R.id.question_index_bar_index.
     */
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView indexText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView totalText;

    public JpbYardQuestionIndexViewBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView iconView,
            @NonNull TextView indexText,
            @NonNull TextView titleText,
            @NonNull TextView totalText
    ) {
        rootLayout = rootView;
        this.iconView = iconView;
        this.indexText = indexText;
        this.titleText = titleText;
        this.totalText = totalText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static JpbYardQuestionIndexViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return JpbYardQuestionIndexViewBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static JpbYardQuestionIndexViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params for the root. The root is added to parent below only when
        // attachToParent is true.
        View root = layoutInflater.inflate(R.layout.jpb_yard_question_index_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return JpbYardQuestionIndexViewBinding.bind(root);
    }

    @NonNull
    public static JpbYardQuestionIndexViewBinding bind(@NonNull View rootView) {
        // If the icon and index lookups succeed but question_index_bar_title fails, id is left at
        // that title ID. The total lookup is skipped, and the message names the title ID.
        int id;
        missingId: {
            id = R.id.question_index_bar_icon;
            ImageView iconView = rootView.findViewById(id);
            if (iconView != null) {
                id = R.id.question_index_bar_index;
                TextView indexText = rootView.findViewById(id);
                if (indexText != null) {
                    id = R.id.question_index_bar_title;
                    TextView titleText = rootView.findViewById(id);
                    if (titleText != null) {
                        id = R.id.question_index_bar_total;
                        TextView totalText = rootView.findViewById(id);
                        if (totalText != null) {
                            // The root must be a LinearLayout. Otherwise this cast throws
                            // ClassCastException after all four children were found.
                            return new JpbYardQuestionIndexViewBinding((LinearLayout) rootView, iconView, indexText, titleText, totalText);
                        }
                    }
                }
            }
            break missingId;
        }
        // The resource name of the failing ID is appended to the message, so the exception
        // identifies which view the layout lacks.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
