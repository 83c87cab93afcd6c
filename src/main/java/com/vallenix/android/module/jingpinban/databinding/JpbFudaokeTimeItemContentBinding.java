/*
 * Binds one content row of the time list: a LinearLayout holding four texts for the title and for
 * total, used and left time. bind finds them in the order left, title, total, used and checks each
 * for null. It builds the binding only when all four are present and otherwise throws, naming the
 * first absent id.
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
import androidx.viewbinding.ViewBinding;

public final class JpbFudaokeTimeItemContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView leftTime;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView totalTime;

    @NonNull
    public final TextView usedTime;

    public JpbFudaokeTimeItemContentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView leftTime, @NonNull TextView title, @NonNull TextView totalTime,
            @NonNull TextView usedTime) {
        this.rootView = rootView;
        this.leftTime = leftTime;
        this.title = title;
        this.totalTime = totalTime;
        this.usedTime = usedTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbFudaokeTimeItemContentBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload has no parent, so it always passes false for attaching, and the null
        // parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbFudaokeTimeItemContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params for the root come from parent when one is given. Attaching happens
        // separately below, and only when attachToParent is true with a non-null parent.
        View root = inflater.inflate(R.layout.jpb_fudaoke_time_item_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbFudaokeTimeItemContentBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the error path below reports exactly the view that
        // was missing.
        int id;
        missingId: {
            id = R.id.left_time;
            TextView leftTime = rootView.findViewById(id);
            if (leftTime == null) {
                break missingId;
            }

            // The title and left_time ids also appear in other layouts. findViewById searches only
            // beneath this root, so the match is always this row's own view.
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.total_time;
            TextView totalTime = rootView.findViewById(id);
            if (totalTime == null) {
                break missingId;
            }

            id = R.id.used_time;
            TextView usedTime = rootView.findViewById(id);
            if (usedTime == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout; otherwise a
            // ClassCastException is thrown.
            return new JpbFudaokeTimeItemContentBinding((LinearLayout) rootView, leftTime, title,
                    totalTime, usedTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
