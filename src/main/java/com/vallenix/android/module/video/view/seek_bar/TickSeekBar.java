/*
 * Draws tick marks on top of a standard seek bar. onMeasure turns the track width into pixels per
 * progress step. onDraw uses that scale to place a bitmap at each progress value in ticks, centred
 * vertically, and skips a tick while the progress sits just before it. setTicks replaces the list
 * and redraws.
 */
package com.vallenix.android.module.video.view.seek_bar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.vallenix.android.module.video.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils2;
import unnamed.ListUtils;

public class TickSeekBar extends AppCompatSeekBar {
    public List<Integer> ticks = new ArrayList<>();
    public Paint paint;

    /**
     * 每一单位进度对应的像素长度。
     */
    public float pixelsPerStep;
    /**
     * 垂直居中的 y 坐标。
     */
    public float centerY;
    /**
     * 进度接近刻度时额外预留的距离。
     */
    public int tickHalfWidth = DensityUtils2.dp2px(7.0F);
    /**
     * 刻度宽度。
     */
    public int tickWidth = DensityUtils2.dp2px(8.0F);
    /**
     * 刻度高度。
     */
    public int tickHeight = DensityUtils2.dp2px(8.0F);

    public TickSeekBar(Context context) {
        super(context);
        initPaint();
    }

    public TickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TickSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTicks(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a measured width of 440 px, with 20 px of padding on each side and a max of
        // 100, gives 400 / 100 = 4 px per step.
        pixelsPerStep = (float) (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / getMax();
        centerY = getMeasuredHeight() / 2f;
    }

    /**
     * 绘制刻度，进度即将到达某个刻度时不绘制该刻度。
     */
    public final void drawTicks(Canvas canvas) {
        if (ListUtils.isEmpty(ticks)) {
            return;
        }

        // Converts the tick's half-width and the extra margin from pixels into whole progress
        // steps, truncating the fractions.
        int tickWidthStep = (int) ((tickWidth / 2f) / pixelsPerStep);
        int tickHalfWidthStep = (int) ((tickHalfWidth / 1f) / pixelsPerStep);

        for (int i = 0; i < ticks.size(); i++) {
            // 进度即将到达这个刻度时，不绘制
            int tick = ticks.get(i);
            // With 4 px per step, a 16 px tick and a 14 px margin, the steps are 2 and 3, so a
            // tick at 50 is hidden for progress 46 to 49 and shown again at 50.
            if (getProgress() <= tick - tickWidthStep - tickHalfWidthStep
                    || getProgress() >= tick) {
                // Tick x is measured from the view's left edge, offset by the left padding.
                float tickStartX = getPaddingLeft() + pixelsPerStep * ticks.get(i) - tickWidth / 2f;
                // 刻度左端越过 seek bar 左端时，拉回到 0
                if (tickStartX < 0) {
                    tickStartX = 0;
                }

                // The rectangle is tickWidth by tickHeight and centred on centerY.
                RectF bitmapRectF = new RectF(
                        tickStartX,
                        centerY - tickHeight / 2f,
                        tickStartX + tickWidth,
                        centerY - tickHeight / 2f + tickHeight);
                Bitmap iconTick = BitmapFactory.decodeResource(getResources(), R.drawable.video_bottom_bar_seek_bar_tick);
                canvas.drawBitmap(iconTick, null, bitmapRectF, paint);
            }
        }
    }

    /**
     * Copies the values into the bar's own list, so later changes to the caller's list do not
     * show.
     */
    public void setTicks(List<Integer> ticks) {
        this.ticks.clear();
        this.ticks.addAll(ticks);

        invalidate();
    }
}
