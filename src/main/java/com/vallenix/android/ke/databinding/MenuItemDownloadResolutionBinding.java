/*
 * Binds menu_item_download_resolution, a LinearLayout row holding a resolution TextView and an
 * ImageView. inflate loads the layout and forwards it to bind. bind finds both children by id and
 * builds the holder, or throws with the name of the absent id.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;
import androidx.viewbinding.ViewBinding;

public final class MenuItemDownloadResolutionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Mapped from R.id.resolution. selectedButton below comes from R.id.selected_btn and is typed
     * as an ImageView.
     */
    @NonNull
    public final TextView resolutionText;

    @NonNull
    public final ImageView selectedButton;

    public MenuItemDownloadResolutionBinding(@NonNull LinearLayout rootView,
                                             @NonNull TextView resolutionText,
                                             @NonNull ImageView selectedButton) {
        this.rootView = rootView;
        this.resolutionText = resolutionText;
        this.selectedButton = selectedButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuItemDownloadResolutionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuItemDownloadResolutionBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only. When attachToParent is true the view is added to
        // it, and parent must then be non-null.
        View root = inflater.inflate(R.layout.menu_item_download_resolution, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuItemDownloadResolutionBinding bind(@NonNull View rootView) {
        // Look up each child view; the first one missing is reported by its resource id.
        int id;
        missingId:
        {
            // Looked up before selected_btn, so if both are absent the exception names resolution.
            TextView resolutionText = rootView.findViewById(R.id.resolution);
            if (resolutionText == null) {
                id = R.id.resolution;
                break missingId;
            }

            ImageView selectedButton = rootView.findViewById(R.id.selected_btn);
            if (selectedButton == null) {
                id = R.id.selected_btn;
                break missingId;
            }

            // Built only once both children are found. The root must be a LinearLayout for the
            // cast to succeed.
            return new MenuItemDownloadResolutionBinding((LinearLayout) rootView, resolutionText,
                    selectedButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
