/*
 * Subclasses BaseActivity with empty engine, content and permission hooks so it can be created
 * under Robolectric, then feeds it one named phase and destroys it. The test expects the timer
 * disposable started by updatePhase to be disposed once the activity is destroyed.
 */
package com.vallenix.android.module.interview_jams.leader_less;

import android.widget.TextView;

import com.vallenix.android.module.video.data.RoomStage;
import com.vallenix.android.module.video.engine.BaseEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.Consumer;

import static org.junit.Assert.assertTrue;

/**
 * A room left while a named phase runs stops the phase clock.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * getEngine returns null and the other hooks do nothing, so only BaseActivity's own phase and
     * lifecycle code runs.
     */
    public static class Host extends BaseActivity {
        public BaseEngine getEngine() { return null; }
        public void initEngine() { }
        public void initContent() { }
        public void requestPermissions(Consumer<Boolean> callback) { }
    }

    @Test
    public void leavingTheRoomStopsThePhaseClock() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).create();
        Host page = controller.get();
        // initContent is empty here, so the two phase text views are supplied directly before
        // updatePhase is called.
        page.phaseNameView = new TextView(page);
        page.phaseTimeView = new TextView(page);
        RoomStage stage = new RoomStage();
        stage.name = "自由讨论";
        stage.lapsedTime = 5000;
        page.updatePhase(stage);

        // Only create() was run, so the activity goes straight from created to destroyed.
        controller.destroy();

        assertTrue(page.timerDisposable.isDisposed());
    }
}
