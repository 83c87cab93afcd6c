/*
 * Drives the router's WeChat subscribe and mini-program routes under Robolectric, where no WeChat
 * app is installed. The helper open routes a URL from a plain host activity, reads the intent the
 * host was asked to start, and builds that screen with the same intent so its parameters arrive as
 * the router set them. A local broadcast receiver is registered before the first route and
 * collects each subscribe result. The main looper is idled after each launch so posted toasts,
 * finishes and broadcasts have run before the checks.
 */
package com.vallenix.android.sundries.miniapp;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The WeChat subscribe and mini-program routes, with WeChat not installed here: each says so and closes, and the
 * subscribe route still answers its caller with a failed result.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatLaunchersTest {

    /**
     * Fails if the router declines the URL. Otherwise it resolves the started intent's component
     * by class name, so whatever Activity subclass the route picks can be built. A missing class
     * becomes an AssertionError instead of a checked exception, so callers need not declare it.
     */
    static Activity open(Activity host, String url) {
        assertTrue(Router.getInstance().open(host, url));
        Intent intent = shadowOf(host).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void withoutWechatBothRoutesSaySoAndClose() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        LocalBroadcastManager.getInstance(host).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Defaults to true, so an answer without the extra counts as success and cannot
                // pass the false check below by accident.
                results.add(intent.getBooleanExtra("subscribe_result", true));
            }
        }, new IntentFilter("wx_subscribe_msg_result"));

        Activity subscribe = open(host, "/wechat/subscribe?templateID=t1&scene=3&source=home");
        ShadowLooper.idleMainLooper();
        assertTrue(subscribe instanceof WechatSubscribeMsgLauncher);
        // The scene value 3 from the query must reach the launcher as a number.
        assertEquals(3, ((WechatSubscribeMsgLauncher) subscribe).scene);
        assertTrue(subscribe.isFinishing());
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        // Exactly one answer per launch; a second send would make the size 2.
        assertEquals(1, results.size());
        assertEquals(false, results.get(0));

        // The href is percent-encoded so its slash stays inside the one query value.
        Activity miniapp = open(host, "/wechat/miniapp?originId=gh_1&href=pages%2Findex");
        ShadowLooper.idleMainLooper();
        assertEquals("gh_1", ((WechatMiniAppLauncher) miniapp).originId);
        assertTrue(miniapp.isFinishing());
        assertEquals("无法跳转到微信小程序", ShadowToast.getTextOfLatestToast());
    }
}
