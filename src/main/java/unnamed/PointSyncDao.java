/*
 * Static ORMLite access to smart-pen point sync rows, each call taking a PointSyncBean DAO from
 * the shared database helper. The three query methods are scoped to the current user's id, while
 * saveAll writes a list in one batch and deleteByIds removes rows by primary key. Query methods
 * catch SQLException and return 0 or an empty list.
 */
package unnamed;

import com.vallenix.android.smartpen.table.FbPointBean;
import com.vallenix.android.smartpen.table.PointSyncBean;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PointSyncDao {
    public static void saveAll(List<PointSyncBean> points) {
        RuntimeExceptionDao dao = SmartPenDatabaseHelper.getInstance().createDao(PointSyncBean.class);
        // callBatchTasks runs all the createOrUpdate calls as one batch instead of one write per
        // row.
        dao.callBatchTasks(() -> {
            for (FbPointBean p : points) {
                // Points with page id 0 are skipped and never stored.
                if (p.smartpenPageId == 0) {
                    continue;
                }
                dao.createOrUpdate(p);
            }
            return null;
        });
    }

    /**
     * Counts rows whose page id is in the list, so pages [3, 7] count this user's points on both
     * pages.
     */
    public static long countByPageIds(List<Long> pageId) {
        RuntimeExceptionDao dao = SmartPenDatabaseHelper.getInstance().createDao(PointSyncBean.class);
        try {
            return dao.queryBuilder()
                    .where()
                    .in("smartpenPageId", pageId)
                    .and()
                    .eq("uid", UserManager.getInstance().getUserIdOrZero())
                    .countOf();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static List<PointSyncBean> queryByPageAndType(long pageId, int type) {
        RuntimeExceptionDao dao = SmartPenDatabaseHelper.getInstance().createDao(PointSyncBean.class);
        try {
            // Results come back in ascending id order, which is insert order when ids are
            // generated.
            return dao.queryBuilder()
                    .orderBy("id", true)
                    .where()
                    .eq("smartpenPageId", pageId)
                    .and()
                    .eq("paper_type", type)
                    .and()
                    .eq("uid", UserManager.getInstance().getUserIdOrZero())
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Returns at most count rows with the lowest ids for this user.
     */
    public static List<PointSyncBean> queryRecent(int count) {
        RuntimeExceptionDao dao = SmartPenDatabaseHelper.getInstance().createDao(PointSyncBean.class);
        try {
            return dao.queryBuilder()
                    .orderBy("id", true)
                    .limit((long) count)
                    .where()
                    .eq("uid", UserManager.getInstance().getUserIdOrZero())
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Gathers the ids and deletes them in a single deleteIds call; no user filter applies here.
     */
    public static void deleteByIds(List<PointSyncBean> points) {
        RuntimeExceptionDao dao = SmartPenDatabaseHelper.getInstance().createDao(PointSyncBean.class);
        List<Long> ids = new ArrayList<>();
        for (PointSyncBean p : points) {
            ids.add(p.getId());
        }
        dao.deleteIds(ids);
    }
}
