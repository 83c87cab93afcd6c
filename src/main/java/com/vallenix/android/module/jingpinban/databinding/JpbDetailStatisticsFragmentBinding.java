/*
 * Holds typed references to the statistics fragment layout's root and its seven child views. The
 * inflate overloads load the layout resource, attach it to a parent if asked, and pass the new
 * root to bind. bind looks each child up by id in a fixed order; the first id not found stops the
 * lookups and raises a NullPointerException naming that id's resource entry. The root and rootView
 * fields hold the same ConstraintLayout, because bind casts the top view once for each field.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbDetailStatisticsFragmentBinding implements ViewBinding {

    /**
     * The view getRoot returns. bind casts the passed view to ConstraintLayout, so a layout whose
     * top element is another class fails with ClassCastException instead of the missing-id error.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The same object as rootView, taken from the same cast in bind; it does not come from an id
     * lookup.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView maxScore;

    @NonNull
    public final TextView middleScore;

    @NonNull
    public final TextView minScore;

    @NonNull
    public final ConstraintLayout scoreChart;

    @NonNull
    public final TextView scoreChartTitle;

    @NonNull
    public final RecyclerView scoreList;

    public JpbDetailStatisticsFragmentBinding(
            @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
            @NonNull RecyclerView itemList, @NonNull TextView maxScore,
            @NonNull TextView middleScore, @NonNull TextView minScore,
            @NonNull ConstraintLayout scoreChart,
            @NonNull TextView scoreChartTitle, @NonNull RecyclerView scoreList) {
        this.rootView = rootView;
        this.root = root;
        this.itemList = itemList;
        this.maxScore = maxScore;
        this.middleScore = middleScore;
        this.minScore = minScore;
        this.scoreChart = scoreChart;
        this.scoreChartTitle = scoreChartTitle;
        this.scoreList = scoreList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbDetailStatisticsFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to derive layout params from, and nothing
        // attaches the root to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbDetailStatisticsFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent but false lets the inflater build layout params suited to that
        // parent, while this method decides whether to add the view. If attachToParent is true,
        // parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.jpb_detail_statistics_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbDetailStatisticsFragmentBinding bind(@NonNull View rootView) {
        // id always holds the id of the current lookup. A break leaves the labeled block with id
        // still set to the view that was not found, which the code after the block reports.
        int id;
        missingId:
        {
            ConstraintLayout root = (ConstraintLayout) rootView;

            // findViewById searches the whole subtree under rootView, so a matching id nested at
            // any depth satisfies the lookup.
            id = R.id.item_list;
            RecyclerView itemList = rootView.findViewById(id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.max_score;
            TextView maxScore = rootView.findViewById(id);
            if (maxScore == null) {
                break missingId;
            }

            id = R.id.middle_score;
            TextView middleScore = rootView.findViewById(id);
            if (middleScore == null) {
                break missingId;
            }

            id = R.id.min_score;
            TextView minScore = rootView.findViewById(id);
            if (minScore == null) {
                break missingId;
            }

            id = R.id.score_chart;
            ConstraintLayout scoreChart = rootView.findViewById(id);
            if (scoreChart == null) {
                break missingId;
            }

            id = R.id.score_chart_title;
            TextView scoreChartTitle = rootView.findViewById(id);
            if (scoreChartTitle == null) {
                break missingId;
            }

            id = R.id.score_list;
            RecyclerView scoreList = rootView.findViewById(id);
            if (scoreList == null) {
                break missingId;
            }

            return new JpbDetailStatisticsFragmentBinding((ConstraintLayout) rootView, root,
                    itemList, maxScore, middleScore, minScore, scoreChart, scoreChartTitle,
                    scoreList);
        }
        // Reached only through a break. getResourceName turns the integer id into its
        // package:type/entry name for the message. For example, if item_list is found but
        // max_score is not, id equals R.id.max_score, and that is the entry the exception names.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
