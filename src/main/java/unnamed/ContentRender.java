package unnamed;

import android.view.View;

/**
 * Subclasses supply the view. Setters return this so they can be chained.
 */
public abstract class ContentRender {
    public boolean enabled;
    public ViewCallback callback;


    public abstract View createView();

    public ViewCallback getCallback() {
        return callback;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ContentRender setCallback(ViewCallback callback) {
        this.callback = callback;
        return this;
    }

    public ContentRender setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * Does nothing by default. Subclasses override it to react to state codes.
     */
    public void onStateChanged(int state) {
    }
}
