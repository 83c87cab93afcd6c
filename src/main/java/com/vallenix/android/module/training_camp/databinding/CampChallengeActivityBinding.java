/*
 * Holds typed references to the views of the camp challenge screen: a root ConstraintLayout with a
 * title bar, back button, rule text, switcher text and a RecyclerView. Both inflate overloads
 * build the layout and hand it to bind. bind looks each child up by id and fails fast, naming the
 * first id it cannot find.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.vallenix.android.module.training_camp.R;

/**
 * Binds the views of the camp_challenge_activity layout.
 */
public final class CampChallengeActivityBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView ruleText;

    @NonNull
    public final TextView switcher;

    @NonNull
    public final ConstraintLayout titleBar;

    /**
     * Takes views that were already found; bind is the path that checks they exist.
     */
    public CampChallengeActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull RecyclerView recyclerView, @NonNull TextView ruleText, @NonNull TextView switcher, @NonNull ConstraintLayout titleBar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.ruleText = ruleText;
        this.switcher = switcher;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CampChallengeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampChallengeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the root still gets the parent's layout
        // params. It is added by hand only when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.camp_challenge_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampChallengeActivityBinding bind(@NonNull View view) {
        // Holds the id of the current lookup so the exception below can name the one that was
        // missing.
        int id;
        missingId: {
            id = R.id.back_button;
            ImageView backButton = view.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = view.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.rule_text;
            TextView ruleText = view.findViewById(id);
            if (ruleText == null) {
                break missingId;
            }
            id = R.id.switcher;
            TextView switcher = view.findViewById(id);
            if (switcher == null) {
                break missingId;
            }
            id = R.id.title_bar;
            ConstraintLayout titleBar = view.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            // The view passed in must be the ConstraintLayout root itself, or the cast throws
            // ClassCastException.
            return new CampChallengeActivityBinding((ConstraintLayout) view, backButton, recyclerView, ruleText, switcher, titleBar);
        }
        // Reached only through a break. The message carries the resource name of the missing view,
        // for example the back_button entry when that lookup fails first.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
