/*
 * Maps a report step's type string to a freshly inflated layout for that step, under a given
 * parent. The step overload only reads the step's type and passes it to the string overload. An
 * unknown type returns null, so callers must handle a missing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.training_camp.summary.CampReportStep;

public class CampReportStepViewFactory {
    public static View createStepView(CampReportStep.BaseStepItem step, ViewGroup parent) {
        return createViewForType(step.getType(), parent);
    }

    public static View createViewForType(String type, ViewGroup parent) {
        // A null type throws NullPointerException from the switch instead of reaching default.
        switch (type) {
            case "teacher":
                // With attachToRoot false, the parent only supplies layout params, and the caller
                // must add the view itself.
                return LayoutInflater.from(parent.getContext()).inflate(R.layout.camp_summary_review, parent, false);
            case "news":
                return LayoutInflater.from(parent.getContext()).inflate(R.layout.camp_summary_extend, parent, false);
            case "extend":
                return LayoutInflater.from(parent.getContext()).inflate(R.layout.camp_summary_consolidation, parent, false);
            case "video":
                return LayoutInflater.from(parent.getContext()).inflate(R.layout.camp_summary_video, parent, false);
            case "report":
                return LayoutInflater.from(parent.getContext()).inflate(R.layout.camp_summary_exercise, parent, false);
            default:
                return null;
        }
    }
}
