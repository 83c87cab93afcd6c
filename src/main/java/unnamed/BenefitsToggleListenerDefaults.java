package unnamed;

import com.vallenix.android.module.vip.ui.MemberBenefitsCardView;

/**
 * Default bodies of MemberBenefitsCardView.BenefitsToggleListener for listeners that only care
 * about some of its events.
 */
public final class BenefitsToggleListenerDefaults {

    /**
     * A collapsed card needs no reaction by default.
     */
    public static void onCollapsed(MemberBenefitsCardView.BenefitsToggleListener listener) {
    }
}
