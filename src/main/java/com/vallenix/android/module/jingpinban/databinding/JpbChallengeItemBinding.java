/*
 * Holds typed references to the eight required child views of the jpb_challenge_item layout: an
 * avatar and its background, a crown image, an order number and order image, a finish-ratio label,
 * a time label and a user-name label. Instances come from bind, either directly or through the
 * inflate methods, which inflate the layout and then call bind. bind looks the children up in a
 * fixed order and throws NullPointerException naming the first id it cannot find. The root is a
 * ConstraintLayout and is exposed through getRoot.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class JpbChallengeItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Typed as SelectableRoundedImageView from the com.joooonho library, so bind requires the
     * avatar id to resolve to that class.
     */
    @NonNull
    public final SelectableRoundedImageView dailyReportItemAvatar;
    @NonNull
    public final ImageView dailyReportItemAvatarBg;
    @NonNull
    public final ImageView dailyReportItemCrown;
    @NonNull
    public final TextView dailyReportItemFinishRatio;
    @NonNull
    public final TextView dailyReportItemOrder;
    @NonNull
    public final ImageView dailyReportItemOrderImage;
    @NonNull
    public final TextView dailyReportItemTime;
    @NonNull
    public final TextView dailyReportItemUserName;
    /**
     * Stores the views exactly as bind passes them; no lookups or checks happen here, so a direct
     * caller must supply non-null views itself.
     */
    public JpbChallengeItemBinding(@NonNull ConstraintLayout rootView, @NonNull SelectableRoundedImageView dailyReportItemAvatar, @NonNull ImageView dailyReportItemAvatarBg, @NonNull ImageView dailyReportItemCrown, @NonNull TextView dailyReportItemFinishRatio, @NonNull TextView dailyReportItemOrder, @NonNull ImageView dailyReportItemOrderImage, @NonNull TextView dailyReportItemTime, @NonNull TextView dailyReportItemUserName) {
        this.rootView = rootView;
        this.dailyReportItemAvatar = dailyReportItemAvatar;
        this.dailyReportItemAvatarBg = dailyReportItemAvatarBg;
        this.dailyReportItemCrown = dailyReportItemCrown;
        this.dailyReportItemFinishRatio = dailyReportItemFinishRatio;
        this.dailyReportItemOrder = dailyReportItemOrder;
        this.dailyReportItemOrderImage = dailyReportItemOrderImage;
        this.dailyReportItemTime = dailyReportItemTime;
        this.dailyReportItemUserName = dailyReportItemUserName;
    }

    /**
     * Returns the root as a ConstraintLayout, narrowing the View type declared by
     * ViewBinding.getRoot.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Resolves the eight child ids in a fixed order, nesting each step inside the previous
     * success; the binding is built only when all eight are non-null, otherwise control falls to
     * the exception at the end.
     */
    @NonNull
    public static JpbChallengeItemBinding bind(@NonNull View rootView) {
        String missingId;
        // id holds whichever id is currently being looked up, so after a null result it identifies
        // the missing view for the error message.
        int id = R.id.daily_report_item_avatar;
        SelectableRoundedImageView dailyReportItemAvatar = (SelectableRoundedImageView) rootView.findViewById(id);
        if (dailyReportItemAvatar != null) {
            id = R.id.daily_report_item_avatar_bg;
            ImageView dailyReportItemAvatarBg = (ImageView) rootView.findViewById(id);
            if (dailyReportItemAvatarBg != null) {
                id = R.id.daily_report_item_crown;
                ImageView dailyReportItemCrown = (ImageView) rootView.findViewById(id);
                if (dailyReportItemCrown != null) {
                    id = R.id.daily_report_item_finish_ratio;
                    TextView dailyReportItemFinishRatio = (TextView) rootView.findViewById(id);
                    if (dailyReportItemFinishRatio != null) {
                        id = R.id.daily_report_item_order;
                        TextView dailyReportItemOrder = (TextView) rootView.findViewById(id);
                        if (dailyReportItemOrder != null) {
                            id = R.id.daily_report_item_order_image;
                            ImageView dailyReportItemOrderImage = (ImageView) rootView.findViewById(id);
                            if (dailyReportItemOrderImage != null) {
                                id = R.id.daily_report_item_time;
                                TextView dailyReportItemTime = (TextView) rootView.findViewById(id);
                                if (dailyReportItemTime != null) {
                                    id = R.id.daily_report_item_user_name;
                                    TextView dailyReportItemUserName = (TextView) rootView.findViewById(id);
                                    if (dailyReportItemUserName != null) {
                                        // The root is cast to ConstraintLayout only after every
                                        // child was found; any other root type throws
                                        // ClassCastException here.
                                        return new JpbChallengeItemBinding((ConstraintLayout) rootView, dailyReportItemAvatar, dailyReportItemAvatarBg, dailyReportItemCrown, dailyReportItemFinishRatio, dailyReportItemOrder, dailyReportItemOrderImage, dailyReportItemTime, dailyReportItemUserName);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. For example, if daily_report_item_time is missing
        // the first six lookups succeed, id stays at R.id.daily_report_item_time, and the message
        // is "Missing required view with ID: " followed by its full resource name.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static JpbChallengeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbChallengeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the item root itself, which bind needs; when a
        // parent is given it only supplies layout params.
        View v = inflater.inflate(R.layout.jpb_challenge_item, parent, false);
        // Adds the root to parent by hand; attachToParent true with a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
}
