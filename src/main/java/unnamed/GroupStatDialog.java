/*
 * Turns a LiveGroupStat into one text line per ranked group and passes the lines, a fixed title
 * and dialogRef unchanged to StatListDialog.show. A null stat shows nothing, but a null rank list
 * still opens the dialog with no lines.
 */
package unnamed;

import android.app.Dialog;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.ketang.statistics.LiveGroupStat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Group ranking of a live exercise: rank, group, correct count and time used.
 */
public class GroupStatDialog {

    public static void show(FbActivity activity, LiveGroupStat stat, AtomicReference<Dialog> dialogRef) {
        if (stat == null) {
            return;
        }
        List<String> lines = new ArrayList<>();
        if (stat.getRankStats() != null) {
            for (LiveGroupStat.RankStat rank : stat.getRankStats()) {
                String title = rank.liveGroup == null ? "" : rank.liveGroup.getTitle();
                // A negative rank prints "-" instead of a place. The counts and seconds below are
                // rounded, so 3.5 correct answers shows as 4.
                String rankText = rank.rank < 0 ? "-" : String.format("第%s名", rank.rank);
                lines.add(String.format("%s  %s  正确%s题  用时%s秒", rankText, title,
                        Math.round(rank.correctCount), Math.round(rank.elapseTime)));
            }
        }
        StatListDialog.show(activity, "小组排名", lines, dialogRef);
    }
}
