/*
 * Holds typed references to the views of the camp_user_info_part layout so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which hand the new tree to bind, or passes an already inflated tree straight to bind.
 * bind looks up each required child by ID in a fixed order and, when every one is found, passes
 * them all to the constructor, which stores them in final public fields. The first ID that cannot
 * be found ends the lookup with a NullPointerException naming that ID. The root must be a
 * NestedScrollView, and it is stored twice, as rootView and scrollView.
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
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.training_camp.dialog.CampCapacityView;
import com.vallenix.android.ui.RoundCornerButton;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

/**
 * An instance is tied to the single view tree it was bound from; a new tree needs a new instance
 * from bind or inflate, because the final fields cannot be pointed elsewhere.
 */
public final class CampUserInfoPartBinding implements ViewBinding {

    /**
     * Top of the bound tree, returned by getRoot; bind gets it by casting the view it was given,
     * not by an ID lookup.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final TextView allRank;

    @NonNull
    public final RoundCornerButton campOverTime;

    /**
     * A Space draws nothing and only occupies room in the layout.
     */
    @NonNull
    public final Space campOverTimeAnchor;
    

    /**
     * Same object as rootView, because bind assigns both from one cast of the root, so either
     * reference reaches the same scroll container.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ConstraintLayout capacity;

    @NonNull
    public final View capacityDivider;

    /**
     * A ConstraintLayout Group holds no views of its own; visibility set on it is applied to every
     * view it references, so changing it shows or hides that whole set together.
     */
    @NonNull
    public final Group capacityGroup;

    @NonNull
    public final TextView capacityName;

    @NonNull
    public final TextView capacityTitle;

    /**
     * bind only accepts a view of this custom type under the capacity_view ID; any other view type
     * there fails the typed assignment with a ClassCastException.
     */
    @NonNull
    public final CampCapacityView capacityView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView day;

    /**
     * Like capacityGroup, a Group whose visibility change applies to every view it references.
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

    @NonNull
    public final TextView scoreLabel;

    @NonNull
    public final TextView scoreUnit;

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
     * Another Group; setting its visibility changes all of its referenced views at once.
     */
    @NonNull
    public final Group subProgressGroup;

    @NonNull
    public final TextView subProgressText;

    @NonNull
    public final TextView subProgressTotal;

    /**
     * An SVGAImageView from the svgaplayer library, which plays SVGA animations; it is looked up
     * and required like the plain views.
     */
    @NonNull
    public final SVGAImageView svga;

    @NonNull
    public final TextView tian;

    @NonNull
    public final ImageView total;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final ConstraintLayout viewRuleContainer;

    @NonNull
    public final ImageView viewRuleContent;

    @NonNull
    public final TextView viewRuleInfo;

    @NonNull
    public final TextView viewRuleTitle;

    public CampUserInfoPartBinding(
            @NonNull NestedScrollView rootView,
            @NonNull TextView allRank,
            @NonNull RoundCornerButton campOverTime,
            @NonNull Space campOverTimeAnchor,
            @NonNull NestedScrollView scrollView,
            @NonNull ConstraintLayout capacity,
            @NonNull View capacityDivider,
            @NonNull Group capacityGroup,
            @NonNull TextView capacityName,
            @NonNull TextView capacityTitle,
            @NonNull CampCapacityView capacityView,
            @NonNull ConstraintLayout container,
            @NonNull TextView day,
            @NonNull Group dayGroup,
            @NonNull TextView di,
            @NonNull ImageView forecast,
            @NonNull TextView forecastDelta,
            @NonNull TextView forecastText,
            @NonNull TextView fullCapacity,
            @NonNull ConstraintLayout info,
            @NonNull TextView noCapacity,
            @NonNull ImageView progress,
            @NonNull TextView progressText,
            @NonNull TextView rankText,
            @NonNull TextView rankTitle,
            @NonNull TextView rankTotalText,
            @NonNull TextView scoreLabel,
            @NonNull TextView scoreUnit,
            @NonNull TextView status,
            @NonNull ConstraintLayout statusContainer,
            @NonNull ImageView statusImage,
            @NonNull ImageView subProgress,
            @NonNull TextView subProgressFinished,
            @NonNull Group subProgressGroup,
            @NonNull TextView subProgressText,
            @NonNull TextView subProgressTotal,
            @NonNull SVGAImageView svga,
            @NonNull TextView tian,
            @NonNull ImageView total,
            @NonNull TextView totalText,
            @NonNull ConstraintLayout viewRuleContainer,
            @NonNull ImageView viewRuleContent,
            @NonNull TextView viewRuleInfo,
            @NonNull TextView viewRuleTitle) {
        this.rootView = rootView;
        this.allRank = allRank;
        this.campOverTime = campOverTime;
        this.campOverTimeAnchor = campOverTimeAnchor;
        this.scrollView = scrollView;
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
        this.scoreLabel = scoreLabel;
        this.scoreUnit = scoreUnit;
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
        this.total = total;
        this.totalText = totalText;
        this.viewRuleContainer = viewRuleContainer;
        this.viewRuleContent = viewRuleContent;
        this.viewRuleInfo = viewRuleInfo;
        this.viewRuleTitle = viewRuleTitle;
    }

