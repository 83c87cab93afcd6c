/*
 * Wraps a user-info dialog layout so callers reach about forty child views through typed final
 * fields instead of repeated lookups. Callers get an instance either from inflate, which builds
 * the layout and then passes its root to bind, or by calling bind on a view tree that already
 * exists. bind looks up every id in a fixed order and stops at the first one it cannot find,
 * throwing an exception that names that id. Once built, the object only holds references to the
 * views, with the root ConstraintLayout available from getRoot.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.training_camp.dialog.CampCapacityView;
import com.vallenix.android.ui.RoundCornerButton;
import com.joooonho.SelectableRoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds views and does no view logic of its own; there are no setters, so all references are fixed
 * once the constructor returns.
 */
public final class CampUserInfoDailogBinding implements ViewBinding {

    @NonNull
    public final TextView allRank;

    @NonNull
    public final Space anchor;

    @NonNull
    public final SelectableRoundedImageView avatar;

    @NonNull
    public final RoundCornerButton campOverTime;

    @NonNull
    public final Space campOverTimeAnchor;

    @NonNull
    public final ConstraintLayout capacity;

    @NonNull
    public final View capacityDivider;

    /**
     * A ConstraintLayout Group has no children of its own; changing its visibility applies to the
     * views it references in the layout, so this field can show or hide a set of views together.
     */
    @NonNull
    public final Group capacityGroup;

    @NonNull
    public final TextView capacityName;

    @NonNull
    public final TextView capacityTitle;

    @NonNull
    public final CampCapacityView capacityView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView day;

    /**
     * Like capacityGroup, this is a visibility handle over views the layout assigns to it, not a
     * parent container.
     */
    @NonNull
    public final Group dayGroup;

    @NonNull
    public final TextView di;

    @NonNull
    public final ImageView forecast;

    @NonNull
    public final TextView forecastDelta;

    @NonNull
    public final TextView forecastText;

    @NonNull
    public final TextView fullCapacity;

    @NonNull
    public final ConstraintLayout info;

    @NonNull
    public final TextView noCapacity;

    @NonNull
    public final ImageView progress;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView rankText;

    @NonNull
    public final TextView rankTitle;

    @NonNull
    public final TextView rankTotalText;

    /**
     * Refers to the same object that bind received as rootView, after the cast to
     * ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView status;

    @NonNull
    public final ConstraintLayout statusContainer;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final ImageView subProgress;

    @NonNull
    public final TextView subProgressFinished;

    /**
     * A third Group field, used the same way as capacityGroup and dayGroup to switch the
     * visibility of several views at once.
     */
    @NonNull
    public final Group subProgressGroup;

    @NonNull
    public final TextView subProgressText;

    @NonNull
    public final TextView subProgressTotal;

    @NonNull
    public final SVGAImageView svga;

    @NonNull
    public final TextView tian;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView total;

    @NonNull
    public final TextView totalText;

