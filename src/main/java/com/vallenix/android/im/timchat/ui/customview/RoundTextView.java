/*
 * Letter avatar view. onMeasure forces a square size, and draw paints a filled circle in the
 * colour held by paint before the normal text drawing. setAvatarName shows the first character as
 * the text and picks the circle colour from the first letter of its pinyin.
 */
package com.vallenix.android.im.timchat.ui.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.LetterColors;
import unnamed.PinyinUtils;
import unnamed.StringUtils2;

public class RoundTextView extends AppCompatTextView {
    public Paint paint = new Paint();
    public PaintFlagsDrawFilter drawFilter =
            new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public RoundTextView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);
        // Half the larger side equals half of both sides after onMeasure, so the circle touches
        // all four edges. It is drawn before super.draw so the text sits on top.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2,
                Math.max(getWidth(), getHeight()) / 2, paint);
        super.draw(canvas);
    }

    public void setAvatarName(String name) {
        String letter = "";
        if (!StringUtils2.isEmpty(name)) {
            setText(String.valueOf(name.charAt(0)));
            letter = PinyinUtils.toPinyin(name).substring(0, 1);
        }
        if (letter.matches("[A-Za-z]")) {
            // For "bob", with pinyin starting "b", the index is 'B' - 'A' = 1. An empty name
            // leaves the text unchanged and letter empty, which fails the match and takes the last
            // colour.
            setBackgroundColor(getResources().getColor(LetterColors.colors[letter.toUpperCase().charAt(0) - 'A']));
        } else {
            setBackgroundColor(getResources().getColor(LetterColors.colors[LetterColors.colors.length - 1]));
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int max = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(max, max);
    }

    @Override
    public void setBackgroundColor(int color) { //由于要添加背景,所以设置背景颜色得调用这个方法
        // Recolours only the circle paint instead of setting a view background. The new colour
        // shows at the next draw.
        paint.setColor(color);
    }
}
