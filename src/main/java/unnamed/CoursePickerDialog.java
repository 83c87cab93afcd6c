/*
 * Shows a single-choice dialog of the recite courses the books view model currently holds. It
 * checks the row whose prefix equals the current course, and on a tap it dismisses the dialog and
 * hands the tapped course's prefix to the callback.
 */
package unnamed;

import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.recite.home.BooksViewModel;
import com.vallenix.android.module.recite.home.ReciteCourse;

import java.util.List;

/**
 * Lists the recite courses of the books page; picking one hands its prefix to the callback.
 */
public class CoursePickerDialog {
    public final FragmentActivity activity;
    public final DialogManager dialogManager;

    public CoursePickerDialog(FragmentActivity activity, DialogManager dialogManager) {
        this.activity = activity;
        this.dialogManager = dialogManager;
    }

    public void show(FragmentActivity activity, String currentCourse, Consumer<String> onCoursePicked) {
        List<ReciteCourse> courses = BooksViewModel.getInstance(activity).courses.getValue();
        // Nothing is shown while the course list is missing or empty, or once the activity is
        // finishing.
        if (ListUtils.isEmpty(courses) || activity.isFinishing()) {
            return;
        }
        String[] names = new String[courses.size()];
        // Stays -1 when no prefix matches, so the dialog opens with no row checked. If several
        // courses share the prefix, the last one is checked.
        int checked = -1;
        for (int i = 0; i < courses.size(); i++) {
            names[i] = courses.get(i).getName();
            if (TextUtils.equals(courses.get(i).getPrefix(), currentCourse)) {
                checked = i;
            }
        }
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    dialog.dismiss();
                    if (onCoursePicked != null) {
                        // which indexes the same list the names were built from, so tapping the
                        // third row passes courses.get(2)'s prefix.
                        onCoursePicked.accept(courses.get(which).getPrefix());
                    }
                })
                .show();
    }
}
