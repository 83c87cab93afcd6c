/*
 * Drives an activity's FbWebView. The constructor registers with the activity's lifecycle and
 * configures the view, installing a chrome client, a navigation interceptor, a page listener and a
 * download handler. loadUrl adds the static extraQuery to URLs on two listed domains, shows a
 * loading dialog and loads the page; the page listener dismisses that dialog when loading finishes
 * and forwards page events to the optional PageEventListener. JavaScript alert, confirm and prompt
 * calls become native dialogs. A page's file request opens an image chooser, whose result comes
 * back through onActivityResult into handleFileChooserResult. Pause, resume and destroy events are
 * passed on to the WebView.
 */
package com.vallenix.android.business.common.browser;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.vallenix.android.business.common.R;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.webview.FbWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.json.JSONObject;

import java.util.Locale;

import unnamed.InterceptWebViewClient;
import unnamed.CollectionUtils2;
import unnamed.CustomViewChromeClient;
import unnamed.FullscreenVideoHelper;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import unnamed.NavigationInterceptor;
import unnamed.PdfOpener;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ShareHost;
import unnamed.StringUtils2;
import unnamed.WebViewPreparer;

public class Browser implements LifecycleObserver {
    public final FbActivity activity;
    public final FbWebView webView;
    public final PageEventListener listener;
    public final FullscreenVideoHelper helper;
    public String url;

    /**
     * Static, so one value is shared by all Browser instances. It only affects loads started after
     * it is set.
     */
    public static String extraQuery;

    public Browser(FbActivity activity, FbWebView webView, FullscreenVideoHelper helper) {
        this(activity, webView, helper, null);
    }

    public static void setExtraQuery(String extraQuery) {
        Browser.extraQuery = extraQuery;
    }

    /**
     * Edits this.url in place. It returns unchanged when url, its host or extraQuery is empty, or
     * when the lower-cased host is neither of the two listed domains nor a subdomain of one.
     * Example: with extraQuery x=2, a URL ending in /page?a=1 becomes /page?a=1&x=2, and one
     * ending in /page becomes /page?x=2.
     */
    public final void appendQueryParams() {
        if (CollectionUtils2.isEmptyText(url)) {
            return;
        }

        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (CollectionUtils2.isEmptyText(host)) {
            return;
        }
        // Lower-cased with the ROOT locale, so mixed-case hosts still match and the device locale
        // cannot alter the letters.
        host = host.toLowerCase(Locale.ROOT);
        if (!isDomainOrSubdomain(host, "vallenix.com") && !isDomainOrSubdomain(host, "fenbilantian.cn")) {
            return;
        }

        if (CollectionUtils2.isEmptyText(extraQuery)) {
            return;
        }

        if (CollectionUtils2.isEmptyText(uri.getQuery())) {
            url += "?" + extraQuery;
        } else {
            url += "&" + extraQuery;
        }
    }

    private static boolean isDomainOrSubdomain(String host, String domain) {
        // The leading dot keeps hosts like evilfenbi.com from matching vallenix.com.
        return host.equals(domain) || host.endsWith("." + domain);
    }

    public interface PageEventListener {
        void onPageStarted(WebView webView, String url);
        void onPageFinished(WebView webView, String url);
        void onTitleReceived(WebView webView, String title);
    }

    /**
     * The fields are assigned before addObserver and setupWebView, because setupWebView and the
     * clients it builds read helper and listener.
     */
    public Browser(FbActivity activity, FbWebView webView, FullscreenVideoHelper helper, PageEventListener listener) {
        this.activity = activity;
        this.webView = webView;
        this.helper = helper;
        this.listener = listener;
        activity.getLifecycle().addObserver(this);
        setupWebView();
    }

    public FbWebView getWebView() {
        return webView;
    }

