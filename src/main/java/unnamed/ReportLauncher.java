/*
 * Opens an exercise report by route, swapping the course segment to shenlun for essay-type sheets.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.business.question.data.Sheet;

/**
 * Opens the report of a handed-in exercise; the essay course (shenlun) has its own report
 * screen.
 */
public class ReportLauncher {

    public static void launch(Context context, String tiCourse, long exerciseId, Sheet sheet) {
        // A null sheet, or a sheet that is not essay-type, keeps the caller's tiCourse.
        String course = sheet != null && EssayTypeChecker.isEssayType(sheet.type) ? "shenlun" : tiCourse;
        Router.getInstance().open(context, String.format("/%s/exercise/%s/report", course, exerciseId));
    }
}
