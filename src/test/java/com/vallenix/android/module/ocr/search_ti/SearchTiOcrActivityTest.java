/*
 * Robolectric tests of search by photo, with a local API server per test instance that records
 * every request as path and body. `cropPhoto` drives the OCR page by hand. It sets a 400x300
 * bitmap, shows the crop view, optionally rotates, then crops and reads the returned "pic_path".
 * One test decodes the file's size with and without rotation. The other hands the file to the
 * result page through `PicSearchRouter` and polls until the hit list fills. It then checks that
 * the upload went to the image-questions path with the course prefix.
 */
package com.vallenix.android.module.ocr.search_ti;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.module.ocr.R;
import com.vallenix.android.ti.search.home.SearchCommonQuestionFragment;
import com.vallenix.android.ti.search.picSearchResult.PicSearchResultActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.LocalApiServer;
import unnamed.PicSearchRouter;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search by photo: the OCR page crops the middle four fifths of the taken picture, turned as the user turned it, and
 * hands its file back as "pic_path"; the result page uploads that file and lists the questions the server finds.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTiOcrActivityTest {
    private final List<String> requests = new ArrayList<>();
    /**
     * Started when the field initialises, so each test gets its own server, stopped in `stop`.
     * Every path receives the same one-hit answer, question 5 under "xingce".
     */
    private final LocalApiServer server = LocalApiServer.start((path, query, body) -> {
        synchronized (requests) {
            requests.add(path + " " + body);
        }
        return "{\"code\":1,\"requestId\":77,\"data\":{\"totalCount\":1,\"items\":"
                + "[{\"questionId\":5,\"coursePrefix\":\"xingce\",\"stemSnippet\":\"题干\"}]}}";
    });

    @After
    public void stop() {
        server.stop();
    }

    /** Opens the OCR page, gives it a 400x300 photo (turned once if asked), crops it, returns the file handed back. */
    static String cropPhoto(Activity host, boolean rotate) {
        // Camera permission is granted before the page is built, so setup finds it already
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(Router.getInstance().open(host, "/ocr/search/ti"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        SearchTiOcrActivity page = Robolectric.buildActivity(SearchTiOcrActivity.class, intent).setup().get();

        // as the camera's picture callback does with the decoded photo
        page.capturedBitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        page.captureContainer.setVisibility(View.GONE);
        page.cropContainer.setVisibility(View.VISIBLE);
        // Shows the captured bitmap with rotation 0 before any turn is applied.
        page.showCapturedImage(0);
        ShadowLooper.idleMainLooper();
        if (rotate) {
            // One rotate click turns the picture a quarter turn, which swaps width and height in
            // the crop below.
            page.findViewById(R.id.rotate).performClick();
            ShadowLooper.idleMainLooper();
        }
        page.findViewById(R.id.crop).performClick();
        ShadowLooper.idleMainLooper(); // the buttons take clicks again

        // A successful crop finishes the page with RESULT_OK and the file path as "pic_path".
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        return shadowOf(page).getResultIntent().getStringExtra("pic_path");
    }

    @Test
    public void cropKeepsTheMiddleOfTheTurnedPhoto() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BitmapFactory.Options plain = new BitmapFactory.Options();
        BitmapFactory.decodeFile(cropPhoto(host, false), plain);
        // The middle four fifths of 400x300 is 320x240. Decoding through `Options` fills the `out`
        // size fields, which the assertion reads.
        assertEquals(320 + "x" + 240, plain.outWidth + "x" + plain.outHeight);
        BitmapFactory.Options turned = new BitmapFactory.Options();
        BitmapFactory.decodeFile(cropPhoto(host, true), turned);
        // After one turn the same crop is 240x320.
        assertEquals(240 + "x" + 320, turned.outWidth + "x" + turned.outHeight);
    }

    @Test
    public void croppedPhotoIsSearchedAndTheHitsListed() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String picPath = cropPhoto(host, false);
        assertTrue(picPath, new File(picPath).length() > 0);

        PicSearchRouter.openResultPage(host, "xingce", picPath);
        FragmentActivity result = Robolectric.buildActivity(PicSearchResultActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Stays null if no such fragment is attached, and the poll below would then throw.
        SearchCommonQuestionFragment list = null;
        for (Fragment fragment : result.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchCommonQuestionFragment) {
                list = (SearchCommonQuestionFragment) fragment;
            }
        }
        // Polls up to 150 times with a 20 ms wait until the fragment's adapter has data.
        for (int i = 0; i < 150 && list.adapter.getDataSize() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(5, list.adapter.getItem(0).questionId);
        synchronized (requests) {
            // `reduce((a, b) -> b)` keeps the last matching request; if there is none, the empty
            // string fails the assertion with a readable message.
            String request = requests.stream().filter(r -> r.contains("/android/image/questions ")).reduce((a, b) -> b).orElse("");
            assertTrue(request, request.contains("/android/image/questions ") && request.contains("xingce"));
        }
    }
}
