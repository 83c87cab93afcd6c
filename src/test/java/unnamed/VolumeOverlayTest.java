/*
 * Mutes the music stream, wires an overlay and presenter on a test activity, then slides to 0.2
 * and to 0.4 of the maximum. Both values are fractions slid from the start, so 0.4 is added to the
 * starting level once: a maximum of 15 gives (int) (15 × 0.4f) = 6, where adding to the level 0.2
 * had set would give 9.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.video.refact.common.VolumePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The volume overlay: a slide sets the volume from the level it started at plus the slid fraction of the maximum.
 */
@RunWith(RobolectricTestRunner.class)
public class VolumeOverlayTest {

    /**
     * An empty subclass gives the base activity a concrete type to build.
     */
    public static class Host extends BaseActivity {
    }

    @Test
    public void slideFromMutedAddsTheFractionOnce() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        AudioManager audioManager = (AudioManager) host.getSystemService(Context.AUDIO_SERVICE);
        // Starting muted makes the expected level exactly the slid fraction of the maximum.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        VolumeOverlay overlay = new VolumeOverlay(new ConstraintLayout(host));
        VolumePresenter presenter = new VolumePresenter(host, overlay);
        overlay.setPresenter(presenter);
        // The expectation uses the same maximum the presenter reports.
        int max = presenter.getMaxVolume();

        overlay.adjustVolume(0.2f);
        overlay.adjustVolume(0.4f);
        assertEquals((int) (max * 0.4f), audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
