package unnamed;

import android.view.ViewGroup;

/**
 * Setters return a ViewLayoutBuilder so calls can be chained.
 */
public interface ViewLayoutBuilder {

    ViewLayoutBuilder setVisible(boolean visible);

    ViewLayoutBuilder setEnabled(boolean enabled);

    ViewLayoutBuilder setWidth(int width);

    ViewLayoutBuilder setHeight(int height);

    /**
     * Returns whether or not the layout is currently shown.
     *
     * @return true if it's being shown, false otherwise.
     */
    boolean isShown();


    /**
     * Returns the layout containing the views.
     */
    ViewGroup getLayout();
}
