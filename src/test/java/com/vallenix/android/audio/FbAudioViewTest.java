/*
 * Builds an FbAudioView on a plain activity and drives its seek bar listener by hand to check the
 * time labels, tap-to-play and drag-to-seek.
 */
package com.vallenix.android.audio;

import android.app.Activity;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The audio bar of answers and corrections: the seek bar counts milliseconds while the labels show clock time, a quick
 * tap on the bar starts playback from where the bar stands, a drag seeks to where it is let go.
 */
@RunWith(RobolectricTestRunner.class)
public class FbAudioViewTest {

    @Test
    public void tapPlaysDragSeeks() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FbAudioView view = new FbAudioView(activity);
        List<Long> reported = new ArrayList<>();
        view.setAudioViewListener(reported::add);

        // The duration is given in seconds: 3725 s makes a bar of 3,725,000 ms, labelled 01:02:05
        // because it reaches an hour.
        view.setAudio("http://localhost/answer.mp3", 3725);
        assertEquals(3_725_000, view.progressBar.getMax());
        assertEquals("01:02:05", view.totalTimeView.getText().toString());
        // 65,500 ms shows as 01:05: the half second is dropped, and no hour field appears below an
        // hour.
        view.onProgressChanged(65_500);
        assertEquals(65_500, view.getProgress());
        assertEquals("01:05", view.playTimeView.getText().toString());

        // a quick tap that barely moves the thumb starts playback from the bar's position
        assertNull(view.player.player);
        SeekBar.OnSeekBarChangeListener bar = shadowOf(view.progressBar).getOnSeekBarChangeListener();
        view.progressBar.setProgress(10_000);
        bar.onStartTrackingTouch(view.progressBar);
        // the touch is timed from a minute ahead, so a slow host cannot make the tap look like a long press
        bar.getClass().getField("startTime").setLong(bar, System.currentTimeMillis() + 60_000);
        view.progressBar.setProgress(11_000);
        bar.onStopTrackingTouch(view.progressBar);
        // The bar was moved to 11,000, but a tap plays from 10,000, where the bar stood when
        // touched.
        assertEquals(10_000, view.getProgress());
        assertNotNull(view.player.player);
        assertEquals(10_000, view.player.player.getCurrentPosition());

        // a drag seeks where it is let go
        bar.onStartTrackingTouch(view.progressBar);
        view.progressBar.setProgress(1_800_000);
        // Unlike the tap, this touch keeps its real start time and lasts at least 30 ms.
        Thread.sleep(30);
        bar.onStopTrackingTouch(view.progressBar);
        assertEquals(1_800_000, view.player.player.getCurrentPosition());
        assertEquals("30:00", view.playTimeView.getText().toString());
        // The listener hears the final seek position in milliseconds; 1,800,000 ms is 30:00.
        assertEquals(Long.valueOf(1_800_000), reported.get(reported.size() - 1));
    }
}
