/*
 * Builds its content in code: a vertical list of set titles, each followed by its subjects as
 * tappable rows, inside a scroll view styled as a bottom sheet. Both a tap and any dismissal go
 * through deliver, which reports to the listener at most once.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.one_to_one.reservation.data.O2OSubject;
import com.vallenix.android.one_to_one.reservation.data.O2OTeacherInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Lets the user pick one of a teacher's subjects, listed under their subject sets. The selected
 * subject is marked; picking one closes the dialog and hands it over, closing without a pick hands
 * over null.
 */
public class SubjectSelectDialog extends BaseDialog {
    public final List<O2OTeacherInfo.TeacherSubjectSet> subjectSets;
    public final Consumer<O2OSubject> selectListener;
    /**
     * Set by the first deliver call. It stops the dismissal that follows a tap from also reporting
     * null.
     */
    public boolean delivered;

    public SubjectSelectDialog(@NonNull Context context, DialogManager dialogManager,
                               List<O2OTeacherInfo.TeacherSubjectSet> subjectSets, Consumer<O2OSubject> selectListener) {
        super(context, dialogManager, null);
        this.subjectSets = subjectSets;
        this.selectListener = selectListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = DensityUtils.dp2px(16);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        if (subjectSets != null) {
            for (O2OTeacherInfo.TeacherSubjectSet subjectSet : subjectSets) {
                TextView title = new TextView(getContext());
                title.setText(subjectSet.getTitle());
                content.addView(title);
                // A set without subjects still shows its title.
                if (subjectSet.getSubjects() == null) {
                    continue;
                }
                for (O2OSubject subject : subjectSet.getSubjects()) {
                    TextView item = new TextView(getContext());
                    item.setText(subject.getTitle());
                    // Only sets the row view's selected state; how that looks depends on the
                    // view's styling.
                    item.setSelected(subject.isSelected());
                    item.setPadding(0, padding / 2, 0, padding / 2);
                    // Order matters: deliver(subject) runs before dismiss, whose listener then
                    // calls deliver(null), and that call returns early.
                    item.setOnClickListener(v -> {
                        deliver(subject);
                        dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    content.addView(item);
                }
            }
        }
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(content);
        setContentView(scrollView);
        // Any dismissal without an earlier tap reports null to the listener.
        setOnDismissListener(dialog -> deliver(null));
        applyBottomSheetStyle(this);
    }

    public final void deliver(O2OSubject subject) {
        // Only the first call reaches the listener. A null listener still marks the result as
        // delivered.
        if (delivered) {
            return;
        }
        delivered = true;
        if (selectListener != null) {
            selectListener.accept(subject);
        }
    }
}
