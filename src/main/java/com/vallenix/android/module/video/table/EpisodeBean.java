/*
 * Maps an episode row whose key is the episode id, whose data column holds the whole Episode as
 * JSON, and which has a separate course set column. setEpisdoe fills the key and the JSON from one
 * Episode, and getEpisode parses the JSON back.
 */
package com.vallenix.android.module.video.table;

import com.vallenix.android.business.ke.data.Episode;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import unnamed.GsonProvider;

@DatabaseTable(tableName = "episode")
@Deprecated
public class EpisodeBean {

    public static final String COLUMN_KEY_ID = "id";
    public static final String COLUMN_KEY_COURSE_SET = "course_set";

    @DatabaseField(id = true)
    public long id;

    @DatabaseField
    public String data;

    @DatabaseField(columnName = COLUMN_KEY_COURSE_SET)
    public String courseSet;

    public String getCourseSet() {
        return courseSet;
    }

    public void setCourseSet(String courseSet) {
        this.courseSet = courseSet;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * The key comes from the episode itself, so beans built from the same episode all target one
     * row.
     */
    public void setEpisdoe(Episode episdoe) {
        this.id = episdoe.getId();
        this.data = GsonProvider.toJson(episdoe);
    }

    /**
     * Parses data again on every call and caches nothing, so each call returns a new object.
     */
    public Episode getEpisode() {
        return GsonProvider.getGson().fromJson(data, Episode.class);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
