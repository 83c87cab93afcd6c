/*
 * Wraps the jpb_overall_head layout: a ConstraintLayout root with avatar, name and student-number
 * views, a Space anchor, a CategoryChatView and a ShadowLayout. JpbOverallActivityBinding.bind
 * calls this class's bind on the view with id header to bind that include. The same bind serves
 * inflate, which builds the tree from the resource first. bind resolves each id in a fixed order
 * and throws on the first that is absent, so a returned binding has all fields set.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.overall.categorychat.CategoryChatView;
import com.lihang.ShadowLayout;

import androidx.viewbinding.ViewBinding;

public final class JpbOverallHeadBinding implements ViewBinding {
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final Space categoriesTopAnchor;

    @NonNull
    public final CategoryChatView categoryChatView;

    @NonNull
    public final TextView name;

    @NonNull
    public final ShadowLayout smartpenEntry;

    @NonNull
    public final TextView studentNo;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind fills it from the cast root instead of an id lookup.
     */
    @NonNull
    public final ConstraintLayout container;

    public JpbOverallHeadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
            @NonNull Space categoriesTopAnchor, @NonNull CategoryChatView categoryChatView,
            @NonNull ConstraintLayout container, @NonNull TextView name, @NonNull ShadowLayout smartpenEntry,
            @NonNull TextView studentNo) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.categoriesTopAnchor = categoriesTopAnchor;
        this.categoryChatView = categoryChatView;
        this.container = container;
        this.name = name;
        this.smartpenEntry = smartpenEntry;
        this.studentNo = studentNo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbOverallHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbOverallHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here, and attaching happens only through the addView below. That
        // addView runs only when attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.jpb_overall_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbOverallHeadBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            // Lookup order is avatar, categories_top_anchor, category_chat_view, name,
            // smartpen_entry, student_no. This order decides which id is reported when several are
            // missing.
            id = R.id.avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.categories_top_anchor;
            Space categoriesTopAnchor = rootView.findViewById(id);
            if (categoriesTopAnchor == null) {
                break missingId;
            }

            id = R.id.category_chat_view;
            CategoryChatView categoryChatView = rootView.findViewById(id);
            if (categoryChatView == null) {
                break missingId;
            }

            // No null check is needed, since the root is always present. When this class binds the
            // activity's header include, a non-ConstraintLayout view throws ClassCastException
            // here, not the missing-view error.
            ConstraintLayout container_ =(ConstraintLayout) rootView;

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.smartpen_entry;
            // ShadowLayout comes from the com.lihang library. The view under smartpen_entry must
            // be of that type, or the assignment from findViewById throws ClassCastException.
            ShadowLayout smartpenEntry = rootView.findViewById(id);
            if (smartpenEntry == null) {
                break missingId;
            }

            id = R.id.student_no;
            TextView studentNo = rootView.findViewById(id);
            if (studentNo == null) {
                break missingId;
            }

            // container_ and rootView are the same cast object, placed in the constructor's
            // rootView and container slots.
            return new JpbOverallHeadBinding((ConstraintLayout) rootView, avatar, categoriesTopAnchor,
                    categoryChatView, container_, name, smartpenEntry, studentNo);
        }
        // For a header missing only student_no, the message ends with that id's
        // package:id/student_no resource name. When this bind runs from
        // JpbOverallActivityBinding.bind, the exception passes straight through that method.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
