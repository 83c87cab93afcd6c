/*
 * Turns word ratios into text lines and shows them in a list dialog; a null list shows nothing.
 */
package unnamed;

import android.app.Dialog;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.ketang.statistics.StatResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Word-usage statistics of an exercise: each word with the share of answers using it.
 */
public class WordRatioDialog {

    public static void show(FbActivity activity, List<StatResult.WordRatio> wordRatios, AtomicReference<Dialog> dialogRef) {
        if (wordRatios == null) {
            return;
        }
        List<String> lines = new ArrayList<>();
        for (StatResult.WordRatio wordRatio : wordRatios) {
            // ratio is a fraction: 0.375 becomes Math.round(37.5) = 38, giving a line such as
            // "word  38%".
            lines.add(String.format("%s  %d%%", wordRatio.word, Math.round(wordRatio.ratio * 100)));
        }
        StatListDialog.show(activity, "用词统计", lines, dialogRef);
    }
}
