/*
 * Hosts a view pager with one goods page, runs the main looper so that page's fragment and views
 * exist, then turns refresh off through the adapter and checks the refresh layout of the fragment
 * the adapter gives for position 0.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.ke.data.LectureCourse;
import com.vallenix.android.ke.home.GoodsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertFalse;

/**
 * Turning pull-to-refresh off for the course goods pages reaches the pages the pager shows.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsPagerAdapterTest {

    /**
     * Night mode off and a plain presenter make the smallest host activity that can be set up.
     */
    public static class Host extends FbActivity {
        public boolean isNightModeSupported() { return false; }
        public ActivityPresenter<?> createPresenter() { return new ActivityPresenter<>(this); }
    }

    @Test
    public void refreshFlagReachesTheShownGoodsPage() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ViewPager pager = new ViewPager(host);
        // The pager needs an id because a fragment pager adapter adds its fragments into the
        // container by that id.
        pager.setId(View.generateViewId());
        host.setContentView(pager);
        GoodsPagerAdapter adapter = new GoodsPagerAdapter(host.getSupportFragmentManager(), FragmentPagerItems.with(host)
                .add("goods", GoodsFragment.class, GoodsFragment.newArguments(new LectureCourse(), "gwy")).create());
        pager.setAdapter(adapter);
        // Runs the pending fragment transaction so the page's refresh layout exists before the
        // flag is sent.
        ShadowLooper.idleMainLooper();
        adapter.updateGoodsFragments(false);
        assertFalse(((GoodsFragment) adapter.getPage(0)).refreshLayout.isEnabled());
    }
}