    /**
     * 浏览器公共设置
     */
    public final void setupWebView() {
        // Remote debugging of web contents follows the app's log switch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(FbAppConfig.getInstance().isLogEnabled());
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //from Android L(lollipop), WebView's default is MIXED_CONTENT_NEVER_ALLOW; switch to MIXED_CONTENT_COMPATIBILITY_MODE
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // helper is handed to the chrome client as its custom-view listener.
        BrowserChromeClient browserChromeClient = new BrowserChromeClient();
        browserChromeClient.setCustomViewListener(helper);
        webView.setWebChromeClient(browserChromeClient);
        InterceptWebViewClient myWebClient = new InterceptWebViewClient(activity);
        webView.setWebViewClient(myWebClient);

        // Returns TRUE when the app handled the URL and FALSE to let the WebView load it. The
        // handlers are tried in order: the router, then http and https URLs go back to the
        // WebView, then the share handler, then an external VIEW intent. If starting that intent
        // throws, FALSE is returned.
        myWebClient.setUrlInterceptor((url) -> {
            Router router = Router.getInstance();
            NavigationInterceptor interceptor = router.getInterceptor();
            // Open without the current interceptor, then restore it
            router.setInterceptor(null);
            boolean canOpen = router.openUrl(activity, url);
            router.setInterceptor(interceptor);
            if (canOpen) {
                return Boolean.TRUE;
            }

            if (url.startsWith("http")) {
                return Boolean.FALSE;
            }

            if (ShareHost.getInstance().handleUrl(activity, url)) {
                return Boolean.TRUE;
            }

            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
                return Boolean.TRUE;
            } catch (Exception e) {
            }
            return Boolean.FALSE;
        });

