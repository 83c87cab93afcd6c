/*
 * Holds direct references to the avatar image and the name, correct-count and elapsed-time text
 * views of one ranking row layout, so callers read them as fields instead of repeating lookups. A
 * caller either inflates the layout through one of the two inflate methods, which both end in
 * bind, or passes an already inflated row to bind directly. bind resolves every child once and
 * throws a NullPointerException naming the first absent ID, so a built instance always has all
 * four children set.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

public final class KetangGroupRankGroupUserInfoBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the view it is given to ConstraintLayout, so this is
     * the same object the caller passed in.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView correctCount;

    @NonNull
    public final TextView elapseTime;

    @NonNull
    public final TextView name;

    public KetangGroupRankGroupUserInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView avatar,
            @NonNull TextView correctCount,
            @NonNull TextView elapseTime,
            @NonNull TextView name) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.correctCount = correctCount;
        this.elapseTime = elapseTime;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KetangGroupRankGroupUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KetangGroupRankGroupUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here lets parent only supply layout parameters; attaching is done on the
        // next lines and needs a non-null parent when attachToParent is true, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.ketang_group_rank_group_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KetangGroupRankGroupUserInfoBinding bind(@NonNull View rootView) {
        // id holds the ID of the current lookup, so breaking out of the labeled block leaves the
        // missing one in place for the message.
        int id;
        missingId: {
            id = R.id.avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.correct_count;
            TextView correctCount = rootView.findViewById(id);
            if (correctCount == null) {
                break missingId;
            }

            id = R.id.elapse_time;
            TextView elapseTime = rootView.findViewById(id);
            if (elapseTime == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            return new KetangGroupRankGroupUserInfoBinding((ConstraintLayout) rootView, avatar,
                    correctCount, elapseTime, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
