/*
 * Implemented by a screen that draws the given week report itself.
 */
package unnamed;

import com.vallenix.android.module.jingpinban.common.Task;

/**
 * A screen that shows a 精品班 week report in place instead of opening its url.
 */
public interface WeekReportHost {

    void showWeekReport(Task.WeekReport weekReport);
}
