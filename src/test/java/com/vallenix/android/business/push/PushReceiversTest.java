/*
 * Calls each push platform's receiver the way its SDK would and checks two outcomes. An arrived
 * message leads to a local broadcast tagged with platform and type. A registration id is saved in
 * SharedPrefs file push under key reg_id.N. The platform numbers seen here are 2, 3 and 5 for the
 * Xiaomi, Huawei and Vivo receivers.
 */
package com.vallenix.android.business.push;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.hms.push.RemoteMessage;
import com.vallenix.android.business.push.plats.huawei.HuaweiMessageReceiver;
import com.vallenix.android.business.push.plats.vivo.VivoMessageReceiver;
import com.vallenix.android.business.push.plats.xiaomi.XiaomiMessageReceiver;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.SharedPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The push platforms' receivers as their SDKs call them: an arriving message is broadcast to the app with its
 * platform and type, and a registration id or token is kept per platform.
 */
@RunWith(RobolectricTestRunner.class)
public class PushReceiversTest {

    /**
     * Collects every arrived broadcast; JUnit makes a new instance per test method, so each test
     * starts with it empty.
     */
    final List<Intent> arrived = new ArrayList<>();

    @Before
    public void listen() {
        // Registered before each test so that broadcasts sent during the test are caught.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                arrived.add(intent);
            }
        }, new IntentFilter("com.vallenix.action.push.arrived"));
    }

    Intent lastArrived(Application app) {
        // LocalBroadcastManager delivers through the main looper, so idling hands over pending
        // broadcasts; if none arrived, the get throws IndexOutOfBoundsException.
        shadowOf(Looper.getMainLooper()).idle();
        return arrived.get(arrived.size() - 1);
    }

    @Test
    public void xiaomiMessagesAndRegistration() {
        Application app = RuntimeEnvironment.getApplication();
        MiPushMessage message = new MiPushMessage();
        message.messageId = "m1";
        // passThrough 1 comes back as push.type 1 on a broadcast with push.plat 2.
        message.passThrough = 1;
        message.extra.put("url", "/home");
        new XiaomiMessageReceiver().onReceive(app, new Intent().putExtra("message", message));
        Intent arrived = lastArrived(app);
        assertEquals(2, arrived.getIntExtra("push.plat", -1));
        assertEquals(1, arrived.getIntExtra("push.type", -1));

        MiPushCommandMessage failed = new MiPushCommandMessage();
        failed.command = "register";
        failed.resultCode = 70000001;
        // A register command with this result code stores nothing; it runs before the success case
        // because a saved id persists in SharedPrefs.
        new XiaomiMessageReceiver().onReceive(app, new Intent().putExtra("message", failed));
        assertNull(SharedPrefs.getString("push", "reg_id.2", null));

        MiPushCommandMessage registered = new MiPushCommandMessage();
        registered.command = "register";
        registered.commandArguments.add("xiaomi-reg-id");
        // A successful register stores its first command argument as the id.
        new XiaomiMessageReceiver().onReceive(app, new Intent().putExtra("message", registered));
        assertEquals("xiaomi-reg-id", SharedPrefs.getString("push", "reg_id.2", null));
    }

    @Test
    public void huaweiServiceMessageAndToken() {
        Application app = RuntimeEnvironment.getApplication();
        RemoteMessage message = new RemoteMessage();
        message.messageId = "h1";
        message.data = "{\"title\":\"t\",\"url\":\"/home\"}";
        // This receiver is a service, so each start command builds its own instance: one carries a
        // message, the other a token.
        Robolectric.buildService(HuaweiMessageReceiver.class, new Intent().putExtra("message", message)).create().startCommand(0, 1);
        assertEquals(3, lastArrived(app).getIntExtra("push.plat", -1));

        Robolectric.buildService(HuaweiMessageReceiver.class, new Intent().putExtra("token", "hms-token")).create().startCommand(0, 2);
        assertEquals("hms-token", SharedPrefs.getString("push", "reg_id.3", null));
    }

    @Test
    public void vivoRegistration() {
        Application app = RuntimeEnvironment.getApplication();
        // The regId extra is stored as reg_id.5 without any message or command wrapper.
        new VivoMessageReceiver().onReceive(app, new Intent().putExtra("regId", "vivo-reg-id"));
        assertEquals("vivo-reg-id", SharedPrefs.getString("push", "reg_id.5", null));
    }
}
