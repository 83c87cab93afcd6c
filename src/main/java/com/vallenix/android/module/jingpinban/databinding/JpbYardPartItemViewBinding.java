/*
 * Binds the jpb_yard_part_item_view layout, exposing five RoundCornerButton views and five
 * FrameLayout containers under a ConstraintLayout root. inflate creates the tree and passes it to
 * bind. bind looks up all ten children by ID in a fixed order and builds the binding only when
 * every one is found. The first ID that does not resolve is named in the thrown
 * NullPointerException, so a single missing view aborts the whole bind. All fields are final and
 * set once in the constructor.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class JpbYardPartItemViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Field names differ from their IDs: questionNButton is looked up by R.id.questionN and
     * questionContainerN by R.id.question_containerN, with N from 1 to 5.
     */
    @NonNull
    public final RoundCornerButton question1Button;
    @NonNull
    public final RoundCornerButton question2Button;
    @NonNull
    public final RoundCornerButton question3Button;
    @NonNull
    public final RoundCornerButton question4Button;
    @NonNull
    public final RoundCornerButton question5Button;
    @NonNull
    public final FrameLayout questionContainer1;
    @NonNull
    public final FrameLayout questionContainer2;
    @NonNull
    public final FrameLayout questionContainer3;
    @NonNull
    public final FrameLayout questionContainer4;
    @NonNull
    public final FrameLayout questionContainer5;

    /**
     * Arguments are stored as given with no checks, so a caller other than bind must supply the
     * ten views itself.
     */
    public JpbYardPartItemViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RoundCornerButton question1Button,
            @NonNull RoundCornerButton question2Button,
            @NonNull RoundCornerButton question3Button,
            @NonNull RoundCornerButton question4Button,
            @NonNull RoundCornerButton question5Button,
            @NonNull FrameLayout questionContainer1,
            @NonNull FrameLayout questionContainer2,
            @NonNull FrameLayout questionContainer3,
            @NonNull FrameLayout questionContainer4,
            @NonNull FrameLayout questionContainer5
    ) {
        rootLayout = rootView;
        this.question1Button = question1Button;
        this.question2Button = question2Button;
        this.question3Button = question3Button;
        this.question4Button = question4Button;
        this.question5Button = question5Button;
        this.questionContainer1 = questionContainer1;
        this.questionContainer2 = questionContainer2;
        this.questionContainer3 = questionContainer3;
        this.questionContainer4 = questionContainer4;
        this.questionContainer5 = questionContainer5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static JpbYardPartItemViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return JpbYardPartItemViewBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static JpbYardPartItemViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params for the root. The root is attached below only when
        // attachToParent is true.
        View root = layoutInflater.inflate(R.layout.jpb_yard_part_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return JpbYardPartItemViewBinding.bind(root);
    }

    @NonNull
    public static JpbYardPartItemViewBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. The checks run buttons 1 to 5, then containers 1 to 5.
        // If question3 resolves but question4 does not, id is R.id.question4 when the block is
        // left, and the later IDs are never searched.
        int id;
        missingId: {
            id = R.id.question1;
            RoundCornerButton question1Button = rootView.findViewById(id);
            if (question1Button != null) {
                id = R.id.question2;
                RoundCornerButton question2Button = rootView.findViewById(id);
                if (question2Button != null) {
                    id = R.id.question3;
                    RoundCornerButton question3Button = rootView.findViewById(id);
                    if (question3Button != null) {
                        id = R.id.question4;
                        RoundCornerButton question4Button = rootView.findViewById(id);
                        if (question4Button != null) {
                            id = R.id.question5;
                            RoundCornerButton question5Button = rootView.findViewById(id);
                            if (question5Button != null) {
                                id = R.id.question_container1;
                                FrameLayout questionContainer1 = rootView.findViewById(id);
                                if (questionContainer1 != null) {
                                    id = R.id.question_container2;
                                    FrameLayout questionContainer2 = rootView.findViewById(id);
                                    if (questionContainer2 != null) {
                                        id = R.id.question_container3;
                                        FrameLayout questionContainer3 = rootView.findViewById(id);
                                        if (questionContainer3 != null) {
                                            id = R.id.question_container4;
                                            FrameLayout questionContainer4 = rootView.findViewById(id);
                                            if (questionContainer4 != null) {
                                                id = R.id.question_container5;
                                                FrameLayout questionContainer5 = rootView.findViewById(id);
                                                if (questionContainer5 != null) {
                                                    // The root is cast only after all ten lookups
                                                    // succeed. A root that is not a ConstraintLayout
                                                    // therefore throws ClassCastException here, not the
                                                    // missing-view exception.
                                                    return new JpbYardPartItemViewBinding((ConstraintLayout) rootView, question1Button, question2Button, question3Button, question4Button, question5Button, questionContainer1, questionContainer2, questionContainer3, questionContainer4, questionContainer5);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This is reached only when some lookup returned null. Breaking out leaves id at the
            // failing lookup.
            break missingId;
        }
        // getResourceName turns the int ID into its package:type/entry name for the message. It
        // throws Resources.NotFoundException if these resources do not know the ID.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
