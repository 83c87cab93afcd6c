/*
 * Binds the video_lottery_coupon_diaolog layout, exposing its content area, coupon container,
 * cover and image views, two SVGAImageView animations, a grab view and an owner row. inflate
 * produces the tree, and bind resolves each child by ID in field order, failing on the first
 * absent one. The root is stored twice: as rootView and again as dialogRoot. bind takes dialogRoot
 * from the root itself instead of searching for it.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class VideoLotteryCouponDiaologBinding implements ViewBinding {
    /**
     * The same object as dialogRoot whenever the binding comes from bind; both are the view passed
     * to it.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout lotteryCouponDialogContent;
    @NonNull
    public final FrameLayout couponContainer;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final View grab;
    @NonNull
    public final ImageView image;
    @NonNull
    public final SVGAImageView openSvga;
    @NonNull
    public final LinearLayout owner;
    /**
     * Not found by ID: bind assigns it the root view itself, so dialogRoot == rootView for any
     * instance bind builds.
     */
    @NonNull
    public final ConstraintLayout dialogRoot;
    @NonNull
    public final SVGAImageView waveSvga;

    /**
     * The root appears twice among the arguments, first and ninth. A caller other than bind may
     * pass two different objects, and then the two fields diverge.
     */
    public VideoLotteryCouponDiaologBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout lotteryCouponDialogContent,
            @NonNull FrameLayout couponContainer, @NonNull ImageView cover, @NonNull View grab,
            @NonNull ImageView image, @NonNull SVGAImageView openSvga,
            @NonNull LinearLayout owner, @NonNull ConstraintLayout dialogRoot,
            @NonNull SVGAImageView waveSvga) {
        this.rootView = rootView;
        this.lotteryCouponDialogContent = lotteryCouponDialogContent;
        this.couponContainer = couponContainer;
        this.cover = cover;
        this.grab = grab;
        this.image = image;
        this.openSvga = openSvga;
        this.owner = owner;
        this.dialogRoot = dialogRoot;
        this.waveSvga = waveSvga;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoLotteryCouponDiaologBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoLotteryCouponDiaologBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only lends layout parameters. Attachment, if requested, follows and requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.video_lottery_coupon_diaolog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoLotteryCouponDiaologBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first. If, say, lottery_coupon_dialog_image is missing, id equals
        // R.id.lottery_coupon_dialog_image at the break, and the open_svga, owner and wave_svga
        // lookups are skipped.
        missingId: {
            id = R.id.lottery_coupon_dialog_content;
            ConstraintLayout lotteryCouponDialogContent = (ConstraintLayout) rootView.findViewById(id);
            if (lotteryCouponDialogContent == null) {
                break missingId;
            }

            id = R.id.lottery_coupon_dialog_coupon_container;
            FrameLayout couponContainer = (FrameLayout) rootView.findViewById(id);
            if (couponContainer == null) {
                break missingId;
            }

            id = R.id.lottery_coupon_dialog_cover;
            ImageView cover = (ImageView) rootView.findViewById(id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.lottery_coupon_dialog_grab;
            // grab is kept as a plain View, so any view class with this ID passes.
            View grab = rootView.findViewById(id);
            if (grab == null) {
                break missingId;
            }

            id = R.id.lottery_coupon_dialog_image;
            ImageView image = (ImageView) rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.lottery_coupon_dialog_open_svga;
            SVGAImageView openSvga = (SVGAImageView) rootView.findViewById(id);
            if (openSvga == null) {
                break missingId;
            }

            id = R.id.lottery_coupon_dialog_owner;
            LinearLayout owner = (LinearLayout) rootView.findViewById(id);
            if (owner == null) {
                break missingId;
            }

            // This step cannot fail and does not change id, so a missing wave_svga below is still
            // reported under its own ID. The cast throws ClassCastException when the root is not a
            // ConstraintLayout, before wave_svga is even looked up.
            ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

            id = R.id.lottery_coupon_dialog_wave_svga;
            SVGAImageView waveSvga = (SVGAImageView) rootView.findViewById(id);
            if (waveSvga == null) {
                break missingId;
            }

            // dialogRoot fills both the rootView and dialogRoot positions, which makes the two
            // fields the same object.
            return new VideoLotteryCouponDiaologBinding(dialogRoot, lotteryCouponDialogContent,
                    couponContainer, cover, grab, image, openSvga, owner, dialogRoot, waveSvga);
        }
        // Resolves the numeric ID of the failed lookup to its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
