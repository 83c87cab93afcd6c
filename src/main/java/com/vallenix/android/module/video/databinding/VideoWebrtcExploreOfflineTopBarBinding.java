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

/**
 * Binding for video_webrtc_explore_offline_top_bar; rootLayout and rootContainer are always the
 * same ConstraintLayout, the root of the layout.
 */
public final class VideoWebrtcExploreOfflineTopBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final ImageView topBarBack;
    @NonNull
    public final ImageView topBarComplain;
    @NonNull
    public final ImageView topBarDownload;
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
    @NonNull
    public final Barrier topBarRightItem;
    @NonNull
    public final View topBarShadow;
    @NonNull
    public final TextView topBarTitle;

    /**
     * Fields are stored as given; only bind ensures each one is non-null.
     */
    public VideoWebrtcExploreOfflineTopBarBinding(@NonNull ConstraintLayout rootLayout2, @NonNull ConstraintLayout rootContainer2, @NonNull ImageView topBarBack2, @NonNull ImageView topBarComplain2, @NonNull ImageView topBarDownload2, @NonNull SVGAImageView topBarDownloadAnim2, @NonNull LinearLayout topBarExternalFuncContainer2, @NonNull ImageView topBarFavorite2, @NonNull ImageView topBarMarkList2, @NonNull ImageView topBarMenu2, @NonNull ImageView topBarMiracast2, @NonNull Barrier topBarRightItem2, @NonNull View topBarShadow2, @NonNull TextView topBarTitle2) {
        this.rootLayout = rootLayout2;
        this.rootContainer = rootContainer2;
        this.topBarBack = topBarBack2;
        this.topBarComplain = topBarComplain2;
        this.topBarDownload = topBarDownload2;
        this.topBarDownloadAnim = topBarDownloadAnim2;
        this.topBarExternalFuncContainer = topBarExternalFuncContainer2;
        this.topBarFavorite = topBarFavorite2;
        this.topBarMarkList = topBarMarkList2;
        this.topBarMenu = topBarMenu2;
        this.topBarMiracast = topBarMiracast2;
        this.topBarRightItem = topBarRightItem2;
        this.topBarShadow = topBarShadow2;
        this.topBarTitle = topBarTitle2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object as rootContainer.
        return this.rootLayout;
    }

    @NonNull
    public static VideoWebrtcExploreOfflineTopBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root's layout attributes are not resolved against any
        // container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VideoWebrtcExploreOfflineTopBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so a given parent only provides layout params; attaching is done
        // by the addView below.
        View inflate = layoutInflater.inflate(R.layout.video_webrtc_explore_offline_top_bar, viewGroup, false);
        // With attachToParent true the parent must not be null, or addView throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static VideoWebrtcExploreOfflineTopBarBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any missing-view check.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // Each step sets i before its lookup, so the exception below names the first id that was
        // not found.
        int i = R.id.top_bar_back;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = R.id.top_bar_complain;
            ImageView imageView2 = (ImageView) view.findViewById(i);
            if (imageView2 != null) {
                i = R.id.top_bar_download;
                ImageView imageView3 = (ImageView) view.findViewById(i);
                if (imageView3 != null) {
                    i = R.id.top_bar_download_anim;
                    SVGAImageView sVGAImageView = (SVGAImageView) view.findViewById(i);
                    if (sVGAImageView != null) {
                        i = R.id.top_bar_external_func_container;
                        LinearLayout linearLayout = (LinearLayout) view.findViewById(i);
                        if (linearLayout != null) {
                            i = R.id.top_bar_favorite;
                            ImageView imageView4 = (ImageView) view.findViewById(i);
                            if (imageView4 != null) {
                                i = R.id.top_bar_mark_list;
                                ImageView imageView5 = (ImageView) view.findViewById(i);
                                if (imageView5 != null) {
                                    i = R.id.top_bar_menu;
                                    ImageView imageView6 = (ImageView) view.findViewById(i);
                                    if (imageView6 != null) {
                                        i = R.id.top_bar_miracast;
                                        ImageView imageView7 = (ImageView) view.findViewById(i);
                                        if (imageView7 != null) {
                                            i = R.id.top_bar_right_item;
                                            // Barrier is a ConstraintLayout helper that still has
                                            // to exist as a view with this id to pass the null
                                            // check.
                                            Barrier barrier = (Barrier) view.findViewById(i);
                                            if (barrier != null) {
                                                i = R.id.top_bar_shadow;
                                                View findViewById = view.findViewById(i);
                                                if (findViewById != null) {
                                                    i = R.id.top_bar_title;
                                                    TextView textView = (TextView) view.findViewById(i);
                                                    if (textView != null) {
                                                        // The root goes in twice, as rootLayout and as
                                                        // rootContainer.
                                                        return new VideoWebrtcExploreOfflineTopBarBinding(constraintLayout, constraintLayout, imageView, imageView2, imageView3, sVGAImageView, linearLayout, imageView4, imageView5, imageView6, imageView7, barrier, findViewById, textView);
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
        // Thrown as NullPointerException with the resource name of the missing id; no partial
        // binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
