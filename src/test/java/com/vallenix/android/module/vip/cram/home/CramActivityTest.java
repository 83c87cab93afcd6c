/*
 * Serves one cram items reply and opens the cram home by its route. One case waits for the single
 * 考点练习 view and checks, with real screen positions, that the member header ends at or above it.
 * The other binds a standalone item row whose only difficulty has no status and checks that its
 * title is blank and that a click starts nothing.
 */
package com.vallenix.android.module.vip.cram.home;

import android.app.Activity;
import android.view.View;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.module.vip.cram.data.CramItemBean;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cram home (考前刷题) opened by its route: the 了解会员 header and the first block's 考点练习 each have their place.
 */
@RunWith(RobolectricTestRunner.class)
public class CramActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        // One sub-quiz and one daily model holding one template, 言语, with item 5 and a single
        // difficulty of status 1. This reply has no code wrapper, unlike the other servers in
        // these files.
        server = LocalApiServer.start((path, query, body) -> path.endsWith("/xingce/member/cram/items")
                ? "{\"subQuizs\":[{\"id\":1,\"name\":\"行测\"}],\"dailyModels\":[{\"type\":1,\"templates\":[{\"name\":\"言语\","
                + "\"templateItems\":[{\"id\":5,\"type\":1,\"difficultys\":[{\"type\":1,\"status\":1,\"desc\":\"入门\"}]}]}]}]}"
                : null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theMemberHeaderLiesAboveThePointPractice() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/xingce/member/cram/home"));
        // visible() attaches the window so views are laid out and have real heights and screen
        // positions. The second case skips it because it reads no geometry.
        CramActivity page = Robolectric.buildActivity(CramActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().visible().get();
        ArrayList<View> practice = new ArrayList<>();
        // The matching views are gathered again on every round, for up to 200 rounds of 20 ms,
        // until the bound row shows 考点练习.
        for (int i = 0; i < 200 && practice.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            page.recyclerView.findViewsWithText(practice, "考点练习", View.FIND_VIEWS_WITH_TEXT);
        }
        // Exactly one match is expected, one for the single served item.
        assertEquals(1, practice.size());
        View member = page.recyclerView.findViewById(R.id.vipInfoBtn);
        int[] memberAt = new int[2];
        int[] practiceAt = new int[2];
        member.getLocationOnScreen(memberAt);
        practice.get(0).getLocationOnScreen(practiceAt);
        assertTrue(member.getHeight() > 0 && practice.get(0).getHeight() > 0);
        // The header's bottom edge must not reach below the practice view's top edge.
        assertTrue(memberAt[1] + member.getHeight() <= practiceAt[1]);
    }

    @Test
    public void anItemWithEveryDifficultyLockedShowsAndStartsNothing() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/xingce/member/cram/home"));
        CramActivity page = Robolectric.buildActivity(CramActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
        // Unlike the served difficulty, this one never has setStatus called, and it is the item's
        // only difficulty.
        CramItemBean.DifficultyBean locked = new CramItemBean.DifficultyBean();
        locked.setType(1);
        locked.setDesc("入门");
        CramItemBean.TemplateItemBean item = new CramItemBean.TemplateItemBean();
        item.setId(6);
        item.setType(1);
        item.setDifficultys(Collections.singletonList(locked));
        // A holder built directly on the page's RecyclerView as parent, so it renders outside the
        // adapter with the page's resources.
        CramPageAdapter.ItemHolder row = new CramPageAdapter.ItemHolder(page.recyclerView);
        row.bind(item, "cram", true, (position, bean) -> { }, 0, "言语", 1);
        // The title is expected to stay empty, even though the template name 言语 is passed to bind.
        assertEquals("", row.title.getText().toString());
        row.startChallenge.performClick();
        // Idling first ensures that anything the click posted has run before the check that no
        // activity was started.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
