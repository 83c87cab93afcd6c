/*
 * Binds the notice header layout: seven text views under a LinearLayout root are found once and
 * kept as final fields for the caller to fill in. Inflation and binding share one path, since both
 * inflate overloads end in bind. bind returns a binding with every field set or throws, naming the
 * first view it could not find. The one-argument inflate gives a detached view that the caller
 * must add to a hierarchy itself.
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

public final class ViewInformNoticeHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView msgInform;

    @NonNull
    public final TextView noticeContent;

    @NonNull
    public final TextView noticeInfo;

    @NonNull
    public final TextView republishNotice;

    @NonNull
    public final TextView totalCount;

    @NonNull
    public final TextView unreadCount;

    @NonNull
    public final TextView unreadLabel;

    public ViewInformNoticeHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView msgInform,
                                         @NonNull TextView noticeContent, @NonNull TextView noticeInfo,
                                         @NonNull TextView republishNotice, @NonNull TextView totalCount,
                                         @NonNull TextView unreadCount, @NonNull TextView unreadLabel) {
        this.rootView = rootView;
        this.msgInform = msgInform;
        this.noticeContent = noticeContent;
        this.noticeInfo = noticeInfo;
        this.republishNotice = republishNotice;
        this.totalCount = totalCount;
        this.unreadCount = unreadCount;
        this.unreadLabel = unreadLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInformNoticeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInformNoticeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the root take layout parameters suited to that parent
        // while the return value stays the inflated root. Attaching happens afterwards only when
        // asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.view_inform_notice_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInformNoticeHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, msg_inform first and unread_label last, and id is
        // overwritten before each one, so after a break it still names the missing view. For
        // example, if only total_count is absent, the first four lookups succeed and the exception
        // names total_count.
        missingId:
        {
            id = R.id.msg_inform;
            TextView msgInform = rootView.findViewById(id);
            if (msgInform == null) {
                break missingId;
            }

            id = R.id.notice_content;
            TextView noticeContent = rootView.findViewById(id);
            if (noticeContent == null) {
                break missingId;
            }

            id = R.id.notice_info;
            TextView noticeInfo = rootView.findViewById(id);
            if (noticeInfo == null) {
                break missingId;
            }

            id = R.id.republish_notice;
            TextView republishNotice = rootView.findViewById(id);
            if (republishNotice == null) {
                break missingId;
            }

            id = R.id.total_count;
            TextView totalCount = rootView.findViewById(id);
            if (totalCount == null) {
                break missingId;
            }

            id = R.id.unread_count;
            TextView unreadCount = rootView.findViewById(id);
            if (unreadCount == null) {
                break missingId;
            }

            id = R.id.unread_label;
            TextView unreadLabel = rootView.findViewById(id);
            if (unreadLabel == null) {
                break missingId;
            }

            // Reached only when all seven lookups return views; the cast requires the root to be a
            // LinearLayout.
            return new ViewInformNoticeHeaderBinding((LinearLayout) rootView, msgInform, noticeContent,
                    noticeInfo, republishNotice, totalCount, unreadCount, unreadLabel);
        }
        // getResourceName turns the numeric ID into its package, type and entry name, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
