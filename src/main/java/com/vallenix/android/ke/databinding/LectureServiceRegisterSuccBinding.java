/*
 * Wraps the lecture_service_register_succ layout so callers reach its root LinearLayout and three
 * child views through final fields instead of repeated lookups. Callers either inflate the layout,
 * which then passes to bind, or hand an already inflated view straight to bind. bind resolves each
 * child by id and builds the holder only when all of them are present. Otherwise it throws and
 * names the absent id.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;
import androidx.viewbinding.ViewBinding;

public final class LectureServiceRegisterSuccBinding implements ViewBinding {
    /**
     * The outermost view of the layout: the view handed to bind and the one getRoot returns. The
     * three fields below are found under it by id.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout registerSucc;

    @NonNull
    public final ImageView registerSuccClose;

    @NonNull
    public final Button registerSuccGoto;

    public LectureServiceRegisterSuccBinding(@NonNull LinearLayout rootView,
                                             @NonNull LinearLayout registerSucc,
                                             @NonNull ImageView registerSuccClose,
                                             @NonNull Button registerSuccGoto) {
        this.rootView = rootView;
        this.registerSucc = registerSucc;
        this.registerSuccClose = registerSuccClose;
        this.registerSuccGoto = registerSuccGoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LectureServiceRegisterSuccBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LectureServiceRegisterSuccBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout parameters without the inflater adding the view.
        // The view is added below only on request.
        View root = inflater.inflate(R.layout.lecture_service_register_succ, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LectureServiceRegisterSuccBinding bind(@NonNull View rootView) {
        // Look up each child view; the first one missing is reported by its resource id.
        int id;
        // Each failed lookup stores its id and breaks out of this labelled block, which skips the
        // constructor and falls through to the throw. The order of the lookups decides which id is
        // reported when several are absent.
        missingId:
        {
            LinearLayout registerSucc = rootView.findViewById(R.id.register_succ);
            if (registerSucc == null) {
                id = R.id.register_succ;
                break missingId;
            }

            ImageView registerSuccClose = rootView.findViewById(R.id.register_succ_close);
            if (registerSuccClose == null) {
                id = R.id.register_succ_close;
                break missingId;
            }

            Button registerSuccGoto = rootView.findViewById(R.id.register_succ_goto);
            if (registerSuccGoto == null) {
                id = R.id.register_succ_goto;
                break missingId;
            }

            // The cast requires the root of the layout to be a LinearLayout. Any other root type
            // ends in a ClassCastException, not in the missing-view error.
            return new LectureServiceRegisterSuccBinding((LinearLayout) rootView, registerSucc, registerSuccClose,
                    registerSuccGoto);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
