package unnamed;

import android.view.View;

/**
 * One section of a solution page. A subclass builds its view and hands the part to show to
 * setContent (null hides the section); listener hears when the section's content is shown.
 */
public abstract class SectionItem {

    public interface VisibilityListener {
        void onShow(View view);
    }

    protected VisibilityListener listener;
    private View content;

    public abstract View getView();

    public void setVisibilityListener(VisibilityListener listener) {
        this.listener = listener;
    }

    public void setContent(View content) {
        this.content = content;
        if (content == null) {
            return;
        }
        content.setVisibility(View.VISIBLE);
    }

    public View getContentView() {
        return content;
    }

    public void visible() {
        VisibilityHelper.onVisible(this);
    }

    public void reload() {
    }

    public void pause() {
    }
}
