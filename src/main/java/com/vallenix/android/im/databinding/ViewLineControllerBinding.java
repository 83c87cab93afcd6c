/*
 * Binds a row layout whose LinearLayout root holds two text views (name and content), a
 * LinearLayout named contentText, a Switch, an ImageView and a plain View for bottomLine. After
 * one lookup pass, callers reach every child through final fields. Both inflate overloads lead to
 * bind, so a view built either way goes through the same checks and the same exception.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ViewLineControllerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed only as View, so any widget carrying the bottomLine ID is accepted.
     */
    @NonNull
    public final View bottomLine;

    @NonNull
    public final Switch btnSwitch;

    @NonNull
    public final TextView content;

    @NonNull
    public final LinearLayout contentText;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView rightArrow;

    public ViewLineControllerBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
                                     @NonNull Switch btnSwitch, @NonNull TextView content,
                                     @NonNull LinearLayout contentText, @NonNull TextView name,
                                     @NonNull ImageView rightArrow) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.btnSwitch = btnSwitch;
        this.content = content;
        this.contentText = contentText;
        this.name = name;
        this.rightArrow = rightArrow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLineControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLineControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the root, not the parent, is returned; the parent only supplies
        // layout parameters unless attachToParent is true, which then needs it non-null.
        View root = inflater.inflate(R.layout.view_line_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLineControllerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow field order from bottomLine to rightArrow, and each one sets id first, so
        // on a null result the break leaves id at that view's ID. The generic findViewById is cast
        // to the variable's type. A child whose ID matches but whose class differs, such as a
        // TextView carrying btnSwitch, throws ClassCastException here instead of returning null.
        missingId:
        {
            id = R.id.bottomLine;
            View bottomLine = rootView.findViewById(id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.btnSwitch;
            Switch btnSwitch = rootView.findViewById(id);
            if (btnSwitch == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.contentText;
            LinearLayout contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.rightArrow;
            ImageView rightArrow = rootView.findViewById(id);
            if (rightArrow == null) {
                break missingId;
            }

            // Built only after all six lookups returned non-null views.
            return new ViewLineControllerBinding((LinearLayout) rootView, bottomLine, btnSwitch, content,
                    contentText, name, rightArrow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
