/*
 * Opens the rank list by route with userLectureId 12 and lectureId 34, against a server that
 * answers user lecture 12's daily report ranking with a title, the user's own rank 9 and two rank
 * rows. The pager holds DAYS pages. The test searches the fragment manager for today's
 * RankListFragment with data and checks its rows, title and pinned own row.
 */
package com.vallenix.android.module.jingpinban.rank;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.jingpinban.rank.model.UserDailyReport;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rank list opened from the 精品班 home shows the last seven days, today selected, with today's daily report
 * ranking and the user's own row pinned.
 */
@RunWith(RobolectricTestRunner.class)
public class RankListActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/jingpinban/user_lectures/12/daily_reports/rank")) {
                return "{\"code\":1,\"data\":{\"title\":\"学习日报\",\"myRank\":{\"rank\":9,\"user\":{\"nickName\":\"我\"}},"
                        + "\"ranks\":[{\"rank\":1,\"studyTime\":3600},{\"rank\":2,\"studyTime\":1800}]}}";
            }
            return null;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void todaysRankingShows() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/jingpinban/ranklist?userLectureId=12&lectureId=34"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        RankListActivity page = Robolectric.buildActivity(RankListActivity.class, intent).setup().get();
        assertEquals(RankListActivity.DAYS, page.viewPager.getAdapter().getCount());
        // Today is the last page, at index DAYS - 1, so the earlier days lie to its left.
        assertEquals(RankListActivity.DAYS - 1, page.viewPager.getCurrentItem());
        RankListFragment today = null;
        // The wait ends only once today's fragment has data, trying for up to 200 rounds 20 ms
        // apart.
        for (int i = 0; i < 200 && (today == null || today.adapter.getDataSize() == 0); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof RankListFragment && fragment.getView() != null
                        && ((RankListFragment) fragment).dateTimestamp > System.currentTimeMillis() - 3600000L) {
                    today = (RankListFragment) fragment;
                }
            }
        }
        // One more idle flushes any updates queued after the data arrived.
        ShadowLooper.idleMainLooper();
        assertEquals(2, today.adapter.getDataSize());
        // Item 1 is the reply's second row, so the reply's order is kept.
        assertEquals(2, ((UserDailyReport) today.adapter.getItem(1)).getRank());
        assertEquals("学习日报", today.getRankTitle());
        // The reply carries myRank, so the pinned own-row holder is shown.
        assertEquals(View.VISIBLE, today.selfOrderHolder.itemView.getVisibility());
    }
}
