package unnamed;

import android.view.View;

/**
 * Subclasses supply the view. Setters return this so they can be chained.
 */
public abstract class ContentRender {
    public boolean flat;
    public ViewCallback callback;


    public abstract View createView();

    public ViewCallback getCallback() {
        return callback;
    }

    public boolean isFlat() {
        return flat;
    }

    /** callback is told the view once it is created, to adjust margins and the like. */
    public ContentRender setupView(ViewCallback callback) {
        this.callback = callback;
        return this;
    }

    /** A flat render is joined to the next one, without the 10dp gap between them. */
    public ContentRender setFlat(boolean flat) {
        this.flat = flat;
        return this;
    }

    /**
     * Does nothing by default. Subclasses override it to react to state codes.
     */
    public void onStateChanged(int state) {
    }
}
