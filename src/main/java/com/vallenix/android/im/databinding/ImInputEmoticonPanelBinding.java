/*
 * Binds the im_input_emoticon_panel layout, whose LinearLayout root holds a LinearLayout emoticon
 * group list and a ViewPager2 pager. Besides its own inflate overloads, ImInputViewBinding.bind
 * calls this bind on its emoticon_panel view, so a failure here surfaces while binding that larger
 * layout. bind checks emoticon_group_list, then emoticon_pager, and throws a NullPointerException
 * naming the first missing id.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ImInputEmoticonPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout emoticonGroupList;

    @NonNull
    public final ViewPager2 emoticonPager;

    public ImInputEmoticonPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emoticonGroupList,
            @NonNull ViewPager2 emoticonPager) {
        this.rootView = rootView;
        this.emoticonGroupList = emoticonGroupList;
        this.emoticonPager = emoticonPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImInputEmoticonPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImInputEmoticonPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here and attaching afterwards keeps the returned view as the layout root
        // that bind expects. If attachToParent is true and parent is null, addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.im_input_emoticon_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImInputEmoticonPanelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.emoticon_group_list;
            LinearLayout emoticonGroupList = rootView.findViewById(id);
            if (emoticonGroupList != null) {
                id = R.id.emoticon_pager;
                ViewPager2 emoticonPager = rootView.findViewById(id);
                if (emoticonPager != null) {
                    // Reached only when both children exist. The cast requires the root to be a
                    // LinearLayout; otherwise a ClassCastException is thrown instead of the
                    // missing-id message.
                    return new ImInputEmoticonPanelBinding((LinearLayout) rootView, emoticonGroupList, emoticonPager);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
