package unnamed;
import com.bumptech.glide.load.engine.Resource;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public abstract class DrawableResource<T extends Drawable>
        implements Resource<T>, Callback6 {
    public final T drawable;

    public DrawableResource(T drawable) {
        Preconditions4.checkNotNull(drawable);
        this.drawable = drawable;
    }


    @Override
    @NonNull
    public final T get() {
        // A fresh copy from the constant state lets each caller change bounds or alpha without
        // touching the held drawable; without a constant state, the shared instance itself is
        // returned.
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null) {
            return drawable;
        } else {
            return (T) constantState.newDrawable();
        }
    }

    @Override
    public void execute() {
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof AnimationDrawable2) {
            ((AnimationDrawable2) drawable).getFrameBitmap().prepareToDraw();
        }
    }
}
