/*
 * Runs the app inside Robolectric as a command-line tool rather than a check of fixed outcomes. It
 * opens a first screen and then, per hop, runs the main looper (longer when a local API server
 * answers) and applies the queued tap steps. It then prints the activity's view tree with any
 * toast and dialog, and builds the activity that screen started next. Steps a screen could not use
 * carry over to the next one, and the last printed tree is drawn to a PNG at the end.
 */
package com.vallenix.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): boots the application from the manifest, starts its launcher activity, or opens
 * -Droute=/path through the app's Router, follows the screens each one opens (-Dhops, default 3), and prints
 * every screen and dialog it shows as a view tree with its texts; the last one is written to target/screen.png.
 * -Dagree=true presses "agree" on the first-start privacy dialog.
 * -Dapi=DIR starts LocalApiServer answering each request with DIR/<request path>.json, or 404 without one.
 * -Dtaps=STEPS runs comma-separated steps on the shown screen (its dialog when one shows) before following on:
 * "name" taps the view with that id name, "name=text" types the text into it ("a/b" is view b inside view a),
 * "/path" opens that route from the screen; steps whose view the screen lacks wait for the next screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ProgramStart {

    @Test
    public void start() throws Exception {
        String api = System.getProperty("api", "");
        // Each request path maps to a file under the api directory, so path /a/b reads
        // DIR/a/b.json.
        LocalApiServer server = api.isEmpty() ? null : LocalApiServer.start((path, query, body) -> answer(path, new File(api, path + ".json")));
        // Splitting an empty property gives one empty string; removing it leaves no steps.
        Deque<String> steps = new ArrayDeque<>(Arrays.asList(System.getProperty("taps", "").split(",")));
        steps.remove("");
        String route = System.getProperty("route", "");
        Activity screen;
        if (route.isEmpty()) {
            // A bare host activity fires the launcher intent, so the first screen is built by next
            // like every later one.
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            host.startActivity(host.getPackageManager().getLaunchIntentForPackage(host.getPackageName()));
            screen = next(host);
        } else {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            Router.getInstance().open(host, route);
            screen = next(host);
        }
        View shown = null;
        // Counts screens, not taps: with hops 3 at most three screens are shown, and fewer when a
        // screen starts nothing next.
        for (int hop = Integer.getInteger("hops", 3); screen != null && hop > 0; hop--) {
            settle(server);
            // Steps run before printing, so the printed tree shows the screen after its edits and
            // taps.
            tap(screen, steps, server);
            shown = print(screen.getClass().getName(), screen.getWindow().getDecorView());
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("  toast \"" + ShadowToast.getTextOfLatestToast() + '"');
                // Cleared so that a toast is reported only on the hop where it was shown.
                ShadowToast.reset();
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                shown = print(dialog.getClass().getName(), dialog.getWindow().getDecorView());
                // Boolean.getBoolean reads the system property named agree; only the privacy
                // dialog's positive button is pressed, and a dialog without it stays open.
                if (Boolean.getBoolean("agree")) {
                    View agree = dialog.findViewById(com.vallenix.android.bangong.R.id.btn_privacy_positive);
                    if (agree != null) {
                        agree.performClick();
                        ShadowLooper.idleMainLooper();
                    }
                }
            }
            // Consumes the next started intent, so each started activity is followed once.
            screen = next(screen);
        }
        if (shown != null) {
            writePng(shown, new File("target/screen.png"));
        }
        if (server != null) {
            server.stop();
        }
    }

    private static String answer(String path, File file) {
        try {
            // A missing or unreadable file becomes the server's NOT_FOUND answer, logged as 404.
            String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            System.out.println("request " + path + " <- " + file);
            return json;
        } catch (IOException e) {
            System.out.println("request " + path + " <- 404");
            return LocalApiServer.NOT_FOUND;
        }
    }

    /** runs the main looper; with the server, for a while, so that its answers arrive */
    private static void settle(LocalApiServer server) throws InterruptedException {
        // Without a server this is one looper pass; with one it is thirty passes 50 ms apart,
        // about 1.5 s for answers to come back.
        for (int i = server == null ? 1 : 30; i > 0; i--) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(server == null ? 0 : 50);
        }
    }

    private static void tap(Activity screen, Deque<String> steps, LocalApiServer server) throws InterruptedException {
        // The start request pending before the steps; a step that starts an activity changes what
        // peek returns and ends this screen's steps.
        Intent started = shadowOf(screen.getApplication()).peekNextStartedActivity();
        while (!steps.isEmpty() && shadowOf(screen.getApplication()).peekNextStartedActivity() == started) {
            String step = steps.peek();
            Dialog dialog = ShadowDialog.getLatestDialog();
            View view = (dialog != null && dialog.isShowing() ? dialog.getWindow() : screen.getWindow()).getDecorView();
            // Walks a path such as a/b from the dialog's or window's root, looking b up inside a;
            // any text after = plays no part here.
            for (String name : step.split("=")[0].split("/")) {
                view = view == null ? null : view.findViewById(screen.getResources().getIdentifier(name, "id", screen.getPackageName()));
            }
            // A missing view leaves the step queued for the next screen; only a step starting with
            // / goes on, to be opened as a route.
            if (view == null && !step.startsWith("/")) {
                return;
            }
            System.out.println("-- " + steps.pop());
            if (view == null) {
                // The whole step text is passed to the Router as the route.
                Router.getInstance().open(screen, step);
            } else if (step.contains("=")) {
                ((TextView) view).setText(step.substring(step.indexOf('=') + 1));
            } else {
                view.performClick();
            }
            settle(server);
        }
    }

    private static Activity next(Activity from) {
        Intent intent = shadowOf(from.getApplication()).getNextStartedActivity();
        // An intent without a component names no class, so it ends the walk like no intent at all.
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start and resume with the started intent,
            // so it reads its extras as it would in the app.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            System.out.println("no screen class " + intent.getComponent().getClassName());
            return null;
        }
    }

    private static View print(String title, View root) {
        System.out.println("== " + title);
        print(root, "  ");
        return root;
    }

    private static void print(View view, String indent) {
        // Skips INVISIBLE and GONE views together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // Ids made at run time have no resource entry and throw here; such views print
                // without a name.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void writePng(View view, File file) throws Exception {
        // A view that was never laid out measures 0, so 1080×1920 pixels is used instead.
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + file.getAbsolutePath());
    }
}
