/*
 * Binds the jpb_yard_recite_question_activity layout: a ConstraintLayout root plus a Space, a
 * YardExerciseBar, a YardQuestionIndexView, two ImageViews and an FbViewPager, all found by ID.
 * inflate creates the tree and hands it to bind. bind resolves the six children in a fixed order
 * and builds the binding only when all are present. The root is exposed twice, as rootLayout and
 * contentLayout, and any missing child stops the bind with a NullPointerException that names its
 * ID.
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

import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.yard.question.YardExerciseBar;
import com.vallenix.android.module.jingpinban.yard.question.YardQuestionIndexView;

import androidx.viewbinding.ViewBinding;

public final class JpbYardReciteQuestionActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * When built by bind, contentLayout is the same instance as rootLayout, because bind casts the
     * root view for both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final Space indexAnchor;
    @NonNull
    public final YardExerciseBar questionBar;
    @NonNull
    public final YardQuestionIndexView questionIndex;
    @NonNull
    public final ImageView topBg;
    @NonNull
    public final FbViewPager viewPager;
    @NonNull
    public final ImageView water;

    /**
     * Values are stored without checks. A caller other than bind must make sure rootView and
     * contentLayout are the views it intends, since bind passes one view for both.
     */
    public JpbYardReciteQuestionActivityBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull Space indexAnchor,
            @NonNull YardExerciseBar questionBar,
            @NonNull YardQuestionIndexView questionIndex,
            @NonNull ImageView topBg,
            @NonNull FbViewPager viewPager,
            @NonNull ImageView water
    ) {
        rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.indexAnchor = indexAnchor;
        this.questionBar = questionBar;
        this.questionIndex = questionIndex;
        this.topBg = topBg;
        this.viewPager = viewPager;
        this.water = water;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static JpbYardReciteQuestionActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return JpbYardReciteQuestionActivityBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static JpbYardReciteQuestionActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends the root its layout params. The root is attached below only when
        // attachToParent is true.
        View root = layoutInflater.inflate(R.layout.jpb_yard_recite_question_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return JpbYardReciteQuestionActivityBinding.bind(root);
    }

    @NonNull
    public static JpbYardReciteQuestionActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup. A root that is not a ConstraintLayout therefore
            // fails with ClassCastException even when every child exists.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            // The IDs are tried in the order index_anchor, question_bar, question_index, top_bg,
            // view_pager, water. If top_bg is absent, id is R.id.top_bg when the block exits, and
            // view_pager and water are not searched.
            id = R.id.index_anchor;
            Space indexAnchor = rootView.findViewById(id);
            if (indexAnchor != null) {
                id = R.id.question_bar;
                // findViewById is generic, so its result is cast to the declared type on
                // assignment. A view with this ID but of another type throws ClassCastException
                // here rather than counting as missing.
                YardExerciseBar questionBar = rootView.findViewById(id);
                if (questionBar != null) {
                    id = R.id.question_index;
                    YardQuestionIndexView questionIndex = rootView.findViewById(id);
                    if (questionIndex != null) {
                        id = R.id.top_bg;
                        ImageView topBg = rootView.findViewById(id);
                        if (topBg != null) {
                            id = R.id.view_pager;
                            FbViewPager viewPager = rootView.findViewById(id);
                            if (viewPager != null) {
                                id = R.id.water;
                                ImageView water = rootView.findViewById(id);
                                if (water != null) {
                                    // The constructor gets the root twice, once as rootView and
                                    // once as the contentLayout cast above.
                                    return new JpbYardReciteQuestionActivityBinding((ConstraintLayout) rootView, contentLayout, indexAnchor, questionBar, questionIndex, topBg, viewPager, water);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // This is reached only after a lookup returned null. id still holds that lookup's ID,
        // which getResourceName turns into a readable name for the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
