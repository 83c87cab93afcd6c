/*
 * Inflates the sound message-item layout, or wraps a given root, and keeps references to nineteen
 * child views. On the left side are a convert container with loading icon and converted text, a
 * sound container with bar, icon, text and unread dot, plus a read-status text. The right side has
 * the matching convert and sound views plus an error icon, error message and progress bar. Both
 * inflate overloads funnel into bind. bind resolves the views by id in the order the fields are
 * declared and throws a NullPointerException naming the first id it cannot find. An instance
 * returned through bind therefore has every field set.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.im.R;

import androidx.viewbinding.ViewBinding;

public final class ImMessageItemContentSoundBinding implements ViewBinding {
    /**
     * Layout root, returned by getRoot. bind requires it to be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout leftConvertContainer;

    @NonNull
    public final ImageView leftConvertLoading;

    @NonNull
    public final TextView leftConvertedText;

    /**
     * A ConstraintLayout nested under the root. It is found by id, so it is not the same object as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout leftSound;

    /**
     * Typed only as View. bind stores whatever view has this id without casting, so any view class
     * satisfies it.
     */
    @NonNull
    public final View leftSoundBar;

    @NonNull
    public final ImageView leftSoundIcon;

    @NonNull
    public final TextView leftSoundText;

    @NonNull
    public final ImageView leftSoundUnreadDot;

    /**
     * The only field with no left or right prefix. In bind it sits between the left and right
     * lookups.
     */
    @NonNull
    public final TextView readStatus;

    @NonNull
    public final FrameLayout rightConvertContainer;

    @NonNull
    public final ImageView rightConvertLoading;

    @NonNull
    public final TextView rightConvertedText;

    @NonNull
    public final ImageView rightErrorIcon;

    @NonNull
    public final TextView rightErrorMsg;

    @NonNull
    public final ProgressBar rightProgressBar;

    @NonNull
    public final ConstraintLayout rightSound;

    @NonNull
    public final View rightSoundBar;

    @NonNull
    public final ImageView rightSoundIcon;

    @NonNull
    public final TextView rightSoundText;

    /**
     * The twenty parameters follow the field order. Swapping two parameters of the same type would
     * compile and bind the wrong views, so bind's call must keep this order.
     */
    public ImMessageItemContentSoundBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout leftConvertContainer, @NonNull ImageView leftConvertLoading,
            @NonNull TextView leftConvertedText, @NonNull ConstraintLayout leftSound,
            @NonNull View leftSoundBar, @NonNull ImageView leftSoundIcon,
            @NonNull TextView leftSoundText, @NonNull ImageView leftSoundUnreadDot,
            @NonNull TextView readStatus, @NonNull FrameLayout rightConvertContainer,
            @NonNull ImageView rightConvertLoading, @NonNull TextView rightConvertedText,
            @NonNull ImageView rightErrorIcon, @NonNull TextView rightErrorMsg,
            @NonNull ProgressBar rightProgressBar, @NonNull ConstraintLayout rightSound,
            @NonNull View rightSoundBar, @NonNull ImageView rightSoundIcon,
            @NonNull TextView rightSoundText) {
        this.rootView = rootView;
        this.leftConvertContainer = leftConvertContainer;
        this.leftConvertLoading = leftConvertLoading;
        this.leftConvertedText = leftConvertedText;
        this.leftSound = leftSound;
        this.leftSoundBar = leftSoundBar;
        this.leftSoundIcon = leftSoundIcon;
        this.leftSoundText = leftSoundText;
        this.leftSoundUnreadDot = leftSoundUnreadDot;
        this.readStatus = readStatus;
        this.rightConvertContainer = rightConvertContainer;
        this.rightConvertLoading = rightConvertLoading;
        this.rightConvertedText = rightConvertedText;
        this.rightErrorIcon = rightErrorIcon;
        this.rightErrorMsg = rightErrorMsg;
        this.rightProgressBar = rightProgressBar;
        this.rightSound = rightSound;
        this.rightSoundBar = rightSoundBar;
        this.rightSoundIcon = rightSoundIcon;
        this.rightSoundText = rightSoundText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImMessageItemContentSoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImMessageItemContentSoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that parent only contributes layout params. addView attaches
        // afterwards, and the root itself is passed to bind.
        View root = inflater.inflate(R.layout.im_message_item_content_sound, parent, false);
        // attachToParent true with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImMessageItemContentSoundBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each lookup first sets id, so after a break id identifies the missing view. Only when
        // all nineteen are found does control reach the return.
        missingId: {
            id = R.id.left_convert_container;
            // A view with this id of a different class throws ClassCastException here, not the
            // missing-view exception.
            FrameLayout leftConvertContainer = (FrameLayout) rootView.findViewById(id);
            if (leftConvertContainer == null) {
                break missingId;
            }

            id = R.id.left_convert_loading;
            ImageView leftConvertLoading = (ImageView) rootView.findViewById(id);
            if (leftConvertLoading == null) {
                break missingId;
            }

            id = R.id.left_converted_text;
            TextView leftConvertedText = (TextView) rootView.findViewById(id);
            if (leftConvertedText == null) {
                break missingId;
            }

            id = R.id.left_sound;
            // Another nested ConstraintLayout. A view with id left_sound of a different layout
            // class fails this cast.
            ConstraintLayout leftSound = (ConstraintLayout) rootView.findViewById(id);
            if (leftSound == null) {
                break missingId;
            }

            id = R.id.left_sound_bar;
            // The only lookups without a cast are this one and right_sound_bar. For these two,
            // only absence can fail.
            View leftSoundBar = rootView.findViewById(id);
            if (leftSoundBar == null) {
                break missingId;
            }

            id = R.id.left_sound_icon;
            ImageView leftSoundIcon = (ImageView) rootView.findViewById(id);
            if (leftSoundIcon == null) {
                break missingId;
            }

            id = R.id.left_sound_text;
            TextView leftSoundText = (TextView) rootView.findViewById(id);
            if (leftSoundText == null) {
                break missingId;
            }

            id = R.id.left_sound_unread_dot;
            ImageView leftSoundUnreadDot = (ImageView) rootView.findViewById(id);
            if (leftSoundUnreadDot == null) {
                break missingId;
            }

            // Checked after all eight left-side views, so a layout missing both read_status and a
            // left view reports the left view.
            id = R.id.read_status;
            TextView readStatus = (TextView) rootView.findViewById(id);
            if (readStatus == null) {
                break missingId;
            }

            id = R.id.right_convert_container;
            FrameLayout rightConvertContainer = (FrameLayout) rootView.findViewById(id);
            if (rightConvertContainer == null) {
                break missingId;
            }

            id = R.id.right_convert_loading;
            ImageView rightConvertLoading = (ImageView) rootView.findViewById(id);
            if (rightConvertLoading == null) {
                break missingId;
            }

            id = R.id.right_converted_text;
            TextView rightConvertedText = (TextView) rootView.findViewById(id);
            if (rightConvertedText == null) {
                break missingId;
            }

            id = R.id.right_error_icon;
            ImageView rightErrorIcon = (ImageView) rootView.findViewById(id);
            if (rightErrorIcon == null) {
                break missingId;
            }

            id = R.id.right_error_msg;
            TextView rightErrorMsg = (TextView) rootView.findViewById(id);
            if (rightErrorMsg == null) {
                break missingId;
            }

            id = R.id.right_progress_bar;
            ProgressBar rightProgressBar = (ProgressBar) rootView.findViewById(id);
            if (rightProgressBar == null) {
                break missingId;
            }

            id = R.id.right_sound;
            // Same nested-layout requirement as left_sound, applied to the right side.
            ConstraintLayout rightSound = (ConstraintLayout) rootView.findViewById(id);
            if (rightSound == null) {
                break missingId;
            }

            id = R.id.right_sound_bar;
            View rightSoundBar = rootView.findViewById(id);
            if (rightSoundBar == null) {
                break missingId;
            }

            id = R.id.right_sound_icon;
            ImageView rightSoundIcon = (ImageView) rootView.findViewById(id);
            if (rightSoundIcon == null) {
                break missingId;
            }

            id = R.id.right_sound_text;
            TextView rightSoundText = (TextView) rootView.findViewById(id);
            if (rightSoundText == null) {
                break missingId;
            }

            // Arguments go in the constructor's parameter order. The root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new ImMessageItemContentSoundBinding((ConstraintLayout) rootView,
                    leftConvertContainer, leftConvertLoading, leftConvertedText, leftSound,
                    leftSoundBar, leftSoundIcon, leftSoundText, leftSoundUnreadDot, readStatus,
                    rightConvertContainer, rightConvertLoading, rightConvertedText, rightErrorIcon,
                    rightErrorMsg, rightProgressBar, rightSound, rightSoundBar, rightSoundIcon,
                    rightSoundText);
        }
        // For example, if every left view exists but right_convert_loading does not, the ten
        // lookups before it pass. Then id is R.id.right_convert_loading and the message ends with
        // that entry's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
