/*
 * Gives typed access to the camp_summary_video layout, whose root is a CardView holding a cover
 * image, a player view and a play image. inflate builds the tree and hands its root to bind, which
 * looks up the three children in order and throws on the first missing one, so every field of a
 * built instance is set.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import androidx.viewbinding.ViewBinding;

public final class CampSummaryVideoBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView cover;

    /**
     * Its type comes from the app's video player package; bind requires the view under R.id.video
     * to be of that class or a subclass, or the assignment throws a ClassCastException.
     */
    @NonNull
    public final FbVideoPlayerView video;

    @NonNull
    public final ImageView videoPlay;

    public CampSummaryVideoBinding(@NonNull CardView rootView, @NonNull ImageView cover,
            @NonNull FbVideoPlayerView video, @NonNull ImageView videoPlay) {
        this.rootView = rootView;
        this.cover = cover;
        this.video = video;
        this.videoPlay = videoPlay;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CampSummaryVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampSummaryVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned root is the card itself; attaching to
        // parent, if asked, happens after.
        View root = inflater.inflate(R.layout.camp_summary_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampSummaryVideoBinding bind(@NonNull View rootView) {
        int id;
        // The block is left early on the first null lookup, leaving id set to that view's ID.
        missingId: {
            id = R.id.cover;
            ImageView cover = rootView.findViewById(id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.video;
            FbVideoPlayerView video = rootView.findViewById(id);
            if (video == null) {
                break missingId;
            }

            id = R.id.video_play;
            ImageView videoPlay = rootView.findViewById(id);
            if (videoPlay == null) {
                break missingId;
            }

            // Casting to CardView means this binding only fits a root of that type.
            return new CampSummaryVideoBinding((CardView) rootView, cover, video, videoPlay);
        }
        // Converts the failing ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
