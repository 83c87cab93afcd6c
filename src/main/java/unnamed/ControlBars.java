/*
 * Groups the contract for the player overlay bars; each Bar reports whether it shows, takes a view
 * visibility and can be dismissed.
 */
package unnamed;

/**
 * The bars laid over the player (top, bottom, centre); they are shown and hidden together.
 */
public interface ControlBars {

    interface Bar {
        boolean isShowing();

        /**
         * View.VISIBLE, INVISIBLE or GONE.
         */
        void setVisibility(int visibility);

        void dismiss();
    }
}
