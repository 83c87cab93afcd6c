/*
 * Binds the teacher avatar item, a FrameLayout root holding one avatar image. inflate creates the
 * item from its layout and passes it to bind. bind finds the image by id and throws a
 * NullPointerException naming that id if it is absent.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbTeacherAvatarItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView avatar;

    public JpbTeacherAvatarItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatar) {
        this.rootView = rootView;
        this.avatar = avatar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbTeacherAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbTeacherAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters for the root. The later addView call attaches
        // it and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.jpb_teacher_avatar_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbTeacherAvatarItemBinding bind(@NonNull View rootView) {
        // The looked-up id is kept so a missing view can be reported by name.
        int id;
        // With a single lookup, the only id that can ever be reported is R.id.avatar.
        missingId: {
            id = R.id.avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new JpbTeacherAvatarItemBinding((FrameLayout) rootView, avatar);
        }
        // getResourceName gives the full package:id/avatar name used in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
