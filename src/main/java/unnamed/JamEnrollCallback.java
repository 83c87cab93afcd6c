/*
 * Listener that stores text, an enroll item, an activity and a consumer at construction. On a
 * reminder result, it passes these, together with the boolean, to
 * MkdsAlarmManager.handleReminderResult. List results fall back to the interface's default
 * behaviour.
 */
package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.gwy.mkds.data.JamEnrollItem;

import java.util.List;

public final class JamEnrollCallback implements BestSignListener {
    public final String text;
    public final JamEnrollItem enrollItem;
    public final FbActivity activity;
    public final Consumer callback;

    public JamEnrollCallback(String text, JamEnrollItem enrollItem, FbActivity activity, Consumer callback) {
        this.text = text;
        this.enrollItem = enrollItem;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onReminderResult(boolean result) {
        MkdsAlarmManager.handleReminderResult(this.text, this.enrollItem, this.activity, this.callback, result);
    }

    @Override
    public void onListResult(List<String> granted, List<String> denied, List<String> deniedForever) {
        BestSignListener.super.onListResult(granted, denied, deniedForever);
    }
}
