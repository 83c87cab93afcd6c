/*
 * Declares two purchase entry points that take the same arguments, one for a plain purchase and
 * one for a group buy.
 */
package unnamed;

import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.ke.detail.LectureSPUDetail;

/**
 * The page behind a buy dialog: it carries out a purchase the dialog's buttons start, alone or
 * as a group buy.
 */
public interface PurchaseHost {
    void onBuy(LectureSPUDetail detail, Customer customer, String tag);

    void onBuyWithGroupon(LectureSPUDetail detail, Customer customer, String tag);
}
