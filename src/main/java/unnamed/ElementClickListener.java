/*
 * Callback set for sale page elements in which only three defaults do work: the one-argument
 * onElementSelected, onRefresh and onDetached pass the listener itself to
 * SalesElementCallbacks.onClicked, onReset and onDetached. An implementation that overrides any of
 * these three loses that handling unless it calls SalesElementCallbacks itself.
 */
package unnamed;

import com.vallenix.android.business.sales_view.SalesElement;

/**
 * What a sale page does when its elements are shown, tapped or played. Every method has an
 * empty default, so a listener overrides only what it tracks.
 */
public interface ElementClickListener {

    default void logElementShow(SalesElement element) {
    }

    /**
     * An element was picked (a video or picture); itemType and position locate it in the list.
     */
    default void onElementSelected(SalesElement element, int itemType, int position) {
    }

    /**
     * Unlike the three-argument overload, which does nothing by default, this one goes through
     * SalesElementCallbacks.
     */
    default void onElementSelected(SalesElement element) {
        SalesElementCallbacks.onClicked(this, element);
    }

    /**
     * The element's own action, e.g. its link.
     */
    default void onElementAction(SalesElement element) {
    }

    /**
     * A title or "view all" entry of an element was tapped.
     */
    default void onTitleClick(SalesElement element) {
    }

    /**
     * The small-class teacher entry was tapped (choose or change the teacher).
     */
    default void onTeacherClick() {
    }

    default void onTeacherPicClick() {
    }

    default void onVideoClick(SalesElement element) {
    }

    default void onVideoStart(SalesElement element) {
    }

    default void onVideoProgress(SalesElement element, int playedTime, int currentTime) {
    }

    default void onVideoEnd(SalesElement element) {
    }

    default void onRefresh() {
        SalesElementCallbacks.onReset(this);
    }

    default void onDetached() {
        SalesElementCallbacks.onDetached(this);
    }
}
