package com.vallenix.android.router;

import android.app.Activity;
import android.content.Intent;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.uni.UniApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.Router;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every screen of the route tables in the build opens from its path through the app's router, as the app
 * started it (route tables loaded at start), and gets through onCreate/onStart/onResume.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {

    @Test
    @SuppressWarnings("unchecked")
    public void everyRoutedScreenOpens() {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<RouteMeta> routes = new ArrayList<>(Router.getInstance().routes);
        assertTrue(routes.size() > 50);
        List<String> failed = new ArrayList<>();
        for (RouteMeta meta : routes) {
            if (meta.type != RouteMeta.Type.ACTIVITY) {
                continue;
            }
            String path = meta.path.replaceAll("\\{\\w+\\}", "1");
            if (!Router.getInstance().open(host, path)) {
                failed.add(path + ": not routed");
                continue;
            }
            Intent intent = shadowOf(host).getNextStartedActivity();
            try {
                Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                Robolectric.buildActivity(screen, intent).setup();
            } catch (Throwable e) {
                failed.add(path + " " + meta.clazz.getSimpleName() + ": " + e);
            }
        }
        assertTrue(failed.size() + " of " + routes.size() + " failed:\n" + String.join("\n", failed), failed.isEmpty());
    }
}
