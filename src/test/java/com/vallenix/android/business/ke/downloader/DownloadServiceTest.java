/*
 * Calls DownloadService.onHandleIntent directly on the test thread, then checks the shared
 * DownloadTaskRepo, where a task is found by course set and episode id, here gwy and 42.
 */
package com.vallenix.android.business.ke.downloader;

import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.vallenix.android.business.ke.data.Episode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DownloadTaskRepo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The episode download service as the course screens drive it: a download command queues a task for the
 * course's episode, and signing out stops and forgets every task.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    @Test
    public void downloadQueuesTaskUntilSignOut() {
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        Episode episode = new Episode();
        episode.setId(42);
        service.onHandleIntent(new Intent().putExtra("command", "download").putExtra("episode_detail", episode)
                .putExtra("course_set", "gwy"));
        assertNotNull(DownloadTaskRepo.INSTANCE.findTask("gwy", 42));

        // The local logout broadcast is delivered through the main looper, so the looper is idled
        // before the repo is checked; afterwards the task is not found at all.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("user.logout"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(DownloadTaskRepo.INSTANCE.findTask("gwy", 42));
    }
}
