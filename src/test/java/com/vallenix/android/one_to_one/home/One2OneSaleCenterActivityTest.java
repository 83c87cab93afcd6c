/*
 * Exercises the one-to-one sale centres against one stub server shared by the class. It covers
 * routing to the time centre and the lecture centre, the pay URL each guide page receives, where
 * the history icon leads, the home's quota text, the buy dialog's contents, and a sales-list video
 * row. Each centre reply lists its guides, and every guide resolves to centre 6 and its contents.
 * The home reads subject sets, a per-subject report and the total quota. Each later screen is
 * built from the intent captured on the previous screen's shadow, which carries one flow across
 * several activities.
 */
package com.vallenix.android.one_to_one.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.salecenter.ContentSPUFragment;
import com.vallenix.android.business.salecenter.SaleCentersActivity;
import com.vallenix.android.business.sales_view.SalesElement;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.one_to_one.R;
import com.vallenix.android.one_to_one.lecture.list.One2OneLectureListActivity;
import com.vallenix.android.one_to_one.lecture.sale.One2OneLectureSaleCenterActivity;
import com.vallenix.android.one_to_one.quota.MyQuotaActivity;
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

import java.util.Collections;
import java.util.function.BooleanSupplier;

import unnamed.ContentSelectDialog;
import unnamed.LocalApiServer;
import unnamed.Router;
import unnamed.SalesViewHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The one-to-one time sale centre: its guides buy through the sale pay page with the course and source; its history
 * icon opens the user's one-to-one home, whose subject page shows the report and the time left, leading to the quota;
 * the one-to-one lecture centre's history opens the user's lectures.
 */
