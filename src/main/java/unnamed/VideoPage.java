/*
 * Declares what a host page lends other components: the container in which they add their own bar
 * entries.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * The video page's parts that other components plug into.
 */
public interface VideoPage {

    interface Host {
        /**
         * The bar area where extra entries (exercise, report, rank) are added.
         */
        ViewGroup getExternalFuncContainer();
    }
}
