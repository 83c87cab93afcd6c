/*
 * Shows the chosen lecture's HTML description in a web view placed inside a nested scroll view.
 * When the host activity is a LectureDetailHost, the fragment observes its lecture detail and
 * re-renders on each update. renderDetail wraps the description in a fixed page, rewrites pixel
 * sizes and loads the result as base64 data.
 */
package com.vallenix.android.ke.detail.contents;

import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.ke.detail.LectureSPUDetail;
import com.vallenix.android.webview.FbWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.LectureDetailHost;

import java.nio.charset.StandardCharsets;

public class LectureDetailFragment extends FbFragment {
    public FbWebView webView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If the activity is not a LectureDetailHost, nothing is observed and the web view stays
        // empty.
        if (getActivity() instanceof LectureDetailHost) {
            ((LectureDetailHost) getActivity()).get().getLectureDetail().observe(this, this::renderDetail);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NestedScrollView scrollView = new NestedScrollView(container.getContext());
        webView = new FbWebView(container.getContext());
        // WRAP_CONTENT height lets the web view grow to fit its content, so the outer
        // NestedScrollView does the scrolling.
        scrollView.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return scrollView;
    }

    public final void renderDetail(LectureSPUDetail detail) {
        // detail must be non-null; a null chosen lecture gives an empty body. The regexes turn
        // each width="Npx" into width="100%" and drop height="Npx", so width="640px"
        // height="360px" becomes width="100%" with no height and the content scales to the screen
        // width.
        String html = String.format("<html>" +
                        "<head>" +
                        "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=utf-8\">" +
                        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">" +
                        "<style type=\"text/css\">p{margin-block-start: 0px;margin-block-end: 0px;}body{margin:0px;}</style>" +
                        "</head>" +
                        "<body>%s</body>" +
                        "<html>",
                detail.getChosenLecture() != null ? detail.getChosenLecture().getDesc() : ""
        ).replaceAll("width=\"[0-9]+px\"", "width=\"100%\"").replaceAll("height=\"[0-9]+px\"", "");
        String mimeType = "text/html; charset=UTF-8";
        String encoding = "base64";
        // Base64 keeps characters such as % and # in the markup from being read as URL syntax by
        // loadData; the "base64" encoding argument tells the web view to decode it.
        html = Base64.encodeToString(html.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING);
        WebView nbsWebView = webView;
        nbsWebView.loadData(html, mimeType, encoding);
        // Reports the same load, with identical arguments, to the SensorsData auto-track helper.
        SensorsDataAutoTrackHelper.loadData2(nbsWebView, html, mimeType, encoding);
    }
}
