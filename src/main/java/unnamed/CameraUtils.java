/*
 * Helpers for the legacy android.hardware.Camera API that pick a preview size and preview
 * frame-rate range from a camera's supported values, build a Matrix that makes a preview fill a
 * screen of another aspect ratio, and compute the display rotation and camera ids. Each method is
 * static and keeps no state. The choosers build one log line in a StringBuilder and write it
 * before every return or throw. Where nothing suitable is found, they fall back to the camera's
 * current preview setting.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.Log;
import android.view.Display;
import android.view.Surface;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CameraUtils {
    public static final String TAG = "qc9";

    /**
     * Returns a matrix, in the preview's own coordinates, that scales only one axis so the preview
     * matches the screen's aspect ratio, then shifts it so the overflow is cropped evenly on both
     * sides. Example: p 1280x720 (ratio 1.78) on screen 2160x1080 with reverse false gives
     * screenRatio 2.0, so sx = 1.125, the scaled width is 1440 and dx = (1280 - 1440) / 2 = -80.
     */
    public static Matrix computeScaleMatrix(Point p, Point screen, boolean reverse) {
        float sx = 1.0f;
        float sy = 1.0f;
        float ratio = 1.0f * p.x / p.y;
        int screenX;
        int screenY;
        // With reverse the screen's width and height are swapped before its ratio is taken, so
        // both ratios are measured in the preview's orientation.
        if (reverse) {
            screenX = screen.y;
            screenY = screen.x;
        } else {
            screenX = screen.x;
            screenY = screen.y;
        }
        float screenRatio = 1.0f * screenX / screenY;

        // 按宽高比的差异放大其中一边，再平移使其居中
        if (screenRatio > ratio) {
            // 宽充满
            sx = screenRatio / ratio;
        } else {
            // 高充满
            sy = ratio / screenRatio;
        }
        float sw = p.x * sx;
        float sh = p.y * sy;
        // Each offset is half of the growth on its axis, so it is negative or zero, and it is zero
        // on the axis that was not scaled.
        float dx = (p.x - p.x * sx) / 2;
        float dy = (p.y - p.y * sy) / 2;
        Log.e(TAG, "Scale result -  sx: "+sx+" sy: "+sy+" sw: "+sw+" sh: "+sh+" dx: "+dx+" dy: "+dy);
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);
        matrix.postTranslate(dx, dy);
        return matrix;
    }

    /**
     * Fps values here use the Camera API scale of frames per second times 1000, which is why the
     * bounds are multiplied by 1000. The supported list is sorted in place, ascending by minimum
     * and then by maximum. The first range that meets both bounds is returned, so that range has
     * the lowest minimum that qualifies. Example: minFps 15, maxFps 30 with [7500,30000]
     * [15000,30000] [30000,30000] returns [15000,30000].
     */
    public static int[] chooseFpsRange(Camera.Parameters params, int minFps, int maxFps) {
        StringBuilder dl = new StringBuilder();
        List<int[]> fpsList = params.getSupportedPreviewFpsRange();
        // An empty list only adds to the log here and does not return; the search loop below then
        // finds nothing and the same default is returned.
        if (fpsList.isEmpty()) {
            int[] result = new int[2];
            params.getPreviewFpsRange(result);
            dl.append("支持的预览帧率范围列表为空");
            dl.append("，返回默认：");
            dl.append('[');
            dl.append(result[0]);
            dl.append(',');
            dl.append(result[1]);
            dl.append(']');
            dl.append(' ');
            Log.d(TAG, dl.toString());
        }
        dl.append("支持的预览帧率范围列表：");
        for (int[] fpsRange : fpsList) {
            dl.append('[');
            dl.append(fpsRange[0]);
            dl.append(',');
            dl.append(fpsRange[1]);
            dl.append(']');
            dl.append(' ');
        }
        Collections.sort(fpsList, new Comparator<int[]>() {
            //从小到大排列
            @Override
            public int compare(int[] o1, int[] o2) {
                if (o1[0] < o2[0]) {
                    return -1;
                } else if (o1[0] > o2[0]){
                    return 1;
                } else if (o1[1] < o2[1]){
                    return -1;
                } else {
                    return Integer.compare(o1[1], o2[1]);
                }
            }
        });

        for (int[] fpsRange : fpsList) {
            // Both ends are lower bounds, so a range whose maximum is higher than maxFps still
            // matches.
            if (fpsRange[0] >= minFps*1000 && fpsRange[1] >= maxFps*1000) {
                dl.append("，找到最合适的预览帧率范围：");
                dl.append('[');
                dl.append(fpsRange[0]);
                dl.append(',');
                dl.append(fpsRange[1]);
                dl.append(']');
                dl.append(' ');
                Log.d(TAG, dl.toString());
                return fpsRange;
            }
        }
        // When no range qualifies, the camera's current preview fps range is read into a new array
        // and returned.
        int[] ret = new int[2];
        params.getPreviewFpsRange(ret);
        dl.append("，返回默认：");
        dl.append('[');
        dl.append(ret[0]);
        dl.append(',');
        dl.append(ret[1]);
        dl.append(']');
        dl.append(' ');
        Log.d(TAG, dl.toString());
        return ret;
    }

    /**
     * Uses a minimum of 720 pixels for the shorter side of a candidate preview size.
     */
    public static Point chooseBestPreviewSize(
        Camera.Parameters params, boolean reverse, Point screen) {
        return chooseBestPreviewSizeWithMin(params, reverse, screen, 720);
    }

    /**
     * Order of choice: an exact match for the screen, then the closest aspect ratio (larger pixel
     * count on ties), then the camera's current preview size. Sizes whose shorter side is below
     * minValue are removed from the supported list in place. Each choice returns the size in
     * camera orientation, width x height as the camera reports it.
     */
    public static Point chooseBestPreviewSizeWithMin(
        Camera.Parameters params, boolean reverse, Point screen, int minValue) {
        StringBuilder dl = new StringBuilder();
        List<Camera.Size> sl = params.getSupportedPreviewSizes();
        // A null list and a list left empty after filtering both end in the same fallback: the
        // current preview size, or an IllegalStateException when that is null too.
        if (sl == null) {
            dl.append("支持的预览列表为空");
            Camera.Size ps = params.getPreviewSize();
            if (ps == null) {
                dl.append("，默认预览为空，抛出IllegalStateException");
                Log.d(TAG, dl.toString());
                throw new IllegalStateException("默认预览为空");
            } else {
                dl.append("，返回默认：");
                dl.append(ps.width);
                dl.append('x');
                dl.append(ps.height);
                Log.d(TAG, dl.toString());
                return new Point(ps.width, ps.height);
            }
        }

        dl.append("支持的预览列表：");
        for (Camera.Size size : sl) {
            dl.append(size.width);
            dl.append('x');
            dl.append(size.height);
            dl.append(' ');
        }

        int sw;
        int sh;
        double ratio = 1.0 * screen.x / screen.y;

        Iterator<Camera.Size> i = sl.iterator();
        while (i.hasNext()) {
            Camera.Size size = i.next();
            int min = Math.min(size.width, size.height);
            // Too-small sizes are removed while iterating, so they are not part of the sort below.
            if (min < minValue) {
                i.remove();
            } else if (reverse) {
                sw = size.height;
                sh = size.width;
                if (sw == screen.x && sh == screen.y) {
                    dl.append("，找到刚好匹配的预览大小：");
                    dl.append(size.width);
                    dl.append('x');
                    dl.append(size.height);
                    Log.d(TAG, dl.toString());
                    return new Point(size.width, size.height);
                }
            } else {
                sw = size.width;
                sh = size.height;
                if (sw == screen.x && sh == screen.y) {
                    dl.append("，找到刚好匹配的预览大小：");
                    dl.append(size.width);
                    dl.append('x');
                    dl.append(size.height);
                    Log.d(TAG, dl.toString());
                    return new Point(size.width, size.height);
                }
            }
        }

        if (!sl.isEmpty()) {
            // The screen ratio is not swapped here; the candidate's ratio is inverted when reverse
            // is set, so both are compared in screen orientation.
            Collections.sort(sl, new Comparator<Camera.Size>() {
                @Override
                public int compare(Camera.Size o1, Camera.Size o2) {
                    int p1 = o1.width * o1.height;
                    int p2 = o2.width * o2.height;
                    double ratio1 =
                        reverse ? 1.0 * o1.height / o1.width : 1.0 * o1.width / o1.height;
                    double ratio2 =
                        reverse ? 1.0 * o2.height / o2.width : 1.0 * o2.width / o2.height;
                    double d1 = Math.abs(ratio1 - ratio);
                    double d2 = Math.abs(ratio2 - ratio);
                    // 首先按与屏幕比例的差值从小到大排，相同的话按总像素从大到小排
                    if (d1 < d2) {
                        return -1;
                    } else if (d2 < d1) {
                        return 1;
                    } else {
                        // Arguments are reversed so that, among equal ratio differences, the
                        // larger pixel count sorts first.
                        return Integer.compare(p2, p1);
                    }
                }
            });
            Camera.Size size = sl.get(0);
            dl.append("，找到最合适的预览大小：");
            dl.append(size.width);
            dl.append('x');
            dl.append(size.height);
            Log.d(TAG, dl.toString());
            return new Point(size.width, size.height);
        }
        Camera.Size ps = params.getPreviewSize();
        if (ps == null) {
            dl.append("，默认预览为空，抛出IllegalStateException");
            Log.d(TAG, dl.toString());
            throw new IllegalStateException("默认预览为空");
        } else {
            dl.append("，返回默认：");
            dl.append(ps.width);
            dl.append('x');
            dl.append(ps.height);
            Log.d(TAG, dl.toString());
            return new Point(ps.width, ps.height);
        }
    }

    /**
     * Returns the clockwise rotation in degrees (0, 90, 180 or 270) for showing this camera's
     * preview on the display. A rotation value outside the four cases leaves degrees at 0.
     */
    public static int getCameraDisplayOrientation(Display d, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (d.getRotation()) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result;
        // A front camera's image is mirrored, so the angle is added and then negated modulo 360.
        // Example: orientation 270 at rotation 0 gives 270, then (360 - 270) % 360 = 90.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT){
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360; // compensate the mirror
        }else{
            // Adding 360 keeps the result non-negative. Example: back orientation 90 at rotation
            // 90 gives 0.
            result = (info.orientation - degrees + 360) % 360;
        }
        return result;
    }

    /**
     * Returns the index of the first camera facing back, or 0 when there is none, including when
     * the device reports no cameras.
     */
    public static int getBackCameraId() {
        for (int i = 0; i < Camera.getNumberOfCameras(); ++i) {
            Camera.CameraInfo ci = new Camera.CameraInfo();
            Camera.getCameraInfo(i, ci);
            if (ci.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        return 0;
    }

    public static int getFrontCameraId() {
        for (int i = 0; i < Camera.getNumberOfCameras(); ++i) {
            Camera.CameraInfo ci = new Camera.CameraInfo();
            Camera.getCameraInfo(i, ci);
            if (ci.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return 0;
    }

}
