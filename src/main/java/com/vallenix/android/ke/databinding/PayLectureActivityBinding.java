/*
 * Gathers the views of the pay_lecture_activity layout, whose root is a LinearLayout, into five
 * typed fields named a through e. inflate builds the view tree and passes the root to bind. bind
 * finds content_container, pay_content_stub and title_bar by ID in that order and throws naming
 * the first one that is missing. Fields a and d both end up holding the root view.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ke.R;
import androidx.viewbinding.ViewBinding;

public final class PayLectureActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout a;
    @NonNull
    public final LinearLayout b;
    @NonNull
    public final ViewStub c;
    @NonNull
    public final LinearLayout d;
    @NonNull
    public final TitleBar e;

    public PayLectureActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentContainer, @NonNull ViewStub payContentStub, @NonNull LinearLayout rootView2, @NonNull TitleBar titleBar) {
        this.a = rootView;
        this.b = contentContainer;
        this.c = payContentStub;
        this.d = rootView2;
        this.e = titleBar;
    }

    @NonNull
    public static PayLectureActivityBinding bind(@NonNull View rootView) {
        int id = R.id.content_container;
        LinearLayout contentContainer = rootView.findViewById(id);
        if (contentContainer != null) {
            id = R.id.pay_content_stub;
            ViewStub payContentStub = rootView.findViewById(id);
            if (payContentStub != null) {
                // The root is cast here, after the first two lookups, and the same root is passed
                // again as the first constructor argument, so a and d refer to one view.
                LinearLayout rootView2 = (LinearLayout) rootView;
                id = R.id.title_bar;
                TitleBar titleBar = rootView.findViewById(id);
                if (titleBar != null) {
                    return new PayLectureActivityBinding((LinearLayout) rootView, contentContainer, payContentStub, rootView2, titleBar);
                }
            }
        }
        // id still holds the last ID looked up, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PayLectureActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return a;
    }

    @NonNull
    public static PayLectureActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the inflated root; parent, if given, only
        // supplies layout params until addView attaches it.
        View root = inflater.inflate(R.layout.pay_lecture_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
