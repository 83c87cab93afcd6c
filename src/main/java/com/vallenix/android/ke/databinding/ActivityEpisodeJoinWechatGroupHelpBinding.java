/*
 * Binds the screen that helps a user join a WeChat group. Its ConstraintLayout root holds a tip
 * text, a QR code image inside a ShadowLayout with a title, a rights image and a TitleBar. Both
 * inflate overloads produce the tree and then call bind. bind walks six ids in a fixed sequence,
 * keeping the current id in i, and either constructs the instance with every view or throws naming
 * the first id not found. The root is cast to ConstraintLayout only once all six lookups succeed.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ke.R;
import com.lihang.ShadowLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityEpisodeJoinWechatGroupHelpBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView joinGroupTip;

    @NonNull
    public final ImageView qrcode;

    /**
     * The container is the ShadowLayout class from the com.lihang library, so the qrcode_container
     * element in the layout must be that type.
     */
    @NonNull
    public final ShadowLayout qrcodeContainer;

    @NonNull
    public final TextView qrcodeTitle;

    @NonNull
    public final ImageView rightsDes;

    @NonNull
    public final TitleBar titleBar;

    /**
     * qrcode and rightsDes are both ImageViews, and joinGroupTip and qrcodeTitle are both
     * TextViews. The argument order in bind must match this parameter order.
     */
    public ActivityEpisodeJoinWechatGroupHelpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView joinGroupTip, @NonNull ImageView qrcode, @NonNull ShadowLayout qrcodeContainer, @NonNull TextView qrcodeTitle, @NonNull ImageView rightsDes, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.joinGroupTip = joinGroupTip;
        this.qrcode = qrcode;
        this.qrcodeContainer = qrcodeContainer;
        this.qrcodeTitle = qrcodeTitle;
        this.rightsDes = rightsDes;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityEpisodeJoinWechatGroupHelpBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityEpisodeJoinWechatGroupHelpBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false, and attaching happens through addView only if requested. That
        // step requires a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.activity_episode_join_wechat_group_help, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEpisodeJoinWechatGroupHelpBinding bind(@NonNull View view) {
        // Each lookup sets i first, so after a failed check i identifies that view for the
        // exception message.
        int i = R.id.join_group_tip;
        TextView textView = (TextView) view.findViewById(i);
        if (textView != null) {
            i = R.id.qrcode;
            ImageView imageView = (ImageView) view.findViewById(i);
            if (imageView != null) {
                i = R.id.qrcode_container;
                // A view under qrcode_container that is not a ShadowLayout makes this cast throw
                // ClassCastException instead of the missing-view exception.
                ShadowLayout shadowLayout = (ShadowLayout) view.findViewById(i);
                if (shadowLayout != null) {
                    i = R.id.qrcode_title;
                    TextView qrcodeTitle = (TextView) view.findViewById(i);
                    if (qrcodeTitle != null) {
                        i = R.id.rights_des;
                        ImageView rightsDes = (ImageView) view.findViewById(i);
                        if (rightsDes != null) {
                            i = R.id.title_bar;
                            TitleBar titleBar = (TitleBar) view.findViewById(i);
                            if (titleBar != null) {
                                // The root cast is here, at the end. Missing children are
                                // therefore reported before a wrong root type is.
                                return new ActivityEpisodeJoinWechatGroupHelpBinding((ConstraintLayout) view, textView, imageView, shadowLayout, qrcodeTitle, rightsDes, titleBar);
                            }
                        }
                    }
                }
            }
        }
        // If join_group_tip, qrcode and qrcode_container are found but qrcode_title is not, i is
        // R.id.qrcode_title and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
