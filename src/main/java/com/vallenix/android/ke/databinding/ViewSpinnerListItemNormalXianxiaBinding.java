/*
 * Gathers the view_spinner_list_item_normal_xianxia layout into field a, its LinearLayout root,
 * and field b, the TextView with ID textview; inflate builds the tree and passes the root to bind.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;
import androidx.viewbinding.ViewBinding;

public final class ViewSpinnerListItemNormalXianxiaBinding implements ViewBinding {
    @NonNull
    public final LinearLayout a;
    @NonNull
    public final TextView b;

    public ViewSpinnerListItemNormalXianxiaBinding(@NonNull LinearLayout rootView, @NonNull TextView textview) {
        this.a = rootView;
        this.b = textview;
    }

    @NonNull
    public static ViewSpinnerListItemNormalXianxiaBinding bind(@NonNull View rootView) {
        // bind throws naming textview when it is absent; findViewById also checks the root itself,
        // so a root carrying that ID would match.
        int id = R.id.textview;
        TextView textview = rootView.findViewById(id);
        if (textview == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast runs only after the lookup succeeds, so a root that is not a LinearLayout
        // fails here with ClassCastException.
        return new ViewSpinnerListItemNormalXianxiaBinding((LinearLayout) rootView, textview);
    }

    @NonNull
    public static ViewSpinnerListItemNormalXianxiaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return a;
    }

    @NonNull
    public static ViewSpinnerListItemNormalXianxiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only supplies layout params because attachToRoot is false; the manual
        // addView then attaches the inflated root.
        View root = inflater.inflate(R.layout.view_spinner_list_item_normal_xianxia, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
