/*
 * Static helpers for the buy bar. getSaleStatus reads the clock and picks the button state and
 * label, and getSaleAvailability and getButtonTag feed it a SaleInfo. getPriceText picks which
 * price or range to show, with amounts formatted by PayDisplayUtils.formatPrice.
 */
package unnamed;

import android.util.Pair;

import com.vallenix.android.business.salecenter.data.ContentSPUDetail;
import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.business.salecenter.data.SaleInfo;

/**
 * The texts of a sale page's buy bar: price, sale status line and buy button.
 */
public class SaleTextFormatter {
    /**
     * These codes are the first value of getSaleStatus's pair and also appear inside
     * getButtonTag's tag.
     */
    public static final int STATUS_ON_SALE = 0;
    public static final int STATUS_SOLD_OUT = 1;
    public static final int STATUS_NOT_STARTED = 2;
    public static final int STATUS_STOPPED = -1;

    /**
     * The status line (seats left, start or stop time), parts joined by divider. The stop time is
     * announced during the last stopNoticeDays days, as SalePriceSpans does (a week).
     */
    public static CharSequence buildSaleStatusText(int status, int limitCount, int salesCount, long now,
                                                   long startSaleTime, long stopSaleTime, int stopNoticeDays, String divider) {
        return SalePriceSpans.buildSaleInfoWithDivider(status, limitCount, salesCount, now, startSaleTime, stopSaleTime, divider);
    }

    /**
     * The buy button's state and text: 0 on sale, 2 not started yet, 1 sold out, -1 sale over.
     */
    public static Pair<Integer, String> getSaleStatus(int salesLimit, int sales, long startSaleTime, long stopSaleTime) {
        // The checks run in order, so "not started" wins even over a sold-out sale, and "stopped"
        // wins over sold out. A time or limit of zero or less means no bound. With salesLimit 0
        // the item is never sold out; with limit 100 and 100 sales it is.
        long now = System.currentTimeMillis();
        if (startSaleTime > 0 && now < startSaleTime) {
            return new Pair<>(STATUS_NOT_STARTED, "即将开售");
        }
        if (stopSaleTime > 0 && now > stopSaleTime) {
            return new Pair<>(STATUS_STOPPED, "已停售");
        }
        if (salesLimit > 0 && sales >= salesLimit) {
            return new Pair<>(STATUS_SOLD_OUT, "已售罄");
        }
        return new Pair<>(STATUS_ON_SALE, "立即购买");
    }

    public static Pair<Integer, String> getSaleAvailability(SaleInfo saleInfo) {
        return getSaleStatus(saleInfo.getSalesLimit(), saleInfo.getSales(), saleInfo.getStartSaleTime(), saleInfo.getStopSaleTime());
    }

    /**
     * The tracking name of the buy button in its current state.
     */
    public static String getButtonTag(SaleInfo saleInfo) {
        if (saleInfo == null) {
            return "buy_button";
        }
        // The tag carries the numeric status: buy_button_2 before the sale starts and
        // buy_button_-1 after it stops.
        return "buy_button_" + getSaleAvailability(saleInfo).first;
    }

    /**
     * The chosen product's price; without a choice the price range of the content, else of the
     * sale center.
     */
    public static String getPriceText(ContentSPUDetail detail, GuideCenter.SaleCenter saleCenter) {
        // A chosen product is used only if the detail flags a user choice and the product is
        // present. Otherwise a non-null detail shows its own range, even when a sale center is
        // also given. If both are null, the result is an empty string.
        if (detail != null && detail.isHasUserChosenContent() && detail.getChosenContent() != null) {
            Product product = detail.getChosenContent();
            return formatPrice(product.getPayPrice());
        }
        if (detail != null) {
            return formatRange(detail.getFloorPrice(), detail.getTopPrice());
        }
        if (saleCenter != null) {
            return formatRange(saleCenter.getFloorPrice(), saleCenter.getTopPrice());
        }
        return "";
    }

    public static String formatRange(float floor, float top) {
        // Equal bounds give a single price. Otherwise the result is the floor through formatPrice,
        // then a hyphen, then the top without the ¥ sign.
        return floor == top ? formatPrice(floor) : formatPrice(floor) + "-" + PayDisplayUtils.formatPrice(top);
    }

    public static String formatPrice(float price) {
        return "¥" + PayDisplayUtils.formatPrice(price);
    }
}
