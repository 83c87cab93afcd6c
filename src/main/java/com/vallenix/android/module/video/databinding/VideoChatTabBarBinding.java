/*
 * Binds ten child views of the video_chat_tab_bar layout to final fields under a ConstraintLayout
 * root that the binding holds in two fields, rootView and rootLayout. The inflate overloads
 * inflate the layout and pass its root to bind, which looks the children up by ID in a fixed
 * order. bind throws a NullPointerException naming the first ID it cannot find, and otherwise
 * casts the root once and builds the binding.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class VideoChatTabBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout messageTab;

    @NonNull
    public final RoundCornerButton messageIndicator;

    @NonNull
    public final LinearLayout micTab;

    @NonNull
    public final ImageView micIcon;

    @NonNull
    public final RoundCornerButton micIndicator;

    @NonNull
    public final TextView micText;

    @NonNull
    public final ImageView msgFilterIcon;

    @NonNull
    public final ImageView msgIcon;

    @NonNull
    public final TextView msgText;

    @NonNull
    public final TextView msgUserCount;

    /**
     * Always the same instance as rootView when built through bind, because the cast root is
     * passed for both parameters.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Assigns all twelve arguments unchecked; a caller other than bind could pass different
     * objects for rootView and rootLayout.
     */
    public VideoChatTabBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout messageTab, @NonNull RoundCornerButton messageIndicator,
            @NonNull LinearLayout micTab, @NonNull ImageView micIcon,
            @NonNull RoundCornerButton micIndicator, @NonNull TextView micText,
            @NonNull ImageView msgFilterIcon, @NonNull ImageView msgIcon,
            @NonNull TextView msgText, @NonNull TextView msgUserCount,
            @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.messageTab = messageTab;
        this.messageIndicator = messageIndicator;
        this.micTab = micTab;
        this.micIcon = micIcon;
        this.micIndicator = micIndicator;
        this.micText = micText;
        this.msgFilterIcon = msgFilterIcon;
        this.msgIcon = msgIcon;
        this.msgText = msgText;
        this.msgUserCount = msgUserCount;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns rootView, not rootLayout; when built through bind they are the same object.
        return rootView;
    }

    @NonNull
    public static VideoChatTabBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no LayoutParams from its
        // layout_ attributes yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoChatTabBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so inflate returns the layout's root rather than parent;
        // a non-null parent still shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.video_chat_tab_bar, parent, false);
        // With attachToParent true, a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoChatTabBarBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Every break lands past the return with id naming the view not found; for example, a root
        // missing only chat_tab_msg_user_count passes nine lookups and the message names that last
        // ID.
        missingId: {
            id = R.id.chat_tab_message;
            LinearLayout messageTab = rootView.findViewById(id);
            if (messageTab == null) {
                break missingId;
            }

            id = R.id.chat_tab_message_indicator;
            RoundCornerButton messageIndicator = rootView.findViewById(id);
            if (messageIndicator == null) {
                break missingId;
            }

            id = R.id.chat_tab_mic;
            LinearLayout micTab = rootView.findViewById(id);
            if (micTab == null) {
                break missingId;
            }

            id = R.id.chat_tab_mic_icon;
            ImageView micIcon = rootView.findViewById(id);
            if (micIcon == null) {
                break missingId;
            }

            id = R.id.chat_tab_mic_indicator;
            RoundCornerButton micIndicator = rootView.findViewById(id);
            if (micIndicator == null) {
                break missingId;
            }

            id = R.id.chat_tab_mic_text;
            TextView micText = rootView.findViewById(id);
            if (micText == null) {
                break missingId;
            }

            id = R.id.chat_tab_msg_filter_icon;
            ImageView msgFilterIcon = rootView.findViewById(id);
            if (msgFilterIcon == null) {
                break missingId;
            }

            id = R.id.chat_tab_msg_icon;
            ImageView msgIcon = rootView.findViewById(id);
            if (msgIcon == null) {
                break missingId;
            }

            id = R.id.chat_tab_msg_text;
            TextView msgText = rootView.findViewById(id);
            if (msgText == null) {
                break missingId;
            }

            id = R.id.chat_tab_msg_user_count;
            TextView msgUserCount = rootView.findViewById(id);
            if (msgUserCount == null) {
                break missingId;
            }

            // Cast once, after all ten children were found, and reused for both rootView and
            // rootLayout; a root of another type throws ClassCastException here.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            return new VideoChatTabBarBinding(
                    rootLayout, messageTab, messageIndicator, micTab,
                    micIcon, micIndicator, micText, msgFilterIcon, msgIcon, msgText, msgUserCount, rootLayout);
        }
        // Turns the numeric ID into its resource name for the message; getResourceName throws
        // Resources.NotFoundException for an ID these resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
