/*
 * An immutable length value paired with an SVG unit, which is px unless one is given. ZERO is a
 * shared zero-pixel instance.
 */
package unnamed;

import com.vallenix.android.graphics.svg.internal.attr.SVGBase;

public class Slot implements Cloneable {
    public static final Slot ZERO = new Slot(0.0f);
    public final SVGBase.Unit unit;
    public final float value;

    public Slot(float value, SVGBase.Unit unit) {
        this.value = value;
        this.unit = unit;
    }

    public float getValue() {
        return this.value;
    }

    public boolean isNegative() {
        return this.value < 0.0f;
    }

    @Override
    public String toString() {
        // Joins the float's string form and the unit's toString with no separator between them.
        return String.valueOf(this.value) + this.unit;
    }
    public Slot(float value) {
        this.value = value;
        this.unit = SVGBase.Unit.px;
    }
}
