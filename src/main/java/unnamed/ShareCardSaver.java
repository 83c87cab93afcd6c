/*
 * Renders a shareable image from a view. The bitmap is taller than the view by a header band
 * holding two copies of a background image, a title and a gradient pill with the user name, and
 * the view is drawn beneath the band. The image is saved as a JPEG in the public Pictures folder,
 * announced to the media scanner and confirmed with a toast. A failed save ends silently.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.vallenix.android.module.jingpinban.R;
import java.io.File;

public class ShareCardSaver {
    public static void saveShareCard(View view, String titleText, String userName) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT_BOLD);

        // Text is centre-aligned, so this x is the midpoint of every drawn string.
        float centerX = view.getWidth() / 2f;
        float nameSize = DensityUtils.sp(14f);
        paint.setTextSize(nameSize);
        Rect nameBounds = new Rect();
        // The name is measured at its final 14sp size, so the pill fits it.
        paint.getTextBounds(userName, 0, userName.length(), nameBounds);

        int nameTextY = DensityUtils.dp(97);
        float nameBgPadding = DensityUtils.dp(20f);
        // The pill extends 20dp past the text on each side. Vertically it runs from 97dp − h/2 −
        // 6dp to 97dp + h/2 + 12dp, where h is the text height.
        RectF nameBgRect = new RectF(
                centerX - nameBounds.width() / 2f - nameBgPadding, nameTextY - nameBounds.height() / 2f - DensityUtils.dp(6f),
                centerX + nameBounds.width() / 2f + nameBgPadding, nameTextY + nameBounds.height() / 2f + DensityUtils.dp(12f)
        );
        // The header band ends 15dp below the pill, and the view is drawn starting there.
        int extraHeight = (int) (nameBgRect.bottom + DensityUtils.dp(15));

        Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight() + extraHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // 画背景
        canvas.drawColor(0xfff0f6ff);
        Bitmap background = BitmapFactory.decodeResource(AppContext.getInstance().getResources(), R.drawable.jpb_word_card_bg);
        Matrix matrix = new Matrix();
        // The first copy is aligned to the right edge at the top.
        matrix.setTranslate(view.getWidth() - background.getWidth(), 0f);
        canvas.drawBitmap(background, matrix, paint);
        matrix.reset();
        // The second copy is mirrored around the bitmap centre, then shifted left by a third of
        // the width and down to the pill's top.
        matrix.postScale(-1f, 1f, bmp.getWidth() / 2f, bmp.getHeight() / 2f);
        matrix.postTranslate(-bmp.getWidth() / 3f, nameBgRect.top);
        canvas.drawBitmap(background, matrix, paint);

        paint.setTextSize(DensityUtils.sp(24f));
        paint.setColor(ResourceUtils.getColor(R.color.fb_black));
        canvas.drawText(titleText, centerX, DensityUtils.dp(70), paint);
        // The gradient spans x 0 to the pill's right edge. While the shader is set it paints the
        // pill instead of the color, and it is cleared so the name draws plain white.
        paint.setShader(new LinearGradient(0f, 0f, nameBgRect.right
                , 0f, 0xff6fb3fe, 0xff3c7cfc, Shader.TileMode.MIRROR));
        canvas.drawRoundRect(nameBgRect, DensityUtils.dp(16f), DensityUtils.dp(16f), paint);
        paint.setShader(null);
        paint.setColor(Color.WHITE);
        paint.setTextSize(nameSize);
        // Placing the baseline h/2 below 97dp roughly centres the name on that line.
        canvas.drawText(userName, centerX, nameTextY + nameBounds.height() / 2f, paint);

        // Shifts the origin below the header so the view's own drawing does not overlap it.
        canvas.translate(0f, extraHeight);
        view.draw(canvas);

        // The name plus the current milliseconds keeps repeated saves from sharing a file name.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), userName + "-" + System.currentTimeMillis() + ".jpg");
        if (!ImageUtils.save(bmp, file, Bitmap.CompressFormat.JPEG)) {
            return;
        }

        // Tells the media scanner about the new file so galleries list it.
        Intent broadcastIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        broadcastIntent.setData(Uri.fromFile(file));
        AppContext.getInstance().sendBroadcast(broadcastIntent);

        ToastUtils.showToast("文件已保存到相册");
    }
}
