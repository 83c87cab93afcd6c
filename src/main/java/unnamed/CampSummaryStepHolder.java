/*
 * Renders one lockable summary step of a training camp report in a RecyclerView row. bind hands
 * the data to a LockableStep.Presenter that was given renderStep as its render callback, so
 * drawing goes through the presenter. renderStep shows a hint for unfinished exercises. Otherwise
 * it builds a score block once per summary object, with a header, a reward, a share button with a
 * countdown and four stat rows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.module.training_camp.databinding.CampExerciseStepHeadBinding;
import com.vallenix.android.module.training_camp.databinding.CampSummaryStepLockableBinding;
import com.vallenix.android.module.training_camp.databinding.CampSummaryXzzfItemBinding;
import com.vallenix.android.training_camp.summary.CampReportStep;
import com.vallenix.android.training_camp.summary.CampSummary;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CampSummaryStepHolder extends RecyclerView.ViewHolder implements BindableViewHolder {
    public final CampSummaryStepLockableBinding binding;
    public final LockableStep.Presenter presenter;
    public final ResultFunction<CampSummary, Boolean> clickCallback;
    /**
     * Summary object the score block was last built for, compared by reference so the same object
     * is not rebuilt.
     */
    private CampSummary renderedSummary;

    public CampSummaryStepHolder(@NonNull ViewGroup parent, ResultFunction<CampSummary, Boolean> clickCallback) {
        this(CampSummaryStepLockableBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), clickCallback);
    }

    public CampSummaryStepHolder(@NonNull CampSummaryStepLockableBinding binding, ResultFunction<CampSummary, Boolean> clickCallback) {
        super(binding.getRoot());
        this.clickCallback = clickCallback;
        this.binding = binding;
        // The presenter receives renderStep as a method reference, so it decides when and with
        // what data the step is drawn.
        this.presenter = new LockableStep.Presenter(this::renderStep, binding.getRoot());
    }

    @Override
    public void bind(CampSummary campSummary, CampReportStep sectionInfo, ResultFunction<CampReportStep, Boolean> moreClickCallback) {
        presenter.bind(campSummary, sectionInfo, moreClickCallback);
    }

    public final void renderStep(CampSummary campSummary, CampReportStep step, ResultFunction<CampReportStep, Boolean> moreClickCallback) {
        CampSummaryHolder.bindMoreButton(binding.more, campSummary, step, moreClickCallback);
        ViewGroup container = binding.contentContainer;
        // An unfinished exercise shows only the hint. Hiding the container here also means the
        // next finished render rebuilds the block, because the early return below needs a visible
        // container.
        if (!campSummary.isExerciseFinished()) {
            container.setVisibility(View.GONE);
            binding.warmUpHint.setText("本次练习不影响预测分");
            binding.warmUpHint.setVisibility(View.VISIBLE);
            binding.warmUpHint.setTextSize(13.0f);
            binding.warmUpHint.setTextColor(ResourceUtils.getColor(R.color.fb_gray));
            return;
        }
        binding.warmUpHint.setVisibility(View.GONE);

        // A visible container built for this same summary means the score block was already built;
        // returning here avoids re-inflating it and restarting the share countdown on every rebind.
        if (container.getVisibility() == View.VISIBLE && renderedSummary == campSummary) {
            return;
        }
        container.setVisibility(View.VISIBLE);
        renderedSummary = campSummary;
        // Old children must be removed before inflating with attachToParent true, or a rebuilt
        // block would stack under the previous one.
        container.removeAllViews();

        // The block is inflated into the container, so header, reward and stat rows are all
        // reached through scoreView.
        CampSummaryXzzfItemBinding scoreView = CampSummaryXzzfItemBinding.inflate(LayoutInflater.from(itemView.getContext()), container, true);
        CampExerciseStepHeadBinding campExerciseStepBinding = scoreView.head;
        CampSummaryHolder.bindHeader(campSummary, campExerciseStepBinding.avatar, campExerciseStepBinding.name, campExerciseStepBinding.finishTime);
        CampSummaryHolder.bindReward(scoreView.head.rewardContainer, campSummary);

        TextView shareButton = scoreView.head.shareToVallenix;
        CampSummaryHolder.startShareCountdown(shareButton, 5);
        shareButton.setOnClickListener(v -> {
            Boolean result = clickCallback.apply(campSummary);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        scoreView.score.set(R.drawable.camp_ic_score, "得分",
                CampSummaryHolder.formatScore(campSummary.getScore()), String.format(Locale.CHINESE, "/ %s", CampSummaryHolder.formatScore(campSummary.getFullScore())));
        // Times under 60 seconds show as seconds and longer ones as whole minutes rounded down: 45
        // shows as 45 s, and 150 shows as 2 min.
        boolean lessThanOneMinute = campSummary.getElapsedTime() < TimeUnit.MINUTES.toSeconds(1);
        scoreView.time.set(R.drawable.camp_ic_done, "完成时间", String.valueOf(lessThanOneMinute ? campSummary.getElapsedTime() : TimeUnit.SECONDS.toMinutes(campSummary.getElapsedTime())), lessThanOneMinute ? "s" : "min");
        scoreView.questionCount.set(R.drawable.camp_ic_total, "累计完成题数", String.valueOf(campSummary.getFinishQuestionCount()), "题");
        // The ratio is scaled to a percentage with no decimals, so 0.456 becomes 46.
        scoreView.progress.set(R.drawable.camp_ic_progress, "完成进度", String.format(Locale.CHINESE, "%.0f", campSummary.getFinishRatio() * 100.0f), "%");
    }
}
