/*
 * Binds the episode comment list screen: a FrameLayout root containing a comment input area, a
 * hint text, a RecyclerView, a pull-to-refresh container and a title bar. inflate builds the tree
 * from ke_episode_comment_list_activity and passes it to bind, which finds the five children by ID
 * and throws if any is absent.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ke.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The single-letter fields take bind's values in constructor order: a is the root, and
 * comment_input, hint, list_view, pull_refresh_container and title_bar fill b through f.
 */
public final class KeEpisodeCommentListActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout a;

    @NonNull
    public final FrameLayout b;

    @NonNull
    public final TextView c;

    @NonNull
    public final RecyclerView d;

    @NonNull
    public final PtrFrameLayout e;

    @NonNull
    public final TitleBar f;

    public KeEpisodeCommentListActivityBinding(@NonNull FrameLayout a, @NonNull FrameLayout b,
                                               @NonNull TextView c, @NonNull RecyclerView d,
                                               @NonNull PtrFrameLayout e, @NonNull TitleBar f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return a;
    }

    @NonNull
    public static KeEpisodeCommentListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeEpisodeCommentListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params; if attachment is asked for, it happens by addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.ke_episode_comment_list_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeEpisodeCommentListActivityBinding bind(@NonNull View rootView) {
        int id;
        // Any break lands on the throw below with id still holding the ID just looked up, so the
        // message names the first missing view in this order.
        missingId: {
            id = R.id.comment_input;
            FrameLayout commentInput = rootView.findViewById(id);
            if (commentInput == null) {
                break missingId;
            }

            id = R.id.hint;
            TextView hint = rootView.findViewById(id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.list_view;
            RecyclerView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.pull_refresh_container;
            PtrFrameLayout pullRefreshContainer = rootView.findViewById(id);
            if (pullRefreshContainer == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; a root of another class
            // throws ClassCastException even though all children were found.
            return new KeEpisodeCommentListActivityBinding((FrameLayout) rootView, commentInput,
                    hint, listView, pullRefreshContainer, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
