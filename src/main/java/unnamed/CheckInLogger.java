/*
 * Builds and sends the check-in analytics event. buildClockEvent maps the mode code to a readable
 * label, and logCheckIn fills it for an ordinary check-in.
 */
package unnamed;

import com.vallenix.android.training_camp.checkin.CheckInStatus;

/**
 * Events of the camp check-in (fb_training_camp_clock).
 */
public class CheckInLogger {

    /**
     * mode 0 make-up, 1 check-in, 2 final reward.
     */
    public static EventBuilder buildClockEvent(int productId, int campDay, int day, int mode) {
        return EventBuilder.obtain()
                .putNumber("product_id", productId)
                .putNumber("camp_day", campDay)
                .putNumber("clock_day", day)
                .putString("clock_type", mode == 0 ? "补签" : mode == 1 ? "打卡" : "终极奖励");
    }

    public static void logCheckIn(CheckInStatus status) {
        // An ordinary check-in is for the current day, so the camp day and the clock day are the
        // same value, with mode 1.
        buildClockEvent(status.getProductId(), status.getCurrentDays(), status.getCurrentDays(), 1)
                .sendAndRecycleLocal("fb_training_camp_clock");
    }
}
