/*
 * Routes a WebView file input through the system picker, one request at a time. The host's chrome
 * client checks canHandle, then openFileChooser stores the page's callback and starts the picker.
 * The host activity passes results to handleActivityResult, which parses them and answers the
 * stored callback exactly once through deliver.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Answers a web page's file input with the system file picker. Picture inputs are left to the
 * page's own camera/gallery choice; the picked file comes back through handleActivityResult.
 */
public class FileChooserHelper {
    public static final int REQUEST_CODE_FILE_CHOOSER = 1002;
    /**
     * There is one shared instance, so a second request made before the first returns replaces the
     * stored callback.
     */
    public static final FileChooserHelper INSTANCE = new FileChooserHelper();

    public WebView webView;
    public Context context;
    public ValueCallback<Uri[]> filePathCallback;

    public static FileChooserHelper getInstance() {
        return INSTANCE;
    }

    public void init(WebView webView, Context context) {
        this.webView = webView;
        this.context = context;
    }

    /**
     * True for inputs that accept anything other than pictures.
     */
    public boolean canHandle(WebView webView, WebChromeClient.FileChooserParams params) {
        // When no accept types are given, the input is not handled here.
        if (params == null || params.getAcceptTypes() == null) {
            return false;
        }
        for (String type : params.getAcceptTypes()) {
            if (type != null && !type.isEmpty() && !type.startsWith("image/")) {
                return true;
            }
        }
        return false;
    }

    public void openFileChooser(WebView webView, ValueCallback<Uri[]> callback, Activity activity, WebChromeClient.FileChooserParams params) {
        this.filePathCallback = callback;
        try {
            // The picker intent is built from the page's own accept types and options.
            activity.startActivityForResult(params.createIntent(), REQUEST_CODE_FILE_CHOOSER);
        } catch (ActivityNotFoundException e) {
            // When no app can pick files, the page gets null so its input is not left waiting.
            deliver(null);
        }
    }

    /**
     * True when the result was the file picker's; it is then handed to the page.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_FILE_CHOOSER) {
            return false;
        }
        // parseResult gives null for a cancelled pick, which tells the page that nothing was
        // chosen.
        deliver(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        return true;
    }

    public final void deliver(Uri[] result) {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(result);
            // Cleared after answering, so a late or repeated result cannot call the page twice.
            filePathCallback = null;
        }
    }
}
