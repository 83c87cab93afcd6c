/*
 * The caller supplies the arrow listener; implementations fill one card from both weeks' items and
 * the comment, and use isLast to know there is no next card.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.ti.weeklyreport.data.WeeklyReportItem;

/**
 * One card of the weekly report: this week's item, last week's for comparison, the card's comment,
 * and the arrow that moves on to the next card (hidden on the last card).
 */
public interface WeeklyReportBinder {
    void bind(WeeklyReportItem current, WeeklyReportItem last, String comment,
              View.OnClickListener arrowClickListener, boolean isLast);
}
