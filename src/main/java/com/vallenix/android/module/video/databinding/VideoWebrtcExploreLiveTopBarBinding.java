/*
 * Gives typed access to the views of the video_webrtc_explore_live_top_bar layout. Inflating
 * creates the tree, then bind resolves eight child views, including a LinearLayout container, and
 * wraps them with the root in one immutable holder. Every public field is final and set once, so a
 * caller that needs fresh views must inflate or bind again. A missing child or a wrongly typed
 * root makes bind throw instead of returning a partly filled holder.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import androidx.viewbinding.ViewBinding;

public final class VideoWebrtcExploreLiveTopBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView complain;
    @NonNull
    public final LinearLayout externalFuncContainer;
    @NonNull
    public final ImageView favorite;
    @NonNull
    public final ImageView markList;
    @NonNull
    public final ImageView menu;
    @NonNull
    public final View shadow;
    @NonNull
    public final TextView title;

    /**
     * The parameter order must match the call in bind, because several parameters share the
     * ImageView type and a swap would still compile.
     */
    public VideoWebrtcExploreLiveTopBarBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView back, @NonNull ImageView complain, @NonNull LinearLayout externalFuncContainer, @NonNull ImageView favorite, @NonNull ImageView markList, @NonNull ImageView menu, @NonNull View shadow, @NonNull TextView title) {
        this.rootLayout = rootLayout;
        this.back = back;
        this.complain = complain;
        this.externalFuncContainer = externalFuncContainer;
        this.favorite = favorite;
        this.markList = markList;
        this.menu = menu;
        this.shadow = shadow;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static VideoWebrtcExploreLiveTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the caller adds the returned root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoWebrtcExploreLiveTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the returned view is the layout root that bind and
        // getRoot depend on. The optional addView that follows needs a non-null parent.
        View root = inflater.inflate(R.layout.video_webrtc_explore_live_top_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoWebrtcExploreLiveTopBarBinding bind(@NonNull View rootView) {
        // The lookups run in declaration order and share one id variable. The exception therefore
        // reports the earliest absent view, even when several are missing.
        int id = R.id.top_bar_back;
        missingView: {
            // findViewById searches the root and its descendants, and its generic result is cast
            // to the declared type. A view with this ID but of another class fails with
            // ClassCastException, not the missing-view error.
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingView;
            }
            ImageView complain = rootView.findViewById(id = R.id.top_bar_complain);
            if (complain == null) {
                break missingView;
            }
            LinearLayout externalFuncContainer = rootView.findViewById(id = R.id.top_bar_external_func_container);
            if (externalFuncContainer == null) {
                break missingView;
            }
            ImageView favorite = rootView.findViewById(id = R.id.top_bar_favorite);
            if (favorite == null) {
                break missingView;
            }
            ImageView markList = rootView.findViewById(id = R.id.top_bar_mark_list);
            if (markList == null) {
                break missingView;
            }
            ImageView menu = rootView.findViewById(id = R.id.top_bar_menu);
            if (menu == null) {
                break missingView;
            }
            View shadow = rootView.findViewById(id = R.id.top_bar_shadow);
            if (shadow == null) {
                break missingView;
            }
            TextView title = rootView.findViewById(id = R.id.top_bar_title);
            if (title == null) {
                break missingView;
            }
            // The root is cast only after every child is found, so a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new VideoWebrtcExploreLiveTopBarBinding((ConstraintLayout)rootView, back, complain, externalFuncContainer, favorite, markList, menu, shadow, title);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
