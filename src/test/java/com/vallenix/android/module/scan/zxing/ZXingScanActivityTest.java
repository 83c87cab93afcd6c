/*
 * Feeds scanned text straight into ZXingScanActivity.onScanResult and checks what the page does
 * with it. open builds the page with the returnScanResult extra, started drains the started
 * intents into a text log, qr packs an exercise code and dialogSays checks the latest AlertDialog.
 * The exercise case seeds UserManager with user 7 and CourseManager with course 1, prefix gwy, so
 * codes are judged against that user and course.
 */
package com.vallenix.android.module.scan.zxing;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.scan.R;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.business.tiku.common.model.CourseWithConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.ByteBuffer;
import java.util.Collections;

import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A scanned code routed: returned to the caller when asked, opened as an app path or web page, or read as an
 * exercise code (version, app, user and course checked) that opens its exercise, with an error dialog otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class ZXingScanActivityTest {

    static ZXingScanActivity open(boolean returnResult) {
        // The camera permission is granted before the page is built, and setup must then yield a
        // capture manager, which is asserted non-null.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent().putExtra("returnScanResult", returnResult);
        ZXingScanActivity page = Robolectric.buildActivity(ZXingScanActivity.class, intent).setup().get();
        assertNotNull(page.captureManager);
        return page;
    }

    /** The screens the page started, in order, one line each. */
    static String started(Activity page) {
        StringBuilder out = new StringBuilder();
        // Reading a started intent removes it from the shadow, so each call returns only intents
        // started since the last call, and an empty string when there were none.
        for (Intent intent; (intent = shadowOf(page).getNextStartedActivity()) != null; ) {
            out.append(intent.getComponent().getClassName()).append(' ').append(intent.getExtras()).append('\n');
        }
        return out.toString();
    }

    /**
     * Packs four big-endian ints into 16 bytes and Base64-encodes them without line breaks; qr(1,
     * 2, 7, 42) means course 1, version 2, user 7, exercise 42.
     */
    static String qr(int courseId, int version, int userId, int exerciseId) {
        byte[] data = ByteBuffer.allocate(16).putInt(courseId).putInt(version).putInt(userId).putInt(exerciseId).array();
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    static boolean dialogSays(Activity page, int resId) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // False when no dialog was shown, when it is no longer showing, or when its message
        // differs from the given string resource.
        return dialog != null && dialog.isShowing() && page.getString(resId).equals(dialog.message.toString());
    }

    @Test
    public void resultGoesBackToTheCaller() {
        ZXingScanActivity page = open(true);
        // The surrounding spaces and newline are trimmed before the text is returned under
        // scan.result with RESULT_OK.
        page.onScanResult("  some text \n");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("some text", shadowOf(page).getResultIntent().getStringExtra("scan.result"));
    }

    @Test
    public void pathsAndWebPagesAreOpened() {
        ZXingScanActivity page = open(false);
        // A text starting with a slash is routed inside the app; here it reaches ScanHelpActivity
        // and the scanner finishes.
        page.onScanResult("/scan/help");
        assertTrue(page.isFinishing());
        assertTrue(started(page).contains("ScanHelpActivity"));

        page = open(false);
        // An https address is opened as a web page whose started intent includes the full address.
        page.onScanResult("https://example.com/a?b=1");
        String web = started(page);
        assertTrue(web, web.contains("https://example.com/a?b=1"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void exerciseCodesAreChecked() {
        User user = new User();
        user.id = 7;
        UserManager.getInstance().setUser(user);
        CourseWithConfig course = new CourseWithConfig();
        course.id = 1;
        course.prefix = "gwy";
        CourseManager.getInstance().setCourses(0, 0, Collections.singletonList(course));

        // Each row pairs an input with its expected error: empty text, text that is not a valid
        // code, then codes failing the version, app, user and course checks in turn: version 3,
        // user 0, user 8, course 2, against the seeded user 7 and course 1.
        Object[][] errors = {
                {"", R.string.scan_error_failed},
                {"QUJD", R.string.scan_error_decode_failed},
                {qr(1, 3, 7, 42), R.string.scan_error_version},
                {qr(1, 1, 0, 42), R.string.scan_error_app},
                {qr(1, 1, 8, 42), R.string.scan_error_user},
                {qr(2, 1, 7, 42), R.string.scan_error_course},
        };
        for (Object[] error : errors) {
            // A fresh page for each row, so a dialog or finish from one input does not carry into
            // the next.
            ZXingScanActivity page = open(false);
            page.onScanResult((String) error[0]);
            assertTrue(error[0] + " shows its error", dialogSays(page, (Integer) error[1]));
            // On any error the page stays open and starts nothing.
            assertTrue(!page.isFinishing());
            assertEquals("", started(page));
        }

        ZXingScanActivity page = open(false);
        // Version 2 with the seeded user and course passes every check and opens QuestionActivity
        // on the course-prefix path, /gwy/exercise/42 here.
        page.onScanResult(qr(1, 2, 7, 42));
        String exercise = started(page);
        assertTrue(exercise, exercise.contains("QuestionActivity") && exercise.contains("/gwy/exercise/42"));
        assertTrue(page.isFinishing());
    }
}
