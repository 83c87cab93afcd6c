/*
 * A lazily created singleton that offers an exam reminder through a dialog and adds it by starting
 * the calendar's insert screen. Once that screen starts, a boolean under course_jamId in private
 * prefs marks the reminder as added. enroll and handleReminderResult are the entry points after a
 * calendar permission answer. The first leads to the dialog and the second goes straight to
 * addCalendarEvent. isAlarmAdded reads the same flag through the application context.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.CalendarContract;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.gwy.mkds.data.JamEnrollItem;

/**
 * Exam reminders of enrolled mock exams: a calendar event before the exam starts, remembered per
 * course and jam so the item can show it as added.
 */
public class MkdsAlarmManager {
    public static final String PREF = "mkds.alarm";
    /**
     * 30 × 60 × 1000 = 1,800,000 ms, which addCalendarEvent turns back into 30 reminder minutes.
     */
    public static final long REMIND_BEFORE = 30 * 60 * 1000L;
    public static MkdsAlarmManager instance;

    public static synchronized MkdsAlarmManager getInstance() {
        if (instance == null) {
            instance = new MkdsAlarmManager();
        }
        return instance;
    }

    /**
     * Course x and jam 12 give x_12, so there is one flag per course and jam pair.
     */
    public static String key(String tiCourse, int jamId) {
        return tiCourse + "_" + jamId;
    }

    public SharedPreferences prefs(Context context) {
        // Always opened through the application context, so every activity and isAlarmAdded reach
        // the same private file.
        return context.getApplicationContext().getSharedPreferences(PREF, Context.MODE_PRIVATE);
    }

    public boolean isAlarmAdded(String tiCourse, int jamId) {
        Context context = AppContext.getApplication();
        // Returns false when no application is available yet, as well as when no flag was saved.
        return context != null && prefs(context).getBoolean(key(tiCourse, jamId), false);
    }

    /**
     * After enrolling (fromUser false) the dialog is skipped once the reminder exists; a click on
     * the reminder text always asks.
     */
    public void showEnrollDialog(FbActivity activity, String tiCourse, JamEnrollItem item, boolean fromUser) {
        if (activity == null || item == null || activity.isFinishing()) {
            return;
        }
        boolean added = prefs(activity).getBoolean(key(tiCourse, item.getJamId()), false);
        // Enrolling again after the reminder was set shows nothing, because added is true and
        // fromUser is false.
        if (added && !fromUser) {
            return;
        }
        // The title tells whether the reminder already exists. The positive button starts a new
        // calendar insert either way.
        new AlertDialog.AlertBuilder(activity)
                .setManager(activity.getDialogManager())
                .setTitle(added ? "已设置考前提醒" : "报名成功")
                .setMessage(String.format("是否在「%s」开考前30分钟提醒你？", item.getSubject()))
                .setPositiveText("添加到日历")
                .setNegativeText("取消")
                .setCallback(new AlertDialog.AlertButtonCallback() {
                    @Override
                    public void onPositiveClick() {
                        addCalendarEvent(activity, tiCourse, item);
                    }
                })
                .build()
                .show();
    }

    public void addCalendarEvent(FbActivity activity, String tiCourse, JamEnrollItem item) {
        // The calendar begin and end extras take milliseconds since the epoch. HAS_ALARM with the
        // minutes extra asks for the alarm 30 minutes before the start.
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, item.startTime)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, item.endTime)
                .putExtra(CalendarContract.Events.TITLE, item.getSubject())
                .putExtra(CalendarContract.Events.HAS_ALARM, 1)
                .putExtra(CalendarContract.Reminders.MINUTES, (int) (REMIND_BEFORE / 60000L));
        // The flag is saved as soon as the calendar screen starts, whether or not the user then
        // saves the event.
        try {
            activity.startActivity(intent);
            prefs(activity).edit().putBoolean(key(tiCourse, item.getJamId()), true).apply();
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("没有可用的日历应用");
        }
    }

    /**
     * The calendar permission asked after enrolling answered: granted offers the exam reminder,
     * refused leaves the enrolment without one.
     */
    public void enroll(FbActivity activity, String tiCourse, JamEnrollItem item, boolean granted) {
        if (granted) {
            // Passes fromUser false, so the dialog is skipped if the reminder already exists.
            showEnrollDialog(activity, tiCourse, item, false);
        } else {
            ToastUtils.show("未获得日历权限，无法添加提醒");
        }
    }

    /**
     * The calendar permission asked before adding the exam reminder answered: granted adds the
     * event, refused tells the user; the callback then gets whether it was granted.
     */
    public static void handleReminderResult(String tiCourse, JamEnrollItem item, FbActivity activity, Consumer callback,
                                            boolean granted) {
        if (granted) {
            getInstance().addCalendarEvent(activity, tiCourse, item);
        } else {
            ToastUtils.show("未获得日历权限，无法添加提醒");
        }
        // callback is a raw Consumer. It gets the permission result after the event attempt or the
        // toast.
        if (callback != null) {
            callback.accept(granted);
        }
    }
}
