/*
 * Route-only activity that opens the url passed in as a request parameter and then finishes. A url
 * whose path ends in .pdf goes to the /pdf/view route with sharing on; any other url goes to
 * PdfOpener.
 */
package com.vallenix.downloader.singlefile;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.PdfOpener;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * Opens one file given by its url: a PDF goes to the in-app viewer, anything else to the app the
 * system picks. Has no screen of its own.
 */
@Route({"/viewpdf", "/jingpinban/material"})
public class SingleFileRouter extends BaseActivity {

    @RequestParam
    public String url;

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (TextUtils.isEmpty(url)) {
            showIllegalCallAndFinish();
            return;
        }
        // Only the path is tested, so a query or fragment after the file name does not hide the
        // extension; the test ignores case, so a path ending in .PDF matches too.
        String path = Uri.parse(url).getPath();
        if (path != null && path.toLowerCase().endsWith(".pdf")) {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.setPath("/pdf/view");
            builder.addParam("enableShare", Boolean.TRUE);
            builder.addParam("pdfUri", url);
            Router.getInstance().openRequest(this, builder.build());
        } else {
            PdfOpener.open(this, url);
        }
        // Reached after either branch, so this page never stays on screen.
        finish();
    }
}
