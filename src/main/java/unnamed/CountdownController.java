/*
 * Drives the buy buttons and sale-info text of a purchase dialog, re-rendering them once a second
 * while a chosen lecture's sale window is near. startCountdown renders once right away, removes
 * any earlier task, then may post a Runnable that reposts itself. cancel stops that loop by
 * removing the pending post.
 */
package unnamed;

import android.app.Dialog;
import android.os.Handler;
import android.widget.TextView;

import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.detail.LectureSPUDetail;

import java.util.concurrent.TimeUnit;

public class CountdownController {
  public final Dialog dialog;
  public final PurchaseHost host;
  public final String tag;
  public final boolean compact;
  /**
   * Built without a Looper argument, so it posts to the Looper of the thread that constructs this
   * controller, which must have one.
   */
  public final Handler handler = new Handler();
  public Runnable countdownTask;

  public CountdownController(PurchaseHost host, String tag, Dialog dialog, boolean compact) {
    this.host = host;
    this.tag = tag;
    this.dialog = dialog;
    this.compact = compact;
  }

  /**
   * The task continues only by reposting itself, so removing its pending post ends the loop.
   * Clearing the field makes a second cancel a no-op.
   */
  public void cancel() {
    if (this.countdownTask != null) {
      this.handler.removeCallbacks(this.countdownTask);
    }
    this.countdownTask = null;
  }

  public void startCountdown(FbActivity activity, LectureSPUDetail detail, Customer customer) {
    TextView buy = (TextView) this.dialog.findViewById(R.id.buy);
    TextView buyWithGroupon = (TextView) this.dialog.findViewById(R.id.buy_with_groupon);

    SaleButtonHelper.renderBuyButtons(
        activity, this.dialog, this.host, detail, customer, this.compact,
        buy, buyWithGroupon, this.tag);

    // Stops the task from an earlier call before deciding whether to start a new one, so an old
    // task no longer updates these views.
    if (this.countdownTask != null) {
      this.handler.removeCallbacks(this.countdownTask);
    }

    // Without a chosen lecture there are no sale times, so only the one-off render above happens.
    if (!detail.isHasChosenLecture() || detail.getChosenLecture() == null) {
      return;
    }

    final long startSaleTime = detail.getChosenLecture().getStartSaleTime();
    final long stopSaleTime = detail.getChosenLecture().getStopSaleTime();

    final long currentTimeMillis = System.currentTimeMillis();
    long oneDayMills = TimeUnit.DAYS.toMillis(1);
    // Skips ticking when the sale starts more than a day from now, or when it has started and its
    // stop time passed more than a day ago. Example: a start two days ahead gives a difference of
    // two days, over the one-day limit, so no task is posted.
    if (startSaleTime - currentTimeMillis > oneDayMills
        || (currentTimeMillis > startSaleTime
        && currentTimeMillis - stopSaleTime > oneDayMills)) {
      return;
    }

    final TextView saleInfo = (TextView) this.dialog.findViewById(R.id.sale_info);

    // Each tick re-renders the buttons and the sale text, then reposts itself one second later. It
    // runs until cancel or the next startCountdown removes it.
    this.countdownTask = new Runnable() {
      @Override
      public void run() {
        SaleButtonHelper.renderBuyButtons(
            activity,
            CountdownController.this.dialog,
            CountdownController.this.host,
            detail,
            customer,
            CountdownController.this.compact,
            buy,
            buyWithGroupon,
            CountdownController.this.tag);

        saleInfo.setText(SaleButtonHelper.getSaleInfoText(
            detail, CountdownController.this.compact));
        CountdownController.this.handler.postDelayed(this,
            TimeUnit.SECONDS.toMillis(1));
      }
    };
    // The first tick runs as soon as the handler gets to it, not after a one-second delay.
    this.handler.post(this.countdownTask);
  }
}
