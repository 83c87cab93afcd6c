/*
 * Gives a TabLayout its material look. Each tab gets a centered TextView with id text1 as its
 * custom view, wrapped in a MaterialTabView. The indicator is drawn as a pill filled with the
 * fb_blue color under a soft blue shadow.
 */
package com.vallenix.android.ke.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.widget.TextView;

import com.vallenix.android.ke.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import java.util.Objects;

import unnamed.DensityUtils;

public class MaterialViewUtils {

    public static void applyMaterialStyle(Context context, TabLayout layout) {
        layout.setTabCreator(new TabLayout.TabCreator() {
            @Override
            public TabLayout.TabView createTabView(TabLayout.Tab tab) {
                TextView textView = new TextView(context);
                textView.setId(android.R.id.text1);
                textView.setGravity(Gravity.CENTER);
                tab.setCustomView(textView);
                return new MaterialTabView(this, Objects.requireNonNull(layout), context);
            }
        });
        layout.setIndicatorRender(new TabLayout.IndicatorRender() {
            // One Paint is kept per renderer and its color and shadow are set again on every
            // render call.
            public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            public boolean render(Canvas canvas, RectF indicatorRect) {
                // Shifts the indicator up by 2dp; offset changes the rect object that was passed
                // in.
                indicatorRect.offset(0, -DensityUtils.dp2px(2.0f));
                shadowPaint.setColor(context.getResources().getColor(R.color.fb_blue));
                shadowPaint.setShadowLayer(DensityUtils.dp2px(8f), DensityUtils.dp2px(1f),
                        DensityUtils.dp2px(2f), 0x3D3C7CFC);
                // A corner radius of half the height rounds both short ends fully, so a rect 6px
                // tall gets 3px radii.
                canvas.drawRoundRect(indicatorRect, indicatorRect.height() / 2f,
                        indicatorRect.height() / 2f, shadowPaint);
                return true;
            }
        });
    }
}
