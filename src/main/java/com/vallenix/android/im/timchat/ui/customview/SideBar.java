/*
 * Vertical index bar of A to Z plus "#". dispatchTouchEvent maps the touch height to a letter and,
 * when the letter changes, tells the listener and shows the letter in an optional hint TextView.
 * Lifting the finger clears the selection and hides the hint. selectedIndex is shared by touch
 * handling and redraws, with -1 meaning no letter is selected.
 */
package com.vallenix.android.im.timchat.ui.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.im.R;

public class SideBar extends View {
    public static String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public TextView hintView;
    public OnLetterChangedListener listener;
    public int selectedIndex = -1;
    public Paint paint = new Paint();

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int lastSelectedIndex = selectedIndex;
        final OnLetterChangedListener listener = this.listener;
        // Each letter owns height/27 of the view. With height 540 and y 100, 100/540*27 = 5.0,
        // which gives "F". Dragging below the bottom yields 27 or more and is ignored by the range
        // check below.
        final int currentSelectedIndex =
                (int) (y / getHeight() * LETTERS.length);

        switch (action) {
            case MotionEvent.ACTION_UP:
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                // Resetting to -1 lets the next touch on the same letter notify again.
                selectedIndex = -1;
                invalidate();
                if (hintView != null)
                    hintView.setVisibility(View.INVISIBLE);
                break;
            default:
                setBackgroundDrawable(new ColorDrawable(0x13161316));
                // Only a change of letter fires the listener, so dragging within one letter's band
                // sends no repeated callbacks.
                if (lastSelectedIndex != currentSelectedIndex
                        && currentSelectedIndex >= 0
                        && currentSelectedIndex < LETTERS.length) {
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[currentSelectedIndex]);
                    }
                    if (hintView != null) {
                        hintView.setText(LETTERS[currentSelectedIndex]);
                        hintView.setVisibility(VISIBLE);
                    }

                    selectedIndex = currentSelectedIndex;
                    invalidate();
                }
                break;
        }
        // Returning true consumes every event, so this view keeps receiving the rest of each
        // gesture.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int height = getHeight();
        int width = getWidth();
        float totalHeight = height * 1f;
        // A row is (H - H/27/2)/27 high and letter i has its baseline at (i+1) rows. For H = 540 a
        // row is 530/27 ≈ 19.6 px, slightly shorter than the 20 px touch band, and the last
        // baseline lands at 530.
        float singleHeight = (totalHeight - totalHeight / LETTERS.length / 2f) / LETTERS.length;

        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(getResources().getColor(R.color.text_gray));
            paint.setTypeface(Typeface.DEFAULT);
            paint.setAntiAlias(true);
            paint.setTextSize(getResources().getDimensionPixelOffset(R.dimen.h4));
            float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
            float yPos = singleHeight + i * singleHeight;
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
            // The paint is cleared on each pass, which is why colour, typeface, anti-aliasing and
            // size are set again at the top of the loop.
            paint.reset();
        }
    }

    public interface OnLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public void setOnTouchingLetterChangedListener(
            OnLetterChangedListener onTouchingLetterChangedListener) {
        this.listener = onTouchingLetterChangedListener;
    }

    public void setTextView(TextView textView) {
        this.hintView = textView;
    }
}
