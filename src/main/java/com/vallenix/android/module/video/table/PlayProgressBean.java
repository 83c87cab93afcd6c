/*
 * Stores one playback position for each user and episode in play_progress, keyed by a string that
 * joins the two ids.
 */
package com.vallenix.android.module.video.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "play_progress")
public class PlayProgressBean {

    public static final String COLUMN_UID = "uid";
    public static final String COLUMN_EPISODEID = "episodeId";

    @DatabaseField
    public int uid;
    @DatabaseField
    public long episodeId;
    @DatabaseField(id = true)
    public String id;
    @DatabaseField
    public int progress;

    public PlayProgressBean() {
    }

    public PlayProgressBean(int uid, long episodeId, int progress) {
        this.uid = uid;
        this.episodeId = episodeId;
        this.progress = progress;
        // Same key format as EpisodeDownloadBean.composeUniqueId, so uid 7 and episode 42 give
        // "7_42".
        this.id = uid+"_"+episodeId;
    }

    public long getEpisodeId() {
        return episodeId;
    }

    public String getId() {
        return id;
    }

    public int getProgress() {
        return progress;
    }

    public int getUid() {
        return uid;
    }

    /**
     * Neither this setter nor setUid rebuilds id, so after changing either one the key has to be
     * set through setId to match.
     */
    public void setEpisodeId(long episodeId) {
        this.episodeId = episodeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
