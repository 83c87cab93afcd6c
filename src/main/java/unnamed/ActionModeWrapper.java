package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

/**
 * An action mode drawn by an ActionBarContextView, with menu events routed to callback.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class ActionModeWrapper extends d0 implements r0.a {
    public boolean finished;
    public r0 menu;
    public ActionBarContextView contextView;
    public WeakReference<View> customViewRef;
    public d0.a callback;
    public Context context;

    public ActionModeWrapper(Context context, ActionBarContextView view,
                      d0.a callback, boolean z) {
        this.context = context;
        contextView = view;
        this.callback = callback;
        // The menu is built with the view's context.
        menu = new r0(view.getContext());
        menu.W(1);
        // Registers this wrapper as the menu callback, so a() and b() receive the menu's events.
        this.menu.V(this);
    }

    @Override
    public boolean a(@NonNull r0 builder, @NonNull MenuItem item) {
        return callback.c(this, item);
    }

    @Override
    public void b(@NonNull r0 builder) {
        k();
        contextView.l();
    }

    @Override
    public void c() {
        // The finished flag makes callback.a run once; later calls do nothing.
        if (!finished) {
            finished = true;
            // 32 is AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED.
            contextView.sendAccessibilityEvent(32);
            callback.a(this);
        }
    }

    @Override
    public View d() {
        // The view is held weakly, so it can be collected. This returns null when none is set or
        // it is gone.
        return customViewRef != null ? customViewRef.get() : null;
    }

    @Override
    public Menu e() {
        return menu;
    }

    @Override
    public MenuInflater f() {
        // A new inflater is built on each call.
        return new MenuInflater2(contextView.getContext());
    }

    @Override
    public CharSequence g() {
        return contextView.getSubtitle();
    }

    @Override
    public CharSequence i() {
        return contextView.getTitle();
    }

    @Override
    public void k() {
        callback.d(this, menu);
    }

    @Override
    public boolean l() {
        return contextView.j();
    }

    @Override
    public void m(View view) {
        contextView.setCustomView(view);
        customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public void n(int i) {
        // The resource id is resolved through the stored context, not the view's context.
        o(context.getString(i));
    }

    @Override
    public void o(CharSequence charSequence) {
        contextView.setSubtitle(charSequence);
    }

    @Override
    public void q(int i) {
        r(context.getString(i));
    }

    @Override
    public void r(CharSequence charSequence) {
        contextView.setTitle(charSequence);
    }

    @Override
    public void s(boolean z) {
        super.s(z);
        contextView.setTitleOptional(z);
    }
}
