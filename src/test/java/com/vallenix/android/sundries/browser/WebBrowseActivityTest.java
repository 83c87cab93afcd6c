/*
 * Routes to /browser with a url param and checks what the web page loads, the title it reads from
 * the url, and its JavaScript bridges. The bridges are fetched from the shadow WebView by name and
 * called directly, as page script would call them. Scan starts the scanner for a result, and share
 * opens the share sheet. Tapping WeChat there shows a not-installed toast, and pay shows a toast
 * for an unsupported channel. A second test checks that a percent sign in the title is decoded
 * once.
 */
package com.vallenix.android.sundries.browser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.vallenix.android.business.common.browser.Browser;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.pay.webinterface.PayWebInterface;
import com.vallenix.android.module.scan.JsScan;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.webinterface.ShareWebInterface;
import com.vallenix.android.uni.UniApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web page opened by the /browser route loads its url with the title the url names, and its WebView carries
 * the JS bridges the app registers at start: the page's scan call opens the scanner for a result, and its share
 * call opens the share sheet, where a platform the stand-ins answer as not installed says so; its pay call takes
 * only the channels the app pays by.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBrowseActivityTest {

    @Test
    public void theRoutedPageLoadsItsUrlAndAnswersTheJsBridges() {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The title query is percent-encoded, and the page is expected to show it decoded as "帮助".
        String url = "https://m.vallenix.com/page?title=%E5%B8%AE%E5%8A%A9";
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder().path("/browser")
                .param("url", url).build()));
        Intent intent = shadowOf(host).getNextStartedActivity();
        WebBrowseActivity page = Robolectric.buildActivity(WebBrowseActivity.class, intent).setup().get();

        ShadowWebView web = shadowOf((android.webkit.WebView) page.webView);
        // The url already has a query, so Browser.extraQuery is appended after "&".
        assertEquals(url + "&" + Browser.extraQuery, web.getLastLoadedUrl());
        assertEquals("帮助", page.title);
        // onPageFinished is called by hand, because the shadow WebView loads nothing and never
        // reports a finished page itself.
        web.getWebViewClient().onPageFinished(page.webView, url);

        ((JsScan) web.getJavascriptInterface(JsScan.JS_CLASS)).scan();
        // The scanner is started for a result, with the router path in the url extra and
        // returnScanResult passed as the string "true".
        Intent scan = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals("/scan", scan.getStringExtra("com.vallenix.android.router.url"));
        assertEquals("true", scan.getStringExtra("returnScanResult"));

        ((ShareWebInterface) web.getJavascriptInterface(ShareWebInterface.NAME))
                .share("{\"title\":\"t\",\"url\":\"" + url + "\",\"shareTypes\":[1,4]}");
        // Idling lets the share fragment's transaction commit before it is looked up by tag.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ((DialogFragment) page.getSupportFragmentManager()
                .findFragmentByTag(ShareWebInterface.WebShareFragment.class.getName())).getDialog();
        assertTrue(dialog instanceof ShareDialog);
        ViewGroup apps = ((ShareDialog) dialog).appContainerView;
        // The two share types in the call give two app entries, with 微信 first.
        assertEquals(2, apps.getChildCount());
        assertEquals("微信", ((TextView) apps.getChildAt(0).findViewById(com.vallenix.android.module.share.R.id.share_app_name)).getText());
        View wechat = apps.getChildAt(0).findViewById(com.vallenix.android.module.share.R.id.share_app_icon);
        wechat.performClick();
        // The click's result is posted, so the looper is idled before the latest toast is read.
        ShadowLooper.idleMainLooper();
        assertEquals("微信未安装或版本太低", ShadowToast.getTextOfLatestToast());

        ((PayWebInterface) web.getJavascriptInterface(PayWebInterface.NAME)).showPayment("{\"type\":\"card\",\"orderId\":\"9\"}");
        // A "card" payment type is turned down with a toast.
        assertEquals("不支持该方式支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTitleWithAPercentSignShowsAsWritten() {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder().path("/browser")
                .param("url", "https://m.vallenix.com/page?title=100%25").build()));
        Intent intent = shadowOf(host).getNextStartedActivity();
        WebBrowseActivity page = Robolectric.buildActivity(WebBrowseActivity.class, intent).setup().get();

        // "100%25" decodes once to "100%", so the title keeps the percent sign as written.
        assertEquals("100%", page.title);
    }
}
