/*
 * Checks that the image viewer, opened through its route with the "save" action, downloads the
 * image currently shown and saves it. A local HTTP server records the requested paths. The test
 * presses the title bar's right button, then polls the main looper until a toast appears. It
 * asserts on the success text and that the shown image's path was fetched.
 */
package com.vallenix.android.pickimage;

import android.Manifest;
import android.app.Activity;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.LocalApiServer;
import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The image viewer opened to save: the title bar saves the shown image, downloaded from its address, to the gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewImagesActivityTest {

    @Test
    public void shownImageIsDownloadedAndSaved() throws Exception {
        List<String> requests = new ArrayList<>();
        // The handler answers every path with the same body and records the path. The list is
        // locked because the server thread writes to it while the test thread reads it.
        LocalApiServer server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                requests.add(path);
            }
            return "image-bytes";
        });
        try {
            // the gallery takes no new entries here, the saved copy is kept in the app's pictures
            Robolectric.setupContentProvider(PickImagesActivityTest.Gallery.class, MediaStore.AUTHORITY);
            // Write access is granted so the save is not stopped by a missing storage permission.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            // Both image paths point at the local server, and "initIndex" 1 makes b the shown
            // image. The request for "/b.jpg" then proves the shown image was the one fetched, not
            // a.
            Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder()
                    .path("/moment/images/view")
                    .param("images", new ArrayList<>(Arrays.asList(
                            PickImagesActivityTest.image(server.base() + "/a.jpg"),
                            PickImagesActivityTest.image(server.base() + "/b.jpg"))))
                    .param("initIndex", 1)
                    .param("action", "save")
                    .build());
            ViewImagesActivity viewer = Robolectric.buildActivity(ViewImagesActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();
            viewer.titleBar.getRightImgageView().performClick();
            // Saving finishes asynchronously. The loop idles the main looper up to 150 times, 20
            // ms apart, about three seconds, until any toast appears.
            for (int i = 0; i < 150 && ShadowToast.getLatestToast() == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
            synchronized (requests) {
                assertTrue(requests.toString(), requests.contains("/b.jpg"));
            }
        } finally {
            // Stopping in finally frees the server even when an assertion fails.
            server.stop();
        }
    }
}
