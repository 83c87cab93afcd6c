/*
 * Wraps the lecture_episode_list_func_pc_code layout. inflate builds the view tree, and bind pulls
 * out its help ImageView and its TextView by ID and passes them, with the LinearLayout root, to
 * the constructor. The final fields stay tied to the tree given to bind.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;
import androidx.viewbinding.ViewBinding;

public final class LectureEpisodeListFuncPcCodeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView btnPcCodeHelp;

    @NonNull
    public final TextView pcCode;

    public LectureEpisodeListFuncPcCodeBinding(@NonNull LinearLayout root, @NonNull ImageView btnPcCodeHelp,
            @NonNull TextView pcCode) {
        this.root = root;
        this.btnPcCodeHelp = btnPcCodeHelp;
        this.pcCode = pcCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static LectureEpisodeListFuncPcCodeBinding bind(@NonNull View view) {
        // Lookups run in a fixed order and stop at the first null, which leaves that ID in id for
        // the message; if only pc_code is missing, the message names pc_code, not
        // btn_pc_code_help.
        int id = R.id.btn_pc_code_help;
        ImageView btnPcCodeHelp = (ImageView) view.findViewById(id);
        if (btnPcCodeHelp != null) {
            id = R.id.pc_code;
            TextView pcCode = (TextView) view.findViewById(id);
            if (pcCode != null) {
                // The root cast requires the layout's top element to be a LinearLayout.
                return new LectureEpisodeListFuncPcCodeBinding((LinearLayout) view, btnPcCodeHelp, pcCode);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LectureEpisodeListFuncPcCodeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LectureEpisodeListFuncPcCodeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching, so the layout root and not the parent is returned; an
        // attach, if requested, happens on the next lines and needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.lecture_episode_list_func_pc_code, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
