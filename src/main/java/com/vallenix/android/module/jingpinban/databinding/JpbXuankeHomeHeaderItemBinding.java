/*
 * Wraps the home header item layout, a ConstraintLayout holding a WebView, an ExpandableTextView,
 * images and text views, in one object with a final field per required view. The layout is
 * inflated through inflate, or an existing root is passed to bind, and both paths run the same ten
 * id lookups. A missing view aborts with a NullPointerException naming its resource, so any
 * binding that is returned is complete.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.expandabletextview.ExpandableTextView;

import androidx.viewbinding.ViewBinding;

public final class JpbXuankeHomeHeaderItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Typed as plain View, so bind stores whatever view carries this id without a cast, and no
     * ClassCastException can arise for it.
     */
    @NonNull
    public final View contentContainerBg;
    @NonNull
    public final FrameLayout headerMarginView;
    /**
     * bind only fetches the inflated WebView instance and loads nothing into it.
     */
    @NonNull
    public final WebView selectTips;
    @NonNull
    public final FrameLayout selectTipsContainer;
    @NonNull
    public final ImageView selectTipsExpandIcon;
    /**
     * The cast in bind requires the layout to declare exactly this ExpandableTextView class or a
     * subclass of it.
     */
    @NonNull
    public final ExpandableTextView taskSuggest;
    @NonNull
    public final ImageView taskSuggestExpandIcon;
    @NonNull
    public final ImageView teacherAvatar;
    @NonNull
    public final TextView teacherBrief;
    @NonNull
    public final TextView teacherName;

    public JpbXuankeHomeHeaderItemBinding(@NonNull ConstraintLayout rootView, @NonNull View contentContainerBg, @NonNull FrameLayout headerMarginView, @NonNull WebView selectTips, @NonNull FrameLayout selectTipsContainer, @NonNull ImageView selectTipsExpandIcon, @NonNull ExpandableTextView taskSuggest, @NonNull ImageView taskSuggestExpandIcon, @NonNull ImageView teacherAvatar, @NonNull TextView teacherBrief, @NonNull TextView teacherName) {
        this.rootView = rootView;
        this.contentContainerBg = contentContainerBg;
        this.headerMarginView = headerMarginView;
        this.selectTips = selectTips;
        this.selectTipsContainer = selectTipsContainer;
        this.selectTipsExpandIcon = selectTipsExpandIcon;
        this.taskSuggest = taskSuggest;
        this.taskSuggestExpandIcon = taskSuggestExpandIcon;
        this.teacherAvatar = teacherAvatar;
        this.teacherBrief = teacherBrief;
        this.teacherName = teacherName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbXuankeHomeHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbXuankeHomeHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jpb_xuanke_home_header_item, parent, false);
        // If attachToParent is true and parent is null, this throws NullPointerException after
        // inflation has already run.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbXuankeHomeHeaderItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            // Ten lookups follow in this order. For example, if both teacher_avatar and
            // teacher_name were absent, the break at teacher_avatar fires first and the message
            // names that id.
            id = R.id.content_container_bg;
            View contentContainerBg = rootView.findViewById(id);
            if (contentContainerBg == null) {
                break missingId;
            }

            id = R.id.header_margin_view;
            FrameLayout headerMarginView = (FrameLayout) rootView.findViewById(id);
            if (headerMarginView == null) {
                break missingId;
            }

            id = R.id.select_tips;
            WebView selectTips = (WebView) rootView.findViewById(id);
            if (selectTips == null) {
                break missingId;
            }

            id = R.id.select_tips_container;
            FrameLayout selectTipsContainer = (FrameLayout) rootView.findViewById(id);
            if (selectTipsContainer == null) {
                break missingId;
            }

            id = R.id.select_tips_expand_icon;
            ImageView selectTipsExpandIcon = (ImageView) rootView.findViewById(id);
            if (selectTipsExpandIcon == null) {
                break missingId;
            }

            id = R.id.task_suggest;
            ExpandableTextView taskSuggest = (ExpandableTextView) rootView.findViewById(id);
            if (taskSuggest == null) {
                break missingId;
            }

            id = R.id.task_suggest_expand_icon;
            ImageView taskSuggestExpandIcon = (ImageView) rootView.findViewById(id);
            if (taskSuggestExpandIcon == null) {
                break missingId;
            }

            id = R.id.teacher_avatar;
            ImageView teacherAvatar = (ImageView) rootView.findViewById(id);
            if (teacherAvatar == null) {
                break missingId;
            }

            id = R.id.teacher_brief;
            TextView teacherBrief = (TextView) rootView.findViewById(id);
            if (teacherBrief == null) {
                break missingId;
            }

            id = R.id.teacher_name;
            TextView teacherName = (TextView) rootView.findViewById(id);
            if (teacherName == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Three ImageViews, two
            // FrameLayouts and two TextViews share types, so swapping two of the same type would
            // still compile but bind the wrong view to a field.
            return new JpbXuankeHomeHeaderItemBinding((ConstraintLayout) rootView,
                    contentContainerBg, headerMarginView, selectTips, selectTipsContainer,
                    selectTipsExpandIcon, taskSuggest, taskSuggestExpandIcon, teacherAvatar,
                    teacherBrief, teacherName);
        }
        // getResourceName throws Resources.NotFoundException if these resources do not know the
        // id, and in that case that exception replaces the intended message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
