package com.vallenix.android.module.jingpinban.common;

import com.vallenix.android.business.ke.data.BaseEpisode;
import com.vallenix.android.business.ke.data.PrefixEpisode;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * A lesson task's label follows its status; a mini lecture in progress or an unfinished lesson shows how much was watched.
 */
public class TaskStatusTest {

    static Task.EpisodeTask watched(double percent) {
        Task.EpisodeTask task = new Task.EpisodeTask();
        task.episode = new PrefixEpisode();
        task.episode.setEpisodeWatch(new BaseEpisode.EpisodeWatch(1, percent, 0, 0));
        return task;
    }

    @Test
    public void labelFollowsStatusAndProgress() {
        Task.EpisodeTask task = watched(0.5);
        assertEquals("已完成", task.getStatusString(Task.STATUS_FINISHED, Task.TYPE_MINI_LECTURE));
        assertEquals("未开课", task.getStatusString(Task.STATUS_COMING, Task.TYPE_MINI_LECTURE));
        assertEquals("直播中", task.getStatusString(Task.STATUS_ONGOING, Task.TYPE_INTERVIEW_SMALL_CLASS));
        assertEquals("已看50%", task.getStatusString(Task.STATUS_ONGOING, Task.TYPE_MINI_LECTURE));
        assertEquals("已看完", watched(1.0).getStatusString(Task.STATUS_UNFINISHED, Task.TYPE_INTERVIEW_SMALL_CLASS));
        assertEquals("去听课", watched(0).getStatusString(Task.STATUS_UNFINISHED, Task.TYPE_MINI_LECTURE));
    }
}
