/*
 * An action mode that shows its title, subtitle and custom view through an ActionBarContextView
 * and passes menu events on to an ActionMode.Callback. The constructor builds a MenuBuilder on the
 * context view's context and registers itself as that menu's callback. Item selections therefore
 * reach onActionItemClicked, and a menu mode change re-runs onPrepareActionMode and then opens the
 * overflow menu. Title and subtitle setters that take resource ids resolve them with the context
 * passed in, not the view's context.
 */
package unnamed;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class ActionModeWrapper extends ActionMode implements MenuBuilder.Callback {
    /**
     * Set by the first finish call and never cleared, so onDestroyActionMode runs at most once per
     * instance.
     */
    public boolean finished;
    public MenuBuilder menu;
    public ActionBarContextView contextView;
    /**
     * Held weakly so this object does not keep the custom view alive; getCustomView returns null
     * once it is collected or when none was set.
     */
    public WeakReference<View> customViewRef;
    public ActionMode.Callback callback;
    public Context context;

    public ActionModeWrapper(Context context, ActionBarContextView view,
                      ActionMode.Callback callback, boolean isFocusable) {
        this.context = context;
        contextView = view;
        this.callback = callback;
        menu = new MenuBuilder(view.getContext());
        // Items added without their own show-as-action setting take this default.
        menu.setDefaultShowAsAction(1);
        this.menu.setCallback(this);
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuBuilder builder, @NonNull MenuItem item) {
        return callback.onActionItemClicked(this, item);
    }

    @Override
    public void onMenuModeChange(@NonNull MenuBuilder builder) {
        invalidate();
        contextView.showOverflowMenu();
    }

    @Override
    public void finish() {
        if (!finished) {
            finished = true;
            // Sends the accessibility event from the context view before the callback tears the
            // mode down.
            contextView.sendAccessibilityEvent(32);
            callback.onDestroyActionMode(this);
        }
    }

    @Override
    public View getCustomView() {
        return customViewRef != null ? customViewRef.get() : null;
    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is built on each call, bound to the context view's context.
        return new SupportMenuInflater(contextView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return contextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return contextView.getTitle();
    }

    @Override
    public void invalidate() {
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public boolean isTitleOptional() {
        return contextView.isTitleOptional();
    }

    @Override
    public void setCustomView(View view) {
        contextView.setCustomView(view);
        // A null view clears the reference instead of wrapping null.
        customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public void setSubtitle(int resId) {
        setSubtitle(context.getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence charSequence) {
        contextView.setSubtitle(charSequence);
    }

    @Override
    public void setTitle(int resId) {
        setTitle(context.getString(resId));
    }

    @Override
    public void setTitle(CharSequence charSequence) {
        contextView.setTitle(charSequence);
    }

    @Override
    public void setTitleOptionalHint(boolean titleOptional) {
        // Keeps the base class's hint and the context view's setting in step.
        super.setTitleOptionalHint(titleOptional);
        contextView.setTitleOptional(titleOptional);
    }
}
