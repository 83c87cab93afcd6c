/*
 * Combines brief reports from a caller-supplied stream with a per-course local cache.
 * loadCachedReports wipes the cache when the label version has changed, and it returns the cached
 * reports directly when the user version matches. Otherwise it fetches remote history from the
 * cached user version, stores it and appends it to a copy of the cached list. combineReports zips
 * the caller's stream with that result. mergeBriefReports returns the loaded list extended with
 * those caller reports whose ids it lacks. Subclasses supply the store, the cache flag and the
 * remote fetch.
 */
package unnamed;

import com.vallenix.android.gwy.mkds.data.BriefReport;
import com.vallenix.android.gwy.mkds.data.GlobalVersion;
import com.vallenix.android.gwy.mkds.data.ReportHistory;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ReportCacheSource {

    /**
     * Mutates and returns the list it is given, with existing items first and then the history's
     * reports.
     */
    public static List appendJamBriefReports(List reports, ReportHistory list) throws Exception {

        List<BriefReport> remoteReports = list.getJamBriefReports();

        reports.addAll(remoteReports);

        return reports;
    }

    public abstract boolean isCacheEnabled();

    public abstract HistoryStore getCacheStore();

    public abstract Observable<ReportHistory> fetchRemoteHistory(String course, long version);

    public static List mergeBriefReports(List localReports, List remoteReports)
            throws Exception {

        // Ids of the second argument; contains is a linear scan, so the cost grows with the
        // product of both list sizes.
        List<Integer> remoteIds = new ArrayList<Integer>();
        Iterator remoteIterator = remoteReports.iterator();

        while (remoteIterator.hasNext()) {
            BriefReport remoteReport = (BriefReport) remoteIterator.next();
            remoteIds.add(Integer.valueOf(remoteReport.getId()));
        }

        Iterator localIterator = localReports.iterator();

        while (localIterator.hasNext()) {

            BriefReport localCache = (BriefReport) localIterator.next();
            // On an equal id the second list's entry is kept and the first list's entry is
            // dropped.
            if (remoteIds.contains(localCache.getId())) {
                continue;
            }

            // Reports from the first list with any status other than 1022 get a score of -1.0
            // before being added; those with 1022 keep their score.
            if (localCache.status != 1022) {
                localCache.setScore(-1.0D);
            }

            // Appends to the second argument in place, so the list returned is that same list
            // object.
            remoteReports.add(localCache);
        }

        return remoteReports;

    }

    public final Observable<List<BriefReport>> loadCachedReports(final String course,
            final GlobalVersion version) {
        final HistoryStore store = this.getCacheStore();
        // A label version mismatch clears the course and resets both stored versions to 0, so the
        // check below then fetches from user version 0 unless the current user version is also 0.
        if (version.labelVersion != store.getVersion(course)) {
            store.setVersion(course, 0L);
            store.setUserValue(course, 0L);
            store.deleteByCourse(course);

        }

        final List<BriefReport> cachedReports = store.queryReports(course);
        final long cachedUserVersion = store.getUserValue(course);

        // Example: stored user value 5 and current user version 5 return the cache without a
        // network call; a current value of 7 fetches with version 5.
        if (version.getUserVersion(isCacheEnabled()) == cachedUserVersion) {
            return Observable.just(cachedReports);
        }
        // Remote reports are appended to this copy, not to the list returned by queryReports.
        final List result = new ArrayList();
        result.addAll(cachedReports);

        // doOnNext stores the reports and both versions before map runs, and the versions are
        // saved only after a response arrives.
        return fetchRemoteHistory(course, cachedUserVersion).doOnNext(
                remoteHistory -> {
                    store.saveReports(course, remoteHistory.getJamBriefReports());
                    store.setUserValue(course, remoteHistory.getUserVersion());
                    store.setVersion(course, version.labelVersion);
                }).map(history -> appendJamBriefReports(result, history));

    }

    public Observable<List<BriefReport>> reportsWithLocal(String course, GlobalVersion version,
            List<BriefReport> localList) {
        // Wraps an in-memory list as the caller's stream.
        return combineReports(course, version, Observable.just(localList));
    }

    public final Observable<List<BriefReport>> combineReports(String course, GlobalVersion version,
            Observable<List<BriefReport>> remoteReports) {
        // zip pairs one item from each source; the caller's list becomes the first argument of
        // mergeBriefReports and the loaded list the second.
        return Observable.zip(remoteReports, loadCachedReports(course, version),
                ReportCacheSource::mergeBriefReports);

    }
}
