/*
 * Writes a minimal one-page PDF into the app cache, routes to /viewpdf with its encoded file URI,
 * and follows each hop. The route starts SingleFileRouter, which starts the viewer and finishes
 * itself during setup. The viewer is built from that intent and polled until its PDF view has a
 * renderer or the page finishes. The test then checks that the page stayed open with the share
 * icon shown.
 */
package com.vallenix.android.pdf.viewer;

import android.app.Activity;
import android.content.Intent;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.uni.UniApplication;
import com.vallenix.downloader.singlefile.SingleFileRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A local PDF opened through /viewpdf goes to the PDF viewer with sharing on, which opens the file (the platform
 * PDF renderer has no native part on this host, so its pages are not drawn here).
 */
@RunWith(RobolectricTestRunner.class)
public class PdfViewActivityTest {
    /**
     * The ASCII bytes written to note.pdf: one catalog, one page tree and a single page.
     */
    static final String PDF = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 300]>>endobj\n"
            + "trailer<</Root 1 0 R>>\n%%EOF\n";

    @Test
    public void localPdfOpensInTheViewer() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        // Privacy and app init come before routing, as in the other screen tests.
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PDF.getBytes(StandardCharsets.US_ASCII));
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The file URI is encoded so its colon and slashes travel as one url query value.
        assertTrue(Router.getInstance().open(host, "/viewpdf?url=" + Uri.encode("file://" + file.getAbsolutePath())));
        Intent hop = shadowOf(host).getNextStartedActivity();
        assertEquals(SingleFileRouter.class.getName(), hop.getComponent().getClassName());
        SingleFileRouter router = Robolectric.buildActivity(SingleFileRouter.class, hop).setup().get();
        // SingleFileRouter does its work during setup and is already finishing afterwards.
        assertTrue(router.isFinishing());
        Intent viewer = shadowOf(router).getNextStartedActivity();
        // Skips other recorded starts until the viewer's; if none is found, viewer ends up null
        // and the assertion below fails.
        while (viewer != null && !PdfViewActivity.class.getName().equals(viewer.getComponent().getClassName())) {
            viewer = shadowOf(router).getNextStartedActivity(); // a finished task root first brings up the home
        }
        assertEquals(PdfViewActivity.class.getName(), viewer.getComponent().getClassName());

        PdfViewActivity page = Robolectric.buildActivity(PdfViewActivity.class, viewer).setup().get();
        // Waits up to about 4 s for a renderer, stopping early if the page finishes, so the next
        // two assertions tell those outcomes apart.
        for (int i = 0; i < 200 && page.pdfView.getPdfRender() == null && !page.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertFalse(page.isFinishing());
        assertTrue(page.pdfView.getPdfRender() != null);
        // the file is read as a local path; sharing, asked for by the route, shows once the file is set
        assertEquals(View.VISIBLE, page.titleBar.getRightImgageView().getVisibility());
    }
}
