/*
 * Opens the lecture set list through the router against a local API server whose canned answers
 * depend on the set id and the paging offset. Set 3 has a brief that titles the page and one
 * lecture with a subtitle; set 5 claims a total of 2 yet returns one item and then an empty page;
 * set 4 holds one guide item whose guide center returns a single card. Each test builds the page
 * from the intent the router started, finds the GoodsSetFragment by its class-name tag and waits
 * on its adapter, view model or views.
 */
package com.vallenix.android.ke.home;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.vallenix.android.ke.detail.LectureDetailActivity;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.paging.LoadState;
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

import java.util.function.BooleanSupplier;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A lecture set's list: the set's brief titles the page, its goods are listed in rows with the title above the subtitle and a lecture opens its detail; a course with guide cards shows its guide pager. */
@RunWith(RobolectricTestRunner.class)
public class LectureSetListActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            // Set 5 is matched first: the first page (start=0) carries one lecture and any later
            // offset an empty array, while total still says 2, so only the empty page can end the
            // list.
            if (path.endsWith("/lecturesets/5/contents")) {
                return "{\"code\":1,\"total\":2,\"datas\":[" + (query.startsWith("start=0") ? "{\"contentType\":0,\"id\":1,"
                        + "\"lectureSummary\":{\"id\":77,\"title\":\"行测系统班\"}}" : "") + "]}";
            } else if (path.endsWith("/lecturesets/3/brief")) {
                return "{\"code\":1,\"data\":{\"title\":\"省考套餐\",\"bannerImage\":\"http://127.0.0.1/b.png\"}}";
            } else if (path.endsWith("/contents") && !query.startsWith("start=0")) {
                return "{\"code\":1,\"total\":1,\"datas\":[]}";
            } else if (path.endsWith("/lecturesets/4/contents")) {
                // contentType 13 marks the guide item; its targetId 9 is the guide center
                // requested next.
                return "{\"code\":1,\"total\":1,\"datas\":[{\"contentType\":13,\"id\":2,"
                        + "\"guideContentSummary\":{\"title\":\"导学\",\"targetType\":1,\"targetId\":9}}]}";
            } else if (path.endsWith("/sale_guide_centers/9/guides")) {
                return "{\"code\":1,\"data\":[{\"id\":5,\"imageUrl\":\"http://127.0.0.1/g.png\"}]}";
            } else if (path.endsWith("/lecturesets/3/contents")) {
                return "{\"code\":1,\"total\":1,\"datas\":[{\"contentType\":0,\"id\":1,"
                        + "\"lectureSummary\":{\"id\":77,\"title\":\"行测系统班\",\"brief\":\"名师带学\"}}]}";
            }
            return "{\"code\":1,\"data\":{}}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Polls at most 200 rounds of idling the main looper and a 20 ms sleep, then asserts the
     * condition so that a timeout fails the test.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void briefTitlesThePageAndALectureOpensItsDetail() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/gwy/lecture/set/3/list"));
        LectureSetListActivity page = Robolectric.buildActivity(LectureSetListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The fragment is looked up with its class name as tag, so the activity must add it under
        // that tag.
        GoodsSetFragment goods = (GoodsSetFragment) page.getSupportFragmentManager()
                .findFragmentByTag(GoodsSetFragment.class.getName());
        RecyclerView list = goods.recyclerView;
        await(() -> "省考套餐".equals(page.titleBar.getTitleView().getText().toString())
                && goods.goodsAdapter.getDataSize() == 1);
        // the banner row, the lecture, the footer
        await(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(1) != null);
        GoodsViewHolder row = (GoodsViewHolder) list.findViewHolderForAdapterPosition(1);
        // The row must lay out shorter than the list rather than filling it.
        assertTrue(row.itemView.getHeight() < list.getHeight());
        int[] title = new int[2];
        int[] subtitle = new int[2];
        row.binding.title.getLocationInWindow(title);
        row.binding.subtitle.getLocationInWindow(subtitle);
        // Different window y positions mean the title and subtitle sit on separate lines instead
        // of side by side.
        assertNotEquals(title[1], subtitle[1]);
        // Tapping the lecture row must start LectureDetailActivity from the page.
        row.itemView.performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(LectureDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void anEmptyPageEndsTheList() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/gwy/lecture/set/5/list"));
        LectureSetListActivity page = Robolectric.buildActivity(LectureSetListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        GoodsSetFragment goods = (GoodsSetFragment) page.getSupportFragmentManager()
                .findFragmentByTag(GoodsSetFragment.class.getName());
        // The list finishes with content after one item although total is 2, because the second
        // request returned an empty page.
        await(() -> goods.viewModel.getLoadState().getValue() == LoadState.LOAD_FINISHED_WITH_CONTENT);
        assertEquals(1, goods.goodsAdapter.getDataSize());
    }

    @Test
    public void aRecreatedPageKeepsOneGoodsList() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/gwy/lecture/set/3/list"));
        ActivityController<LectureSetListActivity> page = Robolectric.buildActivity(LectureSetListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        // Recreating restores the fragment manager, so the page must reuse the restored fragment
        // instead of adding a second GoodsSetFragment.
        page.recreate();
        assertEquals(1, page.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GoodsSetFragment).count());
    }

    @Test
    public void aCourseWithGuideCardsShowsItsGuidePager() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/gwy/lecture/set/4/list"));
        LectureSetListActivity page = Robolectric.buildActivity(LectureSetListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = ((GoodsSetFragment) page.getSupportFragmentManager()
                .findFragmentByTag(GoodsSetFragment.class.getName())).recyclerView;
        // Position 0 is the guide item's row; its guide adapter fills from the guide center answer
        // with one card.
        await(() -> list.findViewHolderForAdapterPosition(0) instanceof GoodsViewHolder
                && ((GoodsViewHolder) list.findViewHolderForAdapterPosition(0)).guideAdapter.getItemCount() == 1);
        ViewPager2 guides = ((GoodsViewHolder) list.findViewHolderForAdapterPosition(0)).binding.guidesViewpager;
        // The pager must be shown and laid out with a nonzero height, not merely bound.
        await(() -> guides.isShown() && guides.getHeight() > 0);
    }
}
