/*
 * Draws a level number as bold text over the view's image: first a copy in the chosen colour,
 * shifted slightly down and right, then a white copy on top. setLevel and setTarget store state
 * and request a redraw. onDraw skips empty text and otherwise picks the selected layout, which is
 * moved up and right, or the normal one.
 */
package com.vallenix.android.training_camp.home.path;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.DensityUtils;

/**
 * 用户等级视图
 */
public class LevelItemView extends ImageView {
	public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public Rect textBounds = new Rect();
	public String text;
	// 是否是选中等级
	public boolean target;
	/**
	 * Colour of the offset copy that is drawn under the white text.
	 */
	public int color;

	public LevelItemView(Context context) {
		super(context);
	}

	public LevelItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LevelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * 非选中文本效果
	 */
	public final void drawNormal(Canvas canvas) {
		paint.setColor(Color.WHITE);
		paint.setTextSize(DensityUtils.sp(20));
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		String text = String.valueOf(this.text);
		// Labels longer than two characters, such as "100", are shrunk to two thirds of the base
		// size.
		if (text.length() > 2) {
			paint.setTextSize(paint.getTextSize() * 2 / 3);
		}
		// These measured bounds centre the text below: subtracting their centre from the view's
		// centre puts the glyphs in the middle.
		paint.getTextBounds(text, 0, text.length(), textBounds);
		canvas.save();
		canvas.translate(DensityUtils.dp(1), DensityUtils.dp(2));
		paint.setColor(color);
		// The baseline is raised by height*6/140 in integer pixels, e.g. 6 px for a 140 px tall
		// view. The canvas shift makes this the offset shadow copy.
		canvas.drawText(text, getWidth() / 2 - textBounds.centerX(), getHeight() / 2 - textBounds.centerY() - getHeight() * 6 / 140, paint);
		// Restoring before the white copy keeps the shift on the shadow only.
		canvas.restore();
		paint.setColor(Color.WHITE);
		canvas.drawText(text, getWidth() / 2 - textBounds.centerX(), getHeight() / 2 - textBounds.centerY() - getHeight() * 6 / 140, paint);
	}

	/**
	 * 选中文本效果
	 */
	public final void drawTarget(Canvas canvas) {
		paint.setColor(Color.WHITE);
		paint.setTextSize(DensityUtils.sp(20));
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		String text = String.valueOf(this.text);
		if (text.length() > 2) {
			paint.setTextSize(paint.getTextSize() * 2 / 3);
		}
		paint.getTextBounds(text, 0, text.length(), textBounds);
		canvas.save();
		// This outer shift moves the whole selected label right and up. The inner save/restore
		// pair still limits the shadow offset to the coloured copy.
		canvas.translate(DensityUtils.dp(8), DensityUtils.dp(-10));
		canvas.save();
		canvas.translate(DensityUtils.dp(1), DensityUtils.dp(2));
		paint.setColor(color);
		canvas.drawText(text, getWidth() / 2 - textBounds.centerX(), getHeight() / 2 - textBounds.centerY() - getHeight() * 6 / 140, paint);
		canvas.restore();
		paint.setColor(Color.WHITE);
		canvas.drawText(text, getWidth() / 2 - textBounds.centerX(), getHeight() / 2 - textBounds.centerY() - getHeight() * 6 / 140, paint);
		// Undoes the outer shift so later drawing on this canvas is not moved.
		canvas.restore();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (TextUtils.isEmpty(text)) {
			return;
		}
		if (target) {
			drawTarget(canvas);
		} else {
			drawNormal(canvas);
		}
	}

	public void setLevel(int level, int textColor) {
		// Non-positive levels become an empty string, so onDraw draws no text; e.g. 0 gives "" and
		// 12 gives "12".
		setLevel(level <= 0 ? "" : String.valueOf(level), textColor);
	}

	public void setTarget(boolean target) {
		this.target = target;
		postInvalidate();
	}

	public void setLevel(String levelText, int textColor) {
		text = levelText;
		color = textColor;
		postInvalidate();
	}
}
