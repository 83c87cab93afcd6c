/*
 * Helpers for sizing, decoding, scaling, recycling and saving Android bitmaps. The decoders read
 * the image bounds first, derive a sample size from a requested limit, then decode and, where
 * needed, shrink with scaleBitmap or rotate by EXIF orientation. decodeUri opens a content URI and
 * passes its descriptor to decodeSampledFileDescriptor, while decodeRotatedFile relies on
 * calculateSampleSize. Decoding failures are logged or swallowed and come back as a null bitmap,
 * and saveImageToGallery reports its outcome with a toast while a progress dialog is shown.
 */
package com.vallenix.android.common.util;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;

import unnamed.AppContextHolder;
import unnamed.LogFacade;
import unnamed.ScreenUtils;
import unnamed.ViewStateHelper;

public class ImageUtils {

    /**
     * Returns the largest size with the boundary's aspect ratio that fits inside size, keeping one
     * side of size unchanged; any zero dimension gives (0, 0). For size 400x300 and boundary
     * 100x100 the aspect 1.33 is at least 1, so the result is 300x300; for 300x400 and 200x100 it
     * is 300x150.
     */
    public static Point fitSize(Point size, Point boundary) {
        if (size.x == 0 || size.y == 0 || boundary.x == 0 || boundary.y == 0) {
            return new Point(0, 0);
        }
        double sizeAspect = 1.0 * size.x / size.y;
        double boundaryAspect = 1.0 * boundary.x / boundary.y;
        // Shrink one side of size so the result takes the boundary's aspect ratio
        if (sizeAspect >= boundaryAspect) {
            return new Point((int) (size.y * boundaryAspect), size.y);
        } else {
            return new Point(size.x, (int) (size.x / boundaryAspect));
        }
    }


     /*
     * 根据需求的宽和高以及图片实际的宽和高计算SampleSize
     *
     */
    public static int calculateSampleSize(String filePath, int requiredWidthAndHeight) throws IOException {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so no pixel memory is allocated; a missing or unreadable
        // file leaves the reported size non-positive and falls back to a sample size of 4.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        if (options.outHeight <= 0 || options.outWidth <= 0) {
            return 4;
        }

