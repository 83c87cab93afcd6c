/*
 * Supplies the UbbView rich-text view with formula and picture bitmaps and opens an image viewer
 * when a picture is tapped. Each render method builds a URL, loads it as a bitmap through Glide
 * using the application context, and reports the result to the callback. All URL helpers share the
 * prefix from getApiBaseUrl, which is derived from apiPath.
 */
package unnamed;

import android.graphics.Bitmap;

import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.ubb.UbbView;

import java.util.LinkedList;
import java.util.List;

public class FormulaImageLoader implements UbbView.ImageProcessor {

    /**
     * Generate correct request url based on apiPath
     */
    public String apiPath;

    public FormulaImageLoader(String apiPath) {
        this.apiPath = apiPath;
    }

    @Override
    public void renderFormula(String latex, int fontSize, int maxWidth, final EventPayload callback) {
        String onlinePath = buildLatexUrl(latex, fontSize);
        // Loading with the application context ties the request to the app rather than to an
        // activity's lifecycle.
        Glide.with(AppContext.get()).asBitmap().load(onlinePath).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                callback.onLoaded(bitmap);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onFailed();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void renderImage(String path, int width, int height, final EventPayload callback) {
        String onlinePath = buildSizedImageUrl(path, width, height);
        Glide.with(AppContext.get()).asBitmap().load(onlinePath).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                callback.onLoaded(bitmap);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onFailed();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void onImageClick(String path) {
        // Opens the image viewer from the current activity. The list holds one image with the full
        // URL, initIndex 0 points at it, and request code 2003 is passed along.
        FbActivity fbActivity = AppContextHolder.getInstance().getCurrentActivity();

        List<Image> images = new LinkedList<Image>();
        Image image = new Image();
        image.setPath(buildImageUrl(path));
        images.add(image);
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath("/moment/images/view");
        builder.addParam("initIndex", 0);
        builder.addParam("images", images);
        builder.addParam("action", "save");
        builder.setRequestCode(2003);
        RouteRequest request = builder.build();

        Router.getInstance().navigate(fbActivity, request);
    }

    public final String getFormulasUrl() {
        return getApiBaseUrl() + "/accessories/formulas";
    }

    public final String getImagesUrl() {
        return getApiBaseUrl() + "/images";
    }

    public final String getApiBaseUrl() {
        // For example, an apiPath of "gwy" gives the API prefix followed by "/api/gwy".
        return PathUtils.getApiPrefix() + String.format("/api/%s", apiPath);
    }

    public final String buildLatexUrl(String latex, int fontSize) {
        // latex is URL-encoded so characters such as + and & cannot break the query string. The
        // color is a fixed value passed through the same encoding.
        return String.format("%s?latex=%s&fontSize=%d&color=%s", getFormulasUrl(), encode(latex), fontSize, encode("666666"));
    }

    public final String buildImageUrl(String filePath) {
        // Absolute http or https URLs pass through unchanged. A relative path such as "a.png"
        // becomes the images URL plus "/a.png".
        return filePath.startsWith("http://") || filePath.startsWith("https://")? filePath : getImagesUrl() + String.format("/%s", filePath);
    }

    public final String buildSizedImageUrl(String filePath, int width, int height) {
        // Width and height are added as query parameters only for relative paths. An absolute URL
        // is returned without them.
        return filePath.startsWith("http://") || filePath.startsWith("https://")? filePath : getImagesUrl() + String.format("/%s?width=%s&height=%s", filePath, width, height);
    }

    public static String encode(String text) {
        // UTF-8 is a charset every Java platform must support. If encoding still fails, the raw
        // text is returned unencoded.
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
