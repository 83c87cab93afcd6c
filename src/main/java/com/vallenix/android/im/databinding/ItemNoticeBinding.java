/*
 * Binds the item_notice layout: one LinearLayout root and four TextViews for the notice body, its
 * info line and two counts. bind fetches the four children in declaration order and stops at the
 * first absent one, throwing NullPointerException with that view's resource name. Otherwise it
 * returns a holder whose fields never change. The inflate overloads only create the view tree and
 * delegate to bind.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ItemNoticeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView noticeContent;

    @NonNull
    public final TextView noticeInfo;

    @NonNull
    public final TextView totalCount;

    @NonNull
    public final TextView unreadCount;

    public ItemNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView noticeContent,
            @NonNull TextView noticeInfo, @NonNull TextView totalCount,
            @NonNull TextView unreadCount) {
        this.rootView = rootView;
        this.noticeContent = noticeContent;
        this.noticeInfo = noticeInfo;
        this.totalCount = totalCount;
        this.unreadCount = unreadCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment, so the root's layout params
        // come only from the layout file.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater, so inflate always returns the layout
        // root, which bind needs. The optional addView afterwards throws NullPointerException if
        // parent is null.
        View root = inflater.inflate(R.layout.item_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoticeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.notice_content;
            TextView noticeContent = (TextView) rootView.findViewById(id);
            if (noticeContent == null) {
                break missingId;
            }

            id = R.id.notice_info;
            TextView noticeInfo = (TextView) rootView.findViewById(id);
            if (noticeInfo == null) {
                break missingId;
            }

            id = R.id.total_count;
            TextView totalCount = (TextView) rootView.findViewById(id);
            if (totalCount == null) {
                break missingId;
            }

            id = R.id.unread_count;
            TextView unreadCount = (TextView) rootView.findViewById(id);
            if (unreadCount == null) {
                break missingId;
            }

            // Casting the root fails with ClassCastException if bind receives a view that is not a
            // LinearLayout.
            return new ItemNoticeBinding((LinearLayout) rootView, noticeContent, noticeInfo,
                    totalCount, unreadCount);
        }
        // Reached only by a break, when id is the ID of the child that returned null. For example,
        // a missing unread_count after three successful lookups yields its name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
