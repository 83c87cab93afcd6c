/*
 * Gives typed access to the views of the question_activity layout: its root LinearLayout, an
 * ExerciseBar, a QuestionIndexView and an FbViewPager. Callers either use an inflate method, which
 * builds the view tree and passes its root to bind, or call bind on a tree that is already
 * inflated. bind casts the root first and then looks up the three children in a fixed order. It
 * returns a binding holding all of them, or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.question.common.view.QuestionIndexView;

import androidx.viewbinding.ViewBinding;

public final class QuestionActivityBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * Refers to the same object as rootView, because bind casts the root view and passes it for
     * both.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ExerciseBar questionBar;

    @NonNull
    public final QuestionIndexView questionIndex;

    @NonNull
    public final FbViewPager viewPager;

    public QuestionActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull ExerciseBar questionBar, @NonNull QuestionIndexView questionIndex, @NonNull FbViewPager viewPager) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.questionBar = questionBar;
        this.questionIndex = questionIndex;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root keeps no layout params derived from a container,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false and added by hand afterwards, so the
        // returned View is the layout's own root rather than the parent, which bind needs. Passing
        // attachToParent true requires a non-null parent, or addView fails.
        View root = inflater.inflate(R.layout.question_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionActivityBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The root is cast before any id is checked, so a root that is not a LinearLayout
            // throws ClassCastException even if every child exists.
            LinearLayout contentLayout = (LinearLayout) rootView;
            id = R.id.question_bar;
            ExerciseBar questionBar = rootView.findViewById(id);
            if (questionBar == null) {
                break missingId;
            }

            id = R.id.question_index;
            QuestionIndexView questionIndex = rootView.findViewById(id);
            if (questionIndex == null) {
                break missingId;
            }

            id = R.id.view_pager;
            FbViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new QuestionActivityBinding((LinearLayout) rootView, contentLayout, questionBar,
                    questionIndex, viewPager);
        }
        // id still holds the value assigned just before the failed lookup. For example, if
        // question_bar is found but question_index is not, the message names question_index.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
