/*
 * Checks the toggle in CourseCardAdapter on a RecyclerView placed inside PrimeEntranceActivity.
 * The page is reached through the Router and built from the routed intent, then its content is
 * replaced with a list of five SaleGuide cards. The third row holds the toggle with the
 * all-courses text, and tapping it must bring a fourth row into the list.
 */
package com.vallenix.android.sundries.jpserverlist;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.salecenter.data.SaleGuide;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.uni.UniApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.CourseCardAdapter;
import unnamed.CourseCardViewHolder;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The course cards of the prime entrance page: a long list shows three cards until "all courses" is tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class PrimeEntranceActivityTest {

    @Test
    public void tappingAllCoursesShowsTheRestOfTheCards() {
        PrivacyManager.markPrivacyAgreed();
        // Privacy agreement and initAfterPrivacy must run before the route is opened.
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/xingce/prime/entrance"));
        PrimeEntranceActivity page = Robolectric.buildActivity(PrimeEntranceActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        List<SaleGuide> guides = new ArrayList<>();
        // Five guides, titled with their index, are more than the three cards shown before the
        // toggle is tapped.
        for (int i = 0; i < 5; i++) {
            SaleGuide guide = new SaleGuide();
            guide.title = "课程" + i;
            guides.add(guide);
        }
        CourseCardAdapter adapter = new CourseCardAdapter(guides, page);
        adapter.setExpanded(true);
        RecyclerView list = new RecyclerView(page);
        list.setLayoutManager(new LinearLayoutManager(page));
        list.setAdapter(adapter);
        // Making the list the page's content attaches it to the window; the idle then lets a
        // layout pass run, so view holders exist.
        page.setContentView(list);
        ShadowLooper.idleMainLooper();
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // position 2 must be bound and position 3, checked after the tap, must now be bound too.
        CourseCardViewHolder third = (CourseCardViewHolder) list.findViewHolderForAdapterPosition(2);
        assertEquals("全部课程", third.toggleView.getText().toString());

        third.toggleView.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(list.findViewHolderForAdapterPosition(3));
    }
}
