/*
 * Binds the camp_check_in_notify_dialog layout, whose root is a FrameLayout rather than a
 * ConstraintLayout, to fields for its four ImageViews and three TextViews. Inflating goes through
 * bind. bind finds each view by id in the order bg, check_in, content, content_bg, content_icon,
 * days, title_bg and throws NullPointerException naming the first id with no match. getRoot
 * returns the root typed as FrameLayout, so callers get it without casting.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.training_camp.R;

import androidx.viewbinding.ViewBinding;

public final class CampCheckInNotifyDialogBinding implements ViewBinding {

    /**
     * Root of the layout; unlike the ConstraintLayout-rooted bindings in this package, its type
     * here is FrameLayout.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final TextView checkIn;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView contentBg;

    @NonNull
    public final ImageView contentIcon;

    @NonNull
    public final TextView days;

    @NonNull
    public final ImageView titleBg;

    public CampCheckInNotifyDialogBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull ImageView bg,
            @NonNull TextView checkIn,
            @NonNull TextView content,
            @NonNull ImageView contentBg,
            @NonNull ImageView contentIcon,
            @NonNull TextView days,
            @NonNull ImageView titleBg) {
        this.rootLayout = rootLayout;
        this.bg = bg;
        this.checkIn = checkIn;
        this.content = content;
        this.contentBg = contentBg;
        this.contentIcon = contentIcon;
        this.days = days;
        this.titleBg = titleBg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CampCheckInNotifyDialogBinding bind(@NonNull View view) {
        int id;
        // Each check below either assigns a found view or jumps to the throw with id naming that
        // view. Because checking stops at the first miss, only one missing view is reported per
        // call, even if several are absent.
        missingId: {
            id = R.id.bg;
            ImageView bg = view.findViewById(id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.check_in;
            TextView checkIn = view.findViewById(id);
            if (checkIn == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = view.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.content_bg;
            ImageView contentBg = view.findViewById(id);
            if (contentBg == null) {
                break missingId;
            }

            id = R.id.content_icon;
            ImageView contentIcon = view.findViewById(id);
            if (contentIcon == null) {
                break missingId;
            }

            id = R.id.days;
            TextView days = view.findViewById(id);
            if (days == null) {
                break missingId;
            }

            id = R.id.title_bg;
            ImageView titleBg = view.findViewById(id);
            if (titleBg == null) {
                break missingId;
            }

            // The FrameLayout cast happens after every child was found, so an unexpected root type
            // shows up as ClassCastException, not as a missing-view message.
            return new CampCheckInNotifyDialogBinding((FrameLayout) view, bg, checkIn, content,
                    contentBg, contentIcon, days, titleBg);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CampCheckInNotifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root has no parent and no
        // parent-based layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampCheckInNotifyDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches below only when requested; attachToParent true requires a
        // non-null parent, on which addView is called.
        View root = inflater.inflate(R.layout.camp_check_in_notify_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
