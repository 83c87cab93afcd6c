/*
 * Static helpers for an exercise's scratch pad and PDF export. Each helper is a single independent
 * call, and none keeps state between calls.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.scratch.Scratch;
import com.vallenix.android.question.common.data.shenlun.question.PaperSolution;
import com.vallenix.android.question.common.data.shenlun.question.ShenlunQuestion;
import com.vallenix.android.question.common.pdf.PdfInfo;

import java.util.List;

public class ShenlunScratchHelper {

    public static void openScratch(long exerciseId, List<ShenlunQuestion> shenlunQuestions) {
        // The scratch is keyed by the exercise id as a string.
        Scratch scratch = new Scratch(String.valueOf(exerciseId));
        scratch.clear();

    }

    public static void exportPdf(BaseActivity baseActivity, String prefix, long paperId, Exercise exercise, PaperSolution paperSolution) {
        if (UserManager.getInstance().isDataLoaded()) {
            LoginHelper.startLogin(baseActivity, false);
            return;
        }

        // Without both the exercise and its solution nothing is downloaded.
        if (exercise == null || paperSolution == null) {
            return;
        }
        // The sheet's name wins when it is non-empty; otherwise the solution's name is used.
        // Example: a null sheet and a solution named "X" give "X".
        String name = null;
        if (exercise.getSheet() != null) {
            name = exercise.getSheet().getName();
        }
        if (StringUtils2.isEmpty(name)) {
            name = paperSolution == null ? String.valueOf(exercise.getId()) : paperSolution.getName();
        }
        // A positive paperId downloads the paper's PDF. Zero or a negative id downloads the
        // exercise's PDF by exercise id.
        if (paperId > 0) {
            PdfDownloader.download(baseActivity,
                    PdfInfo.PaperPdfInfo.createPaperQuestion(prefix, paperId, name));
        } else {
            PdfDownloader.download(baseActivity,
                    PdfInfo.ExercisePdfInfo.createExerciseQuestion(prefix, exercise.getId(), name));
        }
    }

    public static void shareScratch(BaseActivity baseActivity, long paperId, long exerciseId,
                                    View itemView) {
        // With paperId 12 and exerciseId 34 this gives "shenlun_12_34", while the Scratch itself
        // is built from the paper id alone.
        String scratchId = String.format("shenlun_%s_%s", paperId, exerciseId);
        Scratch scratch = new Scratch(String.valueOf(paperId));
        scratch.createDialog(baseActivity, itemView, scratchId);
    }

}
