/*
 * Plugs forecast reports into ReportCacheSource. The cache is always on and lives in the gufen
 * database through STORE, and a version's history is fetched from ForecastApi. load is the entry
 * point and hands everything to reportsWithLocal.
 */
package unnamed;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.vallenix.android.gufen.db.GufenBriefReportBean;
import com.vallenix.android.gufen.db.KvDbBean;
import com.vallenix.android.gwy.mkds.data.BriefReport;
import com.vallenix.android.gwy.mkds.data.GlobalVersion;
import com.vallenix.android.gwy.mkds.data.ReportHistory;

import java.util.List;

import io.reactivex.Observable;

/**
 * Forecast (gufen) report history of a course: the reports still waiting for their ranking, then those kept
 * in the gufen database, brought up to date from the server by the forecast user version.
 */
public class ForecastReportLoader extends ReportCacheSource {

    /**
     * One store for the whole process, keeping brief reports and key-value rows in the two bean
     * tables.
     */
    public static final HistoryStore STORE = new HistoryStore(GufenBriefReportBean.class, KvDbBean.class) {
        @Override
        public OrmLiteSqliteOpenHelper getHelper() {
            // init runs before every getInstance, so the helper is always requested after an init
            // with the application context.
            DatabaseHelper.init(AppContextHolder.getInstance().getAppContext());
            return DatabaseHelper.getInstance();
        }
    };

    /** Forecasts use the forecast user version (guv). */
    @Override
    public boolean isCacheEnabled() {
        return true;
    }

    @Override
    public HistoryStore getCacheStore() {
        return STORE;
    }

    @Override
    public Observable<ReportHistory> fetchRemoteHistory(String course, long version) {
        // The course string serves as the ForecastApi path.
        return ForecastApiServiceFactory.createService(course).getVersionLabelForecasts(version);
    }

    public Observable<List<BriefReport>> load(String tiCourse, GlobalVersion globalVersion, List<BriefReport> reports) {
        return reportsWithLocal(tiCourse, globalVersion, reports);
    }
}
