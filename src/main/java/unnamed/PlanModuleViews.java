/*
 * Fills a container with plan content built from LectureModuleViews helpers. showPlaceholder shows
 * a single loading view. showPlanDetail replaces it with a name header followed by one locked step
 * for each lesson module. bindModuleModel passes a single module view straight to the lecture
 * module binder.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.one_to_one.detail.reservation.ModuleModel;
import com.vallenix.android.one_to_one.lecture.detail.LessonModule;
import com.vallenix.android.one_to_one.lecture.detail.PlanItemDetail;

public class PlanModuleViews {

    public static void bindModuleModel(ModuleModel model, View view) {
        LectureModuleViews.bindModuleWithEpisodes(model, view);
    }

    public static void showPlaceholder(ViewGroup container) {
        container.removeAllViews();
        container.addView(LectureModuleViews.createLoadingView(container));
    }

    public static void showPlanDetail(PlanItemDetail planItemDetail, ViewGroup container) {
        // Clearing first lets this replace the placeholder, or an earlier detail, without
        // duplicating rows.
        container.removeAllViews();

        PlanItemNameViewHolder planItemViewHolder = new PlanItemNameViewHolder(container);
        planItemViewHolder.bind(planItemDetail, 0);
        container.addView(planItemViewHolder.itemView);

        // Steps follow the header in list order, each built from its module's index, name and
        // brief.
        for (LessonModule module : planItemDetail.getModules()) {
            container.addView(LectureModuleViews.createLockedStep(container, module.getIndex(), module.getName(), module.getBrief()));
        }

    }
}
