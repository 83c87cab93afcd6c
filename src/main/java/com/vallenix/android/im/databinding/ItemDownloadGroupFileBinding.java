/*
 * Holds the item_download_group_file layout: a LinearLayout root with two ImageViews and three
 * TextViews. inflate builds the layout and passes its root to bind. bind looks up file_icon,
 * file_name, file_path, file_size and select_icon in that order. It returns the binding only when
 * all five are found, and otherwise throws naming the first missing ID.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;

import androidx.viewbinding.ViewBinding;

public final class ItemDownloadGroupFileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView fileIcon;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final TextView filePath;

    @NonNull
    public final TextView fileSize;

    @NonNull
    public final ImageView selectIcon;

    /**
     * Stores the references unchanged. Three parameters are TextViews, so their order must match
     * the call in bind.
     */
    public ItemDownloadGroupFileBinding(@NonNull LinearLayout root, @NonNull ImageView fileIcon, @NonNull TextView fileName, @NonNull TextView filePath, @NonNull TextView fileSize, @NonNull ImageView selectIcon) {
        this.root = root;
        this.fileIcon = fileIcon;
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.selectIcon = selectIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDownloadGroupFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDownloadGroupFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Returning the inflated root, not the parent, depends on attachToRoot being false here.
        View root = inflater.inflate(R.layout.item_download_group_file, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, and then parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDownloadGroupFileBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its ID.
        int id;
        // A null result breaks to the throw below, and id keeps the ID just tried. For example, if
        // file_icon and file_name resolve but file_path does not, the error names file_path and
        // the last two lookups are skipped.
        missingId: {
            id = R.id.file_icon;
            ImageView fileIcon = rootView.findViewById(id);
            if (fileIcon == null) {
                break missingId;
            }

            id = R.id.file_name;
            TextView fileName = rootView.findViewById(id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.file_path;
            TextView filePath = rootView.findViewById(id);
            if (filePath == null) {
                break missingId;
            }

            id = R.id.file_size;
            TextView fileSize = rootView.findViewById(id);
            if (fileSize == null) {
                break missingId;
            }

            id = R.id.select_icon;
            ImageView selectIcon = rootView.findViewById(id);
            if (selectIcon == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root and throws ClassCastException otherwise.
            return new ItemDownloadGroupFileBinding((LinearLayout) rootView, fileIcon, fileName, filePath, fileSize, selectIcon);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
