/*
 * Builds WayImage items through their Parcelable creator, routes them as the images parameter to
 * the site-way page, and checks that its list shows one row per image, in order.
 */
package com.vallenix.android.module.studyroom.way;

import android.app.Activity;
import android.os.Parcel;

import com.vallenix.android.module.studyroom.home.data.WayImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A study site's route guide: the way pictures the site page hands over, one under another.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteWayActivityTest {

    /**
     * The parcel holds only the url string, which the creator must read first; setDataPosition(0)
     * rewinds it after writing so the read starts at the url.
     */
    private static WayImage image(String url) {
        Parcel parcel = Parcel.obtain();
        parcel.writeString(url);
        parcel.setDataPosition(0);
        return WayImage.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void theSitesWayPicturesShow() {
        List<WayImage> images = new ArrayList<>();
        images.add(image("http://localhost/way1.png"));
        images.add(image("http://localhost/way2.png"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder()
                .path("/studysite/way").param("images", images).build()));
        SiteWayActivity page = Robolectric.buildActivity(SiteWayActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Two images in, two adapter rows out.
        assertEquals(2, page.binding.listView.getAdapter().getItemCount());
        // way2 at index 1 shows the order survived routing.
        assertEquals("http://localhost/way2.png", page.images.get(1).getUrl());
    }
}
