/*
 * Gives the home activity layout, rooted at a ConstraintLayout, typed access to its seven required
 * views. Callers create it with inflate, which inflates the layout and hands the root to bind, or
 * they call bind on a root they already hold. bind checks the views in a fixed order and either
 * returns a fully populated binding or throws naming the first absent id, so no field is left
 * null.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class JpbXuankeHomeActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final RecyclerView homeList;
    @NonNull
    public final RoundCornerButton submitBtn;
    @NonNull
    public final FrameLayout submitBtnContainer;
    @NonNull
    public final TextView title;
    @NonNull
    public final FrameLayout titleBar;
    @NonNull
    public final ImageView xuankeResult;

    /**
     * Public and unchecked, so a caller can build a binding from views it already holds. The
     * NonNull annotations do not stop null arguments at run time.
     */
    public JpbXuankeHomeActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull RecyclerView homeList, @NonNull RoundCornerButton submitBtn, @NonNull FrameLayout submitBtnContainer, @NonNull TextView title, @NonNull FrameLayout titleBar, @NonNull ImageView xuankeResult) {
        this.rootView = rootView;
        this.back = back;
        this.homeList = homeList;
        this.submitBtn = submitBtn;
        this.submitBtnContainer = submitBtnContainer;
        this.title = title;
        this.titleBar = titleBar;
        this.xuankeResult = xuankeResult;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbXuankeHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, which keeps both overloads on one inflation
        // path.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbXuankeHomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Example: inflate(inflater, container, true) inflates using container for layout params,
        // adds the root to container, then binds. inflate(inflater) skips the add entirely.
        View root = inflater.inflate(R.layout.jpb_xuanke_home_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbXuankeHomeActivityBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            // findViewById searches the whole subtree under rootView, so if an id is declared
            // twice, the first match found is bound and the other copy is ignored.
            id = R.id.back;
            ImageView back = (ImageView) rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.home_list;
            RecyclerView homeList = (RecyclerView) rootView.findViewById(id);
            if (homeList == null) {
                break missingId;
            }

            id = R.id.submit_btn;
            RoundCornerButton submitBtn = (RoundCornerButton) rootView.findViewById(id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.submit_btn_container;
            FrameLayout submitBtnContainer = (FrameLayout) rootView.findViewById(id);
            if (submitBtnContainer == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_bar;
            FrameLayout titleBar = (FrameLayout) rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.xuanke_result;
            ImageView xuankeResult = (ImageView) rootView.findViewById(id);
            if (xuankeResult == null) {
                break missingId;
            }

            // The root is cast only after all seven lookups succeed, so a wrong root type shows up
            // as ClassCastException rather than as a missing-id error.
            return new JpbXuankeHomeActivityBinding((ConstraintLayout) rootView, back, homeList,
                    submitBtn, submitBtnContainer, title, titleBar, xuankeResult);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
