/*
 * Gives ReportCacheSource its mock exam hooks: a shared history store backed by the mkds database,
 * a cache switch that returns false, and a remote fetch of a course's history from a given
 * version. A static helper orders brief reports by start time.
 */
package unnamed;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.vallenix.android.gwy.mkds.data.BriefReport;
import com.vallenix.android.gwy.mkds.data.ReportHistory;
import com.vallenix.android.gwy.mkds.db.BriefReportBean;
import com.vallenix.android.gwy.mkds.db.KvDbBean;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

/**
 * Mock exam (mkds) report history of a course: kept in the mkds database, brought up to date from
 * the server by user version.
 */
public class MkdsReportLoader extends ReportCacheSource {

    /**
     * Every request for the helper first runs MkdsDbHelper.init with the application context, so
     * the store can open the database without any earlier set-up call.
     */
    public static final HistoryStore STORE = new HistoryStore(BriefReportBean.class, KvDbBean.class) {
        @Override
        public OrmLiteSqliteOpenHelper getHelper() {
            MkdsDbHelper.init(AppContextHolder.getInstance().getAppContext());
            return MkdsDbHelper.getInstance();
        }
    };

    /** Mock exams use the plain user version, not the forecast one. */
    @Override
    public boolean isCacheEnabled() {
        return false;
    }

    @Override
    public HistoryStore getCacheStore() {
        return STORE;
    }

    @Override
    public Observable<ReportHistory> fetchRemoteHistory(String course, long version) {
        return MkdsApiFactory.createApi(course).getReportHistory(version);
    }

    /** Oldest start time first; sorts the list in place. */
    public static void sortByStartTime(List<BriefReport> reports) {
        // Long.compare avoids the overflow that subtracting two long times could cause;
        // Collections.sort is stable, so reports with equal start times keep their order.
        Collections.sort(reports, (a, b) -> Long.compare(a.getStartTime(), b.getStartTime()));
    }
}
