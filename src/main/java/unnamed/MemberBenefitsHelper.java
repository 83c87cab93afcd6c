/*
 * Static helper whose show method takes a MemberBenefitsCardView.BenefitsToggleListener and
 * returns nothing.
 */
package unnamed;

import com.vallenix.android.module.vip.ui.MemberBenefitsCardView;

public final class MemberBenefitsHelper {

    public static void show(MemberBenefitsCardView.BenefitsToggleListener listener) {
    }
}
