/*
 * Binds the im_message_item_content_call_log layout, a LinearLayout root holding a log text and a
 * phone icon, into a holder with one final field per view. Both inflate overloads inflate without
 * attaching, add the root to parent only when asked, and then call bind. bind looks up log_content
 * before phone_icon and throws a NullPointerException naming the first one missing.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ImMessageItemContentCallLogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView logContent;

    @NonNull
    public final ImageView phoneIcon;

    public ImMessageItemContentCallLogBinding(@NonNull LinearLayout rootView, @NonNull TextView logContent,
            @NonNull ImageView phoneIcon) {
        this.rootView = rootView;
        this.logContent = logContent;
        this.phoneIcon = phoneIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImMessageItemContentCallLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImMessageItemContentCallLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.im_message_item_content_call_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImMessageItemContentCallLogBinding bind(@NonNull View rootView) {
        int id;
        // If log_content is absent, the phone_icon lookup never runs, so the message names
        // log_content even when both views are missing.
        missingId: {
            id = R.id.log_content;
            TextView logContent = rootView.findViewById(id);
            if (logContent != null) {
                id = R.id.phone_icon;
                ImageView phoneIcon = rootView.findViewById(id);
                if (phoneIcon != null) {
                    return new ImMessageItemContentCallLogBinding((LinearLayout) rootView, logContent, phoneIcon);
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its full resource name for the message. An id
        // unknown to the resources makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
