/*
 * Binds the tasks screen, a ConstraintLayout root holding an app bar, a back image, a load-list
 * view, a TasksHeaderView and a title bar with two text views. inflate builds the tree from its
 * layout and hands it to bind. bind resolves the children by id in a fixed order and reports the
 * first missing one through a NullPointerException. The content field is the root itself rather
 * than a looked-up child, so content and rootView always refer to the same object.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.tasks.header.TasksHeaderView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

public final class JpbTasksFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ConstraintLayout content;

    /**
     * Typed as plain View, so a caller must cast it to use any more specific behaviour.
     */
    @NonNull
    public final View loadListContainer;

    @NonNull
    public final TasksHeaderView tasksHeaderView;

    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final TextView titleBarRightTitle;

    @NonNull
    public final TextView titleBarTitle;

    public JpbTasksFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull ImageView back,
            @NonNull ConstraintLayout content, @NonNull View loadListContainer,
            @NonNull TasksHeaderView tasksHeaderView, @NonNull ConstraintLayout titleBar,
            @NonNull TextView titleBarRightTitle, @NonNull TextView titleBarTitle) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.back = back;
        this.content = content;
        this.loadListContainer = loadListContainer;
        this.tasksHeaderView = tasksHeaderView;
        this.titleBar = titleBar;
        this.titleBarRightTitle = titleBarRightTitle;
        this.titleBarTitle = titleBarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbTasksFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbTasksFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed to get fitting layout parameters for the root, not to attach it.
        // Attaching is left to addView so that bind receives the layout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.jpb_tasks_fragment, parent, false);
        // addView is called on parent directly, so attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbTasksFragmentBinding bind(@NonNull View rootView) {
        // The last looked-up id is kept so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labelled block, leaving id at the failing
        // resource. Only when every lookup succeeds does control reach the return.
        missingId: {
            id = R.id.appbar_layout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            // This step does no lookup and cannot fail, so id is not updated here. A root that is
            // not a ConstraintLayout throws ClassCastException at this point, before
            // load_list_container is searched.
            ConstraintLayout content = (ConstraintLayout) rootView;

            id = R.id.load_list_container;
            View loadListContainer = rootView.findViewById(id);
            if (loadListContainer == null) {
                break missingId;
            }

            id = R.id.tasks_header_view;
            TasksHeaderView tasksHeaderView = rootView.findViewById(id);
            if (tasksHeaderView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            ConstraintLayout titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.title_bar_right_title;
            TextView titleBarRightTitle = rootView.findViewById(id);
            if (titleBarRightTitle == null) {
                break missingId;
            }

            id = R.id.title_bar_title;
            TextView titleBarTitle = rootView.findViewById(id);
            if (titleBarTitle == null) {
                break missingId;
            }

            // The root appears twice in the constructor call, once as rootView and once as
            // content.
            return new JpbTasksFragmentBinding((ConstraintLayout) rootView, appBarLayout, back,
                    content, loadListContainer, tasksHeaderView, titleBar, titleBarRightTitle,
                    titleBarTitle);
        }
        // For example, if title_bar_title alone is absent, id still holds R.id.title_bar_title,
        // and the message ends with package:id/title_bar_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
