/*
 * Gathers the view_spinner_nation layout, rooted in a LinearLayout, into seven fields named a
 * through g. inflate builds the view tree and passes the root to bind. bind casts the root first
 * and then looks up data_list, icon_arrow, list_container, spinner_container and
 * text_curr_selected in that order. It throws naming the first one missing. Fields a and b both
 * hold the root.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;
import com.vallenix.android.ke.ui.InnerListView;

import androidx.viewbinding.ViewBinding;

public final class ViewSpinnerNationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout a;
    @NonNull
    public final LinearLayout b;
    /**
     * bind requires the view under data_list to be an InnerListView; another type fails with
     * ClassCastException when the generic findViewById result is assigned.
     */
    @NonNull
    public final InnerListView c;
    @NonNull
    public final ImageView d;
    @NonNull
    public final LinearLayout e;
    @NonNull
    public final LinearLayout f;
    @NonNull
    public final TextView g;

    public ViewSpinnerNationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootView2, @NonNull InnerListView dataList, @NonNull ImageView iconArrow, @NonNull LinearLayout listContainer, @NonNull LinearLayout spinnerContainer, @NonNull TextView textCurrSelected) {
        this.a = rootView;
        this.b = rootView2;
        this.c = dataList;
        this.d = iconArrow;
        this.e = listContainer;
        this.f = spinnerContainer;
        this.g = textCurrSelected;
    }

    @NonNull
    public static ViewSpinnerNationBinding bind(@NonNull View rootView) {
        // Unlike bind in the other classes here, the root is cast before any lookup, so a
        // non-LinearLayout root fails with ClassCastException before a missing child could be
        // reported. The result is passed as both rootView and rootView2.
        LinearLayout rootView2 = (LinearLayout) rootView;
        // id is reassigned before each lookup so it still names the failing view at the throw; for
        // example, a missing icon_arrow leaves id equal to R.id.icon_arrow.
        int id = R.id.data_list;
        InnerListView dataList = rootView.findViewById(id);
        if (dataList != null) {
            id = R.id.icon_arrow;
            ImageView iconArrow = rootView.findViewById(id);
            if (iconArrow != null) {
                id = R.id.list_container;
                LinearLayout listContainer = rootView.findViewById(id);
                if (listContainer != null) {
                    id = R.id.spinner_container;
                    LinearLayout spinnerContainer = rootView.findViewById(id);
                    if (spinnerContainer != null) {
                        id = R.id.text_curr_selected;
                        TextView textCurrSelected = rootView.findViewById(id);
                        if (textCurrSelected != null) {
                            return new ViewSpinnerNationBinding(rootView2, rootView2, dataList, iconArrow, listContainer, spinnerContainer, textCurrSelected);
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the int ID into readable text
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewSpinnerNationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return a;
    }

    @NonNull
    public static ViewSpinnerNationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the inflated root for bind; parent, if
        // given, only lends layout params until addView runs.
        View root = inflater.inflate(R.layout.view_spinner_nation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
