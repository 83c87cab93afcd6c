/*
 * Subclassing TypeToken keeps List<String> in the class's generic superclass, which Gson reads at
 * runtime; a plain List.class would lose the element type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.ti.weeklyreport.activity.WeeklyReportActivity;

import java.util.List;

/**
 * Lets Gson read the weekly report tips as List<String>.
 */
public class TipsTypeToken extends TypeToken<List<String>> {
    public final WeeklyReportActivity activity;

    public TipsTypeToken(WeeklyReportActivity activity) {
        this.activity = activity;
    }
}
