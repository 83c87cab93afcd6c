/*
 * Holds the look of one calendar item (fill, text and stroke colors, stroke width, shape and
 * insets), reads it from a style resource and applies it to a TextView as its background. create
 * reads the MaterialCalendarItem attributes of the given style into an immutable instance. apply
 * then builds a fresh drawable stack on each call: a shape drawable with fill and stroke, wrapped
 * in a ripple on API 21 and later, then wrapped in an inset drawable. The constructor rejects any
 * negative inset, so every instance carries insets of zero or more.
 */
package unnamed;

import androidx.core.view.ViewCompat;

import com.google.android.material.shape.MaterialShapeDrawable;

import androidx.core.util.Preconditions;

import com.google.android.material.shape.ShapeAppearanceModel;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.google.android.material.R;
public final class CalendarItemStyle {

    public final ColorStateList fillColor;
    public final ColorStateList textColor;
    public final ColorStateList strokeColor;
    public final int strokeWidth;
    public final ShapeAppearanceModel shapeAppearance;
    /**
     * Pixels between the view's bounds and the drawn shape; each side is checked to be zero or
     * more.
     */
    @NonNull public final Rect insets;

    public CalendarItemStyle(
            ColorStateList fillColor,
            ColorStateList textColor,
            ColorStateList strokeColor,
            int strokeWidth,
            ShapeAppearanceModel shapeAppearance,
            @NonNull Rect insets) {
        // Preconditions throws IllegalArgumentException for a negative side, so a Rect such as (0,
        // -2, 0, 0) fails here.
        Preconditions.checkArgumentNonnegative(insets.left);
        Preconditions.checkArgumentNonnegative(insets.top);
        Preconditions.checkArgumentNonnegative(insets.right);
        Preconditions.checkArgumentNonnegative(insets.bottom);

        this.insets = insets;
        this.textColor = textColor;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.shapeAppearance = shapeAppearance;
    }

    @NonNull
    public static CalendarItemStyle create(@NonNull Context context, @StyleRes int itemStyle) {
        // A styleResId of 0 names no style and is rejected with IllegalArgumentException.
        Preconditions.checkArgument(
                itemStyle != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");

        TypedArray a =
                context.obtainStyledAttributes(itemStyle, R.styleable.MaterialCalendarItem);
        // Attributes missing from the style fall back to 0; getDimensionPixelOffset truncates the
        // dimension to whole pixels.
        int insetLeft =
                a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetLeft, 0);
        int insetTop =
                a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetTop, 0);
        int insetRight =
                a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetRight, 0);
        int insetBottom =
                a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetBottom, 0);
        Rect insets = new Rect(insetLeft, insetTop, insetRight, insetBottom);
        ColorStateList itemFillColor =
                TypedArrayUtils.resolveColorStateList(
                        context, a, R.styleable.MaterialCalendarItem_itemFillColor);
        ColorStateList itemTextColor =
                TypedArrayUtils.resolveColorStateList(
                        context, a, R.styleable.MaterialCalendarItem_itemTextColor);
        ColorStateList itemStrokeColor =
                TypedArrayUtils.resolveColorStateList(
                        context, a, R.styleable.MaterialCalendarItem_itemStrokeColor);
        // getDimensionPixelSize rounds, and it keeps any non-zero size at least one pixel, unlike
        // the offset reads above.
        int itemStrokeWidth =
                a.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);

        // The shape is built from a base shape appearance and an overlay; a missing one is passed
        // as resource id 0.
        ShapeAppearanceModel itemShapeAppearance =
                ShapeAppearanceModel.builder(
                        context,
                        a.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearance, 0),
                        a.getResourceId(
                                R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0))
                        .build();

        // The TypedArray is recycled only after every attribute has been read from it.
        a.recycle();
        return new CalendarItemStyle(
                itemFillColor,
                itemTextColor,
                itemStrokeColor,
                itemStrokeWidth,
                itemShapeAppearance,
                insets);
    }

    /**
     * Exposes the bottom side of the insets; getTopInset below does the same for the top.
     */
    public int getBottomInset() {
        return this.insets.bottom;
    }

    public int getTopInset() {
        return this.insets.top;
    }

    public void apply(@NonNull TextView textView) {
        // Both drawables share one shape; only background gets fill and stroke, and selected
        // serves as the ripple's mask.
        MaterialShapeDrawable background = new MaterialShapeDrawable();
        MaterialShapeDrawable selected = new MaterialShapeDrawable();
        background.setShapeAppearanceModel(shapeAppearance);
        selected.setShapeAppearanceModel(shapeAppearance);
        background.setFillColor(fillColor);
        background.setStroke(strokeWidth, strokeColor);
        textView.setTextColor(textColor);

        Drawable rippleDrawable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The ripple is the text color at alpha 30 of 255, and the mask keeps it inside the
            // item's shape.
            rippleDrawable =
                    new RippleDrawable(textColor.withAlpha(30), background, selected);
        } else {
            // Before API 21 there is no RippleDrawable, so the plain shape is used with no touch
            // ripple.
            rippleDrawable = background;
        }
        // The shape is drawn smaller than the view by each inset, e.g. insets (2, 4, 2, 4) leave 4
        // px above and below and 2 px at each side.
        InsetDrawable insetDrawable =
                new InsetDrawable(
                        rippleDrawable, insets.left, insets.top, insets.right, insets.bottom);
        // ViewCompat sets the background across API levels; each apply builds new drawables, so
        // two views styled alike share no drawable state.
        ViewCompat.setBackground(textView, insetDrawable);
    }
}
