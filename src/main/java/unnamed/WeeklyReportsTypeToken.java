/*
 * Subclassing TypeToken keeps the generic List<WeeklyReportItem> type available to Gson at
 * runtime; the activity reference is held alongside and does not affect the type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.ti.weeklyreport.activity.WeeklyReportActivity;
import com.vallenix.android.ti.weeklyreport.data.WeeklyReportItem;

import java.util.List;

/**
 * Lets Gson read the weekly reports as List<WeeklyReportItem>.
 */
public class WeeklyReportsTypeToken extends TypeToken<List<WeeklyReportItem>> {
    public final WeeklyReportActivity activity;

    public WeeklyReportsTypeToken(WeeklyReportActivity activity) {
        this.activity = activity;
    }
}
