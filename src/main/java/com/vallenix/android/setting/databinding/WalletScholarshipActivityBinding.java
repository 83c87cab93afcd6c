/*
 * Binds the wallet_scholarship_activity screen, a LinearLayout holding a title bar and a
 * FrameLayout container. inflate builds the tree and calls bind. bind finds the container and the
 * title bar by id and throws, naming the first one absent.
 */
package com.vallenix.android.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.setting.R;
import androidx.viewbinding.ViewBinding;

public final class WalletScholarshipActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * The binding only holds this FrameLayout, and nothing in this class adds children to it.
     */
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TitleBar titleBar;

    public WalletScholarshipActivityBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout container, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.container = container;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletScholarshipActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalletScholarshipActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation. If attachToParent is true
        // the view is added afterwards, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.wallet_scholarship_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletScholarshipActivityBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }
            // Like the wallet home screen, this layout uses the camelCase id R.id.titleBar.
            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so the layout's top element must be one, or
            // ClassCastException is thrown.
            return new WalletScholarshipActivityBinding((LinearLayout) rootView, container,
                    titleBar
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
