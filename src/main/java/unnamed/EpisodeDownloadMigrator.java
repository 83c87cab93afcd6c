/*
 * Moves the signed-in user's old episode downloads into the current download root. It tries three
 * sources in order and stops at the first that applies: skip if the target already exists, copy
 * the legacy root, or copy the data-dir episode_download folder and then re-register each sqlite
 * record for that user. migrateBean turns one record into an EpisodeDownloadMeta, with a detected
 * part id and a mapped status. Because the entry method is static and synchronized, concurrent
 * calls run one after another, and later calls return early once the target exists.
 */
package unnamed;

import android.text.TextUtils;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;
import com.vallenix.android.module.video.table.DbHelper;
import com.vallenix.android.module.video.table.EpisodeDownloadBean;
import com.vallenix.taskqueue.request.Status;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.io.File;
import java.sql.SQLException;

public class EpisodeDownloadMigrator {
    /**
     * 将sqlite中保存的旧下载记录迁移到新的下载存储
     */
    @Deprecated
    public static synchronized void migrateEpisodeDownloads() {
        // Records are queried by uid, so a zero id ends the migration before any files are
        // touched.
        int uid = UserManager.getInstance().getUserIdOrZero();
        if (uid == 0) {
            return;
        }

        // 新下载目录已存在，跳过
        String targetDownloadRootPath = DownloadPaths.getDownloadRoot();
        // An existing target root also makes repeated calls return here once any earlier copy has
        // created it.
        if (FileUtils3.isFileExists(targetDownloadRootPath)) {
            return;
        }

        // 旧版下载目录存在，直接复制到新目录
        String legacyDownloadRootPath = DownloadPaths.getLegacyDownloadRoot();
        if (FileUtils3.isFileExists(legacyDownloadRootPath)) {
            FileUtils3.copy(legacyDownloadRootPath, targetDownloadRootPath);
            return;
        }

        // 从sqlite导入，拷贝下载内容
        String oldRootDirPath = String.format("%s/episode_download", DeviceInfo2.getInstance().getDataDir());
        if (!FileUtils3.isFileExists(oldRootDirPath)) {
            return;
        }
        // The files are copied before the database is read, so the part paths probed in
        // migrateBean already exist under the target root.
        FileUtils3.copy(oldRootDirPath, targetDownloadRootPath);

        // 没有下载的课程不进行数据库导入
        File[] courseSetDirs = new File(targetDownloadRootPath).listFiles(File::isDirectory);
        // If the copied root holds no subdirectories, the sqlite import is skipped.
        if (CollectionUtils.isEmpty(courseSetDirs)) {
            return;
        }

        // 移植sqlite中的下载任务
        RuntimeExceptionDao<EpisodeDownloadBean, ?> dao = DbHelper.createDao(EpisodeDownloadBean.class);
        try {
            // Only this uid's rows are read, newest first by ctime.
            for (EpisodeDownloadBean bean : dao.queryBuilder()
                    .orderBy("ctime", false)
                    .where()
                    .eq("uid", uid)
                    .query()) {
                // Failures are swallowed per record, so one bad row does not stop the remaining
                // ones.
                try {
                    migrateBean(bean);
                } catch (Exception e) {
                    // ignore
                }
            }
        } catch (SQLException e) {
            // ignore
        }
    }

    public static void migrateBean(EpisodeDownloadBean bean) {
        // Records lacking episode details or a course-set name are skipped.
        if (bean == null || bean.getEpisodeDetailObj() == null || TextUtils.isEmpty(bean.getCourseSet())) {
            return;
        }
        String courseSetName = bean.getCourseSet();
        Episode episode = bean.getEpisodeDetailObj();
        // Stays -1 when the media type is 0 or when none of the probed part paths exists.
        int partId = -1;
        if (episode.getMediaType() != 0) {
            // Parts are probed in the order 1, 2, 3, 0, and the first existing path wins; if parts
            // 2 and 0 both exist, partId becomes 2.
            for (int i : new int[]{ 1, 2, 3, 0 }) {
                if (FileUtils3.isFileExists(DownloadPaths.buildPartIdPath(courseSetName, episode.getId(), episode.getReplayDataVersion(), i))) {
                    partId = i;
                    break;
                }
            }
        }
        EpisodeDownloadMeta meta = new EpisodeDownloadMeta(
                courseSetName, episode, bean.getVallenixEpisodeMetaObj(), bean.getMediaEpisodeMetaObj(),
                partId, bean.getCtime().getTime());
        // Old codes 2, 1 and 3 map to COMPLETED, RUNNING and QUEUED; 0, 99 and any unknown code
        // keep PAUSED.
        Status status = Status.PAUSED;
        // 旧版数据库中的下载状态码
        switch (bean.getStatus()) {
            case 2:
                status = Status.COMPLETED;
                break;
            case 1:
                status = Status.RUNNING;
                break;
            case 3:
                status = Status.QUEUED;
                break;
            case 0:
            case 99:
            default:
                break;
        }
        meta.syncStatus(status, true);
    }
}
