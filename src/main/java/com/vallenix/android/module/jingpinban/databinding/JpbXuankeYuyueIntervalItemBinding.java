/*
 * Binds the jpb_xuanke_yuyue_interval_item layout, a LinearLayout that holds three pairs of views,
 * one each for morning, afternoon and night. Each pair is a FbFlowLayout list and a TextView whose
 * id marks it as that list's empty view. Both inflate overloads create the tree and hand it to
 * bind. bind resolves all six children by id in a fixed order and wraps them, with the root, in a
 * new instance. The fields are public and final, so a holder keeps these references for as long as
 * it is kept.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.FbFlowLayout;

import androidx.viewbinding.ViewBinding;

public final class JpbXuankeYuyueIntervalItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView afternoonEmpty;
    @NonNull
    public final FbFlowLayout afternoonList;
    @NonNull
    public final TextView morningEmpty;
    @NonNull
    public final FbFlowLayout morningList;
    @NonNull
    public final TextView nightEmpty;
    @NonNull
    public final FbFlowLayout nightList;

    public JpbXuankeYuyueIntervalItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView afternoonEmpty, @NonNull FbFlowLayout afternoonList,
            @NonNull TextView morningEmpty, @NonNull FbFlowLayout morningList,
            @NonNull TextView nightEmpty, @NonNull FbFlowLayout nightList) {
        this.rootView = rootView;
        this.afternoonEmpty = afternoonEmpty;
        this.afternoonList = afternoonList;
        this.morningEmpty = morningEmpty;
        this.morningList = morningList;
        this.nightEmpty = nightEmpty;
        this.nightList = nightList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbXuankeYuyueIntervalItemBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, on the first null result, the code after the labeled
        // block reports exactly that id. Lookups stop at the first missing view, so the later ones
        // are never tried.
        int id;
        missingId: {
            id = R.id.afternoon_empty;
            TextView afternoonEmpty = rootView.findViewById(id);
            if (afternoonEmpty == null) {
                break missingId;
            }

            id = R.id.afternoon_list;
            FbFlowLayout afternoonList = rootView.findViewById(id);
            if (afternoonList == null) {
                break missingId;
            }

            id = R.id.morning_empty;
            TextView morningEmpty = rootView.findViewById(id);
            if (morningEmpty == null) {
                break missingId;
            }

            id = R.id.morning_list;
            FbFlowLayout morningList = rootView.findViewById(id);
            if (morningList == null) {
                break missingId;
            }

            id = R.id.night_empty;
            TextView nightEmpty = rootView.findViewById(id);
            if (nightEmpty == null) {
                break missingId;
            }

            id = R.id.night_list;
            FbFlowLayout nightList = rootView.findViewById(id);
            if (nightList == null) {
                break missingId;
            }

            return new JpbXuankeYuyueIntervalItemBinding((LinearLayout) rootView, afternoonEmpty,
                    afternoonList, morningEmpty, morningList, nightEmpty, nightList);
        }
        // getResourceName turns the integer id into its resource name for the message, so a
        // missing morning_list is reported by that name rather than by a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static JpbXuankeYuyueIntervalItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbXuankeYuyueIntervalItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build layout params from
        // parent while still returning the inflated root itself. Attaching is then done by hand,
        // so bind always receives this layout's root, not the parent.
        View root = inflater.inflate(R.layout.jpb_xuanke_yuyue_interval_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
