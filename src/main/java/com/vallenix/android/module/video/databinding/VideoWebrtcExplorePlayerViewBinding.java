package com.vallenix.android.module.video.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.refact.webrtc.explore.view.message.ExploreMessageView;
import com.vallenix.android.module.video.view.MarqueeTextView;
import com.vallenix.android.module.video.view.keynote.VideoKeynoteView;
import com.vallenix.android.module.video.view.player.yuv.YUVVideoView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the explore player view; the root is kept as a plain View and no inflate method is
 * offered, so callers must bind a view that already holds these children.
 */
public final class VideoWebrtcExplorePlayerViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final View guidebox;
    @NonNull
    public final View guideline;
    @NonNull
    public final VideoKeynoteView keynote;
    @NonNull
    public final MarqueeTextView landTopMessage;
    @NonNull
    public final LinearLayout landTopMessageArea;
    @NonNull
    public final ExploreMessageView messageView;
    @NonNull
    public final ConstraintLayout playerCoverContainer;
    @NonNull
    public final ConstraintLayout playerOnlineCountArea;
    @NonNull
    public final View playerOnlineDivider;
    @NonNull
    public final TextView playerOnlineUserCount;
    @NonNull
    public final FrameLayout playerPptContainer;
    @NonNull
    public final ImageView playerViewCoverLogo;
    @NonNull
    public final TextView playerViewCoverTeacher;
    @NonNull
    public final TextView playerViewCoverTime;
    @NonNull
    public final TextView playerViewCoverTitle;
    @NonNull
    public final YUVVideoView playerYuvVideo;
    @NonNull
    public final View videoBg;
    @NonNull
    public final ImageView videoSwitch;

    /**
     * Arguments are stored in order with no checks; a caller of this constructor must keep the
     * argument order, since many parameters share a type and a swap still compiles.
     */
    public VideoWebrtcExplorePlayerViewBinding(@NonNull View view, @NonNull CardView cardView2, @NonNull View view2, @NonNull View view3, @NonNull VideoKeynoteView videoKeynoteView, @NonNull MarqueeTextView marqueeTextView, @NonNull LinearLayout linearLayout, @NonNull ExploreMessageView exploreMessageView, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull View view4, @NonNull TextView textView, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull YUVVideoView yUVVideoView, @NonNull View view5, @NonNull ImageView imageView2) {
        this.rootView = view;
        this.cardView = cardView2;
        this.guidebox = view2;
        this.guideline = view3;
        this.keynote = videoKeynoteView;
        this.landTopMessage = marqueeTextView;
        this.landTopMessageArea = linearLayout;
        this.messageView = exploreMessageView;
        this.playerCoverContainer = constraintLayout;
        this.playerOnlineCountArea = constraintLayout2;
        this.playerOnlineDivider = view4;
        this.playerOnlineUserCount = textView;
        this.playerPptContainer = frameLayout;
        this.playerViewCoverLogo = imageView;
        this.playerViewCoverTeacher = textView2;
        this.playerViewCoverTime = textView3;
        this.playerViewCoverTitle = textView4;
        this.playerYuvVideo = yUVVideoView;
        this.videoBg = view5;
        this.videoSwitch = imageView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        // May be any View type, since bind never casts the root.
        return this.rootView;
    }

    @NonNull
    public static VideoWebrtcExplorePlayerViewBinding bind(@NonNull View view) {
        // Lookups run in a fixed order and stop at the first null; i keeps the id of the view that
        // failed, for the message below.
        int i = R.id.card_view;
        CardView cardView2 = (CardView) view.findViewById(i);
        if (cardView2 != null) {
            i = R.id.guidebox;
            // guidebox and guideline are fetched as plain View, so any view class with these ids
            // passes.
            View findViewById = view.findViewById(i);
            if (findViewById != null) {
                i = R.id.guideline;
                View findViewById2 = view.findViewById(i);
                if (findViewById2 != null) {
                    i = R.id.keynote;
                    // A view with a matching id but another class throws ClassCastException
                    // instead of the missing-view error.
                    VideoKeynoteView videoKeynoteView = (VideoKeynoteView) view.findViewById(i);
                    if (videoKeynoteView != null) {
                        i = R.id.land_top_message;
                        MarqueeTextView marqueeTextView = (MarqueeTextView) view.findViewById(i);
                        if (marqueeTextView != null) {
                            i = R.id.land_top_message_area;
                            LinearLayout linearLayout = (LinearLayout) view.findViewById(i);
                            if (linearLayout != null) {
                                i = R.id.message_view;
                                ExploreMessageView exploreMessageView = (ExploreMessageView) view.findViewById(i);
                                if (exploreMessageView != null) {
                                    i = R.id.player_cover_container;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(i);
                                    if (constraintLayout != null) {
                                        i = R.id.player_online_count_area;
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(i);
                                        if (constraintLayout2 != null) {
                                            i = R.id.player_online_divider;
                                            View findViewById3 = view.findViewById(i);
                                            if (findViewById3 != null) {
                                                i = R.id.player_online_user_count;
                                                TextView textView = (TextView) view.findViewById(i);
                                                if (textView != null) {
                                                    i = R.id.player_ppt_container;
                                                    FrameLayout frameLayout = (FrameLayout) view.findViewById(i);
                                                    if (frameLayout != null) {
                                                        i = R.id.player_view_cover_logo;
                                                        ImageView imageView = (ImageView) view.findViewById(i);
                                                        if (imageView != null) {
                                                            i = R.id.player_view_cover_teacher;
                                                            TextView textView2 = (TextView) view.findViewById(i);
                                                            if (textView2 != null) {
                                                                i = R.id.player_view_cover_time;
                                                                TextView textView3 = (TextView) view.findViewById(i);
                                                                if (textView3 != null) {
                                                                    i = R.id.player_view_cover_title;
                                                                    TextView textView4 = (TextView) view.findViewById(i);
                                                                    if (textView4 != null) {
                                                                        i = R.id.player_yuv_video;
                                                                        // findViewById searches the whole subtree, so custom
                                                                        // views nested inside children can supply these ids
                                                                        // too.
                                                                        YUVVideoView yUVVideoView = (YUVVideoView) view.findViewById(i);
                                                                        if (yUVVideoView != null) {
                                                                            i = R.id.video_bg;
                                                                            View findViewById4 = view.findViewById(i);
                                                                            if (findViewById4 != null) {
                                                                                i = R.id.video_switch;
                                                                                ImageView imageView2 = (ImageView) view.findViewById(i);
                                                                                if (imageView2 != null) {
                                                                                    // All twenty views are present by now; the root is
                                                                                    // passed through uncast.
                                                                                    return new VideoWebrtcExplorePlayerViewBinding(view, cardView2, findViewById, findViewById2, videoKeynoteView, marqueeTextView, linearLayout, exploreMessageView, constraintLayout, constraintLayout2, findViewById3, textView, frameLayout, imageView, textView2, textView3, textView4, yUVVideoView, findViewById4, imageView2);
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
                            }
                        }
                    }
                }
            }
        }
        // getResourceName may throw Resources.NotFoundException if the id has no resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
