/*
 * Wraps an already inflated view and exposes two children: a SelectableRoundedImageView avatar and
 * a TextView name. There is no inflate method, so callers pass the view to bind. The root is
 * stored as a plain View without a cast, while the two lookups throw on a missing ID or a wrong
 * view type.
 */
package com.vallenix.android.module.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.module.video.R;
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class VideoLotteryCouponOwnerViewBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final SelectableRoundedImageView avatar;

    @NonNull
    public final TextView name;

    public VideoLotteryCouponOwnerViewBinding(@NonNull View rootView,
            @NonNull SelectableRoundedImageView avatar, @NonNull TextView name) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.name = name;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoLotteryCouponOwnerViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If lottery_coupon_owner_avatar is missing, the name lookup never runs and the
            // message names the avatar ID.
            id = R.id.lottery_coupon_owner_avatar;
            SelectableRoundedImageView avatar = (SelectableRoundedImageView) rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.lottery_coupon_owner_name;
            TextView name = (TextView) rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            // No cast on rootView, so unlike the layout bindings that inflate, any root view type
            // is accepted once both children are found.
            return new VideoLotteryCouponOwnerViewBinding(rootView, avatar, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
