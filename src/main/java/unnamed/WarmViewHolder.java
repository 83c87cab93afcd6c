/*
 * Binds the warm-up step card into the frame's content container after CampReportViewHolder.bind
 * has run. The warm-up layout is inflated once, and rebinds reuse the existing child. When the
 * warm-up item is finished, the hint is hidden and the time and correct rate are filled in;
 * otherwise the hint shows and the result fields are left untouched. A click passes the step to
 * the filter when one is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.module.training_camp.databinding.CampSummaryWarmupBinding;
import com.vallenix.android.training_camp.summary.CampReportStep;
import com.vallenix.android.training_camp.summary.CampSummary;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The warm-up step of a summary: the warm-up exercise's time and correct rate once done, or the
 * way into it; a click goes to the step filter.
 */
public class WarmViewHolder extends CampReportViewHolder {

    public WarmViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public void bind(CampSummary summary, CampReportStep step, ResultFunction<CampReportStep, Boolean> stepFilter) {
        super.bind(summary, step, stepFilter);
        ViewGroup container = frame.contentContainer;
        CampSummaryWarmupBinding binding;
        // Reusing the first child stops a recycled holder from stacking a second warm-up layout in
        // the container.
        if (container.getChildCount() > 0) {
            binding = CampSummaryWarmupBinding.bind(container.getChildAt(0));
        } else {
            binding = CampSummaryWarmupBinding.inflate(LayoutInflater.from(container.getContext()), container, true);
        }
        // The cast assumes the step's item is a warm-up item; a null item counts as not finished.
        CampReportStep.WarmUpExerciseStepItem item = (CampReportStep.WarmUpExerciseStepItem) step.getItem();
        boolean finished = item != null && item.isExerciseFinished();
        frame.warmUpHint.setVisibility(finished ? View.GONE : View.VISIBLE);
        frame.warmUpHint.setText("完成热身练习，解锁后续内容");
        if (finished) {
            long seconds = item.getElapsedTime();
            // Under 60 seconds shows seconds, longer times show whole minutes rounded down; e.g.
            // 45 gives 45 秒 and 150 gives 2 分钟.
            boolean inSeconds = seconds < TimeUnit.MINUTES.toSeconds(1);
            binding.doneText.setText(String.valueOf(inSeconds ? seconds : TimeUnit.SECONDS.toMinutes(seconds)));
            binding.doneTotalText.setText(inSeconds ? "秒" : "分钟");
            // The ratio is a fraction, so 0.875 becomes 87.5, which prints as 88 with no decimals.
            binding.rightText.setText(String.format(Locale.CHINA, "%.0f", item.getCorrectRatio() * 100));
            binding.rightTotalText.setText("%");
        }
        binding.getRoot().setOnClickListener(v -> {
            if (stepFilter != null) {
                stepFilter.apply(step);
            }
        });
    }
}
