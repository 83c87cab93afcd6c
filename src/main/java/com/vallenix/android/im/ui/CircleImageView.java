/*
 * Draws its image as a circle. Each setImage* override passes the image to ImageView, converts it
 * to a Bitmap stored in bitmap, and rebuilds a clamped BitmapShader and an antialiased Paint.
 * onDraw then recomputes the shader's matrix and paints one circle centred in the view, with a
 * radius of half the smaller view side. onDraw never calls super, so only the circle appears.
 * Nothing is drawn while bitmap or shader is null or the bitmap has a zero side.
 */
package com.vallenix.android.im.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

public class CircleImageView extends ImageView
{
    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    public Paint paint;
    public BitmapShader shader;
    public Bitmap bitmap;

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initShader();
    }

    /**
     * A BitmapDrawable hands back its own bitmap. A ColorDrawable is rendered into a 2x2 bitmap,
     * which is enough for a flat colour. Any other drawable is rendered at its intrinsic size.
     * Bitmap.createBitmap throws for a non-positive size, such as the -1 intrinsic size of a
     * drawable with none. The catch then returns null, so the view draws nothing.
     */
    public final Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            Bitmap bitmap;
            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * With a null bitmap this returns early and leaves any earlier shader and paint in place.
     * onDraw checks bitmap before shader, so a null bitmap still draws nothing.
     */
    public final void initShader() {
        if (bitmap == null) {
            return;
        }
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * Scales the bitmap to cover a square of the smaller view side and centres it in the view.
     * A 200px square bitmap in a 100x150 view gets scale 0.5.
     */
    public final void updateMatrix() {
        if (bitmap == null) {
            return;
        }
        int size = Math.min(getWidth(), getHeight());
        if (size == 0) {
            return;
        }
        // A square bitmap whose side already equals a square view's side needs no scale or offset,
        // so the shader keeps its current matrix.
        if (getWidth() == getHeight() && size == bitmap.getWidth() && size == bitmap.getHeight()) {
            return;
        }
        Matrix matrix = new Matrix();
        // Taking the larger ratio makes the bitmap's shorter side fill size while the longer side
        // overflows. For example, a 200x100 bitmap in a 100x100 view gives max(0.5, 1) = 1. The
        // translate below is then (100 - 200) / 2 = -50 horizontally and 0 vertically, which keeps
        // the middle of the bitmap.
        float scale = Math.max(size * 1.0f / bitmap.getWidth(), size * 1.0f / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f,
                (getHeight() - bitmap.getHeight() * scale) / 2f);
        shader.setLocalMatrix(matrix);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap == null || shader == null || bitmap.getHeight() == 0 || bitmap.getWidth() == 0) {
            return;
        }
        updateMatrix();
        paint.setShader(shader);
        // Half the smaller view side, so the circle fits inside a non-square view.
        float radius = Math.min(getWidth() / 2f, getHeight() / 2f);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        initShader();
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = toBitmap(drawable);
        initShader();
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        super.setImageResource(resId);
        bitmap = toBitmap(getDrawable());
        initShader();
    }

    @Override
    public void setImageURI(@Nullable Uri uri) {
        super.setImageURI(uri);
        // A null URI clears the bitmap directly instead of converting whatever getDrawable
        // returns.
        bitmap = uri != null ? toBitmap(getDrawable()) : null;
        initShader();
    }
}
