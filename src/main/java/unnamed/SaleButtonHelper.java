/*
 * Fills in the buy and group-buy buttons of a buy dialog from the chosen lecture's sale state, and
 * builds the sale-time text shown beside them. Both buttons share one on-sale check and forward
 * clicks to the purchase host with the detail, customer and tag. The sale text comes from
 * BuyBarController and is only trimmed here for the compact layout.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.ke.detail.LectureSPUDetail;

import java.util.Locale;

/**
 * Buy buttons of a lecture's buy dialog: the price on the buy button, the group-buy button only
 * for lectures with a group rule, both usable only while the lecture is on sale.
 */
public final class SaleButtonHelper {

    private SaleButtonHelper() {
    }

    public static void renderBuyButtons(FbActivity activity, Dialog dialog, PurchaseHost host,
                                        LectureSPUDetail detail, Customer customer, boolean compact,
                                        TextView buy, TextView buyWithGroupon, String tag) {
        LectureSPUDetail.LectureForSale lecture = detail.getChosenLecture();
        boolean chosen = detail.isHasChosenLecture() && lecture != null;
        long now = System.currentTimeMillis();
        // On sale needs a chosen lecture with available status, now at or after the start, and
        // either no stop time (zero or less) or now before it: start 1000, stop 0, now 2000 is on
        // sale; stop 1500 is not.
        boolean onSale = chosen && lecture.getSaleStatus() == Lecture.SALE_STATUS_AVAILABLE
                && now >= lecture.getStartSaleTime()
                && (lecture.getStopSaleTime() <= 0 || now < lecture.getStopSaleTime());
        if (buy != null) {
            // A customer's pay price wins, then the chosen lecture's, then the detail's floor
            // price when nothing is chosen.
            float price = customer != null ? customer.getPayPrice() : chosen ? lecture.getPayPrice() : detail.getFloorPrice();
            // Compact shows only the buy word; otherwise the price with two decimals in the
            // default locale.
            buy.setText(compact ? "购买" : String.format(Locale.getDefault(), "¥%.2f 购买", price));
            buy.setEnabled(onSale);
            buy.setOnClickListener(v -> {
                // A null host leaves the button clickable but doing nothing.
                if (host != null) {
                    host.onBuy(detail, customer, tag);
                }
            });
        }
        if (buyWithGroupon != null) {
            boolean groupon = chosen && lecture.getGrouponRule() != null;
            buyWithGroupon.setVisibility(groupon ? View.VISIBLE : View.GONE);
            if (groupon) {
                buyWithGroupon.setText(String.format(Locale.getDefault(), "¥%.2f 拼团",
                        lecture.getGrouponRule().minGroupPayFee));
                buyWithGroupon.setEnabled(onSale);
                buyWithGroupon.setOnClickListener(v -> {
                    if (host != null) {
                        host.onBuyWithGroupon(detail, customer, tag);
                    }
                });
            }
        }
    }

    /**
     * Countdown to the sale start within a day, the start date further out, "已停售" after the stop;
     * compact drops the words around the time.
     */
    public static String getSaleInfoText(LectureSPUDetail detail, boolean compact) {
        LectureSPUDetail.LectureForSale lecture = detail.getChosenLecture();
        if (lecture == null) {
            return "";
        }
        String text = BuyBarController.getSaleInfoText(System.currentTimeMillis(),
                lecture.getStartSaleTime(), lecture.getStopSaleTime());
        // Compact strips the countdown prefix so only the time remains.
        return compact ? text.replace("距开售 ", "") : text;
    }
}
