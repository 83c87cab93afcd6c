/*
 * Turns a statistics sheet into text lines and shows them through StatListDialog, passing
 * dialogRef along to it.
 */
package unnamed;

import android.app.Dialog;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.ketang.statistics.StatResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Key-word statistics of an essay exercise: each key word with the share of answers that hit it.
 */
public class KeyWordSheetDialog {

    public static void show(FbActivity activity, StatResult.KeyWordSheet sheet, AtomicReference<Dialog> dialogRef) {
        if (sheet == null) {
            return;
        }
        List<String> lines = new ArrayList<>();
        if (sheet.keyWords != null) {
            for (StatResult.KeyWord keyWord : sheet.keyWords) {
                // This is the rounded share of users who hit the word: 37 hits out of 120 users
                // gives 3700 / 120 = 30.83, which rounds to 31. A total of zero or less yields 0
                // instead of dividing by zero.
                int percent = sheet.totalUser <= 0 ? 0 : Math.round(keyWord.hitCount * 100f / sheet.totalUser);
                lines.add(String.format("%s  %d%%", keyWord.keyWord, percent));
            }
        }
        // A fixed title is used when the sheet has none. A null key-word list still opens the
        // dialog, just with no lines.
        StatListDialog.show(activity, sheet.title == null ? "关键词统计" : sheet.title, lines, dialogRef);
    }
}
