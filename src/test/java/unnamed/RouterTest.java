/*
 * Exercises Router with routes registered by hand. open matches a path against route patterns and
 * starts the route's activity with path variables and query parameters as extras. inject then
 * copies those extras into fields marked PathVariable or RequestParam. setUp clears the routes
 * held by the getInstance object, so each test sees only its own routes.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.model.RouteMeta;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterTest {
    /**
     * token is filled from {token}, from keeps its initializer when absent, and count also accepts
     * the name n and is read as an int.
     */
    public static class Target {
        @PathVariable
        public String token;
        @RequestParam
        public String from = "";
        @RequestParam(alternate = "n")
        public int count;
    }

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().routes.clear();
        Router.getInstance().routes.add(new RouteMeta("/account/user/reset_phone/{token}", Integer.MAX_VALUE,
                Activity.class, RouteMeta.Type.ACTIVITY));
    }

    @Test
    public void openStartsTheRoutedScreenWithPathVariablesAndParameters() {
        assertTrue(Router.getInstance().open(activity, "/account/user/reset_phone/t42?from=welcome&n=3"));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity.class.getName(), started.getComponent().getClassName());
        Target target = new Target();
        Router.getInstance().inject(started.getExtras(), target);
        assertEquals("t42", target.token);
        assertEquals("welcome", target.from);
        // n=3 arrives as text and reaches the int count through its alternate name.
        assertEquals(3, target.count);
    }

    @Test
    public void anEscapedAmpersandInAWebStylePageQueryStaysInItsValue() {
        Router.getInstance().routes.add(new RouteMeta("/#/account/user/reset_phone/{token}", Integer.MAX_VALUE,
                Activity.class, RouteMeta.Type.ACTIVITY));
        // %26 is decoded only after the query is split on &, so from keeps a&b whole.
        assertTrue(Router.getInstance().open(activity, "/#/account/user/reset_phone/t42?from=a%26b"));

        Target target = new Target();
        Router.getInstance().inject(shadowOf(activity).getNextStartedActivity().getExtras(), target);
        assertEquals("t42", target.token);
        assertEquals("a&b", target.from);
    }

    @Test
    public void aPathNothingServesStartsNothing() {
        // A path lacking the token segment does not match the {token} route.
        assertFalse(Router.getInstance().open(activity, "/account/user/reset_phone"));
        assertFalse(Router.getInstance().open(activity, "/nothing/here"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void missingParametersKeepTheirDefaults() {
        Target target = new Target();
        Router.getInstance().inject(new Bundle(), target);
        assertEquals("", target.from);
        assertEquals(0, target.count);
    }
}
