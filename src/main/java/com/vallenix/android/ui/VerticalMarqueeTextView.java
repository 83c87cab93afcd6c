/*
 * Shows a list of texts one at a time on a single line: each text holds still, then scrolls up
 * while the next one rises from below. setTexts stores the list and timings and restarts the
 * clock. onDraw works out the phase from the time elapsed since startTime, advances currentIndex
 * and schedules its own redraws. drawTextAt paints one text at a vertical offset through a cached
 * one-line StaticLayout built by StaticLayoutCompat.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VerticalMarqueeTextView extends AppCompatTextView {

    public List<? extends CharSequence> texts;
    public boolean loop;
    public long scrollDuration;
    public long stillDuration;
    public long startTime;
    /**
     * Counts advances and is only ever increased, never wrapped; reads reduce it modulo the list
     * size, so with three texts an index of 4 selects the second text.
     */
    public int currentIndex;
    // true while the next still phase still has to advance to the following text
    public boolean pendingAdvance = true;
    /**
     * One layout per distinct text, keyed by the CharSequence itself; setTexts empties it so
     * layouts from an earlier list are not reused.
     */
    public Map<CharSequence, StaticLayout> layoutCache = new HashMap<>();

    public VerticalMarqueeTextView(Context context) {
        super(context);
        setupSingleLine();
    }

    public VerticalMarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupSingleLine();
    }

    public VerticalMarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupSingleLine();
    }

    private CharSequence getCurrentText() {
        return texts.get(currentIndex % texts.size());
    }

    /**
     * Adding the size keeps the left operand non-negative, so index 0 with three texts yields
     * index 2, the last text.
     */
    private CharSequence getPrevText() {
        return texts.get((currentIndex - 1 + texts.size()) % texts.size());
    }

    // offset is measured in line heights; positive values move the text up
    public final void drawTextAt(Canvas canvas, CharSequence text, float offset) {
        // The view's own layout supplies paint, alignment and spacing, so marquee text matches the
        // normal TextView styling.
        Layout l = getLayout();

        int availableWidth = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Before measurement, or when the compound padding takes the whole width, there is no room
        // for a layout and nothing is drawn.
        if (availableWidth <= 0) {
            return;
        }

        StaticLayout layout = layoutCache.get(text);
        if (layout == null) {
            // Built with the view's ellipsize mode, ellipsized at the available width and capped
            // at one line, so long text is cut off rather than wrapped.
            layout = StaticLayoutCompat.create(text, 0, text.length(), l.getPaint(), availableWidth, l.getAlignment(), l.getSpacingMultiplier(),
                    l.getSpacingAdd(), true, getEllipsize(), availableWidth, 1);
            layoutCache.put(text, layout);
        }

        // Height of one offset unit: the layout height plus the mean of top and bottom padding.
        // With padding 10 and 10 and a layout 40 high it is 50, so an offset of 0.5 gives
        // translationY 10 - 25 = -15.
        int singleLineHeight = (getExtendedPaddingBottom() + getExtendedPaddingTop()) / 2 + layout.getHeight();

        float translationY = getExtendedPaddingTop() - singleLineHeight * offset;

        // save/restore keeps this translation from carrying over into the next drawTextAt call or
        // other drawing.
        canvas.save();
        canvas.translate(getCompoundPaddingLeft(), translationY);
        layout.draw(canvas);
        canvas.restore();
    }

    public final void setupSingleLine() {
        setSingleLine(true);
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With nothing set, only the plain TextView content drawn by super remains.
        if (texts == null || texts.isEmpty()) {
            return;
        }

        // A single text is drawn fixed with no timer. Without looping, once currentIndex is a
        // positive multiple of the size every text has been shown, so the last one stays put and
        // no redraw is scheduled; with three texts this happens when the index reaches 3.
        if (texts.size() == 1 || !loop && currentIndex > 0 && currentIndex % texts.size() == 0) {
            drawTextAt(canvas, getPrevText(), 0);
            return;
        }

        // Elapsed time is folded into one cycle of still then scroll; with still 2000 and scroll
        // 1000 ms, 2500 ms gives tick 2500, half way through the scroll.
        long timePass = System.currentTimeMillis() - startTime;
        long tick = timePass % (scrollDuration + stillDuration);
        if (tick <= stillDuration) {
            // First still frame of a cycle: shows the text that just scrolled in, advances the
            // index and asks for the next frame when the still phase ends.
            if (pendingAdvance) {
                pendingAdvance = false;
                drawTextAt(canvas, getCurrentText(), 0);
                currentIndex++;
                postInvalidateDelayed(stillDuration);
            } else {
                // Later still frames redraw the same text, which after the increment above is the
                // previous one.
                drawTextAt(canvas, getPrevText(), 0);
            }
        } else {
            // Scroll progress from 0 to 1; at tick 2500 with still 2000 and scroll 1000 this is
            // 0.5.
            float percent = ((tick - stillDuration) % (stillDuration + scrollDuration)) / (scrollDuration * 1.0f);

            // The outgoing text moves up by percent lines while the incoming one follows one line
            // below it, at percent - 1.
            drawTextAt(canvas, getPrevText(), percent);
            drawTextAt(canvas, getCurrentText(), percent - 1);

            // Rearms the advance for the next still phase and keeps frames coming every 5 ms
            // during the scroll.
            pendingAdvance = true;
            postInvalidateDelayed(5);
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Restarts from the first text: index, clock, cache and advance flag are all reset, so onDraw
     * begins with a still phase on texts.get(0).
     */
    public void setTexts(List<? extends CharSequence> texts, long scrollDuration, long stillDuration, boolean loop) {
        this.texts = texts;
        this.loop = loop;
        this.scrollDuration = scrollDuration;
        this.stillDuration = stillDuration;
        currentIndex = 0;
        startTime = System.currentTimeMillis();
        layoutCache.clear();
        pendingAdvance = true;
        // redraw, which restarts the animation
        postInvalidate();
    }

    /**
     * Uses a 1000 ms scroll and a 2000 ms still phase.
     */
    public void setTexts(List<? extends CharSequence> texts, boolean loop) {
        setTexts(texts, 1000, 2000, loop);
    }

    /**
     * Creates StaticLayout instances limited to a maximum line count through the hidden
     * StaticLayout constructor, which is looked up by reflection once.
     */
    public static class StaticLayoutCompat {
        /**
         * Set once by initReflection and left null if the lookup fails.
         */
        public static Constructor<StaticLayout> maxLinesConstructor;
        /**
         * One argument buffer shared by every create call, which is why create is synchronized.
         */
        public static Object[] constructorArgs;
        public static Object textDirection;
        /**
         * Set in the finally block, so a failed lookup is not retried on later calls.
         */
        public static boolean initialized = false;

        public synchronized static StaticLayout create(CharSequence text, int start, int end,
                                                       TextPaint paint, int width, Layout.Alignment alignment, float spacingmult, float spacingadd,
                                                       boolean includepad, TextUtils.TruncateAt ellipsize, int ellipsizedWidth, int maxLines) {
            initReflection();

            try {
                // Arguments go in the exact parameter order of the looked-up constructor: text
                // range, paint, width, alignment, direction, spacing, padding flag, ellipsis,
                // ellipsized width, max lines.
                byte i = 0;

                constructorArgs[i++] = text;
                constructorArgs[i++] = start;
                constructorArgs[i++] = end;
                constructorArgs[i++] = paint;
                constructorArgs[i++] = width;
                constructorArgs[i++] = alignment;
                constructorArgs[i++] = textDirection;
                constructorArgs[i++] = spacingmult;
                constructorArgs[i++] = spacingadd;
                constructorArgs[i++] = Boolean.valueOf(includepad);
                constructorArgs[i++] = ellipsize;
                constructorArgs[i++] = Integer.valueOf(ellipsizedWidth);
                constructorArgs[i++] = Integer.valueOf(maxLines);

                return maxLinesConstructor.newInstance(constructorArgs);

            } catch (final Exception e) {
                // If there is any fault during reflection, we can always default to a regular StaticLayout to avoid crashing the app
                Log.e("LayoutWithMaxLines", "Error creating StaticLayout with max lines: " + e);
            }

            // Reached when the reflective call throws, including when setup left the buffer or
            // constructor null; this public constructor takes no maxLines argument.
            return new StaticLayout(text, start, end, paint, width, alignment, spacingmult, spacingadd, includepad, ellipsize, ellipsizedWidth);
        }

        public synchronized static void initReflection() {
            if (initialized) {
                return;
            }

            try {
                // Both branches look up the same 13-parameter constructor and differ only in how
                // the direction heuristic type and its FIRSTSTRONG_LTR value are obtained.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    // use the new way to get the maxLine version of the StaticLayout constructor
                    final Class textDirectionClass = TextDirectionHeuristic.class;
                    textDirection = TextDirectionHeuristics.FIRSTSTRONG_LTR;

                    maxLinesConstructor = StaticLayout.class.getDeclaredConstructor(CharSequence.class, int.class, int.class,
                            TextPaint.class, int.class, Layout.Alignment.class, textDirectionClass, float.class, float.class,
                            boolean.class, TextUtils.TruncateAt.class, int.class, int.class);

                } else {
                    // On older versions the text direction classes are loaded by name
                    final ClassLoader loader = StaticLayoutCompat.class.getClassLoader();
                    final Class textDirectionClass = loader.loadClass("android.text.TextDirectionHeuristic");
                    final Class textDirectionsClass = loader.loadClass("android.text.TextDirectionHeuristics");
                    textDirection = textDirectionsClass.getField("FIRSTSTRONG_LTR").get(textDirectionsClass);

                    maxLinesConstructor = StaticLayout.class.getDeclaredConstructor(CharSequence.class, int.class, int.class,
                            TextPaint.class, int.class, Layout.Alignment.class, textDirectionClass, float.class, float.class,
                            boolean.class, TextUtils.TruncateAt.class, int.class, int.class);
                }

                // Both methods must be accessible
                maxLinesConstructor.setAccessible(true);

                // We set the constructor arguments here so we don't need to reset it later on during every StaticLayout creation
                constructorArgs = new Object[13];
            } catch (final NoSuchMethodException e) {
                Log.e("LayoutWithMaxLines", "StaticLayout constructor with max lines not found.", e);
            } catch (final ClassNotFoundException e) {
                Log.e("LayoutWithMaxLines", "TextDirectionHeuristic class not found.", e);
            } catch (final NoSuchFieldException e) {
                Log.e("LayoutWithMaxLines", "TextDirectionHeuristics.FIRSTSTRONG_LTR not found.", e);
            } catch (final IllegalAccessException e) {
                Log.e("LayoutWithMaxLines", "TextDirectionHeuristics.FIRSTSTRONG_LTR not accessible.", e);
            } finally {
                initialized = true;
            }
        }
    }

}
