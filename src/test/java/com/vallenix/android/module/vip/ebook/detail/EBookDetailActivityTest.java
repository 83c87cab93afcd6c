/*
 * A class-wide local server answers the ebook detail for id=8 with a book priced 30 that has three
 * comma-separated categories and no member types. Any other detail query gets a member book: 25000
 * views, pay price 12.5, readable free by member type 2. The server also answers member info
 * naming type 2, and a status saying the user is not a type-2 member. Each test opens the detail
 * route with an ebook id, builds the started page and polls for loaded text. One checks the price
 * and first category, one checks the non-member panel and its pay link, and one drives the renewal
 * dialog with no member types.
 */
package com.vallenix.android.module.vip.ebook.detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.module.vip.pay.huabei.PayActivity;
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

import unnamed.EBookRenewalMemberDialog;
import unnamed.LocalApiServer;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.VipMemberManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A member ebook's detail for a non-member: its price, readers and the member types that read it free show, and
 * "know the membership" opens the pay page of the first of them. The renewal dialog of an expired member's row opens
 * it too, with member type 0 when the row names none.
 */
@RunWith(RobolectricTestRunner.class)
public class EBookDetailActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        // The id=8 test must come first, because the next branch matches every detail path
        // whatever its query.
        server = LocalApiServer.start((path, query, body) -> path.endsWith("/ebook/detail") && "id=8".equals(query)
                ? "{\"code\":1,\"data\":{\"eBookContentId\":80,\"title\":\"Essays\",\"price\":30,\"payPrice\":30,"
                + "\"catTitle\":\"行测,真题,解析\"}}"
                : path.endsWith("/ebook/detail")
                ? "{\"code\":1,\"data\":{\"eBookContentId\":70,\"title\":\"Logic\",\"viewCount\":25000,\"price\":20,"
                + "\"payPrice\":12.5,\"requiredMemberTypes\":[2]}}"
                : path.endsWith("/member/members/info") ? "{\"code\":1,\"data\":[{\"memberType\":2,\"memberName\":\"行测\"}]}"
                : path.endsWith("/member/members/status") ? "{\"code\":1,\"data\":{\"2\":{\"memberType\":2,\"member\":false}}}"
                : null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // The member info cache is cleared here too, so names cached from this server do not
        // outlive the class in the process.
        VipMemberManager.getInstance().memberInfoCache = null;
    }

    @Test
    public void aBookWithCategoriesShowsItsPriceAndFirstCategory() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder().path("/member/ebook/detail")
                .param("ebookId", 8).build()));
        EBookDetailActivity page = Robolectric.buildActivity(EBookDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Up to 200 rounds of 25 ms, until the title shows the book's title "Essays".
        for (int i = 0; i < 200 && !"Essays".contentEquals(page.title.getText()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // The price 30 is shown with one decimal and the yuan sign, as "￥30.0".
        assertEquals("￥30.0", page.price.getText().toString());
        ViewGroup first = (ViewGroup) page.category.getChildAt(0);
        assertEquals(View.VISIBLE, first.getVisibility());
        // The catTitle "行测,真题,解析" is split at commas, and the first category view shows its first
        // part.
        assertEquals("行测", ((TextView) first.getChildAt(0)).getText().toString());
    }

    @Test
    public void aNonMemberIsOfferedTheMembershipThatReadsItFree() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        // The member names are cached once per process; this test's server names its own, and the
        // cache is cleared again when the server stops.
        VipMemberManager.getInstance().memberInfoCache = null;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder().path("/member/ebook/detail")
                .param("ebookId", 7).build()));
        Intent intent = shadowOf(host).getNextStartedActivity();
        EBookDetailActivity page = Robolectric.buildActivity(EBookDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && !"行测会员免费查看电子书".contentEquals(page.memberType.getText()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertEquals("Logic", page.title.getText().toString());
        // viewCount 25000 is shown in units of ten thousand with two decimals: 25000 / 10000 gives
        // "2.50", with the unit text placed beside it.
        assertEquals("2.50", page.readingVolume.getText().toString());
        assertEquals("万人已阅读", page.readingVolumeDesc.getText().toString());
        assertEquals("12.5", page.payPrice.getText().toString());
        // The status reply says member false for type 2, so the non-member panel shows and the
        // read button is hidden.
        assertEquals(View.VISIBLE, page.nonmemberPanel.getVisibility());
        assertEquals(View.GONE, page.readBtn.getVisibility());
        // The text combines memberName "行测" for requiredMemberTypes[0] = 2 from the info reply.
        assertEquals("行测会员免费查看电子书", page.memberType.getText().toString());

        page.knowMember.performClick();
        // The tap's debounce is lifted on the main looper; later taps anywhere need it lifted.
        ShadowLooper.idleMainLooper();
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // memberType "2" is the first required member type. fb_source is built from
        // "ebook_detailpage", that type 2 and ebook id 7, as "ebook_detailpage_2_7".
        assertEquals("2", pay.getStringExtra("memberType"));
        assertEquals("ebook_detailpage_2_7", pay.getStringExtra("fb_source"));
    }

    @Test
    public void theRenewalDialogOfABookWithNoMemberTypesStillOpensThePayPage() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder().path("/member/ebook/detail")
                .param("ebookId", 8).build()));
        EBookDetailActivity page = Robolectric.buildActivity(EBookDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 200 && !"Essays".contentEquals(page.title.getText()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // As an expired member's row shows it, with the row's member types and content id.
        EBookRenewalMemberDialog dialog = new EBookRenewalMemberDialog(page, page.getDialogManager());
        // An empty member id list and page index 80, the content id of book 8, as an expired
        // member's row would pass them.
        dialog.setMemberIds(new ArrayList<>());
        dialog.setPageIndex(80);
        dialog.show();
        dialog.findViewById(R.id.knowMember).performClick();
        ShadowLooper.idleMainLooper();
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("0", pay.getStringExtra("memberType"));
        // With no member ids the type falls back to "0". fb_source is built from "ebook_viewpop",
        // 0 and the index 80, as "ebook_viewpop_0_80".
        assertEquals("ebook_viewpop_0_80", pay.getStringExtra("fb_source"));
    }
}