    /**
     * Satisfies ViewBinding with the NestedScrollView root, the view a caller adds to a parent or
     * passes to setContentView.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater cannot build layout parameters for the root, so the root's
     * layout_ attributes from the XML are dropped; callers add the returned root themselves.
     */
    @NonNull
    public static CampUserInfoPartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampUserInfoPartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent build layout parameters from the root's
        // layout_ attributes while leaving attachment to the step below, so bind gets the layout
        // root rather than the parent that inflating with true would return.
        View root = inflater.inflate(R.layout.camp_user_info_part, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampUserInfoPartBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, on a break, it still holds the ID of the view that was
        // not found.
        int id;
        // Labeled block: any failed lookup breaks out to the error path after it and skips
        // construction, so reaching the return means every required view was found.
        missingId: {
            id = R.id.all_rank;
            // findViewById checks rootView itself and all its descendants and returns the first
            // match, so a duplicated ID binds whichever view the search reaches first; a match
            // that is not a TextView throws ClassCastException at this typed assignment.
            TextView allRank = rootView.findViewById(id);
            if (allRank == null) {
                break missingId;
            }

            id = R.id.camp_over_time;
            RoundCornerButton campOverTime = rootView.findViewById(id);
            if (campOverTime == null) {
                break missingId;
            }

            id = R.id.camp_over_time_anchor;
            Space campOverTimeAnchor = rootView.findViewById(id);
            if (campOverTimeAnchor == null) {
                break missingId;
            }

            // The root is cast rather than looked up; a root of another type throws
            // ClassCastException here, but only after the three lookups above succeeded, so a
            // missing all_rank is reported before a wrong root type.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            id = R.id.capacity;
            ConstraintLayout capacity = rootView.findViewById(id);
            if (capacity == null) {
                break missingId;
            }

            id = R.id.capacity_divider;
            View capacityDivider = rootView.findViewById(id);
            if (capacityDivider == null) {
                break missingId;
            }

            id = R.id.capacity_group;
            Group capacityGroup = rootView.findViewById(id);
            if (capacityGroup == null) {
                break missingId;
            }

            id = R.id.capacity_name;
            TextView capacityName = rootView.findViewById(id);
            if (capacityName == null) {
                break missingId;
            }

            id = R.id.capacity_title;
            TextView capacityTitle = rootView.findViewById(id);
            if (capacityTitle == null) {
                break missingId;
            }

            id = R.id.capacity_view;
            CampCapacityView capacityView = rootView.findViewById(id);
            if (capacityView == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.day;
            TextView day = rootView.findViewById(id);
            if (day == null) {
                break missingId;
            }

            id = R.id.day_group;
            Group dayGroup = rootView.findViewById(id);
            if (dayGroup == null) {
                break missingId;
            }

            id = R.id.di;
            TextView di = rootView.findViewById(id);
            if (di == null) {
                break missingId;
            }

            id = R.id.forecast;
            ImageView forecast = rootView.findViewById(id);
            if (forecast == null) {
                break missingId;
            }

            id = R.id.forecast_delta;
            TextView forecastDelta = rootView.findViewById(id);
            if (forecastDelta == null) {
                break missingId;
            }

            id = R.id.forecast_text;
            TextView forecastText = rootView.findViewById(id);
            if (forecastText == null) {
                break missingId;
            }

            id = R.id.full_capacity;
            TextView fullCapacity = rootView.findViewById(id);
            if (fullCapacity == null) {
                break missingId;
            }

            id = R.id.info;
            ConstraintLayout info = rootView.findViewById(id);
            if (info == null) {
                break missingId;
            }

            id = R.id.no_capacity;
            TextView noCapacity = rootView.findViewById(id);
            if (noCapacity == null) {
                break missingId;
            }

            id = R.id.progress;
            ImageView progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.progress_text;
            TextView progressText = rootView.findViewById(id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.rank_text;
            TextView rankText = rootView.findViewById(id);
            if (rankText == null) {
                break missingId;
            }

            id = R.id.rank_title;
            TextView rankTitle = rootView.findViewById(id);
            if (rankTitle == null) {
                break missingId;
            }

            id = R.id.rank_total_text;
            TextView rankTotalText = rootView.findViewById(id);
            if (rankTotalText == null) {
                break missingId;
            }

            // This ID and the viewRule ones are camelCase while the IDs above are snake_case; each
            // R.id name has to match the XML exactly, so renaming in one place alone breaks the
            // lookup.
            id = R.id.scoreLabel;
            TextView scoreLabel = rootView.findViewById(id);
            if (scoreLabel == null) {
                break missingId;
            }

            id = R.id.scoreUnit;
            TextView scoreUnit = rootView.findViewById(id);
            if (scoreUnit == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = rootView.findViewById(id);
            if (status == null) {
                break missingId;
            }

            id = R.id.status_container;
            ConstraintLayout statusContainer = rootView.findViewById(id);
            if (statusContainer == null) {
                break missingId;
            }

            id = R.id.status_image;
            ImageView statusImage = rootView.findViewById(id);
            if (statusImage == null) {
                break missingId;
            }

            id = R.id.sub_progress;
            ImageView subProgress = rootView.findViewById(id);
            if (subProgress == null) {
                break missingId;
            }

            id = R.id.sub_progress_finished;
            TextView subProgressFinished = rootView.findViewById(id);
            if (subProgressFinished == null) {
                break missingId;
            }

            id = R.id.sub_progress_group;
            Group subProgressGroup = rootView.findViewById(id);
            if (subProgressGroup == null) {
                break missingId;
            }

            id = R.id.sub_progress_text;
            TextView subProgressText = rootView.findViewById(id);
            if (subProgressText == null) {
                break missingId;
            }

            id = R.id.sub_progress_total;
            TextView subProgressTotal = rootView.findViewById(id);
            if (subProgressTotal == null) {
                break missingId;
            }

            id = R.id.svga;
            SVGAImageView svga = rootView.findViewById(id);
            if (svga == null) {
                break missingId;
            }

            id = R.id.tian;
            TextView tian = rootView.findViewById(id);
            if (tian == null) {
                break missingId;
            }

            id = R.id.total;
            ImageView total = rootView.findViewById(id);
            if (total == null) {
                break missingId;
            }

            id = R.id.total_text;
            TextView totalText = rootView.findViewById(id);
            if (totalText == null) {
                break missingId;
            }

            id = R.id.viewRuleContainer;
            ConstraintLayout viewRuleContainer = rootView.findViewById(id);
            if (viewRuleContainer == null) {
                break missingId;
            }

            id = R.id.viewRuleContent;
            ImageView viewRuleContent = rootView.findViewById(id);
            if (viewRuleContent == null) {
                break missingId;
            }

            id = R.id.viewRuleInfo;
            TextView viewRuleInfo = rootView.findViewById(id);
            if (viewRuleInfo == null) {
                break missingId;
            }

            id = R.id.viewRuleTitle;
            TextView viewRuleTitle = rootView.findViewById(id);
            if (viewRuleTitle == null) {
                break missingId;
            }

            // Passes the cast root twice, as rootView and as scrollView, so both fields hold the
            // same object; the order must follow the constructor's parameters, and swapping two
            // adjacent TextView arguments would still compile but bind the wrong views.
            return new CampUserInfoPartBinding((NestedScrollView) rootView, allRank, campOverTime, campOverTimeAnchor, scrollView, capacity,
                    capacityDivider, capacityGroup, capacityName, capacityTitle, capacityView, container,
                    day, dayGroup, di, forecast, forecastDelta, forecastText,
                    fullCapacity, info, noCapacity, progress, progressText, rankText,
                    rankTitle, rankTotalText, scoreLabel, scoreUnit, status, statusContainer,
                    statusImage, subProgress, subProgressFinished, subProgressGroup, subProgressText, subProgressTotal,
                    svga, tian, total, totalText, viewRuleContainer, viewRuleContent,
                    viewRuleInfo, viewRuleTitle);
        }
        // getResourceName gives the ID in package:type/entry form; for example, if capacity_view
        // is absent the block breaks with id equal to R.id.capacity_view and the message ends in
        // id/capacity_view. Only the first missing view in lookup order is named, even if later
        // ones are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        // The local String named missingId does not clash with the label of the same name, because
        // Java keeps labels in a separate namespace.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
