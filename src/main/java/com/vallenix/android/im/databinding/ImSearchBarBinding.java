/*
 * Wraps the views of the im_search_bar layout, a LinearLayout holding an edit field and two icons,
 * in one object with a final field per view. Either inflate overload creates the layout and passes
 * its root to bind. bind finds the three ids prefixed search_bar_, casts each and builds the
 * instance. A missing id ends binding with a NullPointerException naming the resource.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ImSearchBarBinding implements ViewBinding  {
        @NonNull
        public final LinearLayout rootView; // 根视图
        /**
         * Field names drop the search_bar_ prefix of their ids, so deleteIcon maps to
         * search_bar_delete_icon, editText to search_bar_edit_text and searchIcon to
         * search_bar_search_icon.
         */
        @NonNull
        public final ImageView deleteIcon;
        @NonNull
        public final EditText editText;
        @NonNull
        public final ImageView searchIcon;

        public ImSearchBarBinding(
                @NonNull LinearLayout rootView,
                @NonNull ImageView deleteIcon,
                @NonNull EditText editText,
                @NonNull ImageView searchIcon)
        {
            this.rootView = rootView;
            this.deleteIcon = deleteIcon;
            this.editText = editText;
            this.searchIcon = searchIcon;
        }

    @NonNull
    @Override
    public LinearLayout getRoot() {
    return rootView;
    }

    @NonNull
    public static ImSearchBarBinding inflate(
            @NonNull LayoutInflater inflater){
        return inflate(inflater,null,false);
        }

    @NonNull
    public static ImSearchBarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent){
    // false makes inflate return the LinearLayout root that bind casts; parent only lends layout
    // params.
    View root= inflater.inflate(R.layout.im_search_bar,parent,false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it without a check.
            parent.addView(root);
        }
        return bind(root);
        }


        /**
         * Checks the delete icon, the edit text and the search icon in that order; the first
         * missing id ends binding, and a root that is not a LinearLayout fails only after all
         * three lookups have succeeded.
         */
        @NonNull
        public static ImSearchBarBinding bind(@NonNull View rootView) {
          int id;
          View viewBinding;

            // 绑定 search_bar_delete_icon
            id = R.id.search_bar_delete_icon;
            if ((viewBinding = rootView.findViewById(id)) == null) {
                throw missingView(rootView, id);
            }
            ImageView deleteIcon = (ImageView) viewBinding;

            // 绑定 search_bar_edit_text
            id = R.id.search_bar_edit_text;
            if ((viewBinding = rootView.findViewById(id)) == null) {
                throw missingView(rootView, id);
            }
            EditText editText = (EditText) viewBinding;

            // 绑定 search_bar_search_icon
            id = R.id.search_bar_search_icon;
            if ((viewBinding = rootView.findViewById(id)) == null) {
                throw missingView(rootView, id);
            }
            ImageView searchIcon = (ImageView) viewBinding;

            // 根视图为 LinearLayout
            return new ImSearchBarBinding(
                    (LinearLayout) rootView,
                    deleteIcon,
                    editText,
                    searchIcon
            );
        }

        // 缺少必需视图时的异常
        private static NullPointerException missingView(View rootView, int id) {
            // The resource name comes as package:type/entry, so a missing edit field reports the
            // prefix followed by something like package:id/search_bar_edit_text; the caller throws
            // the returned exception.
            String resourceName = rootView.getResources().getResourceName(id);
            return new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
}
