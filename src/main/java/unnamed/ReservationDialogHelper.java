/*
 * Static helper exposing one entry point that takes a reservation dialog listener.
 */
package unnamed;

import com.vallenix.android.gwy.mkjxk.reservation.JamReservationDialog;

public final class ReservationDialogHelper {
    public static void handleReservationDialog(final JamReservationDialog.ReservationDialogListener listener) {
    }

}
