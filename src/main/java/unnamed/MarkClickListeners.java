/*
 * Builds the tap listener for the marks that ManualMarkComponent draws on an answer image. The
 * listener ignores null marks and missing or finishing activities. It then builds a title from the
 * teacher's name, adding the mark's position when there are several marks, and a message made of
 * the score over the full score and the comment. The result is shown in an AlertDialog with a
 * single confirm text.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.essay.prime_manual.analysis.smartpen.ManualMarkComponent;
import com.vallenix.android.essay.prime_manual.report.PrimeManualSmartpenUserAnswer.MarkData;

import java.util.List;

/**
 * What tapping a teacher's mark on a marked answer image does: the mark's score and comment open
 * in a dialog headed by the teacher.
 */
public final class MarkClickListeners {

    /**
     * marks is used only for its size in the title; teacher may be null and then gives the plain
     * title.
     */
    public static ManualMarkComponent.MarkClickListener create(Context context, List<MarkData> marks, Teacher teacher) {
        return (index, mark) -> {
            if (mark == null) {
                return;
            }
            Activity activity = ActivityUtils.getActivityFromContext(context);
            // Without a live activity there is nothing to attach the dialog to, so the tap is
            // dropped.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            String title = teacher != null && !TextUtils.isEmpty(teacher.getName())
                    ? String.format("%s老师批注", teacher.getName()) : "老师批注";
            // index is zero-based, so the third of five marks gets a (3/5) suffix.
            if (marks != null && marks.size() > 1) {
                title = String.format("%s（%d/%d）", title, index + 1, marks.size());
            }
            StringBuilder message = new StringBuilder();
            // The score line appears only when a positive full score is set.
            if (mark.fullScore > 0) {
                message.append(MoneyFormatter.formatFloat(mark.score, 1)).append("分 / ")
                        .append(MoneyFormatter.formatFloat(mark.fullScore, 1)).append("分");
            }
            if (!TextUtils.isEmpty(mark.comment)) {
                // The newline goes in only when a score line precedes the comment.
                if (message.length() > 0) {
                    message.append("\n");
                }
                message.append(mark.comment);
            }
            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
            // FbActivity screens route the dialog through their dialog manager; other activities
            // use the builder's default.
            if (activity instanceof FbActivity) {
                builder.setManager(((FbActivity) activity).getDialogManager());
            }
            builder.setTitle(title);
            builder.setMessage(message.toString());
            builder.setPositiveText("知道了");
            builder.setNegativeText("");
            builder.build().show();
        };
    }
}
