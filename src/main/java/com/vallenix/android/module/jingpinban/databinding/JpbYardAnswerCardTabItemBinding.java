/*
 * Binds the jpb_yard_answer_card_tab_item layout, a ConstraintLayout root that holds two
 * TextViews, title and subtitle. inflate passes the created tree to bind, which resolves subtitle
 * and then title by id and throws naming the first one that is absent. container is not looked up;
 * it is the root itself, so rootView and container refer to the same object.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbYardAnswerCardTabItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    public JpbYardAnswerCardTabItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull TextView subtitle,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbYardAnswerCardTabItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast happens before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException before subtitle or title is checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.subtitle;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            // If subtitle is present but title is not, id is left at R.id.title, and that is the
            // name put in the exception message.
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new JpbYardAnswerCardTabItemBinding((ConstraintLayout) rootView, container,
                    subtitle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static JpbYardAnswerCardTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbYardAnswerCardTabItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached even when attachToParent is true, so bind gets this layout's root. A
        // null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.jpb_yard_answer_card_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
