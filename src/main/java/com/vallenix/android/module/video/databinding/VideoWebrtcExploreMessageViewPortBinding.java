/*
 * Wraps one inflated message panel so callers reach its root and thirteen descendant views through
 * typed final fields instead of repeated lookups. Both inflate overloads end in bind, which can
 * also be called directly on a root inflated elsewhere. bind resolves each descendant by id and
 * casts it, and it constructs the holder only when every lookup succeeds. The holder stores
 * nothing besides these references, and all of them are fixed once it is built.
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

public final class VideoWebrtcExploreMessageViewPortBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView atMe;
    @NonNull
    public final ImageView atMeArrow;
    @NonNull
    public final ConstraintLayout atMeContainer;
    @NonNull
    public final ImageView emptyView;
    @NonNull
    public final View gradientBg;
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
     * bind casts this lookup to ShadowRecyclerView, so a view of another class under
     * msg_recycler_view fails with ClassCastException rather than with the missing-view exception.
     */
    @NonNull
    public final ShadowRecyclerView msgRecyclerView;
    @NonNull
    public final ImageView msgSwitchStatus;
    @NonNull
    public final ExploreMessageTipsView msgTips;

    /**
     * Assigns each reference without a null check; the non-null annotations hold because bind
     * calls this only after all thirteen lookups have returned a view.
     */
    public VideoWebrtcExploreMessageViewPortBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView atMe, @NonNull ImageView atMeArrow, @NonNull ConstraintLayout atMeContainer, @NonNull ImageView emptyView, @NonNull View gradientBg, @NonNull TextView msgFilterStatus, @NonNull ConstraintLayout msgInputBar, @NonNull ConstraintLayout msgInputBtn, @NonNull View msgInputDivider, @NonNull TextView msgInputTips, @NonNull ShadowRecyclerView msgRecyclerView, @NonNull ImageView msgSwitchStatus, @NonNull ExploreMessageTipsView msgTips) {
        this.rootLayout = rootLayout;
        this.atMe = atMe;
        this.atMeArrow = atMeArrow;
        this.atMeContainer = atMeContainer;
        this.emptyView = emptyView;
        this.gradientBg = gradientBg;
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

    /**
     * Passes a null parent, so the layout attributes on the root are not turned into layout params
     * and the result is left unattached for the caller to place.
     */
    @NonNull
    public static VideoWebrtcExploreMessageViewPortBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VideoWebrtcExploreMessageViewPortBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true, so the inflater returns the
        // inflated root rather than the parent and the addView below is the only attach;
        // viewGroup, when given, only supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.video_webrtc_explore_message_view_port, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup is nested inside the previous null check, so the search stops at the first
     * missing id, and i always holds the id that was just attempted.
     */
    @NonNull
    public static VideoWebrtcExploreMessageViewPortBinding bind(@NonNull View view) {
        // Example: if at_me and at_me_arrow are found but at_me_container is not, i ends as
        // R.id.at_me_container and the thrown message ends with that id's resource name.
        int i = R.id.at_me;
        TextView atMe = (TextView) view.findViewById(i);
        if (atMe != null) {
            i = R.id.at_me_arrow;
            ImageView atMeArrow = (ImageView) view.findViewById(i);
            if (atMeArrow != null) {
                i = R.id.at_me_container;
                ConstraintLayout atMeContainer = (ConstraintLayout) view.findViewById(i);
                if (atMeContainer != null) {
                    i = R.id.empty_view;
                    ImageView emptyView = (ImageView) view.findViewById(i);
                    if (emptyView != null) {
                        i = R.id.gradient_bg;
                        // No cast here because the field is a plain View, so any view class under
                        // gradient_bg is accepted.
                        View gradientBg = view.findViewById(i);
                        if (gradientBg != null) {
                            i = R.id.msg_filter_status;
                            TextView msgFilterStatus = (TextView) view.findViewById(i);
                            if (msgFilterStatus != null) {
                                i = R.id.msg_input_bar;
                                ConstraintLayout msgInputBar = (ConstraintLayout) view.findViewById(i);
                                if (msgInputBar != null) {
                                    i = R.id.msg_input_btn;
                                    ConstraintLayout msgInputBtn = (ConstraintLayout) view.findViewById(i);
                                    if (msgInputBtn != null) {
                                        i = R.id.msg_input_divider;
                                        View msgInputDivider = view.findViewById(i);
                                        if (msgInputDivider != null) {
                                            i = R.id.msg_input_tips;
                                            TextView msgInputTips = (TextView) view.findViewById(i);
                                            if (msgInputTips != null) {
                                                i = R.id.msg_recycler_view;
                                                ShadowRecyclerView msgRecyclerView = (ShadowRecyclerView) view.findViewById(i);
                                                if (msgRecyclerView != null) {
                                                    i = R.id.msg_switch_status;
                                                    ImageView msgSwitchStatus = (ImageView) view.findViewById(i);
                                                    if (msgSwitchStatus != null) {
                                                        i = R.id.msg_tips;
                                                        ExploreMessageTipsView msgTips = (ExploreMessageTipsView) view.findViewById(i);
                                                        if (msgTips != null) {
                                                            // The root is cast only here, after every lookup has
                                                            // passed, so a root that is not a ConstraintLayout
                                                            // fails with ClassCastException only when all
                                                            // thirteen descendants are present.
                                                            return new VideoWebrtcExploreMessageViewPortBinding((ConstraintLayout) view, atMe, atMeArrow, atMeContainer, emptyView, gradientBg, msgFilterStatus, msgInputBar, msgInputBtn, msgInputDivider, msgInputTips, msgRecyclerView, msgSwitchStatus, msgTips);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup, since every complete path returns above.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
