/*
 * Gives typed access to the views of the im_chat_geoup_notice_dialog layout: a plain View named
 * blueStrip, five TextView children and a FrameLayout root. inflate creates the tree and passes it
 * to bind, which looks up each child in order and throws on the first one missing. The root is
 * stored twice, as root and as container, so both fields name the same FrameLayout.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ImChatGeoupNoticeDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    /**
     * Only a View is required here, so the layout may use any view class for this id.
     */
    @NonNull
    public final View blueStrip;

    @NonNull
    public final TextView noticeConfirm;

    @NonNull
    public final TextView noticeContent;

    @NonNull
    public final TextView noticeInfo;

    @NonNull
    public final TextView noticeMore;

    @NonNull
    public final TextView noticeTitle;

    @NonNull
    public final FrameLayout container;

    public ImChatGeoupNoticeDialogBinding(@NonNull FrameLayout root, @NonNull View blueStrip,
            @NonNull TextView noticeConfirm, @NonNull TextView noticeContent, @NonNull TextView noticeInfo,
            @NonNull TextView noticeMore, @NonNull TextView noticeTitle, @NonNull FrameLayout container) {
        this.root = root;
        this.blueStrip = blueStrip;
        this.noticeConfirm = noticeConfirm;
        this.noticeContent = noticeContent;
        this.noticeInfo = noticeInfo;
        this.noticeMore = noticeMore;
        this.noticeTitle = noticeTitle;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImChatGeoupNoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImChatGeoupNoticeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true with a null parent throws NullPointerException at addView, because
        // the inflater itself is never asked to attach.
        View root = inflater.inflate(R.layout.im_chat_geoup_notice_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImChatGeoupNoticeDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run blue_strip, notice_confirm, notice_content, notice_info, notice_more,
        // notice_title, and id is updated before each one. A break leaves id on the first absent
        // view; for example, a missing notice_info stops the search before notice_more and
        // notice_title.
        missingId: {
            id = R.id.blue_strip;
            View blueStrip = rootView.findViewById(id);
            if (blueStrip == null) {
                break missingId;
            }

            id = R.id.notice_confirm;
            TextView noticeConfirm = rootView.findViewById(id);
            if (noticeConfirm == null) {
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

            id = R.id.notice_more;
            TextView noticeMore = rootView.findViewById(id);
            if (noticeMore == null) {
                break missingId;
            }

            id = R.id.notice_title;
            TextView noticeTitle = rootView.findViewById(id);
            if (noticeTitle == null) {
                break missingId;
            }

            // container is the root view itself, not a child, so it has no id lookup or null
            // check; a root that is not a FrameLayout throws ClassCastException here.
            FrameLayout container = (FrameLayout) rootView;

            return new ImChatGeoupNoticeDialogBinding((FrameLayout) rootView, blueStrip, noticeConfirm, noticeContent,
                    noticeInfo, noticeMore, noticeTitle, container);
        }
        // getResourceName converts the id held at break time into its name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
