/*
 * Binds the DLNA browser service by hand, starts the DLNA manager and makes a player for a
 * MediaRenderer device built in the test. The control page is then opened with a media info built
 * from one format-3 file. It must show the device and media names, report a failed play click by
 * toast, and on the last button of its row release the player and finish with OK. The manager is a
 * singleton, so the player made here is the one the page controls and the one the exit clears.
 */
package com.vallenix.android.module.video.dlna;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.dlna.DLNABrowserService;
import com.vallenix.android.dlna.DeviceInfo;
import com.vallenix.android.dlna.MediaInfo;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.DeviceIdentity;
import org.fourthline.cling.model.types.DeviceType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import unnamed.DlnaManager;
import unnamed.DlnaPlayer;
import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cast's control page: it names the device and the cast video, a failed action on the device is told, and
 * leaving the cast lets the device go and answers OK so the search page closes too.
 */
@RunWith(RobolectricTestRunner.class)
public class DLNAControlActivityTest {

    @Test
    public void controlThenExitTheCast() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric does not bind services on its own; registering this service's binder for the
        // intent lets the manager's bindService connect to a real DLNABrowserService.
        Intent upnp = new Intent(app, DLNABrowserService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(upnp, upnp.getComponent(),
                Robolectric.buildService(DLNABrowserService.class, upnp).create().get().onBind(upnp));
        // Started only after the binding is registered so its bind finds the service; idling the
        // looper delivers the connection.
        DlnaManager.getInstance().start(app);
        ShadowLooper.idleMainLooper();
        // Built by hand because nothing is discovered on a network in the test; its name is what
        // the title bar must show.
        DeviceInfo tv = new DeviceInfo(new Device(new DeviceIdentity("uuid:tv"),
                new DeviceType("schemas-upnp-org", "MediaRenderer", 1), "Living room TV", null));
        DlnaPlayer player = DlnaManager.getInstance().createPlayer(tv);
        assertNotNull(player);
        MediaMeta meta = new MediaMeta();
        meta.format = 3;
        meta.url = "http://localhost/3.mp4";
        // With a single format-3 entry, its url is the one chosen.
        MediaInfo mediaInfo = DLNAUtils.buildMediaInfo(Collections.singletonList(meta));
        mediaInfo.setMediaName("Lesson 5");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder()
                .path("/video/dlna/control").extra("mediaInfo", mediaInfo).build()));
        DLNAControlActivity page = Robolectric.buildActivity(DLNAControlActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
        assertEquals("Living room TV", page.binding.titleBar.titleView.getText().toString());
        assertEquals("Lesson 5", page.binding.mediaTitle.getText().toString());
        // The button's starting text is checked before any click.
        assertEquals("播放", page.binding.controlView.playPauseView.getText().toString());

        page.binding.controlView.playPauseView.performClick();
        // The play action on the hand-built device fails, and the page reports it with a toast.
        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());

        // the exit button, last of the button row
        ViewGroup buttons = (ViewGroup) page.binding.controlView.getChildAt(1);
        // Child 1 of the control view holds the button row.
        buttons.getChildAt(buttons.getChildCount() - 1).performClick();
        // The exit clears the manager's player, and the page finishes with OK, the result the
        // search page uses to close as well.
        assertNull(DlnaManager.getInstance().getPlayer());
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }
}