    public CampUserInfoDailogBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView allRank, @NonNull Space anchor, @NonNull SelectableRoundedImageView avatar,
            @NonNull RoundCornerButton campOverTime, @NonNull Space campOverTimeAnchor,
            @NonNull ConstraintLayout capacity, @NonNull View capacityDivider,
            @NonNull Group capacityGroup, @NonNull TextView capacityName, @NonNull TextView capacityTitle,
            @NonNull CampCapacityView capacityView, @NonNull ConstraintLayout container,
            @NonNull TextView day, @NonNull Group dayGroup, @NonNull TextView di,
            @NonNull ImageView forecast, @NonNull TextView forecastDelta,
            @NonNull TextView forecastText, @NonNull TextView fullCapacity,
            @NonNull ConstraintLayout info, @NonNull TextView noCapacity,
            @NonNull ImageView progress, @NonNull TextView progressText,
            @NonNull TextView rankText, @NonNull TextView rankTitle,
            @NonNull TextView rankTotalText, @NonNull TextView status,
            @NonNull ConstraintLayout statusContainer, @NonNull ImageView statusImage,
            @NonNull ImageView subProgress, @NonNull TextView subProgressFinished,
            @NonNull Group subProgressGroup, @NonNull TextView subProgressText,
            @NonNull TextView subProgressTotal, @NonNull SVGAImageView svga, @NonNull TextView tian,
            @NonNull TextView title, @NonNull ImageView total, @NonNull TextView totalText) {
        this.allRank = allRank;
        this.anchor = anchor;
        this.avatar = avatar;
        this.campOverTime = campOverTime;
        this.campOverTimeAnchor = campOverTimeAnchor;
        this.capacity = capacity;
        this.capacityDivider = capacityDivider;
        this.capacityGroup = capacityGroup;
        this.capacityName = capacityName;
        this.capacityTitle = capacityTitle;
        this.capacityView = capacityView;
        this.container = container;
        this.day = day;
        this.dayGroup = dayGroup;
        this.di = di;
        this.forecast = forecast;
        this.forecastDelta = forecastDelta;
        this.forecastText = forecastText;
        this.fullCapacity = fullCapacity;
        this.info = info;
        this.noCapacity = noCapacity;
        this.progress = progress;
        this.progressText = progressText;
        this.rankText = rankText;
        this.rankTitle = rankTitle;
        this.rankTotalText = rankTotalText;
        // rootLayout comes first in the parameter list but is assigned here, in the same
        // alphabetical order as the field declarations.
        this.rootLayout = rootLayout;
        this.status = status;
        this.statusContainer = statusContainer;
        this.statusImage = statusImage;
        this.subProgress = subProgress;
        this.subProgressFinished = subProgressFinished;
        this.subProgressGroup = subProgressGroup;
        this.subProgressText = subProgressText;
        this.subProgressTotal = subProgressTotal;
        this.svga = svga;
        this.tian = tian;
        this.title = title;
        this.total = total;
        this.totalText = totalText;
    }

    /**
     * Satisfies ViewBinding so shared code can attach or display the layout without knowing the
     * concrete binding type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Resolves every required child of an already inflated tree; the same root always yields a new
     * binding object over the same view instances.
     */
    @NonNull
    public static CampUserInfoDailogBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it still holds the id that failed, which
        // the error message after the block depends on.
        int id;
        // A labeled block lets every null check jump to the shared error path with one break,
        // instead of repeating the throw about forty times.
        missingId: {
            id = R.id.all_rank;
            // findViewById searches rootView and all its descendants, taking the first match in a
            // depth-first walk, so duplicate ids in the layout resolve to whichever view that walk
            // reaches first.
            TextView allRank = (TextView) rootView.findViewById(id);
            // Stops at the first missing view; later ids are never looked up, so the error reports
            // only one missing view even if several are absent.
            if (allRank == null) {
                break missingId;
            }

            id = R.id.anchor;
            Space anchor = (Space) rootView.findViewById(id);
            if (anchor == null) {
                break missingId;
            }

            id = R.id.avatar;
            SelectableRoundedImageView avatar = (SelectableRoundedImageView) rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.camp_over_time;
            RoundCornerButton campOverTime = (RoundCornerButton) rootView.findViewById(id);
            if (campOverTime == null) {
                break missingId;
            }

            id = R.id.camp_over_time_anchor;
            Space campOverTimeAnchor = (Space) rootView.findViewById(id);
            if (campOverTimeAnchor == null) {
                break missingId;
            }

            id = R.id.capacity;
            ConstraintLayout capacity = (ConstraintLayout) rootView.findViewById(id);
            if (capacity == null) {
                break missingId;
            }

            id = R.id.capacity_divider;
            // This lookup has no cast because the field is declared as a plain View, so any widget
            // type with this id is accepted.
            View capacityDivider = rootView.findViewById(id);
            if (capacityDivider == null) {
                break missingId;
            }

            id = R.id.capacity_group;
            Group capacityGroup = (Group) rootView.findViewById(id);
            if (capacityGroup == null) {
                break missingId;
            }

            id = R.id.capacity_name;
            TextView capacityName = (TextView) rootView.findViewById(id);
            if (capacityName == null) {
                break missingId;
            }

            id = R.id.capacity_title;
            TextView capacityTitle = (TextView) rootView.findViewById(id);
            if (capacityTitle == null) {
                break missingId;
            }

            id = R.id.capacity_view;
            // The cast to the custom view type is not guarded; if the layout declares a different
            // class under this id, a ClassCastException is thrown here instead of the missing-id
            // error.
            CampCapacityView capacityView = (CampCapacityView) rootView.findViewById(id);
            if (capacityView == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = (ConstraintLayout) rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.day;
            TextView day = (TextView) rootView.findViewById(id);
            if (day == null) {
                break missingId;
            }

            id = R.id.day_group;
            Group dayGroup = (Group) rootView.findViewById(id);
            if (dayGroup == null) {
                break missingId;
            }

            id = R.id.di;
            TextView di = (TextView) rootView.findViewById(id);
            if (di == null) {
                break missingId;
            }

            id = R.id.forecast;
            ImageView forecast = (ImageView) rootView.findViewById(id);
            if (forecast == null) {
                break missingId;
            }

            id = R.id.forecast_delta;
            TextView forecastDelta = (TextView) rootView.findViewById(id);
            if (forecastDelta == null) {
                break missingId;
            }

            id = R.id.forecast_text;
            TextView forecastText = (TextView) rootView.findViewById(id);
            if (forecastText == null) {
                break missingId;
            }

            id = R.id.full_capacity;
            TextView fullCapacity = (TextView) rootView.findViewById(id);
            if (fullCapacity == null) {
                break missingId;
            }

            id = R.id.info;
            ConstraintLayout info = (ConstraintLayout) rootView.findViewById(id);
            if (info == null) {
                break missingId;
            }

            id = R.id.no_capacity;
            TextView noCapacity = (TextView) rootView.findViewById(id);
            if (noCapacity == null) {
                break missingId;
            }

            id = R.id.progress;
            ImageView progress = (ImageView) rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.progress_text;
            TextView progressText = (TextView) rootView.findViewById(id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.rank_text;
            TextView rankText = (TextView) rootView.findViewById(id);
            if (rankText == null) {
                break missingId;
            }

            id = R.id.rank_title;
            TextView rankTitle = (TextView) rootView.findViewById(id);
            if (rankTitle == null) {
                break missingId;
            }

            id = R.id.rank_total_text;
            TextView rankTotalText = (TextView) rootView.findViewById(id);
            if (rankTotalText == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = (TextView) rootView.findViewById(id);
            if (status == null) {
                break missingId;
            }

            id = R.id.status_container;
            ConstraintLayout statusContainer = (ConstraintLayout) rootView.findViewById(id);
            if (statusContainer == null) {
                break missingId;
            }

            id = R.id.status_image;
            ImageView statusImage = (ImageView) rootView.findViewById(id);
            if (statusImage == null) {
                break missingId;
            }

            id = R.id.sub_progress;
            ImageView subProgress = (ImageView) rootView.findViewById(id);
            if (subProgress == null) {
                break missingId;
            }

            id = R.id.sub_progress_finished;
            TextView subProgressFinished = (TextView) rootView.findViewById(id);
            if (subProgressFinished == null) {
                break missingId;
            }

            id = R.id.sub_progress_group;
            Group subProgressGroup = (Group) rootView.findViewById(id);
            if (subProgressGroup == null) {
                break missingId;
            }

            id = R.id.sub_progress_text;
            TextView subProgressText = (TextView) rootView.findViewById(id);
            if (subProgressText == null) {
                break missingId;
            }

            id = R.id.sub_progress_total;
            TextView subProgressTotal = (TextView) rootView.findViewById(id);
            if (subProgressTotal == null) {
                break missingId;
            }

            id = R.id.svga;
            // Same cast rule as capacityView: the view with this id must be an SVGAImageView or a
            // subclass of it.
            SVGAImageView svga = (SVGAImageView) rootView.findViewById(id);
            if (svga == null) {
                break missingId;
            }

            id = R.id.tian;
            TextView tian = (TextView) rootView.findViewById(id);
            if (tian == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.total;
            ImageView total = (ImageView) rootView.findViewById(id);
            if (total == null) {
                break missingId;
            }

            id = R.id.total_text;
            TextView totalText = (TextView) rootView.findViewById(id);
            if (totalText == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded; rootView itself must be a ConstraintLayout,
            // otherwise this cast throws a ClassCastException.
            return new CampUserInfoDailogBinding((ConstraintLayout) rootView, allRank, anchor,
                    avatar, campOverTime, campOverTimeAnchor, capacity, capacityDivider,
                    capacityGroup, capacityName, capacityTitle, capacityView, container, day,
                    dayGroup, di, forecast, forecastDelta, forecastText, fullCapacity, info,
                    noCapacity, progress, progressText, rankText, rankTitle, rankTotalText, status,
                    statusContainer, statusImage, subProgress, subProgressFinished,
                    subProgressGroup, subProgressText, subProgressTotal, svga, tian, title, total,
                    totalText);
        }
        // getResourceName returns the qualified form "package:type/entry", so a missing title view
        // gives a message ending in ":id/title"; an id absent from the resources makes it throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown, not an IllegalStateException, so callers that catch
        // missing views must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With no parent, the root's layout_ attributes have no parent type to build LayoutParams
     * from, so the root is left without the sizes the XML gives it until something attaches it.
     */
    @NonNull
    public static CampUserInfoDailogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing false for attachToParent skips the addView branch, so the returned root is not
        // attached to any view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampUserInfoDailogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false; parent is passed only so the root's layout_
        // attributes become LayoutParams of the parent's type.
        View root = inflater.inflate(R.layout.camp_user_info_dailog, parent, false);
        if (attachToParent) {
            // Attaching here instead of inside inflate keeps root pointing at the layout's own
            // root; inflating with attach true would return the parent, and bind would then cast
            // the wrong view.
            parent.addView(root);
        }
        // Lookups run after attaching, but findViewById searches from root downward, so views the
        // parent already held are never matched here.
        return bind(root);
    }
}
