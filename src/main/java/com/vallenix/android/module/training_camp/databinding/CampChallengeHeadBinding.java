/*
 * Holds typed references to the views of the challenge header: challenge name and time, a message
 * and a teacher image inside a root ConstraintLayout. Both inflate overloads end in bind. bind
 * checks every child in a fixed order and throws for the first one that is absent.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.vallenix.android.module.training_camp.R;

/**
 * Binds the views of the camp_challenge_head layout.
 */
public final class CampChallengeHeadBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView challengeName;

    @NonNull
    public final TextView challengeTime;

    @NonNull
    public final TextView message;

    @NonNull
    public final ImageView teacherImage;

    public CampChallengeHeadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView challengeName, @NonNull TextView challengeTime, @NonNull TextView message, @NonNull ImageView teacherImage) {
        this.rootView = rootView;
        this.challengeName = challengeName;
        this.challengeTime = challengeTime;
        this.message = message;
        this.teacherImage = teacherImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CampChallengeHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true requires a non-null parent. Inflation never attaches; the
     * view is added afterwards.
     */
    @NonNull
    public static CampChallengeHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.camp_challenge_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampChallengeHeadBinding bind(@NonNull View view) {
        // Set before each findViewById so the exception can report which lookup failed.
        int id;
        missingId: {
            id = R.id.challenge_name;
            TextView challengeName = view.findViewById(id);
            if (challengeName == null) {
                break missingId;
            }
            id = R.id.challenge_time;
            TextView challengeTime = view.findViewById(id);
            if (challengeTime == null) {
                break missingId;
            }
            id = R.id.message;
            TextView message = view.findViewById(id);
            if (message == null) {
                break missingId;
            }
            id = R.id.teacher_image;
            ImageView teacherImage = view.findViewById(id);
            if (teacherImage == null) {
                break missingId;
            }
            // Every lookup succeeded. The root is cast, so binding a view whose root is not a
            // ConstraintLayout throws.
            return new CampChallengeHeadBinding((ConstraintLayout) view, challengeName, challengeTime, message, teacherImage);
        }
        // Any break lands here. For example, a layout without teacher_image fails after the three
        // text views were already found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
