/*
 * Gives typed access to the camp_check_in_success_dialog layout. Its ConstraintLayout root holds a
 * header part (bg, title_bg and content_bg images, check_in and days texts), a today block and a
 * tomorrow block. Each block has a RoundCornerButton background, a TextView and an icon, and the
 * tomorrow block adds a notch image and a constraint Group. inflate creates the layout detached
 * and passes its root to bind, which resolves all thirteen children by id in a fixed order. The
 * first lookup that returns null stops with a NullPointerException naming that resource, so a
 * returned binding never holds a null field.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class CampCheckInSuccessDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final TextView checkIn;

    @NonNull
    public final ImageView contentBg;

    @NonNull
    public final TextView days;

    @NonNull
    public final ImageView titleBg;

    @NonNull
    public final RoundCornerButton todayBg;

    @NonNull
    public final TextView todayContent;

    @NonNull
    public final ImageView todayContentIcon;

    @NonNull
    public final RoundCornerButton tomorrowBg;

    @NonNull
    public final TextView tomorrowContent;

    @NonNull
    public final ImageView tomorrowContentIcon;

    @NonNull
    public final ImageView tomorrowContentNotch;

    /**
     * A ConstraintLayout Group is found by id like the other children; setting its visibility
     * applies to the views it references in the layout.
     */
    @NonNull
    public final Group tomorrowGroup;

    public CampCheckInSuccessDialogBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView bg,
            @NonNull TextView checkIn,
            @NonNull ImageView contentBg,
            @NonNull TextView days,
            @NonNull ImageView titleBg,
            @NonNull RoundCornerButton todayBg,
            @NonNull TextView todayContent,
            @NonNull ImageView todayContentIcon,
            @NonNull RoundCornerButton tomorrowBg,
            @NonNull TextView tomorrowContent,
            @NonNull ImageView tomorrowContentIcon,
            @NonNull ImageView tomorrowContentNotch,
            @NonNull Group tomorrowGroup) {
        this.rootLayout = rootLayout;
        this.bg = bg;
        this.checkIn = checkIn;
        this.contentBg = contentBg;
        this.days = days;
        this.titleBg = titleBg;
        this.todayBg = todayBg;
        this.todayContent = todayContent;
        this.todayContentIcon = todayContentIcon;
        this.tomorrowBg = tomorrowBg;
        this.tomorrowContent = tomorrowContent;
        this.tomorrowContentIcon = tomorrowContentIcon;
        this.tomorrowContentNotch = tomorrowContentNotch;
        this.tomorrowGroup = tomorrowGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CampCheckInSuccessDialogBinding bind(@NonNull View view) {
        int id;
        // Thirteen lookups follow, each overwriting id before it searches. A null result breaks
        // out with id still naming the view that was not found, for example
        // R.id.tomorrow_content_notch if only the notch is absent, and the lookups after it are
        // skipped.
        missingId: {
            id = R.id.bg;
            ImageView bg = view.findViewById(id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.check_in;
            TextView checkIn = view.findViewById(id);
            if (checkIn == null) {
                break missingId;
            }

            id = R.id.content_bg;
            ImageView contentBg = view.findViewById(id);
            if (contentBg == null) {
                break missingId;
            }

            id = R.id.days;
            TextView days = view.findViewById(id);
            if (days == null) {
                break missingId;
            }

            id = R.id.title_bg;
            ImageView titleBg = view.findViewById(id);
            if (titleBg == null) {
                break missingId;
            }

            id = R.id.today_bg;
            RoundCornerButton todayBg = view.findViewById(id);
            if (todayBg == null) {
                break missingId;
            }

            id = R.id.today_content;
            TextView todayContent = view.findViewById(id);
            if (todayContent == null) {
                break missingId;
            }

            id = R.id.today_content_icon;
            ImageView todayContentIcon = view.findViewById(id);
            if (todayContentIcon == null) {
                break missingId;
            }

            id = R.id.tomorrow_bg;
            RoundCornerButton tomorrowBg = view.findViewById(id);
            if (tomorrowBg == null) {
                break missingId;
            }

            id = R.id.tomorrow_content;
            TextView tomorrowContent = view.findViewById(id);
            if (tomorrowContent == null) {
                break missingId;
            }

            id = R.id.tomorrow_content_icon;
            ImageView tomorrowContentIcon = view.findViewById(id);
            if (tomorrowContentIcon == null) {
                break missingId;
            }

            id = R.id.tomorrow_content_notch;
            ImageView tomorrowContentNotch = view.findViewById(id);
            if (tomorrowContentNotch == null) {
                break missingId;
            }

            // The Group is looked up last, so its absence is reported only when every other child
            // was found.
            id = R.id.tomorrow_group;
            Group tomorrowGroup = view.findViewById(id);
            if (tomorrowGroup == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only now, after all thirteen lookups, so a root
            // of another type throws ClassCastException instead of the missing-view exception.
            return new CampCheckInSuccessDialogBinding((ConstraintLayout) view, bg, checkIn,
                    contentBg, days, titleBg, todayBg, todayContent, todayContentIcon, tomorrowBg,
                    tomorrowContent, tomorrowContentIcon, tomorrowContentNotch, tomorrowGroup);
        }
        // getResourceName turns the integer id into its package-qualified resource name, so the
        // message identifies the view by name rather than by number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CampCheckInSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller is responsible for placing the
        // returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampCheckInSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout parameters.
        // attachToRoot stays false, and the explicit addView below attaches when requested, which
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.camp_check_in_success_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
