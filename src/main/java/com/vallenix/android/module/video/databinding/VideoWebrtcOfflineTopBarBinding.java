/*
 * Binds an inflated top-bar layout, exposing its root and twelve views found by id as non-null
 * final fields, among them an SVGAImageView and a Barrier. inflate builds the tree and defers to
 * bind, which casts the root first, then resolves each id in a fixed order and throws on the first
 * absent one. The root is stored twice, as rootView and as constraintLayout16, so both fields name
 * the same object. bind also accepts a tree that was inflated elsewhere.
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

public final class VideoWebrtcOfflineTopBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView; it has no id lookup of its own, so it can never be the view
     * reported as missing.
     */
    @NonNull
    public final ConstraintLayout constraintLayout16;

    @NonNull
    public final ImageView topBarBack;

    @NonNull
    public final ImageView topBarComplain;

    @NonNull
    public final ImageView topBarDownload;

    /**
     * SVGAImageView comes from the svgaplayer library and, like the plain ImageViews, must appear
     * under its id or bind throws.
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
     * A ConstraintLayout Barrier only positions other views, yet bind still requires it.
     */
    @NonNull
    public final Barrier topBarRightItem;

    @NonNull
    public final View topBarShadow;

    @NonNull
    public final TextView topBarTitle;

    /**
     * Stores the arguments unchecked; only bind ensures they are non-null and from one tree.
     */
    public VideoWebrtcOfflineTopBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout16, @NonNull ImageView topBarBack,
            @NonNull ImageView topBarComplain, @NonNull ImageView topBarDownload,
            @NonNull SVGAImageView topBarDownloadAnim,
            @NonNull LinearLayout topBarExternalFuncContainer, @NonNull ImageView topBarFavorite,
            @NonNull ImageView topBarMarkList, @NonNull ImageView topBarMenu,
            @NonNull ImageView topBarMiracast, @NonNull Barrier topBarRightItem,
            @NonNull View topBarShadow, @NonNull TextView topBarTitle) {
        this.rootView = rootView;
        this.constraintLayout16 = constraintLayout16;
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
        return rootView;
    }

    @NonNull
    public static VideoWebrtcOfflineTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's XML layout params are not applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoWebrtcOfflineTopBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always false for the inflater, so a parent supplies layout params only; attaching is
        // left to addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.video_webrtc_offline_top_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoWebrtcOfflineTopBarBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any missing-view check.
            ConstraintLayout constraintLayout16 = (ConstraintLayout) rootView;

            // Twelve lookups in this order; the first null decides the message, so with
            // top_bar_download and top_bar_miracast both absent only top_bar_download is named.
            id = R.id.top_bar_back;
            ImageView topBarBack = rootView.findViewById(id);
            if (topBarBack == null) {
                break missingId;
            }

            id = R.id.top_bar_complain;
            ImageView topBarComplain = rootView.findViewById(id);
            if (topBarComplain == null) {
                break missingId;
            }

            id = R.id.top_bar_download;
            ImageView topBarDownload = rootView.findViewById(id);
            if (topBarDownload == null) {
                break missingId;
            }

            id = R.id.top_bar_download_anim;
            // The inferred type check means a view of another class under this id throws
            // ClassCastException here.
            SVGAImageView topBarDownloadAnim = rootView.findViewById(id);
            if (topBarDownloadAnim == null) {
                break missingId;
            }

            id = R.id.top_bar_external_func_container;
            LinearLayout topBarExternalFuncContainer = rootView.findViewById(id);
            if (topBarExternalFuncContainer == null) {
                break missingId;
            }

            id = R.id.top_bar_favorite;
            ImageView topBarFavorite = rootView.findViewById(id);
            if (topBarFavorite == null) {
                break missingId;
            }

            id = R.id.top_bar_mark_list;
            ImageView topBarMarkList = rootView.findViewById(id);
            if (topBarMarkList == null) {
                break missingId;
            }

            id = R.id.top_bar_menu;
            ImageView topBarMenu = rootView.findViewById(id);
            if (topBarMenu == null) {
                break missingId;
            }

            id = R.id.top_bar_miracast;
            ImageView topBarMiracast = rootView.findViewById(id);
            if (topBarMiracast == null) {
                break missingId;
            }

            id = R.id.top_bar_right_item;
            Barrier topBarRightItem = rootView.findViewById(id);
            if (topBarRightItem == null) {
                break missingId;
            }

            id = R.id.top_bar_shadow;
            View topBarShadow = rootView.findViewById(id);
            if (topBarShadow == null) {
                break missingId;
            }

            id = R.id.top_bar_title;
            TextView topBarTitle = rootView.findViewById(id);
            if (topBarTitle == null) {
                break missingId;
            }

            // rootView is cast again here and passed alongside constraintLayout16, the same object
            // cast earlier.
            return new VideoWebrtcOfflineTopBarBinding((ConstraintLayout) rootView,
                    constraintLayout16, topBarBack, topBarComplain, topBarDownload,
                    topBarDownloadAnim, topBarExternalFuncContainer, topBarFavorite, topBarMarkList,
                    topBarMenu, topBarMiracast, topBarRightItem, topBarShadow, topBarTitle);
        }
        // id holds the lookup that broke out; getResourceName renders it as package:id/name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
