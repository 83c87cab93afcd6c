/*
 * The Host activity creates a minimal BaseEngine wired to one shared Callback. It then puts the
 * room engine and room info view models into its own store, so pages added to it can reach them.
 * showAndRemove adds a fragment with commitNow, reads the callback's listener count, removes the
 * fragment and returns that count. The test expects 2 while the exam-room page is shown and 1
 * after it is removed. KaoTiFragmentTest reuses this Host for the same check.
 */
package com.vallenix.android.module.interview_jams.leader_less.kao_chang;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.interview_jams.leader_less.view_model.InterviewRoomInfoViewModel;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.engine.Callback;
import com.vallenix.android.module.video.engine.EngineConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.RoomEngineViewModel;

import static org.junit.Assert.assertEquals;

/**
 * The exam-room page stops taking engine frames once its view is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class KaoChangFragmentTest {

    /** A room page whose engine outlives the pages shown in it. */
    public static class Host extends BaseActivity {
        /**
         * The callback is bound to a main-looper Handler and is public so tests can read its
         * engineCallbackList directly.
         */
        public final Callback callback = new Callback(new Handler(Looper.getMainLooper()), EngineConstant.VIDEO_TYPE_LIVE);

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A minimal engine: dispose does nothing and the speech output level is always 0.
            BaseEngine engine = new BaseEngine() {
                public void dispose() { }
                public int getSpeechOutputLevel(int limit) { return 0; }
            };
            engine.setCallback(callback);
            // Both view models are created in onCreate, so they sit in this activity's
            // ViewModelStore before any fragment is added.
            new ViewModelProvider(this, new RoomEngineViewModel.EngineViewModelFactory(engine)).get(RoomEngineViewModel.class);
            new ViewModelProvider(this, new InterviewRoomInfoViewModel.Factory(5)).get(InterviewRoomInfoViewModel.class);
        }

        /** Shows the page, removes it again and returns the engine's listener count while it was shown. */
        public int showAndRemove(Fragment page) {
            // commitNow runs the transaction at once, so the fragment's view exists when the
            // listener count is read on the next line.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            int shown = callback.engineCallbackList.size();
            getSupportFragmentManager().beginTransaction().remove(page).commitNow();
            return shown;
        }
    }

    @Test
    public void aRemovedPageLeavesTheEngine() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();

        // A count of 2 while shown and 1 after removal means the page added exactly one listener
        // and took it off again. The remaining listener was there without the page.
        assertEquals(2, host.showAndRemove(new KaoChangFragment()));
        assertEquals(1, host.callback.engineCallbackList.size());
    }
}
