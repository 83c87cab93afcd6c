/*
 * Holds typed references to nine views found by id in an inflated top-bar layout, exposing them as
 * non-null final fields. The inflate overloads build the view tree and delegate to bind, which
 * resolves every id in one pass and stops at the first absent view with an exception, so a
 * constructed instance never has an empty field. getRoot returns the root ConstraintLayout that
 * bind received.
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

import androidx.viewbinding.ViewBinding;

public final class VideoWebrtcLiveTopBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView topBarBack;

    @NonNull
    public final ImageView topBarComplain;

    /**
     * Typed as LinearLayout, so callers can add or remove its children through this field without
     * a cast.
     */
    @NonNull
    public final LinearLayout topBarExternalFuncContainer;

    @NonNull
    public final ImageView topBarFavorite;

    @NonNull
    public final ImageView topBarMarkList;

    @NonNull
    public final ImageView topBarMenu;

    /**
     * A ConstraintLayout Barrier is a positioning helper, not a drawn control, yet it is required
     * like the rest: dropping it from the layout makes bind throw.
     */
    @NonNull
    public final Barrier topBarRightItem;

    @NonNull
    public final View topBarShadow;

    @NonNull
    public final TextView topBarTitle;

    /**
     * Assigns without checking; bind is the path that guarantees every argument is non-null.
     */
    public VideoWebrtcLiveTopBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView topBarBack, @NonNull ImageView topBarComplain,
            @NonNull LinearLayout topBarExternalFuncContainer, @NonNull ImageView topBarFavorite,
            @NonNull ImageView topBarMarkList, @NonNull ImageView topBarMenu,
            @NonNull Barrier topBarRightItem, @NonNull View topBarShadow,
            @NonNull TextView topBarTitle) {
        this.rootView = rootView;
        this.topBarBack = topBarBack;
        this.topBarComplain = topBarComplain;
        this.topBarExternalFuncContainer = topBarExternalFuncContainer;
        this.topBarFavorite = topBarFavorite;
        this.topBarMarkList = topBarMarkList;
        this.topBarMenu = topBarMenu;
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
    public static VideoWebrtcLiveTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params are generated for the root, so its XML width and
        // height attributes are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoWebrtcLiveTopBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding separately keeps the parent's layout params while
        // leaving attachment to the addView below; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.video_webrtc_live_top_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoWebrtcLiveTopBarBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The nine lookups run in this order and the first null wins: with top_bar_menu and
        // top_bar_title both absent, the message names top_bar_menu.
        missingId: {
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

            id = R.id.top_bar_right_item;
            // A view under this id that is not a Barrier throws ClassCastException at this
            // assignment instead of reaching the missing-view path.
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

            // The root is cast here, so a layout whose top view is not a ConstraintLayout throws
            // ClassCastException after all nine children were found.
            return new VideoWebrtcLiveTopBarBinding((ConstraintLayout) rootView, topBarBack,
                    topBarComplain, topBarExternalFuncContainer, topBarFavorite, topBarMarkList,
                    topBarMenu, topBarRightItem, topBarShadow, topBarTitle);
        }
        // id still holds the lookup that broke out; getResourceName formats it as package:id/name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
