/*
 * Binds one option row of a statistics summary: an icon image, a percentage text, a ProgressBar
 * and the option text, under a ConstraintLayout root. Callers inflate the row through inflate or
 * pass an existing view to bind, which finds the four children and throws a NullPointerException
 * naming the first absent ID.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

public final class KetangStatisticsOptionItemViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Field names differ from the IDs: this one is looked up as summary_option_correct, and the
     * other three as summary_option_percent, summary_option_progress and summary_option_text.
     */
    @NonNull
    public final ImageView correctIcon;

    @NonNull
    public final TextView percentText;

    /**
     * Only referenced here; this binding sets neither its max nor its progress value.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView optionText;

    public KetangStatisticsOptionItemViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView correctIcon,
            @NonNull TextView percentText,
            @NonNull ProgressBar progressBar,
            @NonNull TextView optionText) {
        this.rootView = rootView;
        this.correctIcon = correctIcon;
        this.percentText = percentText;
        this.progressBar = progressBar;
        this.optionText = optionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KetangStatisticsOptionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KetangStatisticsOptionItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent supplies only layout parameters; attaching is done below
        // and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.ketang_statistics_option_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KetangStatisticsOptionItemViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is icon, percent, progress, text; with two IDs absent, the message names
        // whichever comes first in this order.
        missingId: {
            id = R.id.summary_option_correct;
            ImageView correctIcon = rootView.findViewById(id);
            if (correctIcon == null) {
                break missingId;
            }

            id = R.id.summary_option_percent;
            TextView percentText = rootView.findViewById(id);
            if (percentText == null) {
                break missingId;
            }

            id = R.id.summary_option_progress;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.summary_option_text;
            TextView optionText = rootView.findViewById(id);
            if (optionText == null) {
                break missingId;
            }

            return new KetangStatisticsOptionItemViewBinding((ConstraintLayout) rootView,
                    correctIcon, percentText, progressBar, optionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
