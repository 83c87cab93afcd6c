/*
 * Abstract section that builds and caches its view lazily, keeps one current content view and
 * pushes every content change to the registered callbacks. SectionItemRender wraps an item in a
 * titled, optionally foldable SectionRender.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.vallenix.android.question.common.render.SectionRender;

/**
 * One section of a solution page, usable as a render itself. A subclass builds its view and hands the part to show to
 * setContent (null hides the section); listener hears when the section's content is shown.
 */
public abstract class SectionItem extends ContentRender implements Refreshable {

    public interface VisibilityListener {
        void onShow(View view);
    }

    protected VisibilityListener listener;
    private View content;
    private final java.util.List<ViewCallback> contentCallbacks = new java.util.ArrayList<>();
    private View view;

    /** Builds the item's view once; later calls return the same view. */
    public View getView() {
        // A null result is not cached, so createView runs again on the next call.
        if (view == null) {
            view = createView();
        }
        return view;
    }

    /** By default the item loads its content and shows its content view. */
    public View createView() {
        // load runs before the content is read. A subclass whose load calls setContent
        // synchronously has that content returned here; otherwise the result is whatever was set
        // before, possibly null.
        load();
        return getContentView();
    }

    public void initView() {
    }

    public void load() {
    }

    public void onPause() {
    }

    public void release() {
    }

    @Override
    public void refresh() {
        // refresh goes through reload, which does nothing unless overridden.
        reload();
    }

    public void setVisibilityListener(VisibilityListener listener) {
        this.listener = listener;
    }

    public void setContent(View content) {
        this.content = content;
        // The content is made visible on every set, undoing any earlier setContentVisibility.
        if (content != null) {
            content.setVisibility(View.VISIBLE);
        }
        // Callbacks run in registration order and also receive null, so they must handle a hidden
        // section.
        for (ViewCallback callback : contentCallbacks) {
            callback.onViewCreated(content);
        }
    }

    /**
     * callback hears every content change (null when the section is hidden); with notifyNow it
     * also hears the content already set.
     */
    public void addCallback(ViewCallback callback, boolean notifyNow) {
        // A null callback is ignored rather than stored.
        if (callback == null) {
            return;
        }
        // Duplicates are not filtered: a callback added twice hears each change twice.
        contentCallbacks.add(callback);
        // With no content yet, notifyNow has no effect and the callback waits for the next
        // setContent.
        if (notifyNow && content != null) {
            callback.onViewCreated(content);
        }
    }

    /** Shows or hides the content without replacing it. */
    public void setContentVisibility(int visibility) {
        // Without content the call does nothing, and the visibility is not remembered for content
        // set later.
        if (content != null) {
            content.setVisibility(visibility);
        }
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
        onPause();
    }

    /**
     * Shows an item under a section head titled title; the head can fold the item away.
     */
    public static class SectionItemRender extends ContentRender {
        public final Context context;
        public final String title;
        public final SectionItem item;
        public final SectionRender.ToggleCallback toggleCallback;
        public final boolean collapsible;
        public final boolean expanded;

        public SectionItemRender(Context context, String title, SectionItem item) {
            // By default the head is a VisibilityToggle, not collapsible, and starts expanded.
            this(context, title, item, new SectionRender.VisibilityToggle(), false, true);
        }

        public SectionItemRender(Context context, String title, SectionItem item,
                                 SectionRender.ToggleCallback toggleCallback, boolean collapsible, boolean expanded) {
            this.context = context;
            this.title = title;
            this.item = item;
            this.toggleCallback = toggleCallback;
            this.collapsible = collapsible;
            this.expanded = expanded;
        }

        public View build() {
            // Returns the same as createView, so every call builds a new SectionRender and view.
            return createView();
        }

        @Override
        public View createView() {
            // A new SectionRender is made per call from the stored fields, with the item wrapped
            // in a WrappedRender as its body.
            return new SectionRender(context, title, new WrappedRender(context, item), toggleCallback, collapsible, expanded).createView();
        }
    }
}
