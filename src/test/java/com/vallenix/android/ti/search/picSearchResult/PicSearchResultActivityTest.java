/*
 * Exercises the picture-search result screen against a local API server that answers the
 * image-questions upload in one of two ways, chosen by whether the upload body names the jiaoshi
 * course. Each answer records its request body in a list shared between the server's thread and
 * the test, so every access takes that list's lock. searchByPhoto writes a small file to the cache
 * directory and routes to the result screen with the course and path. It then builds the screen
 * and waits until the page has stored the request id. The tests then check the list fragment, the
 * recorded uploads and what follows.
 */
package com.vallenix.android.ti.search.picSearchResult;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ti.search.feedback.PicSearchFeedbackActivity;
import com.vallenix.android.ti.search.home.SearchCommonQuestionFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The picture search's result page uploads the photo with the course and the ubb format, lists the questions
 * found, and opens the feedback form for this search's request id.
 */
@RunWith(RobolectricTestRunner.class)
public class PicSearchResultActivityTest {
    private static LocalApiServer server;
    /**
     * Bodies of ordinary uploads, filled on the server's thread and read only under its lock.
     */
    private static final List<String> uploads = new ArrayList<>();
    /**
     * Bodies of jiaoshi uploads, kept apart so the paging test can count them alone.
     */
    private static final List<String> fullPageUploads = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            // Branch order matters: the jiaoshi check comes first, since the second branch matches
            // every upload to this path.
            if (path.endsWith("/search.example/android/image/questions") && body.contains("jiaoshi")) {
                synchronized (fullPageUploads) {
                    fullPageUploads.add(body);
                }
                StringBuilder items = new StringBuilder();
                for (int i = 1; i <= 20; i++) {
                    items.append(i > 1 ? "," : "").append("{\"questionId\":").append(i)
                            .append(",\"type\":1,\"stemSnippet\":\"题干\",\"tiCourse\":\"jiaoshi\"}");
                }
                // Twenty items with totalCount 20 and request id 78, so the first page already
                // holds everything.
                return "{\"code\":1,\"requestId\":78,\"data\":{\"totalCount\":20,\"items\":[" + items + "]}}";
            } else if (path.endsWith("/search.example/android/image/questions")) {
                synchronized (uploads) {
                    uploads.add(body);
                }
                // One item, question 9, with request id 77.
                return "{\"code\":1,\"requestId\":77,\"data\":{\"totalCount\":1,\"items\":"
                        + "[{\"questionId\":9,\"type\":1,\"stemSnippet\":\"题干\",\"tiCourse\":\"xingce\"}]}}";
            }
            return null;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void uploadsThePhotoListsTheQuestionsAndOpensFeedback() throws Exception {
        SearchCommonQuestionFragment list = searchByPhoto("xingce", "photo.jpg");
        PicSearchResultActivity page = (PicSearchResultActivity) list.getActivity();
        // The page keeps the response's request id in questionId; 77 shows the ordinary branch
        // answered.
        assertEquals(77, page.questionId);
        assertEquals(1, list.adapter.getDataSize());
        assertEquals(9, list.adapter.getItem(0).questionId);
        synchronized (uploads) {
            assertEquals(1, uploads.size());
            // The body is a multipart form: the course travels as a coursePrefix field and the
            // photo keeps its file name. The body is the failure message, so a mismatch prints
            // what was sent.
            assertTrue(uploads.get(0), uploads.get(0).contains("name=\"coursePrefix\"") && uploads.get(0).contains("xingce"));
            assertTrue(uploads.get(0), uploads.get(0).contains("filename=\"photo.jpg\""));
        }

        // The title bar is the first child of the layout root inside the content container; its
        // right action opens the feedback form.
        TitleBar titleBar = (TitleBar) ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        titleBar.listener.onRightClick();
        Intent feedback = shadowOf(page).getNextStartedActivity();
        assertEquals(PicSearchFeedbackActivity.class.getName(), feedback.getComponent().getClassName());
    }

    @Test
    public void aFullPageOfResultsIsListedOnceAtTheEnd() throws Exception {
        SearchCommonQuestionFragment list = searchByPhoto("jiaoshi", "page.jpg");
        // Asks for the next page after a full first page. The check is that this adds no second
        // upload and no duplicate rows.
        list.viewModel.loadMore(false);
        // Idles a fixed 50 rounds at 20 ms, about one second, because when no request goes out
        // there is no change to poll for.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Still 20 rows and a single recorded upload, because totalCount was already reached.
        assertEquals(20, list.adapter.getDataSize());
        synchronized (fullPageUploads) {
            assertEquals(1, fullPageUploads.size());
        }
    }

    /** Opens the result page for a photo written under the given name and waits for its first answer. */
    private static SearchCommonQuestionFragment searchByPhoto(String tiCourse, String name) throws Exception {
        // The content is only uploaded and is never read by the server here, so three bytes are
        // enough.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/ti/picSearch/result?tiCourse=" + tiCourse + "&imagePath=" + photo.getPath()));
        Intent intent = shadowOf(host).getNextStartedActivity();
        PicSearchResultActivity page = Robolectric.buildActivity(PicSearchResultActivity.class, intent).setup().get();
        SearchCommonQuestionFragment list = null;
        // Keeps the last result-list fragment found and returns null if none is attached.
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchCommonQuestionFragment) {
                list = (SearchCommonQuestionFragment) fragment;
            }
        }
        // questionId stays 0 until the first answer. The loop waits about four seconds at most and
        // returns either way, leaving the assertions to fail.
        for (int i = 0; i < 200 && page.questionId == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return list;
    }
}
