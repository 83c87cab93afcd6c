package unnamed;

import android.text.TextUtils;

import com.vallenix.android.gwy.mkds.data.BriefReport;
import com.vallenix.android.gwy.mkds.data.GlobalVersion;
import com.vallenix.android.gwy.mkds.data.JamStatusInfo;
import com.vallenix.android.gwy.mkds.report.normal.ReportActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Marks which forecast reports still wait for their final ranking: those whose jam is still in
 * the running forecast list.
 */
public class ForecastReportLoader {

    public Observable<List<BriefReport>> load(String tiCourse, GlobalVersion globalVersion, List<BriefReport> reports) {
        if (CollectionUtils.isEmpty(reports)) {
            return Observable.just(reports != null ? reports : new ArrayList<>());
        }
        List<Integer> jamIds = new ArrayList<>();
        for (BriefReport report : reports) {
            jamIds.add(report.getId());
        }
        return MkdsApiFactory.createApi(tiCourse).getRunningStatus(TextUtils.join(",", jamIds))
                .map(status -> {
                    List<JamStatusInfo> running = status.getForecastRunning() != null
                            ? status.getForecastRunning() : new ArrayList<>();
                    for (BriefReport report : reports) {
                        report.setHasWaiting(!ReportActivity.isJamNotInList(running, report.getId()));
                    }
                    return reports;
                });
    }
}
