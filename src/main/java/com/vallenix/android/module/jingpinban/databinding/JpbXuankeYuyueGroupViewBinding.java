/*
 * Holds typed references to the two TextViews, select_status and yuyue_title, of the
 * jpb_xuanke_yuyue_group_view layout, whose root is a LinearLayout. Either inflate overload builds
 * the view tree and then calls bind. A caller that already has the tree can call bind directly.
 * bind looks up each child by id and throws as soon as one is absent.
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

public final class JpbXuankeYuyueGroupViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView selectStatus;
    @NonNull
    public final TextView yuyueTitle;

    public JpbXuankeYuyueGroupViewBinding(@NonNull LinearLayout rootView, @NonNull TextView selectStatus, @NonNull TextView yuyueTitle) {
        this.rootView = rootView;
        this.selectStatus = selectStatus;
        this.yuyueTitle = yuyueTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbXuankeYuyueGroupViewBinding bind(@NonNull View rootView) {
        // Holds the id being looked up so the throw after the labeled block can name it. For
        // example, if select_status is found but yuyue_title is not, id still equals
        // R.id.yuyue_title when the message is built.
        int id;
        missingId: {
            id = R.id.select_status;
            TextView selectStatus = rootView.findViewById(id);
            if (selectStatus == null) {
                break missingId;
            }

            id = R.id.yuyue_title;
            TextView yuyueTitle = rootView.findViewById(id);
            if (yuyueTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a LinearLayout.
            return new JpbXuankeYuyueGroupViewBinding((LinearLayout) rootView, selectStatus,
                    yuyueTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static JpbXuankeYuyueGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbXuankeYuyueGroupViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jpb_xuanke_yuyue_group_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