        // Doubles the sample size until both sides divided by it are within the limit, so the
        // result is always a power of two: 4000x3000 with a limit of 1000 goes 1, 2, 4 and returns
        // 4.
        int size = 1;
        while (options.outHeight / size > requiredWidthAndHeight || options.outWidth / size > requiredWidthAndHeight) {
            size = size << 1;
        }
        return size;
    }

    /*
     * 根据最大允许的宽和高对图片进行按比例缩小
     * @param bitmap 输入图片
     * @param maxWidth 最大允许宽度
     * @param maxHeight 最大允许高度
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        Matrix matrix = new Matrix();

        final int maxWidthAndHeight = Math.max(maxWidth, maxHeight);
        // A bitmap already within both limits is returned as the same instance; otherwise a new
        // scaled copy is returned and the input is not recycled here, so the caller still owns it.
        if (!(bitmap.getHeight() > maxHeight || bitmap.getWidth() > maxWidth)) {
            return bitmap;
        }
        // Each limit is divided by the matching side of the bitmap, and the smaller ratio is used
        // for both axes.
        float wRatio = (float) maxWidth / bitmap.getWidth();
        float hRatio = (float) maxHeight / bitmap.getHeight();
        // For 2000x1000 with limits 500x500, wRatio is 0.25 and hRatio 0.5, so 0.25 is used and
        // the result is 500x250.
        float ratio = wRatio < hRatio ? wRatio : hRatio;

        matrix.postScale(ratio, ratio);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Builds the uri string of a drawable resource id.
     *
     * @param id drawable resource id
     * @return a 'drawableId://' uri string
     */
    public static String drawableUri(int id) {
        return "drawableId://" + id;
    }

    /**
     * Decodes in two passes over the same descriptor, bounds then pixels; a negative limit is
     * replaced by the screen width.
     */
    public static Bitmap decodeSampledFileDescriptor(FileDescriptor fileDescriptor, int maxWidthOrHeight) {
        if (maxWidthOrHeight < 0) {
            maxWidthOrHeight = ScreenUtils.getScreenWidth();
        }

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);

        // Calculate inSampleSize
        options.inJustDecodeBounds = false;
        // Integer division already truncates, so this is the smaller whole-number ratio: 4000x3000
        // with a limit of 1000 gives min(4, 3) = 3.
        options.inSampleSize = (int) Math.min(
                Math.floor(options.outWidth / maxWidthOrHeight),
                Math.floor(options.outHeight / maxWidthOrHeight));
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;
        options.inInputShareable = true;

        final Bitmap sampledBitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
        if (sampledBitmap == null) {
            return null;
        } else if (options.outHeight > maxWidthOrHeight || options.outWidth > maxWidthOrHeight) {
            return scaleBitmap(sampledBitmap, maxWidthOrHeight, maxWidthOrHeight);
        }
        return sampledBitmap;
    }

    /**
     * Decodes image downsampled to reduce memory consumption and rotated by its EXIF orientation
     *
     * @param filePath            Path of image
     * @param requiredWidthAndHeight Maximal width and height used to compute the sample size (NOT EXACT!)
     * @return bitmap Decoded bitmap
     */
    public static Bitmap decodeRotatedFile(String filePath, int requiredWidthAndHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;

        // If the sample size cannot be computed, inSampleSize keeps the options default and the
        // file is decoded without that subsampling.
        try {
            options.inSampleSize = calculateSampleSize(filePath, requiredWidthAndHeight);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Bitmap bitmap = null;
        Matrix matrix = null;

        // Only the three rotation orientations change the matrix; normal, flipped and other values
        // leave it as identity, and if reading EXIF throws first the matrix stays null.
        if (filePath != null) {
            try {
                final ExifInterface exif = new ExifInterface(filePath);
                final int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                matrix = new Matrix();
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        matrix.postRotate(90);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        matrix.postRotate(180);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        matrix.postRotate(270);
                        break;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        if (filePath != null) {
            try {
                bitmap = BitmapFactory.decodeFile(filePath, options);
                if (bitmap != null) {
                    Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    // createBitmap can return the source itself when nothing changes, so the
                    // source is recycled only when a different bitmap came back.
                    if (rotatedBitmap != bitmap) {
                        bitmap.recycle();
                        bitmap = rotatedBitmap;
                    }
                }
            } catch (OutOfMemoryError e) {
                // One retry on out-of-memory with the sample size doubled, which halves each
                // decoded side; a second failure is only logged.
                try {
                    options.inSampleSize *= 2;
                    bitmap = BitmapFactory.decodeFile(filePath, options);
                    if (bitmap != null) {
                        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        if (rotatedBitmap != bitmap) {
                            bitmap.recycle();
                            bitmap = rotatedBitmap;
                        }
                    }
                } catch (Throwable e1) {
                    e1.printStackTrace();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Decodes image opened through the content resolver
     *
     * @param uri                 Image URI
     * @param requiredWidthAndHeight Maximal width and height of result Bitmap, screen width if negative
     * @return bitmap Decoded bitmap, or null on failure
     */
    public static Bitmap decodeUri(Uri uri, int requiredWidthAndHeight) {
        // Uses the application context's resolver, so no activity is needed; a missing file or
        // null descriptor returns null silently, while other exceptions are printed before null is
        // returned.
        ContentResolver resolver = AppContextHolder.getInstance().getContext().getContentResolver();

        try {
            // The descriptor is closed once decoding finishes.
            final ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "r");
            if (pfd == null) {
                return null;
            }
            final FileDescriptor fileDescriptor = pfd.getFileDescriptor();
            try {
                return decodeSampledFileDescriptor(fileDescriptor, requiredWidthAndHeight);
            } finally {
                try {
                    pfd.close();
                } catch (IOException ignored) {
                }
            }
        } catch (java.io.FileNotFoundException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Null and already recycled bitmaps are ignored, so calling this twice on one bitmap is
     * harmless.
     */
    public static void recycleBitmap(Bitmap bmp) {
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
        }
    }

    /**
     * Progress dialog shown by saveImageToGallery while the image is written; its message says the
     * image is being saved to the phone's album.
     */
    public static class SavingImageDialog extends FbProgressDialogFragment {
        @Override
        public String getMessage() {
            return "正在保存到手机相册";
        }
    }

    /**
     * The finally block dismisses the dialog on both the success return and the exception path. A
     * null bitmap skips the dialog entirely, and either a null bitmap or a failed insert ends with
     * the failure toast.
     */
    public static void saveImageToGallery(FbActivity activity, Bitmap bitmap) {
        if (bitmap != null) {
            activity.getPresenter().showDialog(SavingImageDialog.class);
            try {
                MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, null, null);
                ViewStateHelper.toast(activity, "已保存到手机相册");
                return;
            } catch (Exception e) {
                LogFacade.e("ImageUtils", "insertImage failed", e);
            } finally {
                activity.getPresenter().dismissDialog(SavingImageDialog.class);
            }
        }
        ViewStateHelper.toast(activity, "保存失败");
    }
}
