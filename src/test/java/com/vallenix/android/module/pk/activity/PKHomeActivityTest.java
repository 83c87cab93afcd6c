/*
 * One class-wide local server answers the PK portal path with a nickname, win count, rank and two
 * cards. The first card is random PK (pkType 1); the second is position PK (pkType 2) ranked 12 of
 * 340. While portalFails is set, the portal path answers not-found instead; every other path gets
 * an empty JSON object. The first test opens the home by its route, checks the header and card
 * texts, and expects the random PK tap to start PKMatchActivity with pkType 1 and course xingce.
 * The second starts with the portal failing, waits for the content to hide, clears the flag and
 * expects a pause and resume to show the portal.
 */
package com.vallenix.android.module.pk.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LocalApiServer;
import unnamed.Router;
import unnamed.ViewStateHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The PK home opened by its route shows the user's wins and rank and the PK cards of the portal; the random PK
 * button opens the match screen of the course with pkType 1.
 */
@RunWith(RobolectricTestRunner.class)
public class PKHomeActivityTest {
    private static LocalApiServer server;
    /**
     * volatile because the server thread reads it while the test thread sets it. The second test
     * sets it back to false before its final waits, so a later run of the first test gets the
     * normal reply.
     */
    private static volatile boolean portalFails;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/xingce/pk/portal")) {
                if (portalFails) {
                    return LocalApiServer.NOT_FOUND;
                }
                return "{\"nickName\":\"小明\",\"winCount\":3,\"rank\":5,\"pkPortalVOS\":["
                        + "{\"pkType\":1,\"mainTitle\":\"随机PK\",\"subTitle\":\"随机匹配对手\"},"
                        + "{\"pkType\":2,\"mainTitle\":\"职位PK\",\"positionRank\":12,\"positionTotal\":340}]}";
            }
            return "{}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void portalShowsCardsAndRandomPkOpensMatch() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/xingce/pk/home"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        PKHomeActivity page = Robolectric.buildActivity(PKHomeActivity.class, intent).setup().get();
        // Waits for both the name and the visible random card, so none of the checks below read a
        // half-filled page.
        for (int i = 0; i < 200 && (page.nameView.getText().length() == 0 || page.randomPKCard.getVisibility() != View.VISIBLE); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // The route /xingce/pk/home is expected to give the page its course from the path's first
        // segment.
        assertEquals("xingce", page.tiCourse);
        assertEquals("小明", page.nameView.getText().toString());
        // The status line combines winCount 3 and rank 5 from the portal reply.
        assertEquals("今天胜利3场  排名第5名", page.pkStatusView.getText().toString());
        assertEquals("随机匹配对手", page.randomPKTipView.getText().toString());
        assertTrue("the random PK button shows a word", page.randomPKBtn.getText().length() > 0);
        assertEquals(View.VISIBLE, page.positionPKCard.getVisibility());
        // The reply gives the position card no position name, so the placeholder is expected; the
        // rank line joins positionRank 12 and positionTotal 340 as "12/340".
        assertEquals("暂未选择职位", page.pkPositionView.getText().toString());
        assertEquals("当前排名：12/340", page.pkRankView.getText().toString());

        page.randomPKBtn.performClick();
        Intent match = null;
        // Other starts may be queued ahead of the match screen; the loop drains every started
        // intent and keeps the last PKMatchActivity one.
        for (Intent next; (next = shadowOf(page).getNextStartedActivity()) != null; ) {
            if (PKMatchActivity.class.getName().equals(next.getComponent().getClassName())) {
                match = next;
            }
        }
        assertTrue(match != null);
        // The extra is compared as a string so its stored type does not matter; on failure the
        // message prints all extras.
        assertEquals(match.getExtras().toString(), "1", String.valueOf(match.getExtras().get("pkType")));
        assertEquals("xingce", match.getStringExtra("course"));
    }

    @Test
    public void portalLoadedOnResumeAfterAFailureIsShown() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/xingce/pk/home"));
        // Set after routing but before the page is built, so the page's first portal request gets
        // the not-found answer.
        portalFails = true;
        ActivityController<PKHomeActivity> controller = Robolectric.buildActivity(PKHomeActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        PKHomeActivity page = controller.get();
        // The failed load is expected to hide the scroll view, so polling runs while it is still
        // visible.
        for (int i = 0; i < 200 && page.scrollView.getVisibility() == View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(View.GONE, page.scrollView.getVisibility());

        portalFails = false;
        // Only a pause and resume happen here, so the successful load that follows must come from
        // the page fetching the portal again on resume.
        controller.pause().resume();
        for (int i = 0; i < 200 && page.nameView.getText().length() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("小明", page.nameView.getText().toString());
        assertEquals(View.VISIBLE, page.scrollView.getVisibility());
        // After the successful reload, no tip view may be left in the main container.
        assertNull(page.mainContainer.findViewById(ViewStateHelper.tipViewId));
    }
}
