/*
 * bind cancels any earlier ticking and posts one tick on the main thread. Each tick reads the
 * clock, enables or disables the buy views and refreshes the sale info text. While the start is at
 * most a day ahead, the tick posts itself again a second later. release must run when the views go
 * away, so that no tick stays queued.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.ke.R;
import com.vallenix.android.ke.detail.LectureSPUDetail;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Keeps the buy bar in step with the chosen lecture's sale window: before the sale starts and after
 * it stops the buy buttons are disabled, and within a day of the start the sale info counts down
 * once a second until release.
 */
public class BuyBarController {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable tickTask;

    public void bind(LectureSPUDetail detail, View buyContainer) {
        release();
        if (detail == null || detail.getChosenLecture() == null || buyContainer == null) {
            return;
        }
        final long startSaleTime = detail.getChosenLecture().getStartSaleTime();
        final long stopSaleTime = detail.getChosenLecture().getStopSaleTime();
        tickTask = new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                // A stop time of 0 or less means the sale never ends. Example: start 1000, stop 0
                // and now 1500 is on sale.
                boolean onSale = now >= startSaleTime && (stopSaleTime <= 0 || now < stopSaleTime);
                // Views are looked up on every tick, and a missing view is skipped.
                View buy = buyContainer.findViewById(R.id.buy);
                View groupon = buyContainer.findViewById(R.id.buy_with_groupon);
                if (buy != null) {
                    buy.setEnabled(onSale);
                }
                if (groupon != null) {
                    groupon.setEnabled(onSale);
                }
                TextView saleInfo = buyContainer.findViewById(R.id.sale_info);
                if (saleInfo != null) {
                    String text = getSaleInfoText(now, startSaleTime, stopSaleTime);
                    saleInfo.setText(text);
                    saleInfo.setVisibility(CollectionUtils2.isEmptyText(text) ? View.GONE : View.VISIBLE);
                }
                // Once now reaches the start, the tick stops posting itself, so the tick that
                // enables the buttons is the last one.
                if (now < startSaleTime && startSaleTime - now <= TimeUnit.DAYS.toMillis(1)) {
                    handler.postDelayed(this, TimeUnit.SECONDS.toMillis(1));
                }
            }
        };
        handler.post(tickTask);
    }

    /**
     * "距开售 hh:mm:ss" within a day of the start, the start date further out, "已停售" after the stop.
     */
    public static String getSaleInfoText(long now, long startSaleTime, long stopSaleTime) {
        // Example: 3,725,000 ms left is 3725 s, which shows as 距开售 01:02:05.
        if (now < startSaleTime) {
            long left = startSaleTime - now;
            if (left <= TimeUnit.DAYS.toMillis(1)) {
                long seconds = TimeUnit.MILLISECONDS.toSeconds(left);
                return String.format(Locale.getDefault(), "距开售 %02d:%02d:%02d",
                        seconds / 3600, seconds / 60 % 60, seconds % 60);
            }
            // Month, day, hour and minute of the start, read from the millisecond value.
            return String.format(Locale.getDefault(), "%tm月%<td日 %<tH:%<tM 开售", startSaleTime);
        }
        if (stopSaleTime > 0 && now >= stopSaleTime) {
            return "已停售";
        }
        // On sale and not stopped gives empty text, so the tick hides the info view.
        return "";
    }

    public void release() {
        if (tickTask != null) {
            handler.removeCallbacks(tickTask);
        }
        tickTask = null;
    }
}
