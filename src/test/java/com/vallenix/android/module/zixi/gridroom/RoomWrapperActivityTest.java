/*
 * Opens a study room through the router with a path ending in playback, then checks that the
 * wrapper activity shows the playback fragment. Consent and application initialisation come first.
 * Audio, camera and storage permissions are granted up front on the application shadow. The
 * wrapper is built from the intent the host was asked to start.
 */
package com.vallenix.android.module.zixi.gridroom;

import android.Manifest;
import android.app.Activity;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.zixi.gridroom.analysis.GridLayoutPlaybackFragment;
import com.vallenix.android.uni.UniApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A lesson's room opened with "playback" (the study-room home's past lessons) shows the room's playback. */
@RunWith(RobolectricTestRunner.class)
public class RoomWrapperActivityTest {

    @Test
    public void aPlaybackRoomShowsThePlaybackFragment() {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The route is built with the request builder; the trailing playback segment selects the
        // mode under test.
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder().path("/zixi/room/5/9/playback").build()));
        RoomWrapperActivity room = Robolectric.buildActivity(RoomWrapperActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // One idle runs work posted during start-up, such as fragment transactions, before the
        // current fragment is read.
        ShadowLooper.idleMainLooper();
        // The fragment's string form is the failure message, so a wrong choice names the fragment
        // actually shown.
        assertTrue(String.valueOf(room.currentFragment), room.currentFragment instanceof GridLayoutPlaybackFragment);
    }
}
