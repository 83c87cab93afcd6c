/*
 * Runs the exam-room test's show-and-remove check against KaoTiFragment, reusing that test's Host
 * and shared engine callback. The listener count is expected to be 2 while the page is shown and 1
 * after it is removed.
 */
package com.vallenix.android.module.interview_jams.leader_less.kao_ti;

import com.vallenix.android.module.interview_jams.leader_less.kao_chang.KaoChangFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The exam-question page stops taking engine frames once its view is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class KaoTiFragmentTest {

    @Test
    public void aRemovedPageLeavesTheEngine() {
        KaoChangFragmentTest.Host host = Robolectric.buildActivity(KaoChangFragmentTest.Host.class).setup().get();

        assertEquals(2, host.showAndRemove(new KaoTiFragment()));
        assertEquals(1, host.callback.engineCallbackList.size());
    }
}
