/*
 * Runs the pen pairing screen and the pen settings screen. readyTheHost gives the app the
 * Bluetooth LE feature, location and storage permissions, an enabled adapter and an enabled GPS
 * provider, then builds a plain host activity from which open() routes to each screen. The connect
 * test plays the pen's part by calling didConnect on the CurrentPenManager delegate directly, and
 * the settings page then reads the pen that call stored. For one test, SlowBluetooth replaces
 * enable() so the adapter stays turning on until a state-change broadcast arrives.
 */
package com.vallenix.android.smartpen.pair;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.view.View;
import android.widget.RadioButton;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.smartpen.config.PenConfigActivity;
import com.vallenix.android.smartpen.manager.Pen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CurrentPenManager;
import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pairing a pen in two steps (search, then connect) that ends with RESULT_OK when the pen connects, and the pen's
 * settings page, which offers pairing without a pen and shows the connected pen's name and colour.
 */
@RunWith(RobolectricTestRunner.class)
public class PairActivityTest {
    private Activity host;

    @Before
    public void readyTheHost() {
        Application app = RuntimeEnvironment.getApplication();
        // The page can then see Bluetooth LE support, location permission, storage permissions, an
        // enabled adapter and an enabled GPS provider.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Both screens are opened from this same host in the connect test, so the route's started
        // intents queue up on it in order.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The Router must accept the path. The intent it started from the host builds the screen, and
     * the idle runs work posted during startup before any assertion.
     */
    private <T extends Activity> T open(String path, Class<T> screen) {
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder().path(path).build()));
        T page = Robolectric.buildActivity(screen, shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return page;
    }

    @Test
    public void aFoundPenConnectsAndThePageAnswersOk() {
        PairActivity page = open("/smartpen/pair", PairActivity.class);
        // Before the search view is tapped, the tip title holds the first step's text; after the
        // tap it switches to the second step's text and the progress view becomes visible.
        assertEquals("设备查找", page.tipTitleView.getText().toString());
        page.pairSearchView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("设备连接", page.tipTitleView.getText().toString());
        assertEquals(View.VISIBLE, page.pairProgressView.getVisibility());

        BluetoothDevice pen = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        // Calls the delegate's didConnect with a device made from a fixed MAC, passing the other
        // two arguments as they stand.
        CurrentPenManager.getInstance().delegate.didConnect(pen, 0, 2);
        ShadowLooper.idleMainLooper();
        // A connection ends the page: it is finishing, with RESULT_OK, and the manager's current
        // pen holds the same MAC.
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("00:11:22:33:44:55", CurrentPenManager.getInstance().getCurrentPen().macAddress);

        // The settings page is opened after the connection, so it shows the pen stored above: the
        // settings container is visible and the name matches the expected string.
        PenConfigActivity config = open("/smartpen/config", PenConfigActivity.class);
        assertEquals(View.VISIBLE, config.configContainer.getVisibility());
        assertEquals("示例智慧笔", config.nameView.getText().toString());
        // The colour is read from the tag of the checked radio button, which must be BLACK.
        RadioButton checked = config.colorGroup.findViewById(config.colorGroup.getCheckedRadioButtonId());
        assertEquals(Pen.PenColor.BLACK, checked.getTag());
    }

    @Test
    @Config(shadows = PairActivityTest.SlowBluetooth.class)
    public void switchingBluetoothOnWaitsUntilItIsOn() {
        // The adapter is off before the page opens, so the page shows an AlertDialog. Its positive
        // button calls enable(), which SlowBluetooth leaves in TURNING_ON, and the tip title must
        // stay empty.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_OFF);
        PairActivity page = open("/smartpen/pair", PairActivity.class);
        ((AlertDialog) ShadowDialog.getLatestDialog()).positiveBtn.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", page.tipTitleView.getText().toString());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON);
        // Only after the state is ON and an ACTION_STATE_CHANGED broadcast with EXTRA_STATE ON is
        // sent does the title show the search step.
        page.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        ShadowLooper.idleMainLooper();
        assertEquals("设备查找", page.tipTitleView.getText().toString());
    }

    /** Bluetooth that, like a device's, is still turning on when enable() returns. */
    @Implements(BluetoothAdapter.class)
    public static class SlowBluetooth extends ShadowBluetoothAdapter {
        /**
         * Sets the state to TURNING_ON and reports success without ever reaching ON, so the page
         * has to wait for the broadcast.
         */
        @Implementation
        protected boolean enable() {
            setState(BluetoothAdapter.STATE_TURNING_ON);
            return true;
        }
    }

    @Test
    public void withoutAPenTheSettingsOfferPairing() {
        // The pen field is cleared directly, so the page finds no pen whatever an earlier
        // didConnect call stored.
        CurrentPenManager.getInstance().pen = null;
        PenConfigActivity config = open("/smartpen/config", PenConfigActivity.class);
        // With no pen, the settings container is GONE and the empty container, which offers
        // pairing, is VISIBLE.
        assertEquals(View.GONE, config.configContainer.getVisibility());
        assertEquals(View.VISIBLE, config.emptyContainer.getVisibility());
    }
}
