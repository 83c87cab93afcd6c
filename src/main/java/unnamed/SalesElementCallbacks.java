/*
 * Each method ignores all its arguments and returns at once. A listener can route any event it has
 * no handling for to these bodies without effect.
 */
package unnamed;

import com.vallenix.android.business.sales_view.SalesElement;

/** No-op callbacks for {@link ElementClickListener}. */
public final class SalesElementCallbacks {
    public static void onAttached(ElementClickListener __, SalesElement ____) {}

    public static void onDetached(ElementClickListener __) {}

    public static void onClicked(ElementClickListener __, SalesElement ____) {}

    public static void onShown(ElementClickListener __, SalesElement ____) {}

    public static void onHidden(ElementClickListener __, SalesElement ____) {}

    public static void onReset(ElementClickListener __) {}

    public static void onScrolled(ElementClickListener __, SalesElement ____, int _____, int ______) {}
}
