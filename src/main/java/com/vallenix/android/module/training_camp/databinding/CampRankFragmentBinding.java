/*
 * Binds the camp_rank_fragment layout, a LinearLayout root holding a TitleBar and an FbWebView, to
 * typed fields. inflate creates the layout and passes it to bind; bind can also take a root
 * inflated elsewhere. It fails fast with a NullPointerException naming the first child id it
 * cannot find, title_bar before webview.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.webview.FbWebView;

import androidx.viewbinding.ViewBinding;

public final class CampRankFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final FbWebView webview;

    public CampRankFragmentBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull FbWebView webview) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.webview = webview;
    }

    /**
     * Returns the root with its concrete LinearLayout type, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CampRankFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CampRankFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.camp_rank_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static CampRankFragmentBinding bind(@NonNull View view) {
        int i = R.id.title_bar;
        TitleBar titleBar = (TitleBar) view.findViewById(i);
        if (titleBar != null) {
            i = R.id.webview;
            FbWebView fbWebView = (FbWebView) view.findViewById(i);
            if (fbWebView != null) {
                // The root is cast to LinearLayout only after both children are found. A root of
                // another type passed to bind fails here with ClassCastException instead of the
                // missing-view exception.
                return new CampRankFragmentBinding((LinearLayout) view, titleBar, fbWebView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
