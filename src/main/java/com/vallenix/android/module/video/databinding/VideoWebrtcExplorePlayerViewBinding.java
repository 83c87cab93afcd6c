/*
 * Gives typed access to a player view's root and nineteen descendant views, from the YUV video
 * view and keynote view to the cover texts, online-count area and message view. Only a bind
 * factory is provided. A caller passes a root it already holds, and bind resolves every descendant
 * by id in a fixed order, returning a holder only when all of them are found. Unlike the other
 * holders here, the root is kept as a plain View and is never cast, so any view class can serve as
 * root as long as its subtree contains every required id.
 */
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

public final class VideoWebrtcExplorePlayerViewBinding implements ViewBinding {
    /**
     * Stores the bind argument unchanged, with no cast; it is what getRoot returns.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final CardView cardView;
    /**
     * Typed as plain View, like guideline, playerOnlineDivider and videoBg, so bind performs no
     * cast for it and accepts any view class under this id.
     */
    @NonNull
    public final View guidebox;
    @NonNull
    public final View guideline;
    /**
     * Custom types such as this one, ExploreMessageView, MarqueeTextView and YUVVideoView are cast
     * directly in bind, so the layout must declare exactly these classes or subclasses of them
     * under the matching ids.
     */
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
     * Takes every reference as given; the non-null annotations are upheld only by bind, which
     * calls this after all nineteen lookups succeed.
     */
    public VideoWebrtcExplorePlayerViewBinding(@NonNull View rootView, @NonNull CardView cardView, @NonNull View guidebox, @NonNull View guideline, @NonNull VideoKeynoteView keynote, @NonNull MarqueeTextView landTopMessage, @NonNull LinearLayout landTopMessageArea, @NonNull ExploreMessageView messageView, @NonNull ConstraintLayout playerCoverContainer, @NonNull ConstraintLayout playerOnlineCountArea, @NonNull View playerOnlineDivider, @NonNull TextView playerOnlineUserCount, @NonNull FrameLayout playerPptContainer, @NonNull ImageView playerViewCoverLogo, @NonNull TextView playerViewCoverTeacher, @NonNull TextView playerViewCoverTime, @NonNull TextView playerViewCoverTitle, @NonNull YUVVideoView playerYuvVideo, @NonNull View videoBg, @NonNull ImageView videoSwitch) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.guidebox = guidebox;
        this.guideline = guideline;
        this.keynote = keynote;
        this.landTopMessage = landTopMessage;
        this.landTopMessageArea = landTopMessageArea;
        this.messageView = messageView;
        this.playerCoverContainer = playerCoverContainer;
        this.playerOnlineCountArea = playerOnlineCountArea;
        this.playerOnlineDivider = playerOnlineDivider;
        this.playerOnlineUserCount = playerOnlineUserCount;
        this.playerPptContainer = playerPptContainer;
        this.playerViewCoverLogo = playerViewCoverLogo;
        this.playerViewCoverTeacher = playerViewCoverTeacher;
        this.playerViewCoverTime = playerViewCoverTime;
        this.playerViewCoverTitle = playerViewCoverTitle;
        this.playerYuvVideo = playerYuvVideo;
        this.videoBg = videoBg;
        this.videoSwitch = videoSwitch;
    }

    /**
     * Returns the root passed to bind, typed as View because this holder never narrows it.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Does not inflate anything, so the view passed in must already contain the whole layout.
     * Lookups run in field order, each nested in the previous null check, and i always holds the
     * id just tried, so the failure message names the first missing view.
     */
    @NonNull
    public static VideoWebrtcExplorePlayerViewBinding bind(@NonNull View view) {
        // Example: with card_view present and guidebox absent, the chain stops at the second
        // check, i still equals R.id.guidebox, and the exception message ends with that id's
        // resource name.
        int i = R.id.card_view;
        CardView cardView = (CardView) view.findViewById(i);
        if (cardView != null) {
            i = R.id.guidebox;
            View guidebox = view.findViewById(i);
            if (guidebox != null) {
                i = R.id.guideline;
                View guideline = view.findViewById(i);
                if (guideline != null) {
                    i = R.id.keynote;
                    // A view found under this id but of another class throws ClassCastException
                    // here, before later ids are checked, so that failure hides any missing views
                    // further down the chain.
                    VideoKeynoteView keynote = (VideoKeynoteView) view.findViewById(i);
                    if (keynote != null) {
                        i = R.id.land_top_message;
                        MarqueeTextView landTopMessage = (MarqueeTextView) view.findViewById(i);
                        if (landTopMessage != null) {
                            i = R.id.land_top_message_area;
                            LinearLayout landTopMessageArea = (LinearLayout) view.findViewById(i);
                            if (landTopMessageArea != null) {
                                i = R.id.message_view;
                                ExploreMessageView messageView = (ExploreMessageView) view.findViewById(i);
                                if (messageView != null) {
                                    i = R.id.player_cover_container;
                                    // Found by searching the whole root, not inside any container;
                                    // the cover logo and text fields below are resolved the same
                                    // way, so bind does not check that they sit inside this
                                    // container.
                                    ConstraintLayout playerCoverContainer = (ConstraintLayout) view.findViewById(i);
                                    if (playerCoverContainer != null) {
                                        i = R.id.player_online_count_area;
                                        ConstraintLayout playerOnlineCountArea = (ConstraintLayout) view.findViewById(i);
                                        if (playerOnlineCountArea != null) {
                                            i = R.id.player_online_divider;
                                            View playerOnlineDivider = view.findViewById(i);
                                            if (playerOnlineDivider != null) {
                                                i = R.id.player_online_user_count;
                                                TextView playerOnlineUserCount = (TextView) view.findViewById(i);
                                                if (playerOnlineUserCount != null) {
                                                    i = R.id.player_ppt_container;
                                                    FrameLayout playerPptContainer = (FrameLayout) view.findViewById(i);
                                                    if (playerPptContainer != null) {
                                                        i = R.id.player_view_cover_logo;
                                                        ImageView playerViewCoverLogo = (ImageView) view.findViewById(i);
                                                        if (playerViewCoverLogo != null) {
                                                            i = R.id.player_view_cover_teacher;
                                                            TextView playerViewCoverTeacher = (TextView) view.findViewById(i);
                                                            if (playerViewCoverTeacher != null) {
                                                                i = R.id.player_view_cover_time;
                                                                TextView playerViewCoverTime = (TextView) view.findViewById(i);
                                                                if (playerViewCoverTime != null) {
                                                                    i = R.id.player_view_cover_title;
                                                                    TextView playerViewCoverTitle = (TextView) view.findViewById(i);
                                                                    if (playerViewCoverTitle != null) {
                                                                        i = R.id.player_yuv_video;
                                                                        // Seventeenth in the chain, so a missing video view
                                                                        // is reported only after the sixteen lookups before
                                                                        // it have succeeded.
                                                                        YUVVideoView playerYuvVideo = (YUVVideoView) view.findViewById(i);
                                                                        if (playerYuvVideo != null) {
                                                                            i = R.id.video_bg;
                                                                            View videoBg = view.findViewById(i);
                                                                            if (videoBg != null) {
                                                                                i = R.id.video_switch;
                                                                                ImageView videoSwitch = (ImageView) view.findViewById(i);
                                                                                if (videoSwitch != null) {
                                                                                    // Reached only when all nineteen lookups returned
                                                                                    // non-null; the view passed in is stored as root
                                                                                    // without a cast.
                                                                                    return new VideoWebrtcExplorePlayerViewBinding(view, cardView, guidebox, guideline, keynote, landTopMessage, landTopMessageArea, messageView, playerCoverContainer, playerOnlineCountArea, playerOnlineDivider, playerOnlineUserCount, playerPptContainer, playerViewCoverLogo, playerViewCoverTeacher, playerViewCoverTime, playerViewCoverTitle, playerYuvVideo, videoBg, videoSwitch);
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
        // The single exit left after any null lookup; getResourceName turns the numeric id in i
        // back into its declared name so the message can be read.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
