/*
 * Wraps one inflated top bar so callers get its root and twelve descendant views as typed final
 * fields. Both inflate overloads funnel into bind. bind first casts the passed view to
 * ConstraintLayout and then resolves each descendant by id in a fixed order, building the holder
 * only if none is missing. The root is stored twice, as rootLayout and rootContainer, so both
 * fields and getRoot refer to one and the same object.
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

public final class VideoWebrtcExploreOfflineTopBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Holds the very same object as rootLayout, because bind passes one reference for both
     * parameters; setting properties through either field affects the same view.
     */
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final ImageView topBarBack;
    @NonNull
    public final ImageView topBarComplain;
    @NonNull
    public final ImageView topBarDownload;
    /**
     * Typed as the SVGA player's image view, so the layout must declare that class, or a subclass
     * of it, under this id or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final SVGAImageView topBarDownloadAnim;
    @NonNull
    public final LinearLayout topBarExternalFuncContainer;
    @NonNull
    public final ImageView topBarFavorite;
    @NonNull
    public final ImageView topBarMarkList;
    @NonNull
    public final ImageView topBarMenu;
    @NonNull
    public final ImageView topBarMiracast;
    /**
     * Bound like any other entry even though a Barrier only positions other views; bind requires
     * it to exist under top_bar_right_item.
     */
    @NonNull
    public final Barrier topBarRightItem;
    @NonNull
    public final View topBarShadow;
    @NonNull
    public final TextView topBarTitle;

    /**
     * Assigns each reference unchecked; every non-null guarantee comes from bind.
     */
    public VideoWebrtcExploreOfflineTopBarBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout rootContainer, @NonNull ImageView topBarBack, @NonNull ImageView topBarComplain, @NonNull ImageView topBarDownload, @NonNull SVGAImageView topBarDownloadAnim, @NonNull LinearLayout topBarExternalFuncContainer, @NonNull ImageView topBarFavorite, @NonNull ImageView topBarMarkList, @NonNull ImageView topBarMenu, @NonNull ImageView topBarMiracast, @NonNull Barrier topBarRightItem, @NonNull View topBarShadow, @NonNull TextView topBarTitle) {
        this.rootLayout = rootLayout;
        this.rootContainer = rootContainer;
        this.topBarBack = topBarBack;
        this.topBarComplain = topBarComplain;
        this.topBarDownload = topBarDownload;
        this.topBarDownloadAnim = topBarDownloadAnim;
        this.topBarExternalFuncContainer = topBarExternalFuncContainer;
        this.topBarFavorite = topBarFavorite;
        this.topBarMarkList = topBarMarkList;
        this.topBarMenu = topBarMenu;
        this.topBarMiracast = topBarMiracast;
        this.topBarRightItem = topBarRightItem;
        this.topBarShadow = topBarShadow;
        this.topBarTitle = topBarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Overload that inflates without a parent and leaves the result unattached.
     */
    @NonNull
    public static VideoWebrtcExploreOfflineTopBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VideoWebrtcExploreOfflineTopBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout root that bind expects
        // rather than the parent; the parent, when given, only supplies layout params, and any
        // attach is left to the addView step below.
        View inflate = layoutInflater.inflate(R.layout.video_webrtc_explore_offline_top_bar, viewGroup, false);
        // With attachToParent true the parent must not be null, or addView throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static VideoWebrtcExploreOfflineTopBarBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root of another class fails at once with
        // ClassCastException instead of reporting a missing child.
        ConstraintLayout rootContainer = (ConstraintLayout) view;
        // Each step overwrites i before its lookup; if top_bar_back through top_bar_menu are all
        // found but top_bar_miracast is not, i ends as R.id.top_bar_miracast and the thrown
        // message names that id.
        int i = R.id.top_bar_back;
        ImageView topBarBack = (ImageView) view.findViewById(i);
        if (topBarBack != null) {
            i = R.id.top_bar_complain;
            ImageView topBarComplain = (ImageView) view.findViewById(i);
            if (topBarComplain != null) {
                i = R.id.top_bar_download;
                ImageView topBarDownload = (ImageView) view.findViewById(i);
                if (topBarDownload != null) {
                    i = R.id.top_bar_download_anim;
                    SVGAImageView topBarDownloadAnim = (SVGAImageView) view.findViewById(i);
                    if (topBarDownloadAnim != null) {
                        i = R.id.top_bar_external_func_container;
                        LinearLayout topBarExternalFuncContainer = (LinearLayout) view.findViewById(i);
                        if (topBarExternalFuncContainer != null) {
                            i = R.id.top_bar_favorite;
                            ImageView topBarFavorite = (ImageView) view.findViewById(i);
                            if (topBarFavorite != null) {
                                i = R.id.top_bar_mark_list;
                                ImageView topBarMarkList = (ImageView) view.findViewById(i);
                                if (topBarMarkList != null) {
                                    i = R.id.top_bar_menu;
                                    ImageView topBarMenu = (ImageView) view.findViewById(i);
                                    if (topBarMenu != null) {
                                        i = R.id.top_bar_miracast;
                                        ImageView topBarMiracast = (ImageView) view.findViewById(i);
                                        if (topBarMiracast != null) {
                                            i = R.id.top_bar_right_item;
                                            Barrier topBarRightItem = (Barrier) view.findViewById(i);
                                            if (topBarRightItem != null) {
                                                i = R.id.top_bar_shadow;
                                                View topBarShadow = view.findViewById(i);
                                                if (topBarShadow != null) {
                                                    i = R.id.top_bar_title;
                                                    TextView topBarTitle = (TextView) view.findViewById(i);
                                                    if (topBarTitle != null) {
                                                        // Passes rootContainer twice, filling both
                                                        // rootLayout and rootContainer with the cast root.
                                                        return new VideoWebrtcExploreOfflineTopBarBinding(rootContainer, rootContainer, topBarBack, topBarComplain, topBarDownload, topBarDownloadAnim, topBarExternalFuncContainer, topBarFavorite, topBarMarkList, topBarMenu, topBarMiracast, topBarRightItem, topBarShadow, topBarTitle);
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
        // Falls through to here only after a null lookup; getResourceName turns the id left in i
        // back into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
