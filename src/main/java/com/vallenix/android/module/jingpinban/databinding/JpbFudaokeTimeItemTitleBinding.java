/*
 * Binds the title row of the time list: a ConstraintLayout root with texts for expire type, left
 * time, title and valid time, plus a top divider view. bind looks them up in that order and
 * returns a complete binding, or throws with the name of the first one missing. Both inflate
 * overloads go through bind, so callers get the same check either way.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbFudaokeTimeItemTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView expireType;

    @NonNull
    public final TextView leftTime;

    @NonNull
    public final TextView title;

    /**
     * Held as a plain View, so only base View methods such as visibility can be used without a
     * cast.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final TextView validTime;

    public JpbFudaokeTimeItemTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView expireType, @NonNull TextView leftTime, @NonNull TextView title,
            @NonNull View topDivider, @NonNull TextView validTime) {
        this.rootView = rootView;
        this.expireType = expireType;
        this.leftTime = leftTime;
        this.title = title;
        this.topDivider = topDivider;
        this.validTime = validTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbFudaokeTimeItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbFudaokeTimeItemTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. When attachToParent is true it must be non-null
        // for addView to succeed.
        View root = inflater.inflate(R.layout.jpb_fudaoke_time_item_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbFudaokeTimeItemTitleBinding bind(@NonNull View rootView) {
        // Before each lookup, id is set to the view about to be searched. A break therefore leaves
        // it naming the first missing view, which the message after the block reports.
        int id;
        missingId: {
            id = R.id.expire_type;
            TextView expireType = rootView.findViewById(id);
            if (expireType == null) {
                break missingId;
            }

            id = R.id.left_time;
            TextView leftTime = rootView.findViewById(id);
            if (leftTime == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_divider;
            View topDivider = rootView.findViewById(id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.valid_time;
            TextView validTime = rootView.findViewById(id);
            if (validTime == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root type throws a
            // ClassCastException.
            return new JpbFudaokeTimeItemTitleBinding((ConstraintLayout) rootView, expireType,
                    leftTime, title, topDivider, validTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
