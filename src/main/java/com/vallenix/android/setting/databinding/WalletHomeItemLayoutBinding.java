/*
 * Binds a layout made of count, leftLabel, title and unit texts plus an ImageView. Unlike the
 * other bindings it has no inflate methods and keeps the root as a plain View. It only wraps a
 * view tree that already exists, and bind checks that tree for all five children.
 */
package com.vallenix.android.setting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.setting.R;
import androidx.viewbinding.ViewBinding;

public final class WalletHomeItemLayoutBinding implements ViewBinding {
    /**
     * The root is typed as View rather than a layout class, so bind accepts any root and never
     * casts it.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView count;
    @NonNull
    public final TextView leftLabel;
    @NonNull
    public final ImageView nextBtn;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView unit;

    public WalletHomeItemLayoutBinding(@NonNull View rootView, @NonNull TextView count,
            @NonNull TextView leftLabel, @NonNull ImageView nextBtn, @NonNull TextView title,
            @NonNull TextView unit) {
        this.rootView = rootView;
        this.count = count;
        this.leftLabel = leftLabel;
        this.nextBtn = nextBtn;
        this.title = title;
        this.unit = unit;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletHomeItemLayoutBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error message.
        int id;
        missingId: {
            // No null check on rootView comes before this call, so a null argument fails here with
            // NullPointerException.
            id = R.id.count;
            TextView count = rootView.findViewById(id);
            if (count == null) {
                break missingId;
            }
            id = R.id.leftLabel;
            TextView leftLabel = rootView.findViewById(id);
            if (leftLabel == null) {
                break missingId;
            }
            id = R.id.nextBtn;
            ImageView nextBtn = rootView.findViewById(id);
            if (nextBtn == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            id = R.id.unit;
            TextView unit = rootView.findViewById(id);
            if (unit == null) {
                break missingId;
            }

            // The root is passed on as given. The five lookups above are the only requirement for
            // building the binding.
            return new WalletHomeItemLayoutBinding(rootView, count, leftLabel, nextBtn, title, unit
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
