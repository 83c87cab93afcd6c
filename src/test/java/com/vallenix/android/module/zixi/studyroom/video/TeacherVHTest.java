/*
 * Checks that TeacherVH adds its listener to the room engine's callback only once when initialized
 * twice, and that the listener is gone once the host activity is destroyed. The test builds a Live
 * without its native library and gives it a Callback, then places that Live in the view model's
 * liveState, where the holder finds it. The size of the callback's engineCallbackList is what the
 * test counts, and the activity controller drives the host's lifecycle so destruction reaches the
 * holder.
 */
package com.vallenix.android.module.zixi.studyroom.video;

import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.video.engine.Callback;
import com.vallenix.android.module.video.engine.EngineConstant;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.zixi.studyroom.StudyRoomViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;

import static org.junit.Assert.assertEquals;

/**
 * The teacher page of a study room listens to the room engine once, and no more after its page is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherVHTest {

    public static class Host extends BaseActivity {
    }

    /** Lets a room engine be made without its native library; its native calls then do nothing. */
    @Implements(Live.class)
    public static class NativeFreeLive {
    }

    @Test
    @Config(shadows = NativeFreeLive.class)
    public void aDestroyedPageLeavesTheEngine() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        Host host = controller.get();
        // The callback posts to a Handler on the main looper, and its engineCallbackList is the
        // only state the assertions read.
        Callback callback = new Callback(new Handler(Looper.getMainLooper()), EngineConstant.VIDEO_TYPE_LIVE);
        // Constructing Live here relies on the NativeFreeLive shadow named in the test's Config;
        // without it the native library would have to load.
        Live live = new Live(host);
        live.setCallback(callback);
        StudyRoomViewModel viewModel = new StudyRoomViewModel(null, 1, 2, 0);
        // The holder reads the engine from liveState, so the Live must be set before initialize
        // runs.
        viewModel.liveState.setValue(live);
        FrameLayout root = new FrameLayout(host);
        TeacherVH holder = new TeacherVH(root);

        holder.initialize(host, host.getWindow(), viewModel, root);
        // The second initialize with the same arguments is the duplicate case: the list must still
        // hold exactly one listener afterwards.
        holder.initialize(host, host.getWindow(), viewModel, root);
        assertEquals(1, callback.engineCallbackList.size());

        // The activity passes through pause and stop before destroy, the order Android requires;
        // after destroy the list must be empty.
        controller.pause().stop().destroy();
        assertEquals(0, callback.engineCallbackList.size());
    }
}
