/*
 * Wraps the views of the im_relation_group_list_fragment layout in one object with a final field
 * per view. The inflate overloads create the layout and hand its root to bind. bind looks up four
 * required ids, casts each to its widget type and passes them, with the root cast to
 * ConstraintLayout, to the constructor. A missing id ends binding with a NullPointerException
 * naming the resource, and a view of another type fails at its cast.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

/**
 * Fields are final and set only by the constructor, which checks nothing, so bind is the path that
 * ties the views to this layout.
 */
public final class ImRelationGroupListFragmentBinding implements ViewBinding  {
    @NonNull
    public final ConstraintLayout rootView; // 根视图
    @NonNull
    public final ImageView addGroup;
    @NonNull
    public final TextView allGroupCount;
    /**
     * bind casts group_header to FrameLayout, so that element has to remain a FrameLayout or a
     * subclass of it.
     */
    @NonNull
    public final FrameLayout groupHeader;
    @NonNull
    public final RecyclerView groupList;

    public ImRelationGroupListFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView addGroup,
            @NonNull TextView allGroupCount,
            @NonNull FrameLayout groupHeader,
            @NonNull RecyclerView groupList) {
        this.rootView = rootView;
        this.addGroup = addGroup;
        this.allGroupCount = allGroupCount;
        this.groupHeader = groupHeader;
        this.groupList = groupList;
    }

    // 实现 getRoot() 方法（返回根视图）
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // inflate 方法 1（只有 LayoutInflater 参数）
    @NonNull
    public static ImRelationGroupListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // inflate 方法 2（带 parent 和 attachToParent 参数）
    @NonNull
    public static ImRelationGroupListFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes inflate return the layout's root instead of the parent, which bind requires;
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.im_relation_group_list_fragment, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    // 绑定视图的方法
    @NonNull
    public static ImRelationGroupListFragmentBinding bind(@NonNull View rootView) {
        // Lookups go add_group, all_group_count, group_header, group_list; the first missing one
        // ends binding, so the exception names only that id.
        int id;
        View viewBinding;
        // 绑定 addGroup
        id = R.id.add_group;
        if ((viewBinding = rootView.findViewById(id)) == null) {
            throw missingView(rootView, id);
        }
        ImageView addGroup = (ImageView) viewBinding;

        // 绑定 allGroupCount
        id = R.id.all_group_count;
        if ((viewBinding = rootView.findViewById(id)) == null) {
            throw missingView(rootView, id);
        }
        TextView allGroupCount = (TextView) viewBinding;

        // 绑定 groupHeader
        id = R.id.group_header;
        if ((viewBinding = rootView.findViewById(id)) == null) {
            throw missingView(rootView, id);
        }
        FrameLayout groupHeader = (FrameLayout) viewBinding;

        // 绑定 groupList
        id = R.id.group_list;
        if ((viewBinding = rootView.findViewById(id)) == null) {
            throw missingView(rootView, id);
        }
        RecyclerView groupList = (RecyclerView) viewBinding;

        // 根视图为 ConstraintLayout
        return new ImRelationGroupListFragmentBinding(
                (ConstraintLayout) rootView,
                addGroup,
                allGroupCount,
                groupHeader,
                groupList
        );
    }

    // 缺少必需视图时的异常
    private static NullPointerException missingView(View rootView, int id) {
        // The name comes back as package:type/entry, so a missing list yields the prefix followed
        // by something like package:id/group_list; the caller throws the returned exception.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
