/*
 * Tests the jam analysis page in both its list and its detail form, the detail started by clicking
 * a row of the list. The local server answers the list path and the detail for id 32 and returns
 * null for other paths. A helper builds the page from an intent and polls the main looper while
 * the state view still reads 加载中, so each form is checked only after loading ends.
 */
package com.vallenix.android.gwy.mkjxk.analysis;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jam analysis page of a course lists the user's analyses; a tapped one opens on the same page by its id and
 * shows its title.
 */
@RunWith(RobolectricTestRunner.class)
public class JamAnalysisForCommonActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/jam_analysis/xingce/user_jam_analyses")) {
                return "{\"code\":1,\"data\":[{\"id\":31,\"title\":\"第一季诊断\"},{\"id\":32,\"title\":\"第二季诊断\"}]}";
            } else if (path.endsWith("/jam_analysis/user_jam_analyses/32")) {
                return "{\"code\":1,\"data\":{\"id\":32,\"title\":\"第二季诊断\"}}";
            }
            return null;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static JamAnalysisForCommonActivity open(Intent intent) throws InterruptedException {
        JamAnalysisForCommonActivity page = Robolectric.buildActivity(JamAnalysisForCommonActivity.class, intent).setup().get();
        // Stops once the state text differs from the loading text, or after about four seconds; it
        // doesn't fail on timeout.
        for (int i = 0; i < 200 && "加载中".contentEquals(page.stateView.getText()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return page;
    }

    @Test
    public void listedAnalysisOpensByItsId() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/xingce/mkds/jamAnalysis"));
        JamAnalysisForCommonActivity list = open(shadowOf(host).getNextStartedActivity());
        assertEquals("我的模考诊断", list.stateView.getText().toString());
        // One child per listed analysis, in reply order, so child 1 is id 32.
        assertEquals(2, list.contentView.getChildCount());
        assertEquals("第二季诊断", ((TextView) list.contentView.getChildAt(1)).getText().toString());

        // Clicking the second row starts the same activity for id 32; that intent is built into
        // the detail page.
        list.contentView.getChildAt(1).performClick();
        JamAnalysisForCommonActivity detail = open(shadowOf(list).getNextStartedActivity());
        // The id taken from the intent selects the detail request for 32, whose title then
        // replaces the state text.
        assertEquals(32, detail.jamAnalysisId);
        assertEquals("第二季诊断", detail.stateView.getText().toString());
    }
}
