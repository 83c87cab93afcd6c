/*
 * Opens the scan help page through ScanNavigator with and without the enter button and checks
 * where that button leads. openHelp starts from a plain host activity, takes the intent
 * ScanNavigator started and builds the help page from it. The flag therefore reaches the page the
 * same way it does when the app runs.
 */
package com.vallenix.android.module.scan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.vallenix.android.module.scan.zxing.ZXingScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ScanNavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The scan help page: opened from the scanner it only explains; opened with the enter button it leads on to the
 * scanner, which then offers the help entry again.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanHelpActivityTest {

    /**
     * showEnterView is passed straight to openScanHelp; the page reads it back from the intent.
     */
    static ScanHelpActivity openHelp(boolean showEnterView) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ScanNavigator.openScanHelp(host, showEnterView);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ScanHelpActivity.class, intent).setup().get();
    }

    @Test
    public void enterButtonLeadsToTheScanner() {
        ScanHelpActivity page = openHelp(true);
        assertEquals(View.VISIBLE, page.enterView.getVisibility());
        page.enterView.performClick();
        // Clicking enter finishes the help page and starts ZXingScanActivity; the scanner built
        // from that intent has showScanHelpEntry set.
        assertTrue(page.isFinishing());
        Intent scan = shadowOf(page).getNextStartedActivity();
        assertEquals(ZXingScanActivity.class.getName(), scan.getComponent().getClassName());
        ZXingScanActivity scanner = Robolectric.buildActivity(ZXingScanActivity.class, scan).setup().get();
        assertTrue(scanner.showScanHelpEntry);
    }

    @Test
    public void fromTheScannerItOnlyExplains() {
        ScanHelpActivity page = openHelp(false);
        // With the flag false the enter view is GONE and the page only explains.
        assertEquals(View.GONE, page.enterView.getVisibility());
    }
}
