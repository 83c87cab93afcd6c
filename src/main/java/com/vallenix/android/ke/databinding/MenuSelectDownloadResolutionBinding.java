/*
 * Binds the menu_select_download_resolution layout: a LinearLayout root holding a download Button
 * and a LinearLayout container. inflate loads the resource and passes it to bind. bind resolves
 * both children by id and either returns the holder or throws naming the first absent one.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;
import androidx.viewbinding.ViewBinding;

public final class MenuSelectDownloadResolutionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Resolved from R.id.download. menuItemContainer below comes from R.id.menu_item_container.
     */
    @NonNull
    public final Button downloadButton;

    @NonNull
    public final LinearLayout menuItemContainer;

    public MenuSelectDownloadResolutionBinding(@NonNull LinearLayout rootView,
                                               @NonNull Button downloadButton,
                                               @NonNull LinearLayout menuItemContainer) {
        this.rootView = rootView;
        this.downloadButton = downloadButton;
        this.menuItemContainer = menuItemContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuSelectDownloadResolutionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuSelectDownloadResolutionBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view. It is added to parent below only for a true flag,
        // and that requires a non-null parent.
        View root = inflater.inflate(R.layout.menu_select_download_resolution, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuSelectDownloadResolutionBinding bind(@NonNull View rootView) {
        // Look up each child view; the first one missing is reported by its resource id.
        int id;
        missingId:
        {
            // The download button is checked first. If it and the container are both absent, only
            // R.id.download is named in the message.
            Button downloadButton = rootView.findViewById(R.id.download);
            if (downloadButton == null) {
                id = R.id.download;
                break missingId;
            }

            LinearLayout menuItemContainer = rootView.findViewById(R.id.menu_item_container);
            if (menuItemContainer == null) {
                id = R.id.menu_item_container;
                break missingId;
            }

            // Reached only after both lookups returned non-null. The cast requires a LinearLayout
            // root.
            return new MenuSelectDownloadResolutionBinding((LinearLayout) rootView, downloadButton,
                    menuItemContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
