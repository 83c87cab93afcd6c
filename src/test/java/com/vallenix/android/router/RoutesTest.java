/*
 * Opens every activity route in the router's table from a plain host activity and renders each
 * one. After the app start, the casting service's binder is registered, and the route list is
 * read. Each route path then has its placeholders filled and is opened through the router. The
 * intent it starts is built into the target screen, driven through setup and drawn once by draw.
 * Failures are collected instead of thrown, so one run reports every broken route with its path
 * and class.
 */
package com.vallenix.android.router;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.vallenix.android.dlna.DLNABrowserService;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.shenlun.questions.ShenlunCategory;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.uni.UniApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every screen of the route tables in the build opens from its path through the app's router, as the app
 * started it (route tables loaded at start), gets through onCreate/onStart/onResume and draws its first frame.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoutesTest {

    @Test
    @SuppressWarnings("unchecked")
    public void everyRoutedScreenOpens() {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Application app = RuntimeEnvironment.getApplication();
        // as on a device, binding the casting service hands back the service's own binder
        Intent upnp = new Intent(app, DLNABrowserService.class);
        // The service is created once here, so every screen that binds this intent during the loop
        // gets this same binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(upnp, upnp.getComponent(),
                Robolectric.buildService(DLNABrowserService.class, upnp).create().get().onBind(upnp));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The loop and the count in the final message both use this copy of the router's route
        // collection.
        List<RouteMeta> routes = new ArrayList<>(Router.getInstance().routes);
        // Guards against an empty or barely loaded table, which would otherwise let the loop pass
        // with nothing checked.
        assertTrue(routes.size() > 50);
        List<String> failed = new ArrayList<>();
        for (RouteMeta meta : routes) {
            // Non-activity routes are skipped but still counted in routes.size() in the failure
            // message.
            if (meta.type != RouteMeta.Type.ACTIVITY) {
                continue;
            }
            // The first replacement turns an alternation placeholder into its first choice, e.g.
            // "/{p:(gwy|sy)}/home" becomes "/gwy/home". The second turns any other placeholder,
            // with or without a pattern, into "1", e.g. "/lecture/{id:\\d+}" becomes "/lecture/1".
            // The order matters, because the second pattern would also match alternation
            // placeholders and turn them into "1".
            String path = meta.path.replaceAll("\\{\\w+:\\((\\w+)\\|[^}]*\\}", "$1").replaceAll("\\{\\w+(:[^}]*)?\\}", "1");
            RouteRequest.RouteRequestBuilder request = new RouteRequest.RouteRequestBuilder().path(path);
            // This is the one route given an extra param, a fresh ShenlunCategory.
            if (path.equals("/shenlun/question/list")) {
                request.param("shenlunCategory", new ShenlunCategory());
            }
            // When open returns false, no activity was started, so there is no intent to read and
            // the route is recorded and skipped.
            if (!Router.getInstance().open(host, request.build())) {
                failed.add(path + ": not routed");
                continue;
            }
            Intent intent = shadowOf(host).getNextStartedActivity();
            try {
                // The screen class is loaded by name from the started intent's component, not
                // taken from meta.clazz, so what is tested is what the router actually started.
                Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                draw(Robolectric.buildActivity(screen, intent).setup().get().getWindow().getDecorView());
            } catch (Throwable e) {
                failed.add(path + " " + meta.clazz.getSimpleName() + ": " + e);
            }
        }
        assertTrue(failed.size() + " of " + routes.size() + " failed:\n" + String.join("\n", failed), failed.isEmpty());
    }

    /** Draws the window once at the screen's size, as a device draws its first frame. */
    public static void draw(View decor) {
        int width = decor.getResources().getDisplayMetrics().widthPixels;
        int height = decor.getResources().getDisplayMetrics().heightPixels;
        // EXACTLY specs force the decor view to the full display size before layout, so every
        // child is measured and laid out as it is on a screen.
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        // Drawing into a real ARGB bitmap runs each view's draw code, so errors thrown only while
        // drawing surface here.
        decor.draw(new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)));
    }
}
