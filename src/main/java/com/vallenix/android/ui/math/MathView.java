/*
 * Shows a math expression as a flowing set of views built by a MathViewRenderer, and lets callers
 * collect the text inputs inside it. setExpression replaces all children with the renderer's views
 * for the given expression and asks for a new layout. getInputViews then walks the resulting view
 * tree for EditText leaves. The renderer is handed this view, which also holds the default text
 * size and color.
 */
package com.vallenix.android.ui.math;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.vallenix.android.ui.FbFlowLayout;

import unnamed.DimenUtils;
import unnamed.MathViewRenderer;
import unnamed.ViewUtils;

public class MathView extends FbFlowLayout {
    public MathViewRenderer renderer;
    public float textSize;
    public int textColor;
    public MathData.Expression expression;

    public MathView(@NonNull Context context) {
        this(context, null);
    }

    public MathView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MathView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 30 dp converted to pixels for the current display density.
        textSize = DimenUtils.dpToPx(getContext(), 30.0F);
        // ARGB value whose top byte 0xFF makes the color fully opaque.
        textColor = 0xFF3C464F;
        renderer = new MathViewRenderer(this);
    }

    public MathView setExpression(MathData.Expression expression) {
        this.expression = expression;
        // Clears the old children first, so calling this again replaces the expression instead of
        // appending to it.
        removeAllViews();
        for (View view : renderer.buildExpressionViews(expression)) {
            ViewUtils.addWrapContentView(this, view);
        }
        requestLayout();
        return this;
    }

    public MathData.Expression getExpression() {
        return expression;
    }

    /**
     * Depth-first search in child index order. Only non-ViewGroup views are tested, so a ViewGroup
     * that is itself of the requested type is never returned; only matching leaves are.
     */
    public static <T extends View> List<T> findViewsOfType(View root, Class<T> type) {
        List<T> data = new ArrayList<>();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                data.addAll(findViewsOfType(((ViewGroup) root).getChildAt(i), type));
            }
        } else if (type.isInstance(root)) {
            // Unchecked cast backed by the isInstance check just above.
            data.add((T) root);
        }
        return data;
    }

    public List<EditText> getInputViews() {
        return findViewsOfType(this, EditText.class);
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }
}
