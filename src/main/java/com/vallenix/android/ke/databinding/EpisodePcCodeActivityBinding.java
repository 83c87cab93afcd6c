/*
 * Gives typed access to the four child views of the episode_pc_code_activity layout under a
 * LinearLayout root. inflate builds the layout and passes its root to bind. bind finds each ID in
 * order and throws a NullPointerException naming the first one that is absent, so a binding it
 * returns has every field set.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;
import androidx.viewbinding.ViewBinding;

public final class EpisodePcCodeActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView pcCode;

    @NonNull
    public final LinearLayout pcCodeArea;

    @NonNull
    public final TextView pcCodeClose;

    @NonNull
    public final FrameLayout pcCodeContainerWrapper;

    /**
     * Assigns the references as passed, with no null checks; bind is the path that guarantees they
     * are present.
     */
    public EpisodePcCodeActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView pcCode,
            @NonNull LinearLayout pcCodeArea, @NonNull TextView pcCodeClose,
            @NonNull FrameLayout pcCodeContainerWrapper) {
        this.rootView = rootView;
        this.pcCode = pcCode;
        this.pcCodeArea = pcCodeArea;
        this.pcCodeClose = pcCodeClose;
        this.pcCodeContainerWrapper = pcCodeContainerWrapper;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EpisodePcCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EpisodePcCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root, which bind expects, while parent still
        // provides the root's layout params.
        View root = inflater.inflate(R.layout.episode_pc_code_activity, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return EpisodePcCodeActivityBinding.bind(root);
    }

    @NonNull
    public static EpisodePcCodeActivityBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the exception below, naming its ID.
        int id;
        missingId: {
            id = R.id.pc_code;
            // A view with this ID that is not a TextView makes the assignment throw
            // ClassCastException rather than take the missing-ID path.
            TextView pcCode = rootView.findViewById(id);
            if (pcCode == null) {
                break missingId;
            }

            id = R.id.pc_code_area;
            LinearLayout pcCodeArea = rootView.findViewById(id);
            if (pcCodeArea == null) {
                break missingId;
            }

            id = R.id.pc_code_close;
            TextView pcCodeClose = rootView.findViewById(id);
            if (pcCodeClose == null) {
                break missingId;
            }

            id = R.id.pc_code_container_wrapper;
            FrameLayout pcCodeContainerWrapper = rootView.findViewById(id);
            if (pcCodeContainerWrapper == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all lookups, so a wrong root type
            // is reported only when every child was found.
            return new EpisodePcCodeActivityBinding((LinearLayout) rootView, pcCode, pcCodeArea,
                    pcCodeClose, pcCodeContainerWrapper);
        }
        // Only the first missing ID in lookup order is reported; for example, with pc_code_close
        // absent, pc_code_container_wrapper is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
