/*
 * Shows a CampSummary in a RecyclerView as one head row followed by one row per step. Position 0
 * gets view type 100 and each other position uses its own index as type, so onCreateViewHolder
 * finds the step from the type alone and createStepHolder picks a holder by the step's type
 * string. The head holder and the video holders are kept so a screen can pause or release their
 * players.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.training_camp.summary.CampReportStep;
import com.vallenix.android.training_camp.summary.CampSummary;

import java.util.ArrayList;
import java.util.List;

public class CampSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int mode;

    public CampSummary campSummary;

    public CampSummaryHeadViewHolder summaryHolder;

    public VideoStepViewHolder videoHolder;

    private final List<VideoStepViewHolder> videoHolders = new ArrayList<>();

    public ResultFunction<CampReportStep, Boolean> stepFilter;

    public ResultFunction<CampSummary, Boolean> summaryFilter;

    public CampSummaryAdapter(int mode) {
        this.mode = mode;
    }

    public static CampSummaryAdapter create(int mode, CampSummarySpec spec) {
        // Spec type 4 selects the CampReportAdapter subclass; any other type uses this class.
        if (spec.getType() == 4) {
            return new CampReportAdapter(mode);
        }
        return new CampSummaryAdapter(mode);
    }

    @Override
    public int getItemCount() {
        // With a summary present the count is the steps plus the head row, so a summary without
        // steps still shows one row; no summary shows nothing.
        return campSummary == null
                ? 0
                : (CollectionUtils2.isEmpty(campSummary.getSteps()) ? 0 : campSummary.getSteps().size()) + 1;
    }

    @NonNull
    public final RecyclerView.ViewHolder createStepHolder(@NonNull ViewGroup parent, CampReportStep step) {
        switch (step.getType()) {
            case "warm":
                return new WarmViewHolder(parent);
            case "video":
                // Each video step gets its own holder; all are tracked so pause and release reach
                // every player.
                videoHolder = createVideoHolder(parent);
                videoHolders.add(videoHolder);
                return videoHolder;
            case "teacher":
                return new TeacherReportViewHolder(parent);
            case "summary":
                return new CampSummaryStudyHolder(parent, mode);
            case "report":
                return campSummary.getCampSummarySpec().getReportFactory().createHolder(parent, summaryFilter);
            case "extend":
                return new CampReportExtendViewHolder(parent);
            case "news":
                return new NewsStepViewHolder(parent);
        }
        // Step types not matched above get an empty placeholder view, so they show as a blank row.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    public CampSummaryHeadViewHolder createSummaryHolder(ViewGroup parent, CampSummary campSummary) {
        return new CampSummaryHeadViewHolder(parent, campSummary);
    }

    public VideoStepViewHolder createVideoHolder(ViewGroup parent) {
        return new VideoStepViewHolder(parent);
    }

    public void pauseSummaryHolder() {
        if (summaryHolder != null) {
            summaryHolder.pausePlayer();
        }
    }

    public void stopVideoHolder() {
        for (VideoStepViewHolder holder : videoHolders) {
            holder.pauseVideo();
        }
    }

    /**
     * Releases, rather than pauses, the head player and every tracked video player.
     */
    public void pauseHolders() {
        if (summaryHolder != null) {
            summaryHolder.releasePlayer();
        }
        for (VideoStepViewHolder holder : videoHolders) {
            holder.releaseVideo();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position p binds step p - 1, since position 0 is the head row; holders that are not
        // BindableViewHolder are left as created.
        if (holder instanceof BindableViewHolder) {
            ((BindableViewHolder) holder).bind(campSummary, campSummary.getSteps().get(position - 1), stepFilter);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 100) {
            // The head holder is created once, and the same instance is returned on any later
            // request for type 100.
            if (summaryHolder == null) {
                summaryHolder = createSummaryHolder(parent, campSummary);
            }
            return summaryHolder;
        } else {
            return createStepHolder(parent, campSummary.getSteps().get(viewType - 1));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 100 : position;
    }

    public void setSummary(CampSummary newSummary,
                           ResultFunction<CampReportStep, Boolean> stepFilter,
                           ResultFunction<CampSummary, Boolean> summaryFilter) {
        // Filters are stored even when newSummary is null, so later binds use them.
        this.stepFilter = stepFilter;
        this.summaryFilter = summaryFilter;
        if (newSummary == null) {
            return;
        }
        if (campSummary == null) {
            campSummary = newSummary;
            notifyDataSetChanged();
            return;
        }
        // The whole list is redrawn here only when the old and new step lists are both non-empty
        // and differ in size; otherwise the summary is swapped in and a narrower refresh is tried.
        if (CollectionUtils2.isNotEmpty(campSummary.getSteps()) && CollectionUtils2.isNotEmpty(newSummary.getSteps())) {
            if (campSummary.getSteps().size() != newSummary.getSteps().size()) {
                campSummary = newSummary;
                notifyDataSetChanged();
                return;
            }
        }
        campSummary = newSummary;
        List<CampReportStep> reportSteps = newSummary.getSteps();
        // An empty new step list triggers no notification at all.
        if (CollectionUtils2.isEmpty(reportSteps)) {
            return;
        }
        for (int i = 0; i < reportSteps.size(); i++) {
            CampReportStep step = reportSteps.get(reportSteps.size() - 1 - i);
            if (step.isUnLocked()) {
                // refresh the last unlocked step and the item before it
                notifyItemRangeChanged(Math.max(0, getItemCount() - 2 - i), Math.min(getItemCount(), 2));
                return;
            }
        }
        // No unlocked step was found, so every row is redrawn.
        notifyDataSetChanged();
    }
}
