/*
 * Exercises the medical keypoint book flow under Robolectric against a local API server. The
 * server answers the book's chapter list, an empty marked list, chapter 12's detail and section
 * 52's keypoints, and null for anything else. One test opens the book through the router and
 * checks the second card. It then follows that card's click into the chapter page and a section's
 * click into the keypoint analysis page, building each next activity from the intent the previous
 * one started. The other test switches to favourite mode and back. Two helpers handle the waiting:
 * await polls the main looper until a condition holds, and row forces a layout so a list row
 * exists before it is read.
 */
package com.vallenix.android.module.yiliao.keypoint.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.module.yiliao.R;
import com.vallenix.android.module.yiliao.keypoint.analysis.KeypointAnalysisActivity;
import com.vallenix.android.module.yiliao.keypoint.analysis.SectionFragment;
import com.vallenix.android.module.yiliao.keypoint.chapter.ChapterDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import unnamed.ChapterCardAdapter;
import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The medical keypoint book lists its chapters as cards; a tapped card opens the chapter with the card's colour,
 * which lists the chapter's section groups and sections, and a section opens its keypoint cards; the favourite mode lists the marked chapters.
 */
@RunWith(RobolectricTestRunner.class)
public class KeypointBookActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/yiliao/keypoint_book/chapters")) {
                // Only chapter 12 carries a readProcess status, 2, and the test expects the
                // finished label on exactly that card.
                return "{\"code\":1,\"data\":{\"id\":1,\"name\":\"内科学\",\"chapters\":[{\"id\":11,\"name\":\"呼吸\"},"
                        + "{\"id\":12,\"name\":\"循环\",\"readProcess\":{\"status\":2}}]}}";
            } else if (path.endsWith("/yiliao/keypoint_book/chapters/marked")) {
                // An empty chapterMarks list is what drives the favourite-mode empty view.
                return "{\"code\":1,\"data\":{\"chapterMarks\":[]}}";
            } else if (path.endsWith("/yiliao/keypoint_book/chapters/12")) {
                // One group with two sections, so the chapter page lists four rows: a header, the
                // group title, 心衰 and 心律.
                return "{\"code\":1,\"data\":{\"id\":12,\"name\":\"循环\",\"sectionCount\":2,\"sectionGroups\":"
                        + "[{\"id\":5,\"name\":\"心脏\",\"sections\":[{\"id\":51,\"name\":\"心衰\"},{\"id\":52,\"name\":\"心律\"}]}]}}";
            } else if (path.endsWith("/yiliao/keypoint_book/sections/52")) {
                // Two analyses for section 52, which become two cards in that section's pager.
                return "{\"code\":1,\"data\":{\"id\":52,\"analysisList\":[{\"analysis\":{\"keypointId\":8,\"keypointName\":\"房颤\"}},"
                        + "{\"analysis\":{\"keypointId\":9,\"keypointName\":\"早搏\"}}]}}";
            }
            return null;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * At most 200 rounds of idling the main looper and sleeping 20 ms, about four seconds, so
     * background responses can post their results. On timeout it returns silently and leaves the
     * next assertion to fail.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * RecyclerView creates holders only during layout, so the list is measured and laid out before
     * the holder is looked up. A position outside the laid-out area would give a null holder here.
     */
    static View row(RecyclerView list, int position) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void chapterCardOpensTheChapterWithItsSections() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/yiliao/keypointanalysis/home"));
        KeypointBookActivity book = Robolectric.buildActivity(KeypointBookActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The title comes from the same response as the chapters, so it is read only once cards
        // exist.
        await(() -> book.adapter.getItemCount() > 0);
        assertEquals("内科学", book.title.getText().toString());
        // Position 1 is chapter 12, the one with a read status.
        View card = row(book.chapterList, 1);
        assertEquals("循环", ((TextView) card.findViewById(R.id.chapter_name)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.finished_text).getVisibility());

        card.performClick();
        Intent intent = shadowOf(book).getNextStartedActivity();
        assertEquals(ChapterDetailActivity.class.getName(), intent.getComponent().getClassName());
        ChapterDetailActivity chapter = Robolectric.buildActivity(ChapterDetailActivity.class, intent).setup().get();
        // The chapter page takes the tapped card's background: the card at position 1 maps to the
        // second entry of the adapter's background table.
        assertEquals(ChapterCardAdapter.topBgResIds()[1], chapter.topBgResId);
        await(() -> chapter.sectionAdapter.getItemCount() > 0);
        assertEquals("循环", chapter.title.getText().toString());
        // the header, the group's title, its two sections
        assertEquals(4, chapter.sectionAdapter.getItemCount());
        // Position 2 is the first section, 心衰, after the header and the group title.
        assertEquals("心衰", ((TextView) row(chapter.sectionList, 2).findViewById(R.id.section_name)).getText().toString());

        // a section opens the chapter's keypoint cards on its own page
        row(chapter.sectionList, 3).performClick();
        intent = shadowOf(chapter).getNextStartedActivity();
        assertEquals(KeypointAnalysisActivity.class.getName(), intent.getComponent().getClassName());
        KeypointAnalysisActivity analysis = Robolectric.buildActivity(KeypointAnalysisActivity.class, intent).setup().get();
        // Both of the group's section ids are passed in order. The pager starts at index 1 because
        // the tapped section, 52, is the second.
        assertEquals(Arrays.asList(51L, 52L), analysis.viewModel.sectionIds);
        assertEquals(1, analysis.viewPager.getCurrentItem());
        // Only section 52 has a response, so the wait is on its live data. One more idle then lets
        // the fragment observe the data and build its cards.
        await(() -> analysis.viewModel.getSectionLiveData(1).getValue() != null);
        ShadowLooper.idleMainLooper();
        ViewPager cards = null;
        // The pager's pages are fragments of the support manager; the one whose pageIndex is 1
        // holds section 52's cards. The cast expects every fragment there to be a SectionFragment.
        for (Fragment fragment : analysis.getSupportFragmentManager().getFragments()) {
            if (((SectionFragment) fragment).pageIndex == 1) {
                cards = ((SectionFragment) fragment).analysisViewPager;
            }
        }
        assertEquals(2, cards.getAdapter().getCount());
    }

    @Test
    public void favouriteModeWithNoMarksShowsTheEmptyView() throws Exception {
        // Built without a route intent, the book still loads its chapters.
        KeypointBookActivity book = Robolectric.buildActivity(KeypointBookActivity.class).setup().get();
        await(() -> book.adapter.getItemCount() > 0);
        // Favourite mode loads the marked chapters, which are empty here, so the chapter list is
        // made INVISIBLE and the empty view shown.
        book.favoriteText.performClick();
        await(() -> book.markedEmptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, book.markedEmptyView.getVisibility());
        assertEquals(View.INVISIBLE, book.chapterList.getVisibility());

        // Back in favourite mode returns to the full book instead of leaving the page, so the
        // title and the list come back.
        book.onBackPressed();
        assertEquals("内科学", book.title.getText().toString());
        assertEquals(View.VISIBLE, book.chapterList.getVisibility());
    }
}
