/*
 * Binds the video_mp4_top_bar layout to twelve typed children plus the root, which is also exposed
 * as contentLayout. The inflate methods make the tree and call bind. bind casts the root first and
 * then looks up each child by id in alphabetical order of id name, keeping the latest id so a
 * missing child ends in a NullPointerException naming it. The constructor only stores arguments
 * into final fields.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class VideoMp4TopBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * contentLayout is the root view itself, so it and rootView always refer to the same
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView complain;

    @NonNull
    public final ImageView download;

    /**
     * downloadAnim is the svgaplayer library's SVGAImageView, which plays SVGA animations. The
     * layout must declare this class for the lookup to succeed.
     */
    @NonNull
    public final SVGAImageView downloadAnim;

    @NonNull
    public final LinearLayout externalFuncContainer;

    @NonNull
    public final ImageView favorite;

    @NonNull
    public final ImageView markList;

    @NonNull
    public final ImageView menu;

    @NonNull
    public final ImageView miracast;

    /**
     * A ConstraintLayout Barrier is a helper view that draws nothing. It places itself along the
     * edge of the views it references, and it is found by id like any other child.
     */
    @NonNull
    public final Barrier rightItemBarrier;

    @NonNull
    public final View shadow;

    @NonNull
    public final TextView title;

    public VideoMp4TopBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView back,
            @NonNull ImageView complain, @NonNull ImageView download,
            @NonNull SVGAImageView downloadAnim, @NonNull LinearLayout externalFuncContainer,
            @NonNull ImageView favorite, @NonNull ImageView markList, @NonNull ImageView menu,
            @NonNull ImageView miracast, @NonNull Barrier rightItemBarrier, @NonNull View shadow,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.back = back;
        this.complain = complain;
        this.download = download;
        this.downloadAnim = downloadAnim;
        this.externalFuncContainer = externalFuncContainer;
        this.favorite = favorite;
        this.markList = markList;
        this.menu = menu;
        this.miracast = miracast;
        this.rightItemBarrier = rightItemBarrier;
        this.shadow = shadow;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoMp4TopBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoMp4TopBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only resolves layout params at inflation time. Attachment is the separate
        // addView step, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.video_mp4_top_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoMp4TopBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, unlike the other bindings here. A root that is not
            // a ConstraintLayout throws ClassCastException before a missing child could be
            // reported.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.top_bar_back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.top_bar_complain;
            ImageView complain = rootView.findViewById(id);
            if (complain == null) {
                break missingId;
            }

            id = R.id.top_bar_download;
            ImageView download = rootView.findViewById(id);
            if (download == null) {
                break missingId;
            }

            id = R.id.top_bar_download_anim;
            SVGAImageView downloadAnim = rootView.findViewById(id);
            if (downloadAnim == null) {
                break missingId;
            }

            id = R.id.top_bar_external_func_container;
            LinearLayout externalFuncContainer = rootView.findViewById(id);
            if (externalFuncContainer == null) {
                break missingId;
            }

            id = R.id.top_bar_favorite;
            ImageView favorite = rootView.findViewById(id);
            if (favorite == null) {
                break missingId;
            }

            id = R.id.top_bar_mark_list;
            ImageView markList = rootView.findViewById(id);
            if (markList == null) {
                break missingId;
            }

            id = R.id.top_bar_menu;
            ImageView menu = rootView.findViewById(id);
            if (menu == null) {
                break missingId;
            }

            id = R.id.top_bar_miracast;
            ImageView miracast = rootView.findViewById(id);
            if (miracast == null) {
                break missingId;
            }

            // The id name is top_bar_right_item, while the field is rightItemBarrier. Anyone
            // searching the layout for this view must use the id as written here.
            id = R.id.top_bar_right_item;
            Barrier rightItemBarrier = rootView.findViewById(id);
            if (rightItemBarrier == null) {
                break missingId;
            }

            id = R.id.top_bar_shadow;
            View shadow = rootView.findViewById(id);
            if (shadow == null) {
                break missingId;
            }

            id = R.id.top_bar_title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root is cast a second time here. The result is the same object as contentLayout,
            // so both fields match.
            return new VideoMp4TopBarBinding((ConstraintLayout) rootView, contentLayout, back,
                    complain, download, downloadAnim, externalFuncContainer, favorite, markList,
                    menu, miracast, rightItemBarrier, shadow, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
