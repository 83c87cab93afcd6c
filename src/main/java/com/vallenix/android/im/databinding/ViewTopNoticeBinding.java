/*
 * Binds the top notice layout, whose RelativeLayout root holds a LinearLayout container and two
 * text views kept as final fields. Inflation and bind share one path: bind either returns a
 * binding with all three children set or throws, naming the first missing one.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ViewTopNoticeBinding implements ViewBinding {
    /**
     * Unlike the roots in the other bindings, this root is a RelativeLayout, and getRoot returns
     * that type.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout noticeContainer;

    @NonNull
    public final TextView noticeInfo;

    @NonNull
    public final TextView topNoticeTitle;

    public ViewTopNoticeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout noticeContainer,
                                @NonNull TextView noticeInfo, @NonNull TextView topNoticeTitle) {
        this.rootView = rootView;
        this.noticeContainer = noticeContainer;
        this.noticeInfo = noticeInfo;
        this.topNoticeTitle = topNoticeTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTopNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTopNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and returned directly; a non-null parent is required
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.view_top_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTopNoticeBinding bind(@NonNull View rootView) {
        int id;
        // The container is looked up first, then notice_info and top_notice_title. Because
        // findViewById searches the whole subtree, the text views need not sit inside the
        // container. id keeps the ID of the failed lookup for the message below.
        missingId:
        {
            id = R.id.notice_container;
            LinearLayout noticeContainer = rootView.findViewById(id);
            if (noticeContainer == null) {
                break missingId;
            }

            id = R.id.notice_info;
            TextView noticeInfo = rootView.findViewById(id);
            if (noticeInfo == null) {
                break missingId;
            }

            id = R.id.top_notice_title;
            TextView topNoticeTitle = rootView.findViewById(id);
            if (topNoticeTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is anything other than a
            // RelativeLayout.
            return new ViewTopNoticeBinding((RelativeLayout) rootView, noticeContainer, noticeInfo, topNoticeTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