        // The loading dialog shown here and in loadUrl is dismissed in onPageFinished.
        myWebClient.setPageListener(new InterceptWebViewClient.PageListener() {
            @Override
            public void onPageStarted(WebView view, String url) {
                activity.getDialogManager().showDialog(activity, activity.getString(R.string.loading));
                if (listener != null) {
                    listener.onPageStarted(view, url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                activity.getDialogManager().dismissDialog();
                if (listener != null) {
                    listener.onPageFinished(view, url);
                }
            }
        });

        // A PDF download opens the in-app PDF route with sharing enabled and then finishes this
        // activity. Every other download goes to PdfOpener.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (TextUtils.equals(mimeType, "application/pdf")) {
                RouteRequest.RouteRequestBuilder builder =
                        new RouteRequest.RouteRequestBuilder();
                builder.setPath("/pdf/view");
                builder.addParam("enableShare", Boolean.TRUE);
                builder.addParam("pdfUri", url);
                Router.getInstance().openRequest(activity, builder.build());
                activity.finish();
                return;
            }
            PdfOpener.open(activity, url);
        });
    }

    /**
     * url is stored before appendQueryParams, which edits this.url; the WebView loads the edited
     * this.url.
     */
    public void loadUrl(@NonNull String url, boolean shouldEncodeUrl) {
        this.url = url;
        // With an empty url, only the field is updated: nothing is loaded and no dialog is shown.
        if(!TextUtils.isEmpty(url)) {
            WebViewPreparer.prepare(activity);
            appendQueryParams();
            activity.getDialogManager().showDialog(activity, activity.getString(R.string.loading));
            webView.loadUrl(this.url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, this.url);
            afterLoadUrl();
        }
    }

    public final void afterLoadUrl() {
    }

    /**
     * Routes results for the two request codes this class uses: 100 for the file chooser and 101
     * for a scan. A null data intent still answers a pending multi-file chooser, with null, so its
     * callback is cleared.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            handleFileChooserResult(requestCode, resultCode, null);
            return;
        }

        switch (requestCode) {
            case 100:
                if (resultCode == Activity.RESULT_OK) {
                    if (this.fileCallback == null && filePathsCallback == null) {
                        return;
                    }
                    Uri result = data.getData();

                    // A pending multi-file callback takes priority over the single-file one, and
                    // each is cleared after it is answered.
                    if (filePathsCallback != null) {
                        handleFileChooserResult(requestCode, resultCode, data);
                    }else if (this.fileCallback != null) {
                        this.fileCallback.onReceiveValue(result);
                        this.fileCallback = null;
                    }
                } else {
                    // A cancelled or failed pick answers the multi-file callback with null.
                    handleFileChooserResult(requestCode, resultCode, data);
                }
                break;
            case 101:
                String scanResult = data.getStringExtra("scan.result");
                // A scan reaches the page only when it is non-empty with RESULT_OK, and only if
                // the page defines window.hybridQrListener.
                if (!StringUtils2.isEmpty(scanResult) && resultCode == Activity.RESULT_OK) {
                    // The scan result is passed as a quoted JS string literal
                    String js = String.format("javascript:if (window['hybridQrListener']) hybridQrListener.onScanResult(%s);", JSONObject.quote(scanResult));
                    webView.loadUrl(js);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                }
                break;
        }
    }

    /**
     * Turns page JavaScript dialogs into native AlertDialogs and handles file requests. Each
     * dialog handler returns true, so the WebView shows no dialog of its own.
     */
    public class BrowserChromeClient extends CustomViewChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setTitle("对话框").setMessage(message).setPositiveButton("确定", null);
            // The key listener consumes every key and the dialog is not cancelable, so the back
            // key cannot close it.
            builder.setOnKeyListener((arg0, arg1, arg2) -> true);
            builder.setCancelable(false);

            builder.create().show();
            // Confirmed right after show, so the script resumes without waiting for the user to
            // press the button.
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            return super.onJsBeforeUnload(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            // OK confirms and the neutral button cancels, and each tap is also passed to the
            // analytics helper.
            builder.setTitle("对话框").setMessage(message).setPositiveButton("确定", (dialog, which) -> {
                result.confirm();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }).setNeutralButton("取消", (dialog, which) -> {
                result.cancel();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            });
            // A cancellation answers the script as cancelled, so the pending call gets a reply.
            builder.setOnCancelListener(dialog -> result.cancel());

            builder.setOnKeyListener((arg0, arg1, arg2) -> true);
            builder.create().show();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());

            builder.setTitle("对话框").setMessage(message);

            final EditText et = new EditText(view.getContext());
            et.setSingleLine();
            et.setText(defaultValue);
            builder.setView(et).setPositiveButton("确定", (dialog, which) -> {
                // On OK the script receives the edited field text, not defaultValue.
                result.confirm(et.getText().toString());
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }).setNeutralButton("取消", (dialog, which) -> {
                result.cancel();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            });

            builder.setOnCancelListener(dialog -> result.cancel());
            builder.setOnKeyListener((dialog, keyCode, event) -> true);

            builder.create().show();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (listener != null) {
                // Passes the outer webView field rather than the view argument.
                listener.onTitleReceived(webView, title);
            }
        }

        // For Android > 5.0
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // fileChooserParams are ignored, and every request opens an image-only chooser.
            // Returning true promises that the callback will be answered later in
            // handleFileChooserResult.
            filePathsCallback = filePathCallback;
            openImageChooser();
            return true;
        }

        public final void openImageChooser() {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            // onActivityResult and handleFileChooserResult both check for request code 100.
            activity.startActivityForResult(Intent.createChooser(i, "Image Chooser"),
                    100);
        }
    }

    @TargetApi(21)
    public final void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        // Ignores other request codes, and returns when no multi-file callback is waiting.
        if (requestCode != 100 || filePathsCallback == null) {
            return;
        }
        Uri[] results = null;

        // Check that the response is a good one
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Multiple picks arrive as ClipData items.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // When a single data string is present, it replaces the clip list, so the result
                // is one URI.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }

        // The callback is answered even on cancel or missing data, with null, and then cleared so
        // a later chooser starts fresh.
        filePathsCallback.onReceiveValue(results);
        filePathsCallback = null;

    }

    /**
     * Single-file callback. In this class it is only read and cleared, in onActivityResult.
     */
    public ValueCallback<Uri> fileCallback;
    /**
     * Set by onShowFileChooser and cleared after it is answered.
     */
    public ValueCallback<Uri[]> filePathsCallback;

    /**
     * Returns false when the WebView has no back history, so the caller can handle the back action
     * itself.
     */
    public boolean goBackIfPossible() {
        if (!webView.canGoBack()) {
            return false;
        }
        this.webView.goBack();
        return true;
    }

    /**
     * The constructor registers this observer with the activity lifecycle, so the WebView is
     * destroyed along with the activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
    }

    /**
     * Forwards the activity's pause to the WebView, and onResume below forwards the resume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
    }
}
