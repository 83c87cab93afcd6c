/*
 * Holds typed references to the views of the camp_check_in_activity layout under a
 * ConstraintLayout root: a title bar, a RecyclerView, and a FAQ area made of a container, a popup
 * layout, an EditText and a close image. The inflate methods inflate that layout and hand the root
 * to bind, and bind can also be called on a root that already exists. bind looks each child up in
 * a fixed order and stops at the first one that is absent, throwing NullPointerException with that
 * view's resource name. A binding that is returned therefore has all six children non-null.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.training_camp.R;

import androidx.viewbinding.ViewBinding;

public final class CampCheckInActivityBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView closeFaq;

    @NonNull
    public final FrameLayout faqContainer;

    @NonNull
    public final LinearLayout faqPop;

    @NonNull
    public final EditText faqText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    public CampCheckInActivityBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView closeFaq,
            @NonNull FrameLayout faqContainer,
            @NonNull LinearLayout faqPop,
            @NonNull EditText faqText,
            @NonNull RecyclerView recyclerView,
            @NonNull TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.closeFaq = closeFaq;
        this.faqContainer = faqContainer;
        this.faqPop = faqPop;
        this.faqText = faqText;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CampCheckInActivityBinding bind(@NonNull View view) {
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below. For example, if
        // faq_container is absent, id still holds R.id.faq_container and the message names that
        // resource, while later ids such as faq_pop are never checked.
        missingId: {
            id = R.id.close_faq;
            ImageView closeFaq = view.findViewById(id);
            if (closeFaq == null) {
                break missingId;
            }

            id = R.id.faq_container;
            FrameLayout faqContainer = view.findViewById(id);
            if (faqContainer == null) {
                break missingId;
            }

            id = R.id.faq_pop;
            LinearLayout faqPop = view.findViewById(id);
            if (faqPop == null) {
                break missingId;
            }

            id = R.id.faq_text;
            EditText faqText = view.findViewById(id);
            if (faqText == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = view.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = view.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Every lookup succeeded; the root itself is cast to ConstraintLayout and stored as
            // rootLayout.
            return new CampCheckInActivityBinding((ConstraintLayout) view, closeFaq, faqContainer,
                    faqPop, faqText, recyclerView, titleBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CampCheckInActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampCheckInActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters suited
        // to parent without adding the view. Adding happens below only when requested, and
        // attachToParent true needs a non-null parent because addView is called on it.
        View root = inflater.inflate(R.layout.camp_check_in_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
