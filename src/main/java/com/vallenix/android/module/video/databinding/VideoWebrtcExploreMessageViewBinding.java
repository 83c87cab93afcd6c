/*
 * Gives typed access to the eleven views of the video_webrtc_explore_message_view layout. Two of
 * them are module classes, ShadowRecyclerView and ExploreMessageTipsView, not platform widgets.
 * Either inflate overload creates the tree and calls bind, which looks up the children in a fixed
 * order and returns a holder only when every one is found. Each field is final and refers to a
 * view inside the tree returned by getRoot. A missing child causes a NullPointerException that
 * names the first absent ID, and a view of the wrong class causes a ClassCastException.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.refact.webrtc.explore.view.message.ExploreMessageTipsView;
import com.vallenix.android.module.video.refact.webrtc.explore.view.message.ShadowRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class VideoWebrtcExploreMessageViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView atMe;
    @NonNull
    public final ImageView atMeArrow;
    @NonNull
    public final ConstraintLayout atMeContainer;
    @NonNull
    public final TextView msgFilterStatus;
    @NonNull
    public final ConstraintLayout msgInputBar;
    @NonNull
    public final ConstraintLayout msgInputBtn;
    @NonNull
    public final View msgInputDivider;
    @NonNull
    public final TextView msgInputTips;
    /**
     * Typed as ShadowRecyclerView, so the layout must declare that class at msg_recycler_view; a
     * plain RecyclerView there fails the cast in bind.
     */
    @NonNull
    public final ShadowRecyclerView msgRecyclerView;
    @NonNull
    public final ImageView msgSwitchStatus;
    /**
     * Typed as ExploreMessageTipsView; the layout must declare that class at msg_tips for bind to
     * succeed.
     */
    @NonNull
    public final ExploreMessageTipsView msgTips;

    /**
     * Twelve parameters in a fixed order that bind must follow. Several share the
     * ConstraintLayout, TextView or ImageView type, so a swapped argument would still compile.
     */
    public VideoWebrtcExploreMessageViewBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView atMe, @NonNull ImageView atMeArrow, @NonNull ConstraintLayout atMeContainer, @NonNull TextView msgFilterStatus, @NonNull ConstraintLayout msgInputBar, @NonNull ConstraintLayout msgInputBtn, @NonNull View msgInputDivider, @NonNull TextView msgInputTips, @NonNull ShadowRecyclerView msgRecyclerView, @NonNull ImageView msgSwitchStatus, @NonNull ExploreMessageTipsView msgTips) {
        this.rootLayout = rootLayout;
        this.atMe = atMe;
        this.atMeArrow = atMeArrow;
        this.atMeContainer = atMeContainer;
        this.msgFilterStatus = msgFilterStatus;
        this.msgInputBar = msgInputBar;
        this.msgInputBtn = msgInputBtn;
        this.msgInputDivider = msgInputDivider;
        this.msgInputTips = msgInputTips;
        this.msgRecyclerView = msgRecyclerView;
        this.msgSwitchStatus = msgSwitchStatus;
        this.msgTips = msgTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static VideoWebrtcExploreMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; the root gets no layout parameters from a
        // container until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoWebrtcExploreMessageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned value equal to the layout root. The optional addView
        // afterwards requires a non-null parent.
        View root = inflater.inflate(R.layout.video_webrtc_explore_message_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoWebrtcExploreMessageViewBinding bind(@NonNull View rootView) {
        // id starts at at_me and is reassigned in each later lookup, so after a break it holds the
        // ID of the view that could not be found.
        int id = R.id.at_me;
        missingView: {
            TextView atMe = rootView.findViewById(id);
            if (atMe == null) {
                break missingView;
            }
            ImageView atMeArrow = rootView.findViewById(id = R.id.at_me_arrow);
            if (atMeArrow == null) {
                break missingView;
            }
            // atMeContainer is a child ConstraintLayout found by ID and is separate from the root,
            // which is cast only when the holder is built.
            ConstraintLayout atMeContainer = rootView.findViewById(id = R.id.at_me_container);
            if (atMeContainer == null) {
                break missingView;
            }
            TextView msgFilterStatus = rootView.findViewById(id = R.id.msg_filter_status);
            if (msgFilterStatus == null) {
                break missingView;
            }
            ConstraintLayout msgInputBar = rootView.findViewById(id = R.id.msg_input_bar);
            if (msgInputBar == null) {
                break missingView;
            }
            ConstraintLayout msgInputBtn = rootView.findViewById(id = R.id.msg_input_btn);
            if (msgInputBtn == null) {
                break missingView;
            }
            View msgInputDivider = rootView.findViewById(id = R.id.msg_input_divider);
            if (msgInputDivider == null) {
                break missingView;
            }
            TextView msgInputTips = rootView.findViewById(id = R.id.msg_input_tips);
            if (msgInputTips == null) {
                break missingView;
            }
            // As with every lookup here, the generic findViewById result is cast to the declared
            // type. A view with this ID of a different class throws ClassCastException before the
            // null check.
            ShadowRecyclerView msgRecyclerView = rootView.findViewById(id = R.id.msg_recycler_view);
            if (msgRecyclerView == null) {
                break missingView;
            }
            ImageView msgSwitchStatus = rootView.findViewById(id = R.id.msg_switch_status);
            if (msgSwitchStatus == null) {
                break missingView;
            }
            ExploreMessageTipsView msgTips = rootView.findViewById(id = R.id.msg_tips);
            if (msgTips == null) {
                break missingView;
            }
            // The root cast runs only after all eleven lookups succeed. A non-ConstraintLayout
            // root therefore fails here, not at the start of bind.
            return new VideoWebrtcExploreMessageViewBinding((ConstraintLayout)rootView, atMe, atMeArrow, atMeContainer, msgFilterStatus, msgInputBar, msgInputBtn, msgInputDivider, msgInputTips, msgRecyclerView, msgSwitchStatus, msgTips);
        }
        // The message uses the full resource name of the recorded id, which tells which of the
        // eleven views the layout lacks.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
