/*
 * Builds a running download task for an episode of size 2.0 at progress 0.25, renders it in a
 * download row and checks the size label.
 */
package com.vallenix.android.ke.ui.adapter;

import android.app.Activity;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;
import com.vallenix.taskqueue.request.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.EpisodeDownloadTask;
import unnamed.JsonMapper;

import static org.junit.Assert.assertEquals;

/**
 * A download row shows how many bytes of a running download have arrived.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadLectureItemViewTest {

    @Test
    public void runningDownloadShowsItsProgress() {
        // The label below shows this size of 2.0 as 2M.
        Episode episode = JsonMapper.getGson().fromJson("{\"id\":3,\"title\":\"E3\",\"offlineSize\":2.0}", Episode.class);
        EpisodeDownloadTask task = new EpisodeDownloadTask();
        // The task's metadata holds the course prefix gwy and the episode.
        task.setMeta(new EpisodeDownloadMeta("gwy", episode, null, null, 0, 1700000000000L));
        task.setStartTime(1700000000000L);
        task.setStatus(Status.RUNNING);
        // A quarter of 2M is 0.25 × 2 × 1024 = 512K, which is the amount the label must show as
        // arrived.
        task.setProgress(0.25f);

        DownloadLectureItemView view = new DownloadLectureItemView(Robolectric.buildActivity(Activity.class).setup().get());
        view.render(task, false);

        // The label is written as arrived, a slash, then total.
        assertEquals("512K/2M", view.sizeView.getText().toString());
    }
}
