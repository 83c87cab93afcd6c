/*
 * Captures the current activity window as a bitmap, saves it to the media store as a JPEG and
 * plays a shrink animation of the shot. captureScreenshot renders the decor view, then paints each
 * visible TextureView's own bitmap over it at its window position. captureAndSaveScreenshot drives
 * capture, save and feedback. On API 23 to 28 it first requests storage permission, and a dialog
 * can ask again when that is denied.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Build;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.common.activity.FbActivity;

import java.util.ArrayList;
import java.util.List;

public class ScreenshotUtils {

    /**
     * Delegates directly with no check of its own; the dialog's retry button comes back through
     * here.
     */
    public static void requestStoragePermissionIfNeeded(FbActivity activity, Runnable granted) {
        requestStoragePermission(activity, granted);
    }

    public static void requestStoragePermission(@NonNull final FbActivity activity, @NonNull final Runnable granted) {
        // The request result goes to showStoragePermissionDialog, which runs granted on success or
        // shows the retry dialog.
        PermissionRequest.with(activity).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(isGranted -> showStoragePermissionDialog(granted, activity, isGranted));
    }

    /**
     * Collects TextureViews depth first; a view that is not VISIBLE prunes its whole subtree, and
     * a TextureView's children are not searched.
     */
    public static List<TextureView> findTextureViews(@NonNull View view) {
        List<TextureView> textureViews = new ArrayList<>();

        if (view.getVisibility() != View.VISIBLE) {
            return textureViews;
        }

        if (view instanceof TextureView) {
            textureViews.add((TextureView) view);
            return textureViews;
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                textureViews.addAll(findTextureViews(viewGroup.getChildAt(i)));
            }
        }

        return textureViews;
    }

    public static Bitmap drawViewToBitmap(@NonNull View view) {
        // Renders at the view's current size; a view not yet laid out has zero width or height,
        // which Bitmap.createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }

    public static Bitmap getViewBitmap(@NonNull View view) {
        Bitmap bitmap = null;
        // Enables and builds the drawing cache; if that comes back null, the view is drawn into a
        // fresh bitmap instead.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap drawingCache = view.getDrawingCache();
        if (drawingCache == null) {
            ToastLogger.logScreenshotException("decorView.getDrawingCache() return null", 0, 0);
            drawingCache = drawViewToBitmap(view);
        }

        if (drawingCache == null) {
            ToastLogger.logScreenshotException("getViewBitmap() return null", 0, 0);
        } else {
            try {
                // Copies the cache so the result outlives the cache being destroyed and recycled
                // below; a failed copy is logged and null is returned.
                bitmap = Bitmap.createBitmap(drawingCache, 0, 0, drawingCache.getWidth(), drawingCache.getHeight());
            } catch (IllegalArgumentException e) {
                ToastLogger.logScreenshotException(e.getMessage(), drawingCache.getWidth(), drawingCache.getHeight());
            }
        }

        // Runs on every path, so the cache is torn down even when the copy fails.
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();

        if (drawingCache != null) drawingCache.recycle();
        return bitmap;
    }

    /**
     * Runs grant at once when granted; otherwise shows a non-cancelable dialog whose positive
     * button asks again and whose negative button just closes it.
     */
    public static void showStoragePermissionDialog(final Runnable grant, final FbActivity activity, boolean granted) {
        if (granted) {
            grant.run();
        } else {
            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
            builder.setManager(activity.getDialogManager());
            builder.setMessage("此功能需要允许存储权限");
            builder.setCancelable(false);
            builder.setPositiveText("申请权限");
            builder.setNegativeText("退出");
            builder.setCallback(new AlertDialog.AlertButtonCallback() {
                @Override
                public void onPositiveClick() {
                    requestStoragePermissionIfNeeded(activity, grant);
                }

                @Override
                public void onNegativeClick() {

                }
            });
            builder.build().show();
        }
    }

    /**
     * Pairs an overlay bitmap with its x, y position in window coordinates, as filled by
     * getLocationInWindow.
     */
    public static class BitmapOverlay {
        public Bitmap bitmap;
        public int[] location;

        public BitmapOverlay(Bitmap bitmap, int[] location) {
            this.bitmap = bitmap;
            this.location = location;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public int[] getLocation() {
            return location;
        }
    }

    /**
     * Takes ownership of both inputs: the base and overlay bitmaps are recycled, so callers must
     * use only the returned copy.
     */
    public static Bitmap overlayBitmap(@NonNull Bitmap bitmap, @NonNull BitmapOverlay overlay) {
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(bitmap, new Matrix(), null);
        // location[0] is x and location[1] is y; any part of the overlay past the base edges is
        // clipped by the canvas.
        canvas.drawBitmap(overlay.getBitmap(), overlay.getLocation()[0], overlay.getLocation()[1], null);
        bitmap.recycle();
        overlay.getBitmap().recycle();
        return newBitmap;
    }

    public static void saveScreenshot(@NonNull Activity activity, @NonNull Bitmap bitmap, Consumer<Boolean> callback) {
        // The name embeds the current epoch millis, as screenshot-<millis>.jpg; success means the
        // path returned by saveBitmap exists as a file.
        if (FileUtils3.isFileExists(MediaStoreWriter.saveBitmap(activity, bitmap, String.format("screenshot-%s.%s",
                System.currentTimeMillis(), "jpg")))) {
            if (callback != null) {
                callback.accept(true);
            }
        } else if (callback != null) {
            callback.accept(false);
        }
    }

    /**
     * Calls back synchronously with null when the window capture fails, and otherwise with the
     * composed bitmap.
     */
    public static void captureScreenshot(Activity activity, Consumer<Bitmap> callback) {
        View decorView = activity.getWindow().getDecorView();
        Bitmap bitmap = getViewBitmap(decorView);
        if (bitmap == null) {
            if (callback != null) {
                callback.accept(null);
            }
            return;
        }
        List<TextureView> textureViews = findTextureViews(decorView);
        List<BitmapOverlay> bitmapOverlayList = new ArrayList<>();
        if (!ListUtils.isEmpty(textureViews)) {
            for (TextureView textureView : textureViews) {
                // A TextureView whose getBitmap returns null is skipped, and that area stays as
                // drawn in the window capture.
                Bitmap textTrueViewContentBitmap = textureView.getBitmap();
                if (textTrueViewContentBitmap != null) {
                    int[] location = new int[2];
                    textureView.getLocationInWindow(location);
                    BitmapOverlay bitmapOverlay = new BitmapOverlay(textTrueViewContentBitmap, location);
                    bitmapOverlayList.add(bitmapOverlay);
                }
            }
        }
        if (!ListUtils.isEmpty(bitmapOverlayList)) {
            for (BitmapOverlay bitmapOverlay : bitmapOverlayList) {
                // Each pass recycles the previous bitmap and returns a new one, so the variable
                // must be reassigned every time.
                bitmap = overlayBitmap(bitmap, bitmapOverlay);
            }
        }

        if (callback != null) {
            callback.accept(bitmap);
        }
    }

    public static void captureAndSaveScreenshot(final FbActivity activity) {
        Consumer<Bitmap> callback = bitmap -> {
            if (bitmap == null) {
                ViewStateHelper.toast("截图失败");
                return;
            }
            // The bitmap is saved before it is shown, and it is recycled only when the shrink
            // animation ends.
            saveScreenshot(activity, bitmap, b -> {
                if (b) {
                    ViewStateHelper.toast(activity, "已保存到手机相册");

                    final ImageView imageView = new ImageView(activity);
                    imageView.setImageBitmap(bitmap);
                    // The preview is added over the first child of the content frame so that it
                    // covers the activity's layout.
                    final ViewGroup content = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
                    ViewUtils.addMatchParentView(content, imageView);

                    // Scales from full size to zero around the view's center over 500 ms.
                    ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnimation.setDuration(500);
                    scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Detaches the image before recycling so the view never draws a
                            // recycled bitmap.
                            imageView.setImageBitmap(null);
                            imageView.clearAnimation();
                            content.removeView(imageView);
                            bitmap.recycle();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    imageView.startAnimation(scaleAnimation);
                } else {
                    ViewStateHelper.toast(activity, "保存失败");
                }
            });
        };
        // Runtime permissions start at API 23; from API 29 the request is skipped and capture runs
        // at once.
        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 29) {
            requestStoragePermission(activity, () -> captureScreenshot(activity, callback));
        } else {
            captureScreenshot(activity, callback);
        }
    }
}
