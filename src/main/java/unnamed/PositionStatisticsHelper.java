/*
 * Builds the render data for the position statistics block. createData first derives the position
 * text, and an empty text drops the whole section. Otherwise the rank, total, highest score and
 * average score are copied from the report.
 */
package unnamed;

import com.vallenix.android.gwy.mkds.data.JamEnrollPosition;
import com.vallenix.android.gwy.mkds.data.JamEnrollPositionMeta;
import com.vallenix.android.gwy.mkds.data.PositionReport;
import com.vallenix.android.gwy.question.exercise.report.PositionStatisticsRender;

/**
 * Turns a jam's position report into the position statistics section of a mock report.
 */
public class PositionStatisticsHelper {

    /**
     * Null when there is no report or no enrolled position, so the section is left out.
     */
    public static PositionStatisticsRender.Data createData(PositionReport report) {
        if (report == null) {
            return null;
        }
        String positionText = buildPositionText(report);
        // An empty result from buildPositionText, for example when there are no metas, returns
        // null just as a missing report does.
        if (StringUtils.isEmpty(positionText)) {
            return null;
        }
        return new PositionStatisticsRender.Data(true, "岗位统计", positionText, report.getRank(),
                report.total, report.getHighestScore(), report.getAvgScore());
    }

    /**
     * Mode 2 names the first position only, mode 3 joins every position name with " - ".
     */
    public static String buildPositionText(PositionReport report) {
        JamEnrollPosition position = report.getJamEnrollPositionVO();
        if (position == null || CollectionUtils.isEmpty(position.getMetas())) {
            return "";
        }
        // Any mode other than 2, not only 3, takes the joined path.
        if (report.getEnrollMode() == 2) {
            return position.getMetas().get(0).getPositionName();
        }
        StringBuilder builder = new StringBuilder();
        for (JamEnrollPositionMeta meta : position.getMetas()) {
            // The separator goes before every name but the first, so metas A, B, C give "A - B -
            // C".
            if (builder.length() > 0) {
                builder.append(" - ");
            }
            builder.append(meta.getPositionName());
        }
        return builder.toString();
    }
}
