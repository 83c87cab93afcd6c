/*
 * Shows a 精品班 evaluation report as a list of at most three rows: overview, subject reports and
 * suggestions. onCreate sets up the list and back button and calls loadReport, which fetches the
 * report for the path's evaluationId and, on data, installs a new ReportAdapter built from it. The
 * adapter decides in its constructor which rows exist; each position's view type selects the
 * holder to create, and binding hands each holder its part of the report together with the
 * activity.
 */
package com.vallenix.android.module.jingpinban.evaluation.report;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import unnamed.OverallReportViewHolder;
import unnamed.ViewHelper2;

/**
 * Report of a 精品班 evaluation: overview, subject reports and teachers' suggestions, one row each.
 */
@Route("/jingpinban/evaluation/report/{evaluationId}")
public class EvaluationReportActivity extends BaseActivity {

    @PathVariable
    public long evaluationId;

    public RecyclerView recyclerView;

    @Override
    public int getLayoutResId() {
        return R.layout.jpb_evaluation_report_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The back view is found through the window's decor view.
        new ViewHelper2(getWindow().getDecorView()).setOnClickListener(R.id.back, v -> finish());
        loadReport();
    }

    public void loadReport() {
        EvaluationReportApi.getInstance().getEvaluationReport(evaluationId)
                .subscribe(new RspObserver<EvaluationReportDetail>(this) {
                    @Override
                    public void onRspData(@NonNull EvaluationReportDetail data) {
                        // A new adapter replaces any earlier one, so each load rebuilds the rows
                        // from the returned report.
                        recyclerView.setAdapter(new ReportAdapter(EvaluationReportActivity.this, data));
                    }
                });
    }

    public static class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static final int TYPE_OVERVIEW = 1;
        public static final int TYPE_SUBJECT = 2;
        public static final int TYPE_SUGGEST = 3;

        public final BaseActivity activity;
        public final EvaluationReportDetail detail;
        /**
         * Row view types in display order, with position i showing types.get(i); a report without
         * subject reports gives [TYPE_OVERVIEW, TYPE_SUGGEST] and two rows.
         */
        public final List<Integer> types = new ArrayList<>();

        public ReportAdapter(BaseActivity activity, EvaluationReportDetail detail) {
            this.activity = activity;
            this.detail = detail;
            // Rows without content are left out.
            if (detail.getOverview() != null) {
                types.add(TYPE_OVERVIEW);
            }
            if (detail.getSubjectReports() != null && !detail.getSubjectReports().isEmpty()) {
                types.add(TYPE_SUBJECT);
            }
            if (detail.getSuggests() != null && !detail.getSuggests().isEmpty()) {
                types.add(TYPE_SUGGEST);
            }
        }

        @Override
        public int getItemCount() {
            return types.size();
        }

        @Override
        public int getItemViewType(int position) {
            return types.get(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Any type other than overview or subject gets the suggestion holder; types only ever
            // holds these three values.
            switch (viewType) {
                case TYPE_OVERVIEW:
                    return new OverallReportViewHolder(parent);
                case TYPE_SUBJECT:
                    return new SubjectReportViewHolder(parent);
                default:
                    return new SuggestViewHolder(parent);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Binding dispatches on the holder's class, which matches what onCreateViewHolder
            // built for the position's view type.
            if (holder instanceof OverallReportViewHolder) {
                ((OverallReportViewHolder) holder).bindOverview(detail.getOverview());
            } else if (holder instanceof SubjectReportViewHolder) {
                ((SubjectReportViewHolder) holder).bind(detail.getSubjectReports(), activity);
            } else if (holder instanceof SuggestViewHolder) {
                ((SuggestViewHolder) holder).bind(detail.getSuggests(), activity);
            }
        }
    }
}
