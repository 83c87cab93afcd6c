/*
 * Wraps the views of the im_relation_notification_disabled_tip layout: a ConstraintLayout root
 * with an icon and two text views. It can inflate that layout itself, or bind an existing view,
 * which is how ImRelationFriendGroupListActrivityBinding reaches its included tip. bind finds
 * three required ids, casts them and builds the instance. A missing id ends binding with a
 * NullPointerException naming the resource.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ImRelationNotificationDisabledTipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView; // 根视图
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView open;
    @NonNull
    public final TextView text;

    /**
     * Stores its arguments as given; no check ties the three child views to rootView.
     */
    public ImRelationNotificationDisabledTipBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView icon,
            @NonNull TextView open,
            @NonNull TextView text)
    {
        this.rootView = rootView;
        this.icon = icon;
        this.open = open;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static ImRelationNotificationDisabledTipBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    @NonNull
    public static ImRelationNotificationDisabledTipBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning this layout's own root, which bind casts to
        // ConstraintLayout; parent only supplies layout params.
        View root = inflater.inflate(R.layout.im_relation_notification_disabled_tip, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }


    /**
     * Searches only inside the view passed in, so when it is called on a view found in a larger
     * layout, icon, open and text must lie within that view; matching ids elsewhere in the outer
     * layout do not count.
     */
    @NonNull
    public static ImRelationNotificationDisabledTipBinding bind(@NonNull View rootView) {
        int id;
        View viewBinding;

        // 绑定 icon
        id = R.id.icon;
        if ((viewBinding = rootView.findViewById(id)) == null) {
            throw missingView(rootView, id);
        }
        ImageView icon = (ImageView) viewBinding;

        // 绑定 open
        id = R.id.open;
        if ((viewBinding = rootView.findViewById(id)) == null) {
            throw missingView(rootView, id);
        }
        TextView open = (TextView) viewBinding;

        // 绑定 text
        id = R.id.text;
        if ((viewBinding = rootView.findViewById(id)) == null) {
            throw missingView(rootView, id);
        }
        TextView text = (TextView) viewBinding;

        // 根视图为 ConstraintLayout
        return new ImRelationNotificationDisabledTipBinding(
                (ConstraintLayout) rootView,
                icon,
                open,
                text
        );
    }

    // 缺少必需视图时的异常
    private static NullPointerException missingView(View rootView, int id) {
        // The message ends with the package:type/entry name, such as package:id/open for a missing
        // open view; the exception is returned for the caller to throw.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
