/*
 * Shows the overall part of an evaluation report in a RecyclerView row: a title, a subtitle with
 * the user's level, one or two ring charts of subject accuracy, and a vertical list of conclusion
 * texts. bindOverview sets the views again on each call, so a recycled holder is rebound, but the
 * ring views are touched only when subjects exist. ConclusionAdapter feeds the conclusion strings
 * into the nested list.
 */
package unnamed;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.evaluation.report.EvaluationReportDetail;
import com.vallenix.android.ui.CircleProgressBar;

import java.util.List;

public class OverallReportViewHolder extends RecyclerView.ViewHolder {
    public OverallReportViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_evaluation_report_overall, parent, false));
    }

    public void bindOverview(EvaluationReportDetail.Overview overview) {
        ViewHelper2 helper = new ViewHelper2(itemView);
        helper.setText(R.id.item_title, "整体评估");

        // The label and the level get separate foreground colors with a 4dp gap between them; each
        // setForegroundColor applies to the text appended just before it.
        SpanUtils spanUtil = new SpanUtils();
        spanUtil.append("你的当前水平为");
        spanUtil.setForegroundColor(0xFFA4A8B4);
        spanUtil.appendSpace(DensityUtils.dp2px(4));
        spanUtil.append(overview.getLevel());
        spanUtil.setForegroundColor(0xFF636E92);
        helper.setText(R.id.item_subtitle, spanUtil.create());

        // The ring views are updated only when the subject list has entries; otherwise they keep
        // whatever they showed before.
        if (ListUtils.isNotEmpty(overview.getSubjectSetEvaluations())) {
            // With two or more subjects, the first fills the outer ring and the second the inner
            // one; any further subjects are not shown.
            boolean show2Subject = overview.getSubjectSetEvaluations().size() >= 2;

            helper.setVisible(R.id.ratio_text_inner, show2Subject);
            helper.setVisible(R.id.circle_bar_inner, show2Subject);

            EvaluationReportDetail.OverviewSubject outerSubjectEvaluation = overview.getSubjectSetEvaluations().get(0);
            ((CircleProgressBar) helper.getView(R.id.circle_bar_outer)).setProgress(outerSubjectEvaluation.getCorrectRatio());
            TextView outerRatioText = (TextView) helper.getView(R.id.ratio_text_outer);

            // Ratios are fractions shown as rounded percentages. A title "A" with 0.856 gives
            // "A86%" when there are two subjects; with one subject it gives "A", a line break and
            // "86%", in the larger 15sp text.
            String outerRatioString = String.format("%s%s%s%%", outerSubjectEvaluation.getTitle(), show2Subject ? "" : "\n", Math.round(outerSubjectEvaluation.getCorrectRatio() * 100));
            outerRatioText.setText(outerRatioString);
            outerRatioText.setTextSize(show2Subject ? 13 : 15);

            if (show2Subject) {
                EvaluationReportDetail.OverviewSubject innerSubjectEvaluation = overview.getSubjectSetEvaluations().get(1);
                ((CircleProgressBar) helper.getView(R.id.circle_bar_inner)).setProgress(innerSubjectEvaluation.getCorrectRatio());
                String innerRatioString = String.format("%s%s%%", innerSubjectEvaluation.getTitle(), Math.round(innerSubjectEvaluation.getCorrectRatio() * 100));
                ((TextView) helper.getView(R.id.ratio_text_inner)).setText(innerRatioString);
            }
        }
        RecyclerView overallAnalysisList = (RecyclerView) helper.getView(R.id.overall_analysis_list);
        overallAnalysisList.setAdapter(new ConclusionAdapter(overview.getConclusions()));
        overallAnalysisList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        while (overallAnalysisList.getItemDecorationCount() > 0) overallAnalysisList.removeItemDecorationAt(0);
        overallAnalysisList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = DensityUtils.dp2px(25);
                outRect.right = DensityUtils.dp2px(30);
                // Each row is inset 25dp on the left and 30dp on the right, with 15dp below it, or
                // 30dp below the last row.
                int count = parent.getAdapter().getItemCount();
                outRect.bottom = parent.getChildAdapterPosition(view) == count - 1 ? DensityUtils.dp2px(30) : DensityUtils.dp2px(15);
            }
        });

    }

    public static class ConclusionAdapter
            extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<String> conclusions;

        public ConclusionAdapter(List<String> conclusions) {
            this.conclusions = conclusions;
        }

        @Override
        public int getItemCount() {
            return conclusions.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewHelper2 viewHelper2 = new ViewHelper2(holder.itemView);
            viewHelper2.setText(R.id.overall_analysis_text, conclusions.get(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An anonymous holder is enough because binding looks up its views through ViewHelper2
            // each time.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_evaluation_report_overall_analysis_item, parent, false)) {
            };
        }
    }
}
