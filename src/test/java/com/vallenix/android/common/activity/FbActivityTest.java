/*
 * Checks on a bare BaseActivity subclass that a back-press handler which returns true consumes
 * every back press, so the page never finishes.
 */
package com.vallenix.android.common.activity;

import com.vallenix.android.base.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * A page's back presses go to its registered back-press handler first.
 */
@RunWith(RobolectricTestRunner.class)
public class FbActivityTest {

    /**
     * An empty concrete subclass, so that Robolectric can build a BaseActivity.
     */
    public static class Host extends BaseActivity {
    }

    @Test
    public void interceptingHandlerKeepsTakingBackPresses() {
        Host page = Robolectric.buildActivity(Host.class).setup().get();
        AtomicInteger presses = new AtomicInteger();
        // The count is always above zero after the increment, so the handler returns true for each
        // press and claims it.
        page.addBackPressHandler(() -> presses.incrementAndGet() > 0);

        page.onBackPressed();
        page.onBackPressed();

        assertEquals(2, presses.get());
        // Neither press reached the default back handling that would finish the page.
        assertFalse(page.isFinishing());
    }
}
