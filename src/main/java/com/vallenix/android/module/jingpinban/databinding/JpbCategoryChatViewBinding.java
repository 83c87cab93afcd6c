/*
 * Holds typed references to the views of the jpb_category_chat_view layout, whose root is a
 * ConstraintLayout holding a custom OverallChart, two RecyclerViews, summary and date labels, and
 * a column of three y-axis labels. Both inflate methods inflate the layout and end in bind, and
 * callers that already have the inflated tree call bind directly. bind looks up each required
 * child by id and builds the binding, or throws NullPointerException naming the first child it
 * could not find. chatContent refers to the same object as rootView, because bind uses the root
 * itself for it instead of an id lookup.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.overall.categorychat.chart.OverallChart;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once in the constructor, so a binding keeps the views that existed
 * when bind ran; views added or swapped into the tree afterwards are not reflected here.
 */
public final class JpbCategoryChatViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView abilityChart;
    @NonNull
    public final RecyclerView categories;
    @NonNull
    public final Space categoriesBottomAnchor;
    @NonNull
    public final TextView categorySummary;
    @NonNull
    public final OverallChart chart;
    @NonNull
    public final ConstraintLayout chartContainer;
    @NonNull
    public final ConstraintLayout chatContainer;
    @NonNull
    public final TextView dateRange;
    /**
     * Same object as rootView: bind passes the root view for both constructor arguments.
     */
    @NonNull
    public final ConstraintLayout chatContent;
    @NonNull
    public final LinearLayout yaxis;
    @NonNull
    public final TextView yaxis1;
    @NonNull
    public final TextView yaxis2;
    @NonNull
    public final TextView yaxis3;
    public JpbCategoryChatViewBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView abilityChart, @NonNull RecyclerView categories, @NonNull Space categoriesBottomAnchor, @NonNull TextView categorySummary, @NonNull OverallChart chart, @NonNull ConstraintLayout chartContainer, @NonNull ConstraintLayout chatContainer, @NonNull TextView dateRange, @NonNull ConstraintLayout chatContent, @NonNull LinearLayout yaxis, @NonNull TextView yaxis1, @NonNull TextView yaxis2, @NonNull TextView yaxis3) {
        this.rootView = rootView;
        this.abilityChart = abilityChart;
        this.categories = categories;
        this.categoriesBottomAnchor = categoriesBottomAnchor;
        this.categorySummary = categorySummary;
        this.chart = chart;
        this.chartContainer = chartContainer;
        this.chatContainer = chatContainer;
        this.dateRange = dateRange;
        this.chatContent = chatContent;
        this.yaxis = yaxis;
        this.yaxis1 = yaxis1;
        this.yaxis2 = yaxis2;
        this.yaxis3 = yaxis3;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
     * constraint-layout methods on the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Resolves twelve child ids in a fixed order, each nested inside the previous success, and
     * constructs the binding only when all of them are found; the first lookup that returns null
     * skips the rest and falls through to the exception below.
     */
    @NonNull
    public static JpbCategoryChatViewBinding bind(@NonNull View rootView) {
        String missingId;
        // id always holds the id of the lookup in progress, so when the chain breaks it still
        // names the view that was missing and the error message can report it.
        int id = R.id.ability_chart;
        // findViewById searches rootView and its descendants; if the id belongs to a view of
        // another type, the cast throws ClassCastException rather than reaching the null check.
        RecyclerView abilityChart = (RecyclerView) rootView.findViewById(id);
        if (abilityChart != null) {
            id = R.id.categories;
            RecyclerView categories = (RecyclerView) rootView.findViewById(id);
            if (categories != null) {
                id = R.id.categories_bottom_anchor;
                Space categoriesBottomAnchor = (Space) rootView.findViewById(id);
                if (categoriesBottomAnchor != null) {
                    id = R.id.category_summary;
                    TextView categorySummary = (TextView) rootView.findViewById(id);
                    if (categorySummary != null) {
                        id = R.id.chart;
                        OverallChart chart = (OverallChart) rootView.findViewById(id);
                        if (chart != null) {
                            id = R.id.chart_container;
                            ConstraintLayout chartContainer = (ConstraintLayout) rootView.findViewById(id);
                            if (chartContainer != null) {
                                id = R.id.chat_container;
                                ConstraintLayout chatContainer = (ConstraintLayout) rootView.findViewById(id);
                                if (chatContainer != null) {
                                    id = R.id.date_range;
                                    TextView dateRange = (TextView) rootView.findViewById(id);
                                    if (dateRange != null) {
                                        // The root doubles as chatContent; this cast throws
                                        // ClassCastException if rootView is not a
                                        // ConstraintLayout, and it runs only after the first eight
                                        // children were found.
                                        ConstraintLayout chatContent = (ConstraintLayout) rootView;
                                        id = R.id.yaxis;
                                        LinearLayout yaxis = (LinearLayout) rootView.findViewById(id);
                                        if (yaxis != null) {
                                            id = R.id.yaxis_1;
                                            TextView yaxis1 = (TextView) rootView.findViewById(id);
                                            if (yaxis1 != null) {
                                                id = R.id.yaxis_2;
                                                TextView yaxis2 = (TextView) rootView.findViewById(id);
                                                if (yaxis2 != null) {
                                                    id = R.id.yaxis_3;
                                                    TextView yaxis3 = (TextView) rootView.findViewById(id);
                                                    if (yaxis3 != null) {
                                                        // chatContent, the root already cast to
                                                        // ConstraintLayout, is passed as both the rootView
                                                        // and the chatContent argument.
                                                        return new JpbCategoryChatViewBinding(chatContent, abilityChart, categories, categoriesBottomAnchor, categorySummary, chart, chartContainer, chatContainer, dateRange, chatContent, yaxis, yaxis1, yaxis2, yaxis3);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. For example, if R.id.chart is absent the first five
        // lookups succeed, id still equals R.id.chart, and the message becomes "Missing required
        // view with ID: " followed by its full resource name in package:id/chart form.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static JpbCategoryChatViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbCategoryChatViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout's own root, which
        // bind needs; a non-null parent is still used to build layout params for that root.
        View v = inflater.inflate(R.layout.jpb_category_chat_view, parent, false);
        // Attaching happens by hand after inflation; with attachToParent true a null parent throws
        // NullPointerException here.
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
}
