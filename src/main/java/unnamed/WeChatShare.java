/*
 * Shares text, web pages and images to WeChat through the Tencent open SDK, using static settings
 * stored by configure. Each share builds a fresh, registered IWXAPI, returns silently when WeChat
 * is not installed, and sends a SendMessageToWX request whose transaction id is the prefix plus
 * the current millis. shareByScene picks the richest form the ShareInfo allows: image, then web
 * page with thumbnail, then bare web page, then text. The timeline and session entry points also
 * store the result handler, which takeWeChatHandler later returns. Image loading goes through
 * Glide and blocks the calling thread.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import com.vallenix.android.common.util.ImageUtils;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.RequestAbortedException;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bumptech.glide.Glide;

import java.io.File;

public class WeChatShare {

    /**
     * Prepended to every transaction id.
     */
    public static String transactionPrefix;
    public static String appId;
    public static int thumbResId;
    public static boolean debugMode;

    /**
     * Handler from the last timeline or session share; each such share replaces it, and only
     * takeWeChatHandler(true) clears it.
     */
    public static IWXAPIEventHandler handler;

    /**
     * Flattens transparency: the source is drawn over a canvas filled with color, giving a
     * same-size ARGB_8888 copy; null passes through as null.
     */
    public static Bitmap withBackground(Bitmap source, int color) {
        if (source == null) {
            return source;
        }
        Bitmap resultBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawColor(color);
        canvas.drawBitmap(source, new Matrix(), null);
        return resultBitmap;
    }

    public static WXMediaMessage buildMessage(String title, String description,
            Bitmap thumb, WXMediaMessage.IMediaObject mediaObject) {
        WXMediaMessage message = new WXMediaMessage();
        // An empty title or description is left unset rather than assigned an empty string.
        if (StringUtils2.isNotEmpty(title)) {
            message.title = title;
        }
        if (StringUtils2.isNotEmpty(description)) {
            message.description = description;
        }
        if (thumb != null) {
            // Thumbnails are scaled to 152 x 152, the same size used when thumbnails are fetched.
            Bitmap thumbBitmap = ImageUtils.scaleBitmap(thumb, 152, 152);
            message.setThumbImage(thumbBitmap);
        }
        message.mediaObject = mediaObject;
        return message;
    }

    public static String toShareableUri(String path, IWXAPI iwxapi) {
        // A null or empty path is returned unchanged, and no permission is granted.
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        Uri uri;
        if (path.startsWith("http")) {
            // is network url
            File file = getCachedFile(path);
            // Network images are shared from Glide's local copy: a content URI when the installed
            // WeChat reports an API level at or above this value, otherwise a plain file URI.
            if (iwxapi.getWXAppSupportAPI() >= 654314752) {
                uri = FileUris.toContentUri(file);
            } else {
                uri = Uri.fromFile(file);
            }
        } else if (path.startsWith("file://")) {
            uri = FileUris.toContentUri(new File(path.substring(7)));
        } else if (path.startsWith("/")) {
            // is file url
            uri = FileUris.toContentUri(new File(path));
        } else {
            // Anything else, such as an existing content URI, is parsed as it stands.
            uri = Uri.parse(path);
        }
        // Every non-empty path reaches here, so read access is granted for file URIs as well as
        // content URIs.
        grantWeChatPermission(uri);
        return uri.toString();
    }

    public static IWXAPI createApi() {
        // A new instance is created and registered with appId on each share, so configure must
        // have run first.
        IWXAPI api = WXAPIFactory.createWXAPI(AppContextHolder.getInstance().getApplication(),
                appId, debugMode);
        api.registerApp(appId);
        return api;
    }

    public static IWXAPIEventHandler takeWeChatHandler(boolean clear){
        IWXAPIEventHandler result = handler;
        // With clear true the handler is consumed: the caller gets it once, and later takes return
        // null.
        if(clear) {
            handler = null;
        }
        return result;
    }

    public static void grantWeChatPermission(Uri uri) {
        // 1: read permission
        AppContextHolder.getInstance().getApplication().grantUriPermission("com.tencent.mm", uri, 1);
    }

    public static void configure(String transactionPrefix, String appId, int thumbResId,
            boolean debugMode) {
        WeChatShare.transactionPrefix = transactionPrefix;
        WeChatShare.appId = appId;
        WeChatShare.thumbResId = thumbResId;
        WeChatShare.debugMode = debugMode;
    }

    public static void shareText(String text, String description, int scene) {
        IWXAPI api = createApi();
        if (!api.isWXAppInstalled()) {
            return;
        }
        WXTextObject wxTextObject = new WXTextObject();
        wxTextObject.text = text;

        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = wxTextObject;
        wxMediaMessage.description = description;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Transaction ids differ only by millisecond, so two shares in the same millisecond get
        // the same id.
        req.transaction = transactionPrefix + String.valueOf(System.currentTimeMillis());
        req.message = wxMediaMessage;
        // Scene 1 falls back to 0 when the installed WeChat reports an API level below this value;
        // shareWebpage and shareImage apply the same rule.
        if (api.getWXAppSupportAPI() < 553779201 && scene == 1) {
            req.scene = 0;
        } else {
            req.scene = scene;
        }
        api.sendReq(req);
    }

    public static void shareToTimeline(ShareInfo info, IWXAPIEventHandler handler) {
        WeChatShare.handler = handler;
        shareByScene(info, 1);
    }

    public static void shareToSession(ShareInfo info, IWXAPIEventHandler handler) {
        WeChatShare.handler = handler;
        shareByScene(info, 0);
    }

    public static void shareByScene(ShareInfo info, int scene) {
        if (!TextUtils.isEmpty(info.getImageUrl())) {
            // For images the ShareInfo text becomes the description; the title is not sent.
            shareImage(info.getImageUrl(), info.getText(), scene);
        } else if (!TextUtils.isEmpty(info.getThumbUrl())) {
            Bitmap thumb;
            if (info.getThumbUrl().startsWith("http")) {
                // Network thumbnails are tried from Glide's cache first and downloaded only on a
                // miss; a failed download is logged and leaves thumb null, so shareWebpage falls
                // back to the configured icon.
                thumb = getCachedBitmap(info.getThumbUrl());
                if (thumb == null) {
                    try {
                        thumb = fetchBitmap(info.getThumbUrl());
                    } catch (RequestAbortedException e) {
                        e.printStackTrace();
                    } catch (ApiException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Local thumbnails are decoded with their rotation applied, with 152 passed as the
                // target size.
                thumb = ImageUtils.decodeRotatedFile(info.getThumbUrl(), 152);
            }
            shareWebpage(info.getJumpUrl(), thumb, info.getTitle(), info.getDescription(), scene);
        } else if (!TextUtils.isEmpty(info.getJumpUrl())) {
            shareWebpage(info.getJumpUrl(), null, info.getTitle(), info.getDescription(), scene);
        } else {
            shareText(info.getTitle(), info.getDescription(), scene);
        }
    }

    public static void shareWebpage(String uri, Bitmap thumb, String title, String description,
            int scene) {
        IWXAPI api = createApi();
        if (!api.isWXAppInstalled()) {
            return;
        }

        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = uri;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transactionPrefix + String.valueOf(System.currentTimeMillis());
        if (thumb == null) {
            Resources res = AppContextHolder.getInstance().getApplication().getResources();
            // With no thumbnail, the drawable given to configure as thumbResId is used.
            thumb = BitmapFactory.decodeResource(res, thumbResId);
        }
        // Transparent pixels become white before the message is built.
        thumb = withBackground(thumb, Color.WHITE);
        req.message = buildMessage(title, description, thumb, wxWebpageObject);
        if (api.getWXAppSupportAPI() < 553779201 && scene == 1) {
            req.scene = 0;
        } else {
            req.scene = scene;
        }
        api.sendReq(req);
    }

    public static void shareImage(String imagePath, String description, int scene) {
        IWXAPI api = createApi();
        if (!api.isWXAppInstalled()) {
            return;
        }
        WXImageObject wxImageObject = new WXImageObject();
        // The path is turned into a URI WeChat can read, and permission is granted along the way.
        wxImageObject.setImagePath(toShareableUri(imagePath, api));

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transactionPrefix + System.currentTimeMillis();
        // Image messages carry only the description, with no title or thumbnail.
        req.message = buildMessage(null, description, null, wxImageObject);
        if (api.getWXAppSupportAPI() < 553779201 && scene == 1) {
            req.scene = 0;
        } else {
            req.scene = scene;
        }
        api.sendReq(req);
    }

    /**
     * The downloaded copy of a network image, from Glide's disk cache (fetched if missing).
     */
    public static File getCachedFile(String url) {
        try {
            // Blocks until Glide returns the file, downloading it if needed.
            return Glide.with(AppContextHolder.getInstance().getContext()).asFile().load(url).submit().get();
        } catch (Exception e) {
            // On any failure this returns a path under the cache directory named by the URL's
            // hashCode, without writing anything there.
            return new File(AppContextHolder.getInstance().getContext().getCacheDir(), String.valueOf(url.hashCode()));
        }
    }

    /**
     * A thumbnail already in Glide's cache, else null.
     */
    public static Bitmap getCachedBitmap(String url) {
        try {
            return Glide.with(AppContextHolder.getInstance().getContext()).asBitmap().load(url)
                    .onlyRetrieveFromCache(true).submit(152, 152).get();
        } catch (Exception e) {
            // A cache miss and any other failure both come back as null; onlyRetrieveFromCache
            // keeps this call off the network.
            return null;
        }
    }

    public static Bitmap fetchBitmap(String url) throws RequestAbortedException, ApiException {
        try {
            return Glide.with(AppContextHolder.getInstance().getContext()).asBitmap().load(url).submit(152, 152).get();
        } catch (Exception e) {
            // Every Glide failure, including interruption, is wrapped in ApiException.
            throw new ApiException(e);
        }
    }
}
