/*
 * Row holder whose view is an empty, full-width FrameLayout created in code. Each bind clears the
 * container. When One2OneLectureAdapter.findModuleAt finds a module for the plan item and the
 * given value, it adds a fresh step view from LectureModuleViews.createEpisodeStep.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.one_to_one.lecture.detail.LessonModule;
import com.vallenix.android.one_to_one.lecture.detail.PlanItemDetail;
import com.vallenix.android.one_to_one.lecture.detail.adapter.One2OneLectureAdapter;

/**
 * The lesson (episode) row of a plan item: its step is rebuilt on each bind, because the step
 * layout depends on the lesson's play status.
 */
public class LectureHeaderViewHolder extends BaseViewHolder {

    public LectureHeaderViewHolder(@NonNull ViewGroup parent) {
        super(new FrameLayout(parent.getContext()));
        // The container is built in code rather than inflated into the parent, so its list layout
        // params are set here to make the row span the list's width.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void bind(PlanItemDetail planItemDetail, int viewType) {
        FrameLayout container = (FrameLayout) itemView;
        // Old views are removed first, so a recycled holder never shows two steps; with no module
        // the row stays empty.
        container.removeAllViews();
        LessonModule module = One2OneLectureAdapter.findModuleAt(planItemDetail, viewType);
        if (module != null) {
            container.addView(LectureModuleViews.createEpisodeStep(container, module));
        }
    }
}
