/*
 * Draws a round progress indicator: a full background ring, a progress arc that starts at the top
 * and is sized by progress over maxProgress, and a centred icon. The icon switches to the finished
 * image once progress reaches maxProgress. setProgress stores both values and requests a redraw,
 * and each constructor decodes both bitmaps from the application resources.
 */
package com.vallenix.android.module.recite.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.vallenix.android.module.recite.R;

import unnamed.AppContext;
import unnamed.ColorUtils;
import unnamed.DimenUtils;

public class ReciteProgressView extends View {

    /**
     * Reused for every drawing step. onDraw sets the color, style and stroke before using it, and
     * the round cap stays set once the arc has been drawn.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused rectangle that first holds the arc bounds and is then shrunk in place to the icon
     * bounds.
     */
    public final RectF arcBounds = new RectF();
    public final Bitmap finishedBitmap;
    public final Bitmap unfinishedBitmap;
    /**
     * A value of zero or less draws a full ring and, with progress 0, the finished icon.
     */
    public int maxProgress;
    public int progress;

    public ReciteProgressView(Context context) {
        super(context);
        finishedBitmap = BitmapFactory.decodeResource(AppContext.getApp().getResources(),
                R.drawable.recite_progress_finished);
        unfinishedBitmap = BitmapFactory.decodeResource(AppContext.getApp().getResources(),
                R.drawable.recite_progress_unfinished);
    }

    public ReciteProgressView(Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        finishedBitmap = BitmapFactory.decodeResource(AppContext.getApp().getResources(),
                R.drawable.recite_progress_finished);
        unfinishedBitmap = BitmapFactory.decodeResource(AppContext.getApp().getResources(),
                R.drawable.recite_progress_unfinished);
    }

    public ReciteProgressView(Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        finishedBitmap = BitmapFactory.decodeResource(AppContext.getApp().getResources(),
                R.drawable.recite_progress_finished);
        unfinishedBitmap = BitmapFactory.decodeResource(AppContext.getApp().getResources(),
                R.drawable.recite_progress_unfinished);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Half the shorter side keeps the ring inside a view that isn't square; for example, 100
        // by 60 px gives 30.
        float radius = Math.min(getWidth(), getHeight()) / 2.0f;
        // draw bg
        paint.setColor(0xFFF2F2F5);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DimenUtils.dp2px(4));
        // The stroke is centred on the path, so drawing at the radius minus 2dp keeps the 4dp
        // stroke inside the view.
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, radius - DimenUtils.dp2px(2), paint);
        // draw progress
        int padding = DimenUtils.dp2px(2);
        // Insetting by the same 2dp puts the arc on top of the background ring.
        arcBounds.set(getWidth() / 2.0f - radius + padding,
                getHeight() / 2.0f - radius + padding,
                getWidth() / 2.0f + radius - padding,
                getHeight() / 2.0f + radius - padding);
        paint.setColor(ColorUtils.getColor(R.color.fb_blue));
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The sweep starts at -90 degrees, the top, and runs clockwise. Progress 3 of 4 gives 360f
        // * 3 / 4 = 270 degrees, computed in float, so there is no integer truncation.
        canvas.drawArc(arcBounds,
                -90,
                maxProgress <= 0 ? 360f : 360f * progress / maxProgress,
                false,
                paint);

        // draw tick
        radius /= 2f;
        // After radius is halved, the icon box is a square whose side equals the original radius,
        // centred in the ring.
        arcBounds.set(arcBounds.centerX() - radius,
                arcBounds.centerY() - radius,
                arcBounds.centerX() + radius,
                arcBounds.centerY() + radius);
        // The null source rectangle draws the whole bitmap scaled into the box.
        canvas.drawBitmap(progress >= maxProgress ? finishedBitmap : unfinishedBitmap, null, arcBounds, paint);
    }


    public void setProgress(int maxProgress, int progress) {
        this.maxProgress = maxProgress;
        this.progress = progress;
        // postInvalidate can be called from any thread; the redraw happens later on the UI thread.
        postInvalidate();
    }
}
