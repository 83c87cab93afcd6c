/*
 * Binds the page indicator layout of a PDF note view: current and total page number texts, a
 * separator image and up and down icons. inflate creates the view tree and delegates to bind,
 * which finds each of the five children under the root and builds the instance only when all are
 * present. The fields are final, so a binding stays tied to the one view tree it was built from.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

public final class KetangNotePdfIndicatorBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView currentPageNumber;

    @NonNull
    public final ImageView downIcon;

    @NonNull
    public final ImageView separator;

    @NonNull
    public final TextView totalPageNumber;

    @NonNull
    public final ImageView upIcon;

    public KetangNotePdfIndicatorBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView currentPageNumber,
            @NonNull ImageView downIcon,
            @NonNull ImageView separator,
            @NonNull TextView totalPageNumber,
            @NonNull ImageView upIcon) {
        this.rootView = rootView;
        this.currentPageNumber = currentPageNumber;
        this.downIcon = downIcon;
        this.separator = separator;
        this.totalPageNumber = totalPageNumber;
        this.upIcon = upIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KetangNotePdfIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a parent and is not
        // attached; the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KetangNotePdfIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When non-null, parent only provides layout parameters because attachToRoot is false;
        // attaching happens below and requires parent to be non-null.
        View root = inflater.inflate(R.layout.ketang_note_pdf_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KetangNotePdfIndicatorBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before findViewById, so a break leaves the failing ID set; for
        // example, if only up_icon is missing, the first four lookups pass and the message names
        // up_icon.
        missingId: {
            id = R.id.current_page_number;
            TextView currentPageNumber = rootView.findViewById(id);
            if (currentPageNumber == null) {
                break missingId;
            }

            id = R.id.down_icon;
            ImageView downIcon = rootView.findViewById(id);
            if (downIcon == null) {
                break missingId;
            }

            id = R.id.separator;
            ImageView separator = rootView.findViewById(id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.total_page_number;
            TextView totalPageNumber = rootView.findViewById(id);
            if (totalPageNumber == null) {
                break missingId;
            }

            id = R.id.up_icon;
            ImageView upIcon = rootView.findViewById(id);
            if (upIcon == null) {
                break missingId;
            }

            return new KetangNotePdfIndicatorBinding((ConstraintLayout) rootView, currentPageNumber,
                    downIcon, separator, totalPageNumber, upIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
