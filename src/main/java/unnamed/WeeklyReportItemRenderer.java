/*
 * Contract for rendering one weekly-report item, given the next item, a label, a click listener
 * and a selected flag.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.ti.weeklyreport.data.WeeklyReportItem;

public interface WeeklyReportItemRenderer {

	public void render(WeeklyReportItem item,
            WeeklyReportItem nextItem,
            String labelString,
            View.OnClickListener clickListener,
            boolean isSelected);
}
