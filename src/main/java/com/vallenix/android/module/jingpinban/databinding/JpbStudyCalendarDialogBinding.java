/*
 * Binds the study calendar dialog layout, a ConstraintLayout root, to ten views: teacher avatar,
 * name and project texts, two icons, a message count, an update hint, a divider, a TabLayout and
 * an FbViewPager. inflate builds the tree and passes it to bind, which looks up each view by ID in
 * a fixed order. A returned instance has every field set; otherwise bind throws and no instance
 * exists.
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

import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class JpbStudyCalendarDialogBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageView chatIcon;
    /**
     * Typed as a plain View, so a view of any class under R.id.divide_line passes the lookup
     * without a cast error.
     */
    @NonNull public final View divideLine;
    @NonNull public final ImageView headmasterIcon;
    @NonNull public final TextView newMsgCount;
    @NonNull public final TabLayout tab;
    @NonNull public final ImageView teacherAvatar;
    @NonNull public final TextView teacherName;
    @NonNull public final TextView teacherProject;
    @NonNull public final TextView updateHint;
    @NonNull public final FbViewPager viewPager;

    /**
     * Assigns the views as given; only bind checks for nulls before calling here.
     */
    public JpbStudyCalendarDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView chatIcon, @NonNull View divideLine,
            @NonNull ImageView headmasterIcon, @NonNull TextView newMsgCount,
            @NonNull TabLayout tab, @NonNull ImageView teacherAvatar,
            @NonNull TextView teacherName, @NonNull TextView teacherProject,
            @NonNull TextView updateHint, @NonNull FbViewPager viewPager) {
        this.rootView = rootView;
        this.chatIcon = chatIcon;
        this.divideLine = divideLine;
        this.headmasterIcon = headmasterIcon;
        this.newMsgCount = newMsgCount;
        this.tab = tab;
        this.teacherAvatar = teacherAvatar;
        this.teacherName = teacherName;
        this.teacherProject = teacherProject;
        this.updateHint = updateHint;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbStudyCalendarDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbStudyCalendarDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, supplies the root's LayoutParams, but the inflater never attaches
        // the root; addView below does so only on request, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.jpb_study_calendar_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbStudyCalendarDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its ID in id and leaves this labeled block on a null result, so the
        // exception below names the first missing view in the order chat_icon, divide_line,
        // headmaster_icon and onward to view_pager.
        missingId: {
            id = R.id.chat_icon;
            ImageView chatIcon = rootView.findViewById(id);
            if (chatIcon == null) {
                break missingId;
            }

            id = R.id.divide_line;
            View divideLine = rootView.findViewById(id);
            if (divideLine == null) {
                break missingId;
            }

            id = R.id.headmaster_icon;
            ImageView headmasterIcon = rootView.findViewById(id);
            if (headmasterIcon == null) {
                break missingId;
            }

            id = R.id.new_msg_count;
            TextView newMsgCount = rootView.findViewById(id);
            if (newMsgCount == null) {
                break missingId;
            }

            id = R.id.tab;
            // The result is cast to the local's type, so a view of another class under this ID
            // throws ClassCastException rather than yielding null.
            TabLayout tab = rootView.findViewById(id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.teacher_avatar;
            ImageView teacherAvatar = rootView.findViewById(id);
            if (teacherAvatar == null) {
                break missingId;
            }

            id = R.id.teacher_name;
            TextView teacherName = rootView.findViewById(id);
            if (teacherName == null) {
                break missingId;
            }

            id = R.id.teacher_project;
            TextView teacherProject = rootView.findViewById(id);
            if (teacherProject == null) {
                break missingId;
            }

            id = R.id.update_hint;
            TextView updateHint = rootView.findViewById(id);
            if (updateHint == null) {
                break missingId;
            }

            id = R.id.view_pager;
            FbViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only after all ten lookups return views; the root cast needs a
            // ConstraintLayout.
            return new JpbStudyCalendarDialogBinding((ConstraintLayout) rootView, chatIcon,
                    divideLine, headmasterIcon, newMsgCount, tab, teacherAvatar, teacherName,
                    teacherProject, updateHint, viewPager);
        }
        // Example: with every view up to tab present but teacher_avatar absent, id is
        // R.id.teacher_avatar, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
