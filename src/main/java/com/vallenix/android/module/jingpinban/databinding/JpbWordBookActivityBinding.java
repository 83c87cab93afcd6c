/*
 * Binds the word book screen: a LinearLayout root holding a list and a title bar. inflate hands
 * the new root to bind. bind finds the list first and then the title bar, and throws naming
 * whichever is missing first.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbWordBookActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final TitleBar titleBar;

    public JpbWordBookActivityBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recycleView, @NonNull TitleBar titleBar) {
        this.root = rootView;
        this.recycleView = recycleView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static JpbWordBookActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbWordBookActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the screen's own root because attachToRoot is false. addView runs
        // only when requested, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.jpb_word_book_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbWordBookActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Lookups start from the root and cover all its descendants. If both views are
            // missing, recycle_view is the one named, since it is searched first.
            id = R.id.recycle_view;
            RecyclerView recycleView = rootView.findViewById(id);
            if (recycleView == null) {
                break missingId;
            }

            // The layout must declare this id exactly as titleBar. Otherwise this lookup returns
            // null and binding ends here.
            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Both children are non-null here. The root is cast to LinearLayout only now, so a
            // root of another type throws ClassCastException.
            return new JpbWordBookActivityBinding((LinearLayout) rootView, recycleView, titleBar);
        }
        // The message carries the full resource name, for example ending in :id/titleBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
