/*
 * Sends one statistics event when a reservation detail is shown, carrying the reservation's id and
 * its data type.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.one_to_one.detail.reservation.ReservationDetail;

/**
 * Logs that a reservation's detail page was shown, with its reservation and data type.
 */
public final class DetailLogHelper {

    public static void logDetailShown(Context context, ReservationDetail detail) {
        // Without a detail or its reservation, nothing is logged.
        if (detail == null || detail.getReservation() == null) {
            return;
        }
        StatisticsLogger.track("one2one_lesson_detail_show",
                "reservationId", detail.getReservation().getId(),
                "dataType", detail.getReservation().getDataType());
    }
}
