/*
 * Static helpers for cropping and saving images. createHighlightView places a centred initial
 * selection on a CropImageView, and cropBitmap cuts that selection out of a possibly rotated
 * source bitmap. compressToFile, reached directly or through the two saveScaled methods after
 * downsampling, writes the bitmap as a JPEG file under a size target.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.vallenix.android.module.ocr.base.ui.crop.CropImageView;
import com.vallenix.android.module.ocr.base.ui.crop.HighlightView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class ImageFileUtils {

    /**
     * JPEG로 압축하고 500KiB 이하가 되거나 품질이 50이 될 때까지 품질을 낮춘 뒤 파일로 저장
     */
    public static File compressToFile(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        //이미지를 jpeg 포맷으로 변경
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        int quality = 100;
        // 500 << 10 is 512,000 bytes. Quality drops in steps of 5, from 95 to 50, so there are at
        // most 10 re-encodings. The last one may still be over the limit.
        while (outputStream.toByteArray().length > 500 << 10 && quality > 50) {
            // Without the reset, each new encoding would be appended to the old bytes.
            outputStream.reset();
            quality -= 5;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        }
        byte[] imageBytes = outputStream.toByteArray();
        // The file is written to the path returned by createPicPath, and that File is returned.
        File newFile = new File(PicPathUtils.createPicPath());
        FileIOUtils.writeFileFromBytesByStream(newFile, imageBytes);
        return newFile;
    }

    /**
     * 원본 이미지에서 HighlightView가 가리키는 영역을 잘라냄
     */
    public static Bitmap cropBitmap(HighlightView highlightView, RotateBitmap cropSource) {
        Rect tempRect = highlightView.getCropRect(1);
        int w = tempRect.width();
        int h = tempRect.height();
        Bitmap croppedRegion = null;
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // A missing or recycled source bitmap returns null before any encoding.
            if (cropSource.getBitmap() == null || cropSource.getBitmap().isRecycled()) {
                return null;
            }
            Bitmap cropableBitmap = cropSource.getBitmap();
            int rotation = cropSource.getRotation();
            // The bitmap is redrawn through getRotateMatrix, so the region is read from the
            // rotated pixels.
            if (rotation != 0) {
                cropableBitmap = Bitmap.createBitmap(
                        cropableBitmap,
                        0,
                        0,
                        cropableBitmap.getWidth(),
                        cropableBitmap.getHeight(),
                        cropSource.getRotateMatrix(),
                        true
                );
            }
            // BitmapRegionDecoder reads from an encoded stream, so the bitmap is first encoded as
            // a quality-100 JPEG.
            cropableBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            // 잘라내고자 하는 부분영역만 읽음
            BitmapRegionDecoder decoder =
                    BitmapRegionDecoder.newInstance(
                            new ByteArrayInputStream(outputStream.toByteArray()),
                            false
                    );
            // The size is kept only for the error message below.
            int imageWidth = decoder.getWidth();
            int imageHeight = decoder.getHeight();
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                croppedRegion = decoder.decodeRegion(tempRect, options);
                if (croppedRegion != null && (tempRect.width() > w ||
                        tempRect.height() > h)
                ) {
                    Matrix matrix = new Matrix();
                    matrix.postScale(
                            (float) w / tempRect.width(),
                            (float) h / tempRect.height()
                    );
                    croppedRegion = Bitmap.createBitmap(
                            croppedRegion,
                            0,
                            0,
                            croppedRegion.getWidth(),
                            croppedRegion.getHeight(),
                            matrix,
                            true
                    );
                }
            } catch (IllegalArgumentException ex) {
                // The decode error is rethrown with the rectangle and image size attached. Unlike
                // the two errors caught below, it reaches the caller.
                throw new IllegalArgumentException(
                        "Rectangle " + tempRect + " is outside of the image (" +
                                imageWidth + "," + imageHeight + ")", ex
                );
            }
        } catch (IOException ex) {
            // After an IOException or OutOfMemoryError is logged, the method returns
            // croppedRegion. That is null unless decodeRegion had already succeeded.
            LogFacade.error("Error cropping image: " + ex.getMessage(), ex);
        } catch (java.lang.OutOfMemoryError ex) {
            LogFacade.error("OOM cropping image: " + ex.getMessage(), ex);
        }
        return croppedRegion;
    }

    /**
     * 이미지 크기를 기반으로 초기 선택 영역을 가진 HighlightView 객체를 생성해 CropImageView에 추가하고 화면 새로고침
     */
    public static HighlightView createHighlightView(
            CropImageView cropImageView,
            RotateBitmap cropSource
    ) {
        // A null source returns null without creating or adding a view.
        if (cropSource == null) {
            return null;
        }
        HighlightView highlightView = new HighlightView(cropImageView);
        highlightView.setMinWidth(60);
        highlightView.setMinHeight(60);
        int imageWidth = cropSource.getWidth();
        int imageHeight = cropSource.getHeight();
        Rect imageRect = new Rect(0, 0, imageWidth, imageHeight);
        // 초기 선택 영역은 이미지의 80% 크기로 설정
        int cropWidth = (imageWidth * 4) / 5;
        // The width is raised to getMinSize only when the image is at least that wide. The height
        // is not raised in the same way.
        if (cropWidth < highlightView.getMinSize() &&
                imageWidth >= highlightView.getMinSize()
        ) {
            cropWidth = highlightView.getMinSize();
        }
        int cropHeight = (imageHeight * 4) / 5;
        int x = (imageWidth - cropWidth) / 2;
        int y = (imageHeight - cropHeight) / 2;
        RectF cropRect = new RectF(x, y, x + cropWidth, y + cropHeight);
        // setup receives the view's unrotated matrix, the full image bounds and the centred
        // selection.
        highlightView.setup(
                cropImageView.getUnrotatedMatrix(),
                imageRect,
                cropRect
        );
        // The view is added and the image view redrawn before focus is given, and the same
        // instance is returned.
        cropImageView.addHighlightView(highlightView);
        cropImageView.invalidate();
        highlightView.setFocus(true);
        return highlightView;
    }

    /**
     * The bitmap is downsampled with a 1400x1400 bound before JPEG compression.
     */
    public static File saveScaledBitmap(Bitmap bitmap) {
        return compressToFile(ImageUtils.compressBySampleSize(bitmap, 1400, 1400));
    }

    /**
     * The file is decoded with the same 1400x1400 bound, then compressed as above.
     */
    public static File saveScaledFile(File file) {
        return compressToFile(ImageUtils.getBitmap(file, 1400, 1400));
    }
}
