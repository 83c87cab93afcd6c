package com.vallenix.android.ubb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventPayload;
import unnamed.FormulaRenderer;
import unnamed.ImageRenderer;
import unnamed.ListRenderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A question's ubb text laid out by the ubb view: text, an underlined part, an image and a formula, the last two
 * asked of the image processor by their source and grown into the lines once their bitmaps come; a tap on the
 * image asks to show it.
 */
@RunWith(RobolectricTestRunner.class)
public class UbbViewTest {

    static void measure(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 1000, view.getMeasuredHeight());
    }

    static void tap(View view, Rect rect) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY(), 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, rect.centerX(), rect.centerY(), 0));
    }

    @Test
    public void questionTextWithImageFormulaAndUnderline() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UbbView view = new UbbView(host);
        List<String> asked = new ArrayList<>();
        List<EventPayload> pending = new ArrayList<>();
        view.setImageProcessor(new UbbView.ImageProcessor() {
            @Override
            public void renderImage(String ubb, int width, int height, EventPayload marker) {
                asked.add("img " + ubb);
                pending.add(marker);
            }

            @Override
            public void renderFormula(String ubb, int width, int height, EventPayload marker) {
                asked.add("tex " + ubb);
                pending.add(marker);
            }

            @Override
            public void onImageClick(String ubb) {
                asked.add("click " + ubb);
            }
        });
        view.setUbb("[p]已知[u]下划线[/u]如图[img=200x100]a.png[/img]，求[tex]x^2[/tex]的值。[/p]");
        host.setContentView(view);
        measure(view);

        assertTrue(asked.toString(), asked.contains("img a.png"));
        assertTrue(asked.toString(), asked.contains("tex x^2"));
        assertEquals(1, view.getElementsByType(ListRenderer.class).size());
        assertEquals(1, view.getElementsByType(ImageRenderer.class).size());
        assertEquals(1, view.getElementsByType(FormulaRenderer.class).size());
        int before = view.getMeasuredHeight();

        for (EventPayload marker : pending) {
            marker.onLoaded(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
        }
        ShadowLooper.idleMainLooper();
        measure(view);
        assertTrue(before + " -> " + view.getMeasuredHeight(), view.getMeasuredHeight() > before);

        // a tap on the image asks the processor to show it; a tap on the formula is a click of the view
        tap(view, view.getElementsByType(ImageRenderer.class).get(0).getBounds());
        assertTrue(asked.toString(), asked.contains("click a.png"));
        List<View> clicked = new ArrayList<>();
        view.setOnClickListener(clicked::add);
        tap(view, view.getElementsByType(FormulaRenderer.class).get(0).getBounds());
        assertEquals(1, clicked.size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void unspecifiedWidthKeepsATextLineWhole() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UbbView view = new UbbView(host);
        view.setUbb("[p]已知函数的定义域[/p]");
        host.setContentView(view);
        measure(view);
        int lineHeight = view.getMeasuredHeight();
        // a popup measures its content with unspecified width and size 0, as PopupMenu does
        view.measure(0, 0);
        assertEquals(lineHeight, view.getMeasuredHeight());
        assertTrue(String.valueOf(view.getMeasuredWidth()), view.getMeasuredWidth() > 0);
    }
}
