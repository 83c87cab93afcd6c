/*
 * Binds a lecture plan row: after the base binding, it finds the lesson module for the position
 * and fills the row view through LectureModuleViews only when that module's type is 40. A null
 * module, or any other type, leaves just the base binding.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.android.one_to_one.lecture.detail.LessonModule;
import com.vallenix.android.one_to_one.lecture.detail.PlanItemDetail;
import com.vallenix.android.one_to_one.lecture.detail.adapter.One2OneLectureAdapter;

public class LectureModuleViewHolder extends BaseViewHolder {
    public LectureModuleViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bind(PlanItemDetail planItem, int position) {
        super.bind(planItem, position);
        LessonModule module = One2OneLectureAdapter.findModuleAt(planItem, position);
        if (module != null && module.getModuleType() == 40) {
            LectureModuleViews.bindLessonModule(module, itemView);
        }
    }
}
