/*
 * Checks how a replay's format list becomes a cast MediaInfo, and how the device search page
 * behaves. The first test feeds DLNAUtils.buildMediaInfo lists in mixed order, including an empty
 * url and an unknown format. The second binds the browser service by hand and opens the search
 * page through openSearchPage. It advances the main looper three seconds to end the search, then
 * selects a hand-built device the manager cannot connect to.
 */
package com.vallenix.android.module.video.dlna;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Base64;
import android.view.View;

import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.dlna.DLNABrowserService;
import com.vallenix.android.dlna.DeviceInfo;
import com.vallenix.android.dlna.MediaInfo;
import com.vallenix.android.module.video.R;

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

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import unnamed.DlnaManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Casting a replay: the cast url is taken from the first of formats 0, 3, 2, 1, the device search page searches for
 * three seconds and offers a new search, and a device that cannot play is let go again.
 */
@RunWith(RobolectricTestRunner.class)
public class DLNASearchActivityTest {

    /**
     * Only format and url are set; everything else keeps MediaMeta's defaults.
     */
    static MediaMeta meta(int format, String url) {
        MediaMeta meta = new MediaMeta();
        meta.format = format;
        meta.url = url;
        return meta;
    }

    @Test
    public void castUrlFollowsTheFormatOrder() {
        // Formats 1, 3, 2 in that order: by the order 0, 3, 2, 1, format 3 is chosen even though
        // it is listed second.
        MediaInfo info = DLNAUtils.buildMediaInfo(Arrays.asList(meta(1, "http://localhost/1.mp4"),
                meta(3, "http://localhost/3.mp4"), meta(2, "http://localhost/2.mp4")));
        assertEquals("http://localhost/3.mp4", info.getUri());
        // The media id is the chosen url in Base64 without line breaks.
        assertEquals(Base64.encodeToString("http://localhost/3.mp4".getBytes(), Base64.NO_WRAP), info.getMediaId());
        assertEquals(2, info.getMediaType());
        // When format 0 is present it beats 1, whatever its position.
        assertEquals("http://localhost/0.mp4", DLNAUtils.buildMediaInfo(Arrays.asList(meta(1, "http://localhost/1.mp4"),
                meta(0, "http://localhost/0.mp4"))).getUri());
        // An empty url on the best format gives null; format 3 is not used in its place.
        assertNull(DLNAUtils.buildMediaInfo(Arrays.asList(meta(0, ""), meta(3, "http://localhost/3.mp4"))));
        // Format 5 is outside the order, so nothing can be cast.
        assertNull(DLNAUtils.buildMediaInfo(Collections.singletonList(meta(5, "http://localhost/5.mp4"))));
    }

    @Test
    public void searchThenAFailedDeviceIsReleased() {
        Application app = RuntimeEnvironment.getApplication();
        Intent upnp = new Intent(app, DLNABrowserService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(upnp, upnp.getComponent(),
                Robolectric.buildService(DLNABrowserService.class, upnp).create().get().onBind(upnp));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MediaInfo mediaInfo = DLNAUtils.buildMediaInfo(Collections.singletonList(meta(3, "http://localhost/3.mp4")));
        // openSearchPage starts the page from host with the media info; its intent is then built
        // into the activity by hand.
        DLNAUtils.openSearchPage(host, mediaInfo);
        Intent intent = shadowOf(host).getNextStartedActivity();
        DLNASearchActivity page = Robolectric.buildActivity(DLNASearchActivity.class, intent).setup().get();
        assertEquals("http://localhost/3.mp4", page.mediaInfo.getUri());

        View refresh = page.findViewById(R.id.refresh);
        // The first idle starts the search: the refresh button hides and the adapter is marked as
        // searching.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, refresh.getVisibility());
        assertEquals(true, page.deviceAdapter.searching);
        // Advancing the clock three seconds runs the delayed end of the search, which brings
        // refresh back.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertEquals(false, page.deviceAdapter.searching);
        assertEquals(3, page.deviceAdapter.getItemCount());
        // A refresh click starts a new search and hides the button again.
        refresh.performClick();
        assertEquals(View.GONE, refresh.getVisibility());

        DeviceInfo tv = new DeviceInfo(new Device(new DeviceIdentity("uuid:tv"),
                new DeviceType("schemas-upnp-org", "MediaRenderer", 1), "Living room TV", null));
        // setDevices and setSelectedDevice leave the TV listed and marked, as a user tap would,
        // before the listener is called directly.
        page.deviceAdapter.setDevices(Collections.singletonList(tv), false);
        page.deviceAdapter.setSelectedDevice(tv);
        // The hand-built device lacks the service a player needs, so connecting fails.
        page.deviceAdapter.deviceSelectListener.apply(tv);
        // The failure releases the player, clears the selection, shows the cause in a toast and
        // starts no control page.
        assertNull(DlnaManager.getInstance().getPlayer());
        assertNull(page.deviceAdapter.selectedDevice);
        assertEquals("连接设备失败:Service not found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
