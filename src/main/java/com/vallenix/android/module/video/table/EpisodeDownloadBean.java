/*
 * Holds one download record in episode_download, keyed by a string made from the user id and the
 * episode id, with the episode and its metadata kept as JSON text. The uid and episodeId setters
 * rebuild that key. The typed setMeta and setEpisodeInfo write the JSON and also keep the object
 * in memory. The getters ending in Obj parse the JSON on first use and cache the result in
 * non-persisted fields. status takes the STATUS_ constants.
 */
package com.vallenix.android.module.video.table;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.EpisodeMeta;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.module.video.data.KeynoteMeta;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "episode_download")
@Deprecated
public class EpisodeDownloadBean {

    public static final String COLUMN_KEY_ID = "_id";
    public static final String COLUMN_KEY_UID = "uid";
    public static final String COLUMN_KEY_EPISODE_ID = "episodeId";
    public static final String COLUMN_KEY_COURSE_SET = "course_set";
    public static final String COLUMN_KEY_STATUS = "status";
    public static final String COLUMN_KEY_CTIME = "ctime";

    /**
     * Built as uid + "_" + episodeId, so uid 12 and episode 345 give "12_345". The constructor
     * does not build it, so it stays null until setUid or setEpisodeId runs.
     */
    @DatabaseField(id = true)
    public String _id;
    /**
     * Shares an index name with episodeId, so OrmLite makes one unique index over the pair and
     * rejects a second row for the same user and episode.
     */
    @DatabaseField(uniqueIndexName = "uid_episodeId")
    public int uid;
    @DatabaseField(uniqueIndexName = "uid_episodeId")
    public long episodeId;
    @DatabaseField
    public String detail;
    /**
     * Holds JSON of either EpisodeMeta or MediaMeta; the column does not record which, so the
     * caller must use the matching getter.
     */
    @DatabaseField
    public String meta;
    @Deprecated
    @DatabaseField
    public String keynoteMeta;
    /**
     * 参照{@link DownloadStatus}
     */
    @DatabaseField
    public int status;
    @DatabaseField
    public Date ctime;
    /**
     * 参照 {@link EpisodeBean#courseSet possible values}
     */
    @DatabaseField(columnName = COLUMN_KEY_COURSE_SET)
    public String courseSet;
    /**
     * Stored as 0 or 1 through setForceNotWifi(boolean); any nonzero value reads as true.
     */
    @DatabaseField
    public int forceNotWifi;
    /**
     * 来源
     */
    @DatabaseField
    public String from;
    /**
     * Added to older databases by the version 2 upgrade in DbHelper.
     */
    @DatabaseField
    public int downloadId;
    /**
     * 是否下载个人资料信息
     */
    @DatabaseField
    public int isDownloadUserinfo;

    // 下面的字段不持久化，只在内存中
    public Episode episodeInfo;
    public EpisodeMeta vallenixEpisodeMetaInfo;
    public MediaMeta mediaEpisodeMetaInfo;
    public KeynoteMeta keynoteMetaInfo;

    public EpisodeDownloadBean() {
    }

    /**
     * Assigns episodeId directly instead of through setEpisodeId, and uid stays 0, so _id is unset
     * until setUid or setEpisodeId is called.
     */
    public EpisodeDownloadBean(long episodeId, String courseSet, int status, String detail, String meta, Date ctime) {
        this.episodeId = episodeId;
        setStatus(status);
        setDetail(detail);
        setMeta(meta);
        setCtime(ctime);
        setCourseSet(courseSet);
    }

    private void composeUniqueId() {
        this._id = composeUniqueId(uid, episodeId);
    }

    public static String composeUniqueId(int uid, long episodeId) {
        return uid + "_" + episodeId;
    }

    public void setEpisodeId(long episodeId) {
        this.episodeId = episodeId;
        composeUniqueId();
    }

    public long getEpisodeId() {
        return episodeId;
    }

    public void setDetail(Episode episodeInfo) {
        this.detail = DbHelper.encode(episodeInfo);
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Writes both the JSON column and the cached object so getVallenixEpisodeMetaObj does not parse
     * again.
     */
    public void setMeta(EpisodeMeta meta) {
        this.meta = DbHelper.encode(meta);
        this.vallenixEpisodeMetaInfo = meta;
    }

    public void setMeta(MediaMeta meta) {
        this.meta = DbHelper.encode(meta);
        this.mediaEpisodeMetaInfo = meta;
    }

    /**
     * Replaces only the JSON; an object a getter has already cached is kept and no longer matches
     * the column.
     */
    public void setMeta(String meta) {
        this.meta = meta;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCtime(Date ctime) {
        this.ctime = ctime;
    }

    public Date getCtime() {
        return ctime;
    }

    public void setUid(int uid) {
        this.uid = uid;
        composeUniqueId();
    }

    /**
     * Values stored in status.
     */
    public static final int STATUS_PAUSE = 0;
    public static final int STATUS_START = 1;
    public static final int STATUS_END = 2;
    public static final int STATUS_WAIT = 3;
    /**
     * 无下载记录
     */
    public static final int STATUS_IDLE = 99;

    public String getCourseSet() {
        return courseSet;
    }

    public void setCourseSet(String courseSet) {
        this.courseSet = courseSet;
    }

    public @interface DownloadStatus {
    }

    /**
     * Parses detail on first use and caches the result in episodeInfo; later calls return that
     * same object even if detail has changed since.
     */
    public Episode getEpisodeDetailObj() {
        if (episodeInfo == null) {
            episodeInfo = DbHelper.decode(detail, Episode.class);
        }
        return episodeInfo;
    }

    /**
     * Parses meta as EpisodeMeta once and caches it. getMediaEpisodeMetaObj parses the same column
     * into another type with its own cache.
     */
    public EpisodeMeta getVallenixEpisodeMetaObj() {
        if (vallenixEpisodeMetaInfo == null) {
            vallenixEpisodeMetaInfo = DbHelper.decode(meta, EpisodeMeta.class);
        }
        return vallenixEpisodeMetaInfo;
    }

    @Deprecated
    public KeynoteMeta getKeynoteMetaInfo() {
        if (keynoteMetaInfo == null) {
            keynoteMetaInfo = DbHelper.decode(keynoteMeta, KeynoteMeta.class);
        }
        return keynoteMetaInfo;
    }

    public MediaMeta getMediaEpisodeMetaObj() {
        if (mediaEpisodeMetaInfo == null) {
            mediaEpisodeMetaInfo = DbHelper.decode(meta, MediaMeta.class);
        }
        return mediaEpisodeMetaInfo;
    }

    public boolean isForceNotWifi() {
        return forceNotWifi != 0;
    }

    /**
     * Maps true to 1 and false to 0 through the private int setter.
     */
    public void setForceNotWifi(boolean forceNotWifi) {
        setForceNotWifi(forceNotWifi ? 1 : 0);
    }

    private void setForceNotWifi(int forceNotWifi) {
        this.forceNotWifi = forceNotWifi;
    }

    /**
     * Keeps the object and also writes its JSON to detail, so getEpisodeDetailObj returns it
     * without parsing.
     */
    public void setEpisodeInfo(Episode episodeInfo) {
        this.episodeInfo = episodeInfo;
        setDetail(episodeInfo);
    }

    /**
     * Sets only the cached object and leaves the meta column as it was, so a save stores whatever
     * meta already held.
     */
    public void setMetaInfo(EpisodeMeta vallenixEpisodeMetaInfo) {
        this.vallenixEpisodeMetaInfo = vallenixEpisodeMetaInfo;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public String getMeta() {
        return meta;
    }
}
