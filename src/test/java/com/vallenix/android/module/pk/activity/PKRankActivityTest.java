/*
 * Routes to "/xingce/pk/rank" and builds PKRankActivity. A LocalApiServer answers the rank path
 * with a two-entry chart plus a userVO for the user, and gives "{}" otherwise. The test polls
 * until the rank_list adapter reports two items, then binds rows straight through the adapter's
 * getView and reads the name in the my_rank view.
 */
package com.vallenix.android.module.pk.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.pk.R;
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

/** The PK rank opened by its route lists the ranked users the rank API answers, with the user's own rank above. */
@RunWith(RobolectricTestRunner.class)
public class PKRankActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/xingce/pk/rank")) {
                return "{\"chartVO\":{\"list\":[{\"rank\":1,\"nickName\":\"小红\",\"winCount\":9},"
                        + "{\"rank\":2,\"nickName\":\"小明\",\"winCount\":7}],\"pageInfo\":{\"totalItem\":2}},"
                        + "\"userVO\":{\"rank\":2,\"nickName\":\"小明\",\"winCount\":7}}";
            }
            return "{}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void listsTheRanksAnswered() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/xingce/pk/rank"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(PKRankActivity.class, intent).setup().get();
        ListView list = page.findViewById(R.id.rank_list);
        // findViewById gives null when the id is absent, so the condition checks list and its
        // adapter before counting; it waits up to 200 rounds of 20 ms.
        for (int i = 0; i < 200 && (list == null || list.getAdapter() == null || list.getAdapter().getCount() < 2); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Repeats the wait condition, so a timeout fails here with an assert rather than on a null
        // adapter below.
        assertTrue(list != null && list.getAdapter().getCount() >= 2);
        // Rows are built with getView(position, null, list) rather than taken from laid-out
        // children, so no layout pass is needed; row 0 is rank 1.
        assertEquals("小红", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.pk_rank_name)).getText().toString());
        // The second row's win count of 7 is shown with a suffix, giving "7胜".
        assertEquals("7胜", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.pk_rank_win)).getText().toString());
        // The user's own entry, from userVO, is a separate my_rank view that reuses the same name
        // id as the list rows.
        assertEquals("小明", ((TextView) page.findViewById(R.id.my_rank).findViewById(R.id.pk_rank_name)).getText().toString());
    }
}
