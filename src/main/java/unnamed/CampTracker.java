/*
 * Builds and logs analytics events for the training camp. Each method obtains an EventBuilder,
 * adds course info and camp fields, then either returns the builder unlogged (buildClockParams) or
 * logs it under a fixed event name. observeCampStatus turns LiveData emissions into one "enter
 * camp" event per product. It remembers the last logged product id in an AtomicLong held by that
 * one observation, so repeated emissions for the same product log only once.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.vallenix.android.training_camp.checkin.CheckInStatus;
import com.vallenix.android.training_camp.home.CampHomeStatus;
import com.vallenix.android.training_camp.home.HellCampHomeStatus;

import java.util.concurrent.atomic.AtomicLong;

public class CampTracker {
    /**
     * 打卡
     * @param productId 产品 ID
     * @param date 训练营天数
     * @param clockDay 打卡日
     * @param clockType 0 补打卡，其它 当天打卡
     */
    public static EventBuilder buildClockParams(long productId, int date, int clockDay, int clockType) {
        EventBuilder builder =  EventBuilder.obtain();
        builder.putCourseInfo();
        builder.putNumber("product_id", productId);
        builder.putNumber("camp_day", date);
        builder.putNumber("clock_day", clockDay);
        // Only 0 maps to the make-up label. Any other value, negative ones included, maps to the
        // same-day label.
        builder.putString("clock_type", clockType == 0 ? "补打卡" : "当天打卡");
        return builder;
    }

    /**
     * 打卡事件
     */
    public static void logCheckIn(CheckInStatus status) {
        EventBuilder builder = EventBuilder.obtain();
        builder.putCourseInfo();
        builder.putNumber("product_id", status.getProductId());
        // Uses the home status's day when it is present, else falls back to the current day count.
        builder.putNumber("camp_day", status.getCampHomeStatus() != null ? status.getCampHomeStatus().getDay() : status.getCurrentDays());
        builder.putNumber("clock_day", status.getCheckInDays());
        builder.putString("clock_type", "当天打卡");
        builder.logEvent("fb_training_camp_clock");
    }

    /**
     * 进入训练营
     */
    public static void observeCampStatus(FragmentActivity activity,
                                         LiveData<LoadResult> status,
                                         ClickLogFunction<CampHomeStatus, Boolean> observer) {
        // Starts at 0, so a status whose product id is 0 matches this value and is never logged.
        // The value persists across emissions for the life of this observer.
        AtomicLong productIds = new AtomicLong();
        status.observe(activity, result -> {
            // Results whose status is not 1 are dropped without touching the stored id.
            if (result.getStatus() != 1) {
                return;
            }
            CampHomeStatus campHomeStatus = (CampHomeStatus) result.getData();
            if (campHomeStatus == null) {
                return;
            }
            // A true return consumes the emission. Logging is skipped and the id is not recorded,
            // so a later emission for the same product can still log.
            if (observer.apply(campHomeStatus)) {
                return;
            }
            // Deduplicates by product: e.g. two emissions for product 42 log once, while a switch
            // from 42 to 43 logs again.
            if (productIds.get() == campHomeStatus.getProductId()) {
                return;
            }
            productIds.set(campHomeStatus.getProductId());
            EventBuilder builder = EventBuilder.obtain();
            builder.putCourseInfo();
            builder.putNumber("product_id", campHomeStatus.getProductId());
            builder.putString("is_on_camp", String.valueOf(!campHomeStatus.isGraduate()));
            // The camp type is chosen by runtime class: only HellCampHomeStatus instances get the
            // hell-mode label.
            builder.putString("camp_type", campHomeStatus instanceof HellCampHomeStatus ? "地狱模式" : "普通模式");
            builder.putNumber("camp_day", campHomeStatus.getDay());
            builder.putCourseInfo();
            builder.logEvent("fb_enter_training_camp");
        });
    }
}
