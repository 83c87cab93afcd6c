/*
 * Builds Task objects by hand with a category, a type and a payload parsed by Gson, and checks
 * what getTaskInfo returns for each combination.
 */
package com.vallenix.android.module.jingpinban.common;

import com.google.gson.JsonParser;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * A task's payload is read as its type's info, a task set before its member type, and read once.
 */
public class TaskInfoTest {

    /**
     * Fields are set directly, so no server or activity is involved.
     */
    static Task task(int cat, int type, String payload) {
        Task task = new Task();
        task.taskCat = cat;
        task.taskType = type;
        task.payload = JsonParser.parseString(payload);
        return task;
    }

    @Test
    public void payloadIsReadByType() {
        Task lecture = task(1, Task.TYPE_MINI_LECTURE, "{\"episode\":{\"id\":5}}");
        Task.EpisodeTask info = (Task.EpisodeTask) lecture.getTaskInfo();
        assertEquals(5, info.getEpisode().getId());
        // A second call returns the same object, so the payload is read once and kept.
        assertSame(info, lecture.getTaskInfo());
        assertTrue(lecture.isEpisodeTask());

        // CAT_SET takes precedence over the type: a mini lecture in the set category yields a
        // TaskSet.
        assertTrue(task(Task.CAT_SET, Task.TYPE_MINI_LECTURE, "{}").getTaskInfo() instanceof Task.TaskSet);
        assertTrue(task(1, Task.TYPE_INTERVIEW_SMALL_CLASS, "{}").getTaskInfo() instanceof Task.EpisodeTask);
        // TYPE_XUANKE maps to no info type, so the result is null.
        assertNull(task(1, Task.TYPE_XUANKE, "{}").getTaskInfo());
    }
}
