/*
 * Sizes images in a post from screen metrics that are read once and kept in a static cache.
 * getDeviceInfo, the grid sizer and the large-screen check all read cachedDeviceInfo through
 * loadDeviceInfo. isScreenChanged forces a reload, so calling it also refreshes the values that
 * later size calls see. The post and grid sizers sort an image by its height-to-width ratio into
 * tall (above 1.05), wide (below 0.95) or square, and pick a height for that class. scaleBitmap
 * makes a uniformly resized copy through a Matrix.
 */
package com.vallenix.android.business.moment.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.vallenix.android.common.data.BaseData;

import unnamed.DensityUtils;

/**
 * 圈子图片工具类
 *
 */
public class PostImageUtil {
    /**
     * 默认宽高
     */
    public static final int defaultWidth = DensityUtils.dpToPx(222f);
    /**
     * Both defaults use 222 dp, so square images render at 222 x 222 dp, converted to pixels once
     * when the class loads.
     */
    public static final int defaultHeight = DensityUtils.dpToPx(222f);

    /**
     * 按宽高比选择的图片高度
     */
    public static final int tallHeight = DensityUtils.dpToPx(278f); // 垂直
    public static final int shortHeight = DensityUtils.dpToPx(160f); // 水平
    /**
     * ScaleImageView uses this radius for its rounded-corner transform.
     */
    public static final int cornerRadius = DensityUtils.dpToPx(2.67f);

    public static final int gutterSize = DensityUtils.dpToPx(5f);


    /**
     * Filled by loadDeviceInfo and null until the first successful load; isScreenChanged treats
     * null as a change.
     */
    public static DeviceInfo cachedDeviceInfo = null;

    /**
     * 获取当前设备信息，结果会进行内存缓存
     */
    public static DeviceInfo getDeviceInfo(Context context) {
        return loadDeviceInfo(context, false);
    }

    /**
     * 加载当前设备信息，reload 为 true 时忽略缓存重新读取
     */
    public static DeviceInfo loadDeviceInfo(Context context, boolean reload) {
        // Unless a reload is requested, a filled cache is returned as is, so later rotation or
        // display changes are seen only after a reload.
        if (!reload && cachedDeviceInfo != null) {
            return cachedDeviceInfo;
        }

        WindowManager windowManager = ((WindowManager) (context.getSystemService(Context.WINDOW_SERVICE)));
        // Without a window manager, an empty DeviceInfo with zero sizes is returned and the cache
        // is left as it was.
        if (windowManager == null) {
            return new DeviceInfo();
        }
        cachedDeviceInfo = new DeviceInfo();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Real metrics give the full display size in pixels, not reduced by system bars.
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);

        // Pixels divided by dots per inch gives the inches on each side; squaring both and taking
        // the root gives the diagonal. Example: 1080 x 2340 at 420 dpi gives about 2.57 and 5.57
        // inches, a diagonal near 6.14 inches.
        float width = (float) StrictMath.pow((float) displayMetrics.widthPixels / displayMetrics.xdpi, 2);
        float height = (float) StrictMath.pow((float) displayMetrics.heightPixels / displayMetrics.ydpi, 2);
        cachedDeviceInfo.widthPixels = displayMetrics.widthPixels;
        cachedDeviceInfo.heightPixels = displayMetrics.heightPixels;
        cachedDeviceInfo.screenSize = (Math.sqrt(width + height));
        return cachedDeviceInfo;
    }

    /**
     * 根据宽高比计算图片的显示尺寸
     */
    public static Size getPostImageSize(int width, int height) {
        // A zero width makes the ratio infinite for a positive height, which is sorted as tall, or
        // NaN for a zero height, which fails both tests and keeps the square default.
        double ratio = (double) height / (double) width;
        Size result = new Size();
        result.width = defaultWidth;
        result.height = defaultHeight;
        // Ratios from 0.95 to 1.05 inclusive count as square and keep 222 x 222 dp; tall images
        // get a 278 dp height and wide ones 160 dp, with the width unchanged.
        if (ratio > 1.05) {
            // 垂直
            result.height = tallHeight;
        } else if (ratio < 0.95) {
            result.height = shortHeight;
        }
        return result;
    }

    /**
     * 以屏幕短边的三分之一为基准，根据宽高比计算图片尺寸
     */
    public static Size getGridImageSize(Context context, int width, int height) {
        DeviceInfo deviceInfo = getDeviceInfo(context);
        // One third of the shorter screen side keeps the cell size the same in portrait and
        // landscape. Example: 1080 x 2340 gives 360 px, so a tall image is 360 x 450 and a wide
        // one 360 x 270.
        int gutter = (Math.min(deviceInfo.widthPixels, deviceInfo.heightPixels) / 3);
        double ratio = (double) height / (double) width;
        Size result = new Size();
        result.width = gutter;
        result.height = gutter;
        if (ratio > 1.05) {
            // 垂直
            result.height = (int) (gutter * 1.25f);
        } else if (ratio < 0.95) {
            result.height = (int) (gutter * 0.75f);
        }

        return result;
    }

    /**
     * 判断是否为大屏设备（屏幕尺寸不小于7.1英寸）
     */
    public static boolean isLargeScreen(Context context) {
        DeviceInfo deviceInfo = getDeviceInfo(context);
        // The diagonal in inches computed by loadDeviceInfo is compared with 7.1; the 6.14 inch
        // phone above counts as not large.
        return deviceInfo.screenSize >= 7.1d;
    }


    /**
     * 判断屏幕像素尺寸是否发生了变化
     */
    public static boolean isScreenChanged(Context context) {
        DeviceInfo previousDeviceInfo = cachedDeviceInfo;
        if (previousDeviceInfo == null) {
            return true;
        }
        // Forcing a reload replaces the cache, so afterwards getDeviceInfo returns the new
        // metrics.
        DeviceInfo updatedDeviceInfo = loadDeviceInfo(context, true);
        return previousDeviceInfo.widthPixels != updatedDeviceInfo.widthPixels ||
                previousDeviceInfo.heightPixels != updatedDeviceInfo.heightPixels;
    }

    /**
     * 按给定比例缩放位图
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // Passing filter true smooths the pixels when the scale shrinks or enlarges the whole
        // bitmap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Holds the screen pixel size and diagonal in inches computed by loadDeviceInfo.
     */
    public static final class DeviceInfo extends BaseData {
        // 宽度像素
        public int widthPixels;
        // 高度像素
        public int heightPixels;
        // 屏幕尺寸
        public double screenSize;

        @Override
        public String toString() {
            return "DeviceInfo{" +
                    "widthPixels=" + widthPixels +
                    ", heightPixels=" + heightPixels +
                    ", screenSize=" + screenSize +
                    '}';
        }
    }

    /**
     * Target display size in pixels returned by the two sizing methods.
     */
    public static final class Size extends BaseData {
        public int width;
        public int height;

        @Override
        public String toString() {
            return "Size{" +
                    "width=" + width +
                    ", height=" + height +
                    '}';
        }
    }
}
