/*
 * Row holder for one module of a plan item. Its view is created once, from the lesson module given
 * to the constructor. Each bind first runs the base bind, then looks up the module at i in the
 * plan item through One2OneLectureAdapter.findModuleAt and hands it, with the item view, to
 * LectureModuleViews to fill the episodes.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.one_to_one.detail.reservation.ModuleModel;
import com.vallenix.android.one_to_one.lecture.detail.LessonModule;
import com.vallenix.android.one_to_one.lecture.detail.PlanItemDetail;
import com.vallenix.android.one_to_one.lecture.detail.adapter.One2OneLectureAdapter;

public class LectureEpisodeModuleViewHolder extends BaseViewHolder {
    public LectureEpisodeModuleViewHolder(@NonNull ViewGroup viewGroup, LessonModule lessonModule) {
        // The inflated layout depends on lessonModule.
        super(LectureModuleViews.createBasicStep(viewGroup, lessonModule));
    }

    @Override
    public void bind(PlanItemDetail planItemDetail, int i) {
        super.bind(planItemDetail, i);
        ModuleModel model = One2OneLectureAdapter.findModuleAt(planItemDetail, i);
        // Binds only for a non-null model of type 50; otherwise the item view keeps its inflated
        // or last bound content.
        if (model != null && model.getModuleType() == 50) {
            LectureModuleViews.bindModuleWithEpisodes(model, this.itemView);
        }
    }
}
