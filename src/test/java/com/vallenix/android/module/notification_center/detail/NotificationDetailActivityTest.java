/*
 * A fresh local server per test answers the attachment download-url request by recording its query
 * and replying with a /file/ URL on itself. Any /file/ path is served with that path as the body.
 * Two attachments share the name "notice.pdf" but have different resource ids. Each is clicked and
 * awaited until the success toast appears, then both are clicked again. The recorded count must be
 * 2 after the first pair and still 2 after the second, so each attachment is downloaded once and
 * its repeat is opened from the cache.
 */
package com.vallenix.android.module.notification_center.detail;

import com.vallenix.android.module.notification.detail.NoticeDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.LocalApiServer;

import static org.junit.Assert.assertEquals;

/**
 * An attachment is downloaded once and then opened from the cache, each attachment from its own file.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationDetailActivityTest {
    /**
     * The server thread appends while the test thread reads, so every access locks on the list
     * itself.
     */
    private final List<String> asked = new ArrayList<>();
    private LocalApiServer server;

    @Before
    public void setUp() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/get_attachment_download_url")) {
                synchronized (asked) {
                    asked.add(query);
                }
                // The URL embeds the query, so each resource id gets its own file path. server is
                // read only when a request arrives, after start has assigned it.
                return "{\"code\":1,\"data\":\"" + server.base() + "/file/" + query + "\"}";
            }
            // Serving the path as the body makes each downloaded file's content differ.
            return path.startsWith("/file/") ? path : null;
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 100 rounds of 20 ms and returns quietly on timeout, leaving the assertions that
     * follow to fail.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    int askedCount() {
        synchronized (asked) {
            return asked.size();
        }
    }

    static NoticeDetail.Attachment attachment(String resourceId) {
        NoticeDetail.Attachment attachment = new NoticeDetail.Attachment();
        attachment.name = "notice.pdf";
        attachment.resourceId = resourceId;
        return attachment;
    }

    @Test
    public void aSecondAttachmentOfTheSameNameIsDownloadedItselfAndEachIsCached() throws Exception {
        NoticeDetailActivity page = Robolectric.buildActivity(NoticeDetailActivity.class).setup().get();
        NoticeDetail.Attachment first = attachment("r1");
        NoticeDetail.Attachment second = attachment("r2");

        page.onAttachmentClick(first);
        waitFor(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        // Without the reset, the second wait would pass at once on the first click's toast.
        ShadowToast.reset();
        page.onAttachmentClick(second);
        waitFor(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, askedCount());

        page.onAttachmentClick(first);
        page.onAttachmentClick(second);
        // A condition that never holds makes waitFor run all 100 rounds, giving any repeat request
        // time to reach the server before the count is checked.
        waitFor(() -> false);
        assertEquals(2, askedCount());
    }
}
