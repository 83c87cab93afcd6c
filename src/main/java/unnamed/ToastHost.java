package unnamed;

import android.content.Context;

/**
 * Keeps the callback that adds the PK quest reminders to the calendar.
 */
public final class ToastHost {

    public static QuestCalendarAdder questCalendarAdder;

    private ToastHost() {
    }

    public static void register(QuestCalendarAdder adder) {
        questCalendarAdder = adder;
    }

    public static QuestCalendarAdder getQuestCalendarAdder() {
        return questCalendarAdder;
    }

    public interface QuestCalendarAdder {
        void schedule(Context context);
    }
}
