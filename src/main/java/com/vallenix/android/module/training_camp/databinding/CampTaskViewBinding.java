/*
 * Binds the camp_task_view layout, holding its close images, the FAQ pop-up views, a hint text,
 * two FbViewPager instances, a plain View under line and a ProgressView. inflate creates the view
 * tree and passes it to bind. bind checks each required id in turn and either builds the binding
 * or throws a NullPointerException naming the first absent id. Unlike every other field, container
 * is not searched for: it is the root view itself.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.common.ui.ProgressView;
import com.vallenix.android.module.training_camp.R;
import androidx.viewbinding.ViewBinding;

public final class CampTaskViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView closeFaq;

    /**
     * Holds the same object as rootView, because bind fills both from the root.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final FrameLayout faqContainer;

    @NonNull
    public final LinearLayout faqPop;

    /**
     * An EditText, so unlike the other text views in this binding it accepts typed input.
     */
    @NonNull
    public final EditText faqText;

    @NonNull
    public final TextView graduatedHint;

    @NonNull
    public final FbViewPager indicatorViewPager;

    @NonNull
    public final View line;

    @NonNull
    public final ProgressView loading;

    @NonNull
    public final FbViewPager viewPager;

    public CampTaskViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
            @NonNull ImageView closeFaq, @NonNull ConstraintLayout container,
            @NonNull FrameLayout faqContainer, @NonNull LinearLayout faqPop,
            @NonNull EditText faqText, @NonNull TextView graduatedHint,
            @NonNull FbViewPager indicatorViewPager, @NonNull View line,
            @NonNull ProgressView loading, @NonNull FbViewPager viewPager) {
        this.rootView = rootView;
        this.close = close;
        this.closeFaq = closeFaq;
        this.container = container;
        this.faqContainer = faqContainer;
        this.faqPop = faqPop;
        this.faqText = faqText;
        this.graduatedHint = graduatedHint;
        this.indicatorViewPager = indicatorViewPager;
        this.line = line;
        this.loading = loading;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CampTaskViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampTaskViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False here leaves attaching to the explicit addView below; attachToParent true with a
        // null parent throws a NullPointerException there.
        View root = inflater.inflate(R.layout.camp_task_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampTaskViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The id is set before each lookup so the code after the block can name the view that
            // was not found. Lookups stop at the first null, so at most one id is ever reported.
            id = R.id.close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.close_faq;
            ImageView closeFaq = rootView.findViewById(id);
            if (closeFaq == null) {
                break missingId;
            }

            // Taken from the root rather than by id lookup, so it can never trigger the
            // missing-view exception; a root that is not a ConstraintLayout fails here with
            // ClassCastException before the remaining ids are checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.faq_container;
            FrameLayout faqContainer = rootView.findViewById(id);
            if (faqContainer == null) {
                break missingId;
            }

            id = R.id.faq_pop;
            LinearLayout faqPop = rootView.findViewById(id);
            if (faqPop == null) {
                break missingId;
            }

            id = R.id.faq_text;
            EditText faqText = rootView.findViewById(id);
            if (faqText == null) {
                break missingId;
            }

            id = R.id.graduated_hint;
            TextView graduatedHint = rootView.findViewById(id);
            if (graduatedHint == null) {
                break missingId;
            }

            id = R.id.indicator_view_pager;
            FbViewPager indicatorViewPager = rootView.findViewById(id);
            if (indicatorViewPager == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressView loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.view_pager;
            FbViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView and container are passed as the same reference.
            return new CampTaskViewBinding((ConstraintLayout) rootView, close, closeFaq, container,
                    faqContainer, faqPop, faqText, graduatedHint, indicatorViewPager, line, loading,
                    viewPager);
        }
        // Only the break reaches this point; id then still holds the identifier whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
