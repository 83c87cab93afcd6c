/*
 * Binds a web browsing screen made of a back icon and a web view class from a separate webview
 * package, under a ConstraintLayout root. Both inflate paths end in bind, which requires both
 * children and throws with the name of the first missing id. Callers reach the web view through
 * the public webView field.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.webview.FbWebView;

import androidx.viewbinding.ViewBinding;

public final class JpbWebBrowseActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final FbWebView webView;

    public JpbWebBrowseActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backIcon, @NonNull FbWebView webView) {
        this.root = rootView;
        this.backIcon = backIcon;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static JpbWebBrowseActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbWebBrowseActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the screen's own root instead of the parent.
        // Attaching with addView happens only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.jpb_web_browse_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbWebBrowseActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // back_icon is searched first, so if both views are absent, only back_icon is named in the
        // exception.
        missingId: {
            id = R.id.back_icon;
            ImageView backIcon = rootView.findViewById(id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.web_view;
            // The result is cast to FbWebView at this assignment, so a plain view with this id
            // throws ClassCastException instead of being reported missing.
            FbWebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast only after both children are found.
            return new JpbWebBrowseActivityBinding((ConstraintLayout) rootView, backIcon, webView);
        }
        // The message uses the package:id/name form, for example ending in :id/web_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
