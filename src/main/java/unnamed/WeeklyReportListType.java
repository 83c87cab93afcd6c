/*
 * Subclassing TypeToken keeps the generic list type available to Gson at runtime; the pager field
 * is held alongside and does not affect the type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.ti.weeklyreport.data.WeeklyReportItem;

import java.util.List;

/**
 * Lets Gson read a page of weekly reports as List<WeeklyReportItem>.
 */
public class WeeklyReportListType extends TypeToken<List<WeeklyReportItem>> {
    public final WeeklyReportPager pager;

    public WeeklyReportListType(WeeklyReportPager pager) {
        this.pager = pager;
    }
}
