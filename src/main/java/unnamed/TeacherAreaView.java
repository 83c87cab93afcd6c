/*
 * Fills the given container with a single white, centred name label for the episode's teacher.
 * render runs in the constructor and clears the container first, so calling it again replaces the
 * label instead of stacking another.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.Teacher;

/**
 * Names the episode's teacher in the teacher area beside the mp4 video.
 */
public class TeacherAreaView {

    public final Activity activity;
    public final ViewGroup teacherArea;
    public final Episode episode;

    public TeacherAreaView(Activity activity, ViewGroup teacherArea, Episode episode) {
        this.activity = activity;
        this.teacherArea = teacherArea;
        this.episode = episode;
        render();
    }

    public final void render() {
        teacherArea.removeAllViews();
        Teacher teacher = episode.getTeacher();
        // Without a teacher or a name the area stays empty after being cleared.
        if (teacher == null || teacher.getName() == null) {
            return;
        }
        TextView nameView = new TextView(activity);
        nameView.setText(teacher.getName());
        nameView.setTextColor(Color.WHITE);
        nameView.setGravity(Gravity.CENTER);
        teacherArea.addView(nameView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
