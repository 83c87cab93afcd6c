/*
 * A CropRule with a fixed size: measure ignores the given bounds and returns the stored value, and
 * equality and hashing both rest on that one float.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class AbsoluteCornerSize implements CropRule {
    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override
    public float measure(@NonNull RectF bounds) {
        return this.size;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AbsoluteCornerSize)) {
            return false;
        } else {
            AbsoluteCornerSize that = (AbsoluteCornerSize)o;
            return this.size == that.size;
        }
    }

    @Override
    public int hashCode() {
        // Boxes the float into a one-element array, so the hash is Arrays.hashCode of that single
        // Float.
        return Arrays.hashCode(new Object[]{this.size});
    }
}
