/*
 * Serves one member lecture's episode page plus the member names and the member status, then opens
 * the episode list by its route. It polls until the non-member tip appears, then checks the total,
 * the membership button's launch of the pay page, and how a locked and an open episode respond to
 * clicks. A second case checks that the header leaves the tip, the button and the list visible.
 * Both cases clear the process-wide member-name cache first.
 */
package com.vallenix.android.module.vip.course.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.vip.pay.huabei.PayActivity;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LocalApiServer;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.VipMemberManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A member lecture's episodes: the server's page and total show, a non-member is offered membership of the episodes'
 * type, a locked episode offers the privilege instead of opening, and an open one goes to its room.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberEpisodeListActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        // Episode 1 is qualified and maps to room 71. Episode 2 is not qualified and carries a
        // privilegePopInfo. The status reply marks member type 5 as not held, which is what makes
        // this user a non-member.
        server = LocalApiServer.start((path, query, body) -> path.endsWith("/member_lectures/9/episodes")
                ? "{\"code\":1,\"total\":21,\"data\":["
                + "{\"id\":1,\"qualified\":true,\"validMemberTypes\":[5],\"validMemberInfos\":[\"VIP\"],\"episodeDetail\":{\"id\":71,\"title\":\"Open\",\"playStatus\":3,\"episodeStat\":{\"fiveGradeAvgScore\":4.5}}},"
                + "{\"id\":2,\"qualified\":false,\"validMemberTypes\":[5],\"validMemberInfos\":[\"VIP\"],\"privilegePopInfo\":\"Members only\","
                + "\"episodeDetail\":{\"id\":72,\"title\":\"Locked\",\"playStatus\":3,\"episodeStat\":{\"fiveGradeAvgScore\":4.5}}}]}"
                : path.endsWith("/member/members/info") ? "{\"code\":1,\"data\":[{\"memberType\":5,\"memberName\":\"VIP\"}]}"
                : path.endsWith("/member/members/status") ? "{\"code\":1,\"data\":{\"5\":{\"memberType\":5,\"member\":false}}}"
                : null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Clearing the cache here means later classes in the same process do not see the names
        // this server supplied.
        VipMemberManager.getInstance().memberInfoCache = null;
    }

    @Test
    public void episodesOpenOrOfferTheMembership() throws Exception {
        // Privacy is marked as agreed before initAfterPrivacy runs. Both setup cases keep this
        // order.
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        // The member names are cached once per process; this test's server names its own, and the
        // cache is cleared again when the server stops.
        VipMemberManager.getInstance().memberInfoCache = null;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // open must report true. The intent it starts on the host is captured next and used to
        // build the page, so the route's parameters reach it.
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder()
                .path("/gwy/member/lecture/9/episode/list").param("title", "Essay").param("way_type", 4).build()));
        Intent intent = shadowOf(host).getNextStartedActivity();
        MemberEpisodeListActivity page = Robolectric.buildActivity(MemberEpisodeListActivity.class, intent).setup().get();
        // Waits for up to 200 rounds of 25 ms, about 5 s, until the non-member tip text is shown.
        for (int i = 0; i < 200 && !"成为知行会员 精选课程免费看".contentEquals(page.vipTip.getText()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertEquals(2, page.adapter.getDataSize());
        // The count comes from the reply's total of 21, not from the two episodes on this page.
        assertEquals("共21节", page.episodeNum.getText().toString());
        assertEquals("成为知行会员 精选课程免费看", page.vipTip.getText().toString());
        assertEquals(View.VISIBLE, page.vipInfoBtn.getVisibility());
        page.vipInfoBtn.performClick();
        // The pay page is started from the application context, so it is read from the
        // application's shadow rather than the page's.
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The member type arrives as the string "5", taken from the episodes' validMemberTypes of
        // [5].
        assertEquals("5", pay.getStringExtra("memberType"));

        // Position 1 with id 2 is the locked episode. It shows a dialog and starts nothing.
        page.listView.performItemClick(null, 1, 2);
        Dialog privilege = ShadowDialog.getLatestDialog();
        assertTrue(privilege.isShowing());
        assertNull(shadowOf(page).getNextStartedActivity());

        // Position 0 with id 1 is the open episode. Its room url carries episode 71, not the list
        // item's id 1.
        page.listView.performItemClick(null, 0, 1);
        Intent room = shadowOf(page).getNextStartedActivity();
        assertEquals("/webrtc/live/gwy/episode/71", room.getStringExtra("com.vallenix.android.router.url"));
    }

    @Test
    public void membershipTipAndEpisodesAreOnScreen() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        VipMemberManager.getInstance().memberInfoCache = null;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder().path("/gwy/member/lecture/9/episode/list").build());
        MemberEpisodeListActivity page = Robolectric.buildActivity(MemberEpisodeListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Polls until the tip has any text at all, with the same 5 s limit as above.
        for (int i = 0; i < 200 && page.vipTip.length() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
        Rect shown = new Rect();
        // #header_vip, shown to a non-member, must leave 了解会员, the tip and the list their room.
        assertTrue(page.vipInfoBtn.getGlobalVisibleRect(shown));
        assertTrue(page.vipTip.getGlobalVisibleRect(shown));
        // getGlobalVisibleRect is false for a view that is fully hidden. The extra height check
        // rules out a list that is visible but squeezed to nothing.
        assertTrue(page.listView.getGlobalVisibleRect(shown) && shown.height() > 0);
    }
}
