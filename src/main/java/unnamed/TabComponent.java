/*
 * Builds a scrolling page of white text for the study room and rebuilds it each time the observed
 * lesson changes. Every update clears the column and adds the room's short title, its study
 * description when present, and one line per study plan step.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.vallenix.android.zixi.common.data.ZixiLesson;
import com.vallenix.android.zixi.common.data.ZixiStudyRoom;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Second page of the study room: the room's study description and its study plan (time range and
 * content of each step), filled when the lesson arrives.
 */
public class TabComponent {
    public final ScrollView tabView;
    public final LinearLayout content;

    public TabComponent(LifecycleOwner lifecycleOwner, Context context, LiveData<ZixiLesson> lessonData) {
        tabView = new ScrollView(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = DimenUtils.dpToPx(16);
        content.setPadding(padding, DimenUtils.dpToPx(56), padding, padding);
        tabView.addView(content);
        // Observing through the lifecycle owner stops updates once that owner is destroyed; render
        // runs for each new value.
        lessonData.observe(lifecycleOwner, this::render);
    }

    public final void render(ZixiLesson lesson) {
        // Clearing first makes a new lesson replace the page instead of adding to it.
        content.removeAllViews();
        ZixiStudyRoom room = lesson.getStudyRoom();
        // A lesson without a study room leaves the page empty.
        if (room == null) {
            return;
        }
        addText(room.getShortTitle(), 18);
        if (room.studyDesc != null) {
            addText(room.studyDesc, 14);
        }
        if (room.getStudyPlans() == null) {
            return;
        }
        // Times use the device's default locale and time zone, and startTime is read as epoch
        // milliseconds; a step from 9:00 to 10:30 gives "09:00-10:30", two spaces, then its
        // content.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        for (ZixiLesson.StudyPlan plan : room.getStudyPlans()) {
            addText(String.format("%s-%s  %s", format.format(new Date(plan.startTime)),
                    format.format(new Date(plan.getEndTime())), plan.studyContent), 14);
        }
    }

    public final void addText(String text, int sizeSp) {
        TextView textView = new TextView(content.getContext());
        textView.setText(text);
        // A bare number passed to setTextSize is in sp.
        textView.setTextSize(sizeSp);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(0, 0, 0, DimenUtils.dpToPx(12));
        content.addView(textView);
    }

    public View getTabView() {
        return tabView;
    }
}
