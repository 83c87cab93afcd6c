/*
 * Gives typed access to the camp_edit_note_activity layout: a LinearLayout root containing a text
 * field, an image list, a checkbox and a title bar. The inflate overloads create the view tree and
 * pass its root to bind, which looks up each child by ID and fails fast if any is absent. A caller
 * can also call bind directly on a view tree inflated elsewhere.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.training_camp.R;
import androidx.viewbinding.ViewBinding;

public final class CampEditNoteActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText content;

    @NonNull
    public final RecyclerView images;

    @NonNull
    public final CheckBox syncPost;

    @NonNull
    public final TitleBar titleBar;

    public CampEditNoteActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText content,
                                        @NonNull RecyclerView images, @NonNull CheckBox syncPost, @NonNull TitleBar titleBar) {
        this.root = rootView;
        this.content = content;
        this.images = images;
        this.syncPost = syncPost;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CampEditNoteActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampEditNoteActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the new root instead of the parent, while a
        // non-null parent still supplies layout params. Parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.camp_edit_note_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampEditNoteActivityBinding bind(@NonNull View rootView) {
        // id always holds the ID of the latest lookup, so when a lookup returns null and control
        // breaks out of the block, the error names exactly that view. For example, a layout
        // lacking images yields a message ending in the resource name of R.id.images.
        int id;
        missingId:
        {
            id = R.id.content;
            EditText content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.images;
            RecyclerView images = rootView.findViewById(id);
            if (images == null) {
                break missingId;
            }

            id = R.id.sync_post;
            CheckBox syncPost = rootView.findViewById(id);
            if (syncPost == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            return new CampEditNoteActivityBinding((LinearLayout) rootView, content, images, syncPost, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
