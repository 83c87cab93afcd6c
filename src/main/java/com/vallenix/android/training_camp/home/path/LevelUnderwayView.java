/*
 * Draws a level label and a horizontal progress bar over the view's image. When text is set,
 * onDraw paints the label in either a normal or a large layout. Each layout puts a shadow copy,
 * shifted down and right, under the main text. onDraw then draws the bar on top. The bar's
 * position and size are fractions of the drawable's intrinsic size on a 252-unit grid, so an image
 * must be set before drawing.
 */
package com.vallenix.android.training_camp.home.path;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.DensityUtils;

/**
 * 用户等级
 */
public class LevelUnderwayView extends ImageView {
	public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public Rect textBounds = new Rect();
	public float progress;// 进度条进度
	public float offset; // 进度条的纵向偏移量
	public String text;
	public boolean large;
	/**
	 * Default colours; setColors replaces both.
	 */
	public int shadowColor = 0x80de3616;
	public int textColor = 0xffffe057;

	public LevelUnderwayView(Context context) {
		super(context);
	}

	public LevelUnderwayView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LevelUnderwayView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void drawText(Canvas canvas) {
		if (large) {
			drawLargeLabel(canvas);
		} else {
			drawLabel(canvas);
		}
	}

	public final void drawLabel(Canvas canvas) {
		paint.setTextSize(DensityUtils.sp(39));
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		String text = String.valueOf(this.text);
		if (text.length() > 2) {
			// Text of three or more characters is drawn at two thirds of the base size.
			paint.setTextSize(paint.getTextSize() * 2 / 3);
		}
		paint.getTextBounds(text, 0, text.length(), textBounds);
		canvas.save();
		canvas.translate(DensityUtils.dp(2), DensityUtils.dp(3));
		paint.setColor(shadowColor);
		canvas.drawText(text, getWidth() / 2 - textBounds.centerX(), getHeight() / 2 - textBounds.centerY() - getHeight() * 6 / 140, paint);
		canvas.restore();
		paint.setColor(textColor);
		canvas.drawText(text, getWidth() / 2 - textBounds.centerX(), getHeight() / 2 - textBounds.centerY() - getHeight() * 6 / 140, paint);
	}

	public final void drawProgress(Canvas canvas) {
		int iw = getDrawable().getIntrinsicWidth();
		// The left edge sits at 75.75/252 of the image width, less half the gap between image and
		// view width. For example, an image and a view both 252 wide give l = 75. Progress 0.5
		// then gives w = 50, the int of 50.75.
		int l = (int) (75.75f * iw / 252f) - (iw - getWidth()) / 2;
		int w = (int) (progress * 101.5f * iw / 252f);

		int ih = getDrawable().getIntrinsicHeight();
		// offset is a fraction of the image height that sets the bar's top. The bar's height is
		// 16/252 of the view height.
		int t = (int) (offset * ih) - (ih - getHeight()) / 2;
		int h = (int) (getHeight() * 16f / 252);
		RectF rectF = new RectF(l, t, l + w, t + h);
		// The gradient spans only the bar's own height, from top to bottom.
		LinearGradient shader = new LinearGradient(l, t, l, t + h,
				new int[]{0xFFBBFFCD, 0xFF32C32B, 0xFF3FD31C}, null, Shader.TileMode.REPEAT);
		paint.setShader(shader);
		canvas.drawRoundRect(rectF, ih * 8.91f / 252, ih * 8.91f / 252, paint);
		// Clearing the shader makes later text draws use plain colour again.
		paint.setShader(null);
	}

	public final void drawLargeLabel(Canvas canvas) {
		paint.setTextSize(DensityUtils.sp(28.88889f));
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		String text = String.valueOf(this.text);
		if (text.length() > 2) {
			paint.setTextSize(paint.getTextSize() * 2 / 3);
		}
		paint.getTextBounds(text, 0, text.length(), textBounds);

		canvas.save();
		// The large label moves right and up as a whole. The inner pair limits the shadow offset
		// to the first copy.
		canvas.translate(DensityUtils.dp(10), -DensityUtils.dp(16));
		canvas.save();
		canvas.translate(DensityUtils.dp(2), DensityUtils.dp(3));
		paint.setColor(shadowColor);
		canvas.drawText(text, getWidth() / 2 - textBounds.centerX(), getHeight() / 2 - textBounds.centerY() - getHeight() * 6 / 140, paint);
		canvas.restore();
		paint.setColor(textColor);
		canvas.drawText(text, getWidth() / 2 - textBounds.centerX(), getHeight() / 2 - textBounds.centerY() - getHeight() * 6 / 140, paint);
		canvas.restore();
	}

	public void setText(String text) {
		this.text = text;
		postInvalidate();
	}

	public void setColors(int textColor, int shadowColor) {
		this.textColor = textColor;
		// No redraw is requested here, so new colours show at the next draw, e.g. after setText.
		this.shadowColor = shadowColor;
	}

	public void setProgress(float progress, float offset) {
		this.progress = progress;
		this.offset = offset;
		postInvalidate();
	}

	public void setLarge(boolean large) {
		this.large = large;
		postInvalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!TextUtils.isEmpty(text)) {
			drawText(canvas);
		}
		// The bar is drawn even without text, and because it comes after the label it lies over
		// it.
		drawProgress(canvas);
	}
}
