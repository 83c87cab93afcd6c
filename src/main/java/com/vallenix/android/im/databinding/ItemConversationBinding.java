/*
 * Holds the item_conversation layout: a LinearLayout root and six children, among them an
 * ImageView and a RoundTextView. inflate builds the layout and passes its root to bind. bind
 * resolves each child ID in a fixed order. It throws naming the first ID that cannot be found, and
 * otherwise builds the binding that callers read through its fields.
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
import com.vallenix.android.im.timchat.ui.customview.RoundTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemConversationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView imageAvatar;

    @NonNull
    public final TextView lastMessage;

    @NonNull
    public final TextView messageTime;

    @NonNull
    public final TextView name;

    @NonNull
    public final RoundTextView textAvatar;

    @NonNull
    public final TextView unreadNum;

    /**
     * Argument order must match the call in bind. Four parameters are TextViews, so a swap between
     * them would compile but bind the wrong views.
     */
    public ItemConversationBinding(@NonNull LinearLayout root, @NonNull ImageView imageAvatar, @NonNull TextView lastMessage, @NonNull TextView messageTime, @NonNull TextView name, @NonNull RoundTextView textAvatar, @NonNull TextView unreadNum) {
        this.root = root;
        this.imageAvatar = imageAvatar;
        this.lastMessage = lastMessage;
        this.messageTime = messageTime;
        this.name = name;
        this.textAvatar = textAvatar;
        this.unreadNum = unreadNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the item root, not the parent. Attachment
        // is done below and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConversationBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its ID.
        int id;
        // The lookups run in the order image_avatar, last_message, message_time, name,
        // text_avatar, unread_num. A failure at any step breaks here with id set to that ID. If
        // the first four succeed and text_avatar fails, the message names text_avatar and
        // unread_num is never looked up.
        missingId: {
            id = R.id.image_avatar;
            ImageView imageAvatar = rootView.findViewById(id);
            if (imageAvatar == null) {
                break missingId;
            }

            id = R.id.last_message;
            TextView lastMessage = rootView.findViewById(id);
            if (lastMessage == null) {
                break missingId;
            }

            id = R.id.message_time;
            TextView messageTime = rootView.findViewById(id);
            if (messageTime == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.text_avatar;
            // findViewById casts its result to RoundTextView on assignment; a view of another
            // class under this ID throws ClassCastException.
            RoundTextView textAvatar = rootView.findViewById(id);
            if (textAvatar == null) {
                break missingId;
            }

            id = R.id.unread_num;
            TextView unreadNum = rootView.findViewById(id);
            if (unreadNum == null) {
                break missingId;
            }

            // Runs only when all six lookups are non-null. The cast requires a LinearLayout root.
            return new ItemConversationBinding((LinearLayout) rootView, imageAvatar, lastMessage, messageTime, name, textAvatar, unreadNum);
        }
        // Turns the failing numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
