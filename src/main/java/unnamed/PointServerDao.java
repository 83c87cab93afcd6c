/*
 * Static helpers store, page through and prune pen point records with OrmLite. Each call creates a
 * DAO from the shared SmartPenDatabaseHelper instance. Saves insert or update all records in one
 * batch. Reads return points in ascending serverPointId order after a given id, filtered by the
 * value of getUserIdOrZero. A cleanup removes records older than seven days. A query that fails
 * prints its stack trace and returns an empty list instead of throwing.
 */
package unnamed;

import com.vallenix.android.smartpen.table.PointServerBean;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PointServerDao {
    public static void deleteOldPoints() {
        RuntimeExceptionDao<PointServerBean, Long> dao = SmartPenDatabaseHelper.getInstance().createDao(PointServerBean.class);
        try {
            // smartpenTime is compared in seconds: the current millis / 1000 minus 604800
            // (7*24*60*60). le is inclusive, so a record exactly at the bound is deleted too.
            final long boundTime = System.currentTimeMillis() / 1000 - 7 * 24 * 60 * 60;
            DeleteBuilder<PointServerBean, Long> deleteBuilder = dao.deleteBuilder();
            deleteBuilder.where().le("smartpenTime", boundTime);
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static List<PointServerBean> queryPoints(final long smartpenPageId, final int paperType, final long lastServerPointId, final int limit) {
        RuntimeExceptionDao<PointServerBean, Long> dao = SmartPenDatabaseHelper.getInstance().createDao(PointServerBean.class);
        try {
            // The results are sorted by serverPointId, so passing the largest id of one batch as
            // the next lastServerPointId fetches the following batch of at most limit rows.
            return dao.queryBuilder().orderBy("serverPointId", true).limit(Long.valueOf(limit)).where()
                    .gt("serverPointId", lastServerPointId).and().eq("smartpenPageId", smartpenPageId).and()
                    .eq("uid", UserManager.getInstance().getUserIdOrZero()).and().eq("paper_type", paperType).query();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static List<PointServerBean> queryPointsByPages(final List<Long> pageIds, final long lastServerPointId, final int limit) {
        RuntimeExceptionDao<PointServerBean, Long> dao = SmartPenDatabaseHelper.getInstance().createDao(PointServerBean.class);
        try {
            // Uses the same paging as queryPoints, but matches any page in pageIds and has no
            // paper type filter.
            return dao.queryBuilder().orderBy("serverPointId", true).limit(Long.valueOf(limit)).where()
                    .gt("serverPointId", lastServerPointId).and().in("smartpenPageId", pageIds).and()
                    .eq("uid", UserManager.getInstance().getUserIdOrZero()).query();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static void saveAll(final List<PointServerBean> pointServerBeans) {
        RuntimeExceptionDao<PointServerBean, Long> dao = SmartPenDatabaseHelper.getInstance().createDao(PointServerBean.class);
        // callBatchTasks runs every createOrUpdate as one batch. A row whose id already exists is
        // updated, and the others are inserted.
        dao.callBatchTasks(() -> {
            for (PointServerBean pointServerBean : pointServerBeans) {
                dao.createOrUpdate(pointServerBean);
            }
            return pointServerBeans.size();
        });
    }
}