@RunWith(RobolectricTestRunner.class)
public class One2OneSaleCenterActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            // Lecture centre with one guide, so its tab bar is expected to be hidden.
            if (path.endsWith("/android/one2onelecture/v3/sale_centers/0")) {
                return "{\"code\":1,\"data\":{\"id\":5,\"saleGuides\":[{\"id\":11,\"title\":\"面试\"}]}}";
            } else if (path.endsWith("/android/one2onequota/v3/sale_centers/0")) {
                return "{\"code\":1,\"data\":{\"id\":4,\"saleGuides\":[{\"id\":8,\"title\":\"行测\"},{\"id\":9,\"title\":\"申论\"}]}}";
            } else if (path.contains("/android/v3/sale_guides/")) {
                return "{\"code\":1,\"data\":{\"saleCenters\":[{\"id\":6}]}}";
            } else if (path.endsWith("/android/v3/sale_centers/6/contents")) {
                // Content 21 has a single price of 1000; content 22 spans 2000 to 3000 and is
                // marked recommend.
                return "{\"code\":1,\"data\":[{\"id\":1,\"contentSPUDetail\":{\"id\":21,\"title\":\"一对一基础班\",\"floorPrice\":1000,\"topPrice\":1000}},"
                        + "{\"id\":2,\"contentSPUDetail\":{\"id\":22,\"title\":\"一对一冲刺班\",\"floorPrice\":2000,\"topPrice\":3000,\"recommend\":true}}]}";
            } else if (path.endsWith("one2one/xingce/subject_sets")) {
                // Two subject sets, so the home is expected to show two tabs.
                return "{\"code\":1,\"data\":{\"selectedPosition\":0,\"subjectSets\":[{\"id\":3,\"title\":\"行测\"},{\"id\":4,\"title\":\"申论\"}]}}";
            } else if (path.contains("one2one/xingce/subjects/") && path.endsWith("/report")) {
                // Empty reservationStats; the test expects the empty container to be shown.
                return "{\"code\":1,\"data\":{\"dataType\":1,\"subjectSetStat\":{\"finishedLessonCount\":2,\"finishedLessonMinute\":90},\"reservationStats\":[]}}";
            } else if (path.endsWith("one2one/xingce/quota/total")) {
                // This total and the report's finished minutes are both 90, matching the expected
                // '1小时30分钟' in the quota text.
                return "{\"code\":1,\"data\":{\"totalQuota\":90}}";
            }
            // Every other path gets success with an empty object.
            return "{\"code\":1,\"data\":{}}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Polls the main looper up to 200 times 20 ms apart, then asserts, so a load that never
     * finishes fails here.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void guidesPayWithCourseAndHistoryOpensTheHomeWithQuota() throws Exception {
        // Privacy and init run inside each test that needs the app's services; the last test skips
        // them.
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The source parameter travels from this route into the pay URL and on to the home and
        // quota screens.
        assertTrue(Router.getInstance().open(host, "/xingce/one2one/home?source=banner"));
        One2OneSaleCenterActivity page = Robolectric.buildActivity(One2OneSaleCenterActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> page.viewPager.getAdapter() != null);
        SaleCentersActivity.CenterPagerAdapter guides = (SaleCentersActivity.CenterPagerAdapter) page.viewPager.getAdapter();
        assertEquals(2, guides.getCount());
        // tiCourse=xingce is not a query parameter of the route, so the centre adds it after the
        // source.
        assertEquals("/sale/center/pay?source=banner&tiCourse=xingce", guides.getItem(0).getArguments().getString("payUrl"));

        // The click only records a start intent; the home is built from it below.
        page.findViewById(R.id.history_icon).performClick();
        Intent mine = shadowOf(page).getNextStartedActivity();
        assertEquals(One2OneHomeActivity.class.getName(), mine.getComponent().getClassName());
        One2OneHomeActivity home = Robolectric.buildActivity(One2OneHomeActivity.class, mine).setup().get();
        assertEquals("banner", home.entrySource);
        await(() -> home.viewPager.getAdapter() != null);
        assertEquals(2, home.tabLayout.getTabCount());
        // Drains once so the pager's fragments are attached before they are searched.
        ShadowLooper.idleMainLooper();
        One2OneHomeFragment subject = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Keeps the first One2OneHomeFragment found and ignores the rest.
            if (f instanceof One2OneHomeFragment && subject == null) subject = (One2OneHomeFragment) f;
        }
        // Copied into an effectively final local so the lambdas below can use it.
        One2OneHomeFragment first = subject;
        await(() -> first.quotaView.getText().length() > 0 && first.reservationView.getVisibility() == View.VISIBLE
                && first.emptyContainer.getVisibility() == View.VISIBLE);
        assertEquals("你有1小时30分钟的时长可用", first.quotaView.getText().toString());
        // Tapping the reservation view leads to the quota screen and passes the source along as
        // the 'entrySource' extra.
        first.reservationView.performClick();
        Intent quota = shadowOf(home).getNextStartedActivity();
        assertEquals(MyQuotaActivity.class.getName(), quota.getComponent().getClassName());
        assertEquals("banner", quota.getStringExtra("entrySource"));
    }

    @Test
    public void lectureCentreBuysWithoutSourceAndHistoryOpensTheLectureList() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/sale/guide/center/one2onelecture?tiCourse=mianshi"));
        One2OneLectureSaleCenterActivity page = Robolectric.buildActivity(One2OneLectureSaleCenterActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> page.viewPager.getAdapter() != null);
        SaleCentersActivity.CenterPagerAdapter guides = (SaleCentersActivity.CenterPagerAdapter) page.viewPager.getAdapter();
        assertEquals(1, guides.getCount());
        // With a single guide the tab layout is hidden.
        assertEquals(View.GONE, page.tabLayout.getVisibility());
        // The route has no source, so the pay URL carries only tiCourse.
        assertEquals("/sale/center/pay?tiCourse=mianshi", guides.getItem(0).getArguments().getString("payUrl"));

        page.findViewById(R.id.history_icon).performClick();
        Intent lectures = shadowOf(page).getNextStartedActivity();
        assertEquals(One2OneLectureListActivity.class.getName(), lectures.getComponent().getClassName());
    }

    @Test
    public void lectureHomeBuyDialogShowsTheContents() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The lecture home route lands on the same lecture sale centre screen.
        assertTrue(Router.getInstance().open(host, "/xingce/one2one/lecture/home"));
        One2OneLectureSaleCenterActivity page = Robolectric.buildActivity(One2OneLectureSaleCenterActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> page.viewPager.getAdapter() != null);
        ContentSPUFragment guide = (ContentSPUFragment) ((SaleCentersActivity.CenterPagerAdapter) page.viewPager.getAdapter()).getItem(0);
        // The price text is set only after the contents have loaded, so it also serves as the load
        // signal; 2000-3000 are content 22's floor and top prices.
        await(() -> "¥2000-3000".equals(guide.priceView.getText().toString()));
        assertEquals(2, guide.viewModel.getContentsLiveData().getValue().size());

        guide.buyView.performClick();
        // Lets the dialog show before it is looked up.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ContentSelectDialog && dialog.isShowing());
        ViewGroup items = ((ContentSelectDialog) dialog).content;
        // The recommended content is shown first even though the reply lists it second.
        assertEquals("一对一冲刺班", ((TextView) items.getChildAt(0)).getText().toString());
        assertEquals("¥2000-3000", ((TextView) items.getChildAt(1)).getText().toString());
    }

    @Test
    public void aSaleVideoRowShowsItsDuration() {
        // Needs no server or privacy setup; the list is built straight from one element.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        host.setContentView(list);
        SalesElement video = new SalesElement();
        video.type = 20;
        // 125 seconds is 2 minutes 5 seconds, which is why the expected text is 2'5''.
        video.duration = 125;
        SalesViewHelper.setupSalesList(list, Collections.singletonList(video));
        // Drains so the adapter binds the first row.
        ShadowLooper.idleMainLooper();
        TextView duration = list.getChildAt(0).findViewById(R.id.duration);
        assertEquals("2'5''", duration.getText().toString());
    }
}
