/*
 * Binds the views of the video_chat_message_view layout to final, typed fields so callers reach
 * each child without their own findViewById calls. Both inflate overloads inflate that layout and
 * end in bind, which can also be given an already inflated root. bind looks up eleven child IDs
 * under the root in a fixed order and throws a NullPointerException naming the first one it cannot
 * find. Otherwise it casts the root to ConstraintLayout and builds the binding, which holds no
 * further state.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.video.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class VideoChatMessageViewBinding implements ViewBinding {
    /**
     * The root view that bind received, cast to ConstraintLayout; getRoot returns this field.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView atMe;

    @NonNull
    public final ImageView atMeArrow;

    @NonNull
    public final ConstraintLayout atMeContainer;

    @NonNull
    public final ImageView chatMsgEmpty;

    @NonNull
    public final View inputBarBg;

    @NonNull
    public final RoundCornerButton msgInputBtn;

    @NonNull
    public final LinearLayout msgNewTip;

    @NonNull
    public final RecyclerView msgRecyclerView;

    @NonNull
    public final Barrier msgTopArea;

    @NonNull
    public final TextView portChatMsgTop;

    @NonNull
    public final ScrollView portChatMsgTopBg;

    /**
     * Stores each view as given without checks; only bind guarantees that every view was actually
     * found under the root.
     */
    public VideoChatMessageViewBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView atMe,
            @NonNull ImageView atMeArrow, @NonNull ConstraintLayout atMeContainer,
            @NonNull ImageView chatMsgEmpty, @NonNull View inputBarBg,
            @NonNull RoundCornerButton msgInputBtn, @NonNull LinearLayout msgNewTip,
            @NonNull RecyclerView msgRecyclerView, @NonNull Barrier msgTopArea,
            @NonNull TextView portChatMsgTop, @NonNull ScrollView portChatMsgTopBg) {
        this.rootLayout = rootLayout;
        this.atMe = atMe;
        this.atMeArrow = atMeArrow;
        this.atMeContainer = atMeContainer;
        this.chatMsgEmpty = chatMsgEmpty;
        this.inputBarBg = inputBarBg;
        this.msgInputBtn = msgInputBtn;
        this.msgNewTip = msgNewTip;
        this.msgRecyclerView = msgRecyclerView;
        this.msgTopArea = msgTopArea;
        this.portChatMsgTop = portChatMsgTop;
        this.portChatMsgTopBg = portChatMsgTopBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the layout's root produce no
     * LayoutParams until the view is added to a container.
     */
    @NonNull
    public static VideoChatMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoChatMessageViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the layout's own root rather than
        // parent, while a non-null parent still supplies LayoutParams; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.video_chat_message_view, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView is called on
        // null and throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view holding these IDs, not only one from inflate, and the lookup order decides
     * what gets reported: if at_me and chat_msg_empty are both absent, the message names at_me
     * because the first break stops the search.
     */
    @NonNull
    public static VideoChatMessageViewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each break leaves this labeled block with id still naming the view that was not found,
        // skipping the return and falling through to the throw.
        missingId: {
            id = R.id.at_me;
            // View.findViewById matches the root itself or any descendant and yields null when
            // none has the ID.
            TextView atMe = rootView.findViewById(id);
            if (atMe == null) {
                break missingId;
            }

            id = R.id.at_me_arrow;
            ImageView atMeArrow = rootView.findViewById(id);
            if (atMeArrow == null) {
                break missingId;
            }

            id = R.id.at_me_container;
            ConstraintLayout atMeContainer = rootView.findViewById(id);
            if (atMeContainer == null) {
                break missingId;
            }

            id = R.id.chat_msg_empty;
            ImageView chatMsgEmpty = rootView.findViewById(id);
            if (chatMsgEmpty == null) {
                break missingId;
            }

            id = R.id.video_chat_input_bar_bg;
            View inputBarBg = rootView.findViewById(id);
            if (inputBarBg == null) {
                break missingId;
            }

            id = R.id.video_chat_msg_input_btn;
            RoundCornerButton msgInputBtn = rootView.findViewById(id);
            if (msgInputBtn == null) {
                break missingId;
            }

            id = R.id.video_chat_msg_new_tip;
            LinearLayout msgNewTip = rootView.findViewById(id);
            if (msgNewTip == null) {
                break missingId;
            }

            id = R.id.video_chat_msg_recycler_view;
            RecyclerView msgRecyclerView = rootView.findViewById(id);
            if (msgRecyclerView == null) {
                break missingId;
            }

            id = R.id.video_chat_msg_top_area;
            Barrier msgTopArea = rootView.findViewById(id);
            if (msgTopArea == null) {
                break missingId;
            }

            id = R.id.video_port_chat_msg_top;
            TextView portChatMsgTop = rootView.findViewById(id);
            if (portChatMsgTop == null) {
                break missingId;
            }

            id = R.id.video_port_chat_msg_top_bg;
            ScrollView portChatMsgTopBg = rootView.findViewById(id);
            if (portChatMsgTopBg == null) {
                break missingId;
            }

            // The cast runs only after all eleven children were found, and throws
            // ClassCastException if the root passed in is not a ConstraintLayout.
            return new VideoChatMessageViewBinding((ConstraintLayout) rootView, atMe, atMeArrow,
                    atMeContainer, chatMsgEmpty, inputBarBg, msgInputBtn, msgNewTip,
                    msgRecyclerView, msgTopArea, portChatMsgTop, portChatMsgTopBg);
        }
        // Converts the numeric ID into its full resource name for the message; getResourceName
        // throws Resources.NotFoundException if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
