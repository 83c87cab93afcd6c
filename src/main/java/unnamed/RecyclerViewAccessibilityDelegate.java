/*
 * Accessibility delegate for a RecyclerView. The outer delegate passes events, node info and
 * actions for the list itself to its layout manager. ItemDelegate does the same for each child
 * through the layout manager's ForItem methods. Both skip the layout manager while shouldIgnore
 * reports pending adapter updates, or when no layout manager is set. ItemDelegate keeps a weak map
 * of delegates found earlier on item views. Where a view has one, that delegate handles the call
 * in place of the default behavior.
 */
package unnamed;

import androidx.core.view.ViewCompat;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.WeakHashMap;

public class RecyclerViewAccessibilityDelegate extends AccessibilityDelegate {
    public final RecyclerView recyclerView;
    public final ItemDelegate itemDelegate;

    public RecyclerViewAccessibilityDelegate(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // getItemDelegate can be overridden, so a subclass may supply its own ItemDelegate here.
        // In this class the field is still unset at this point, so a new ItemDelegate is made.
        AccessibilityDelegate d = this.getItemDelegate();
        if (d != null && d instanceof ItemDelegate) {
            this.itemDelegate = (ItemDelegate) d;
        } else {
            this.itemDelegate = new ItemDelegate(this);
        }

    }

    /**
     * True while the RecyclerView holds adapter updates not yet applied to its layout.
     */
    public boolean shouldIgnore() {
        return this.recyclerView.hasPendingAdapterUpdates();
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        // Uses the host's own layout manager, which may differ from the field's RecyclerView.
        if (host instanceof RecyclerView && !this.shouldIgnore()) {
            RecyclerView rv = (RecyclerView)host;
            if (rv.getLayoutManager() != null) {
                rv.getLayoutManager().onInitializeAccessibilityEvent(event);
            }
        }

    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (!this.shouldIgnore() && this.recyclerView.getLayoutManager() != null) {
            this.recyclerView.getLayoutManager().onInitializeAccessibilityNodeInfo(info);
        }

    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // The default handling goes first. The layout manager is asked only if it declines, and
        // the method returns false when ignoring or when no layout manager is set.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        } else {
            return !this.shouldIgnore() && this.recyclerView.getLayoutManager() != null ? this.recyclerView.getLayoutManager().performAccessibilityAction(action, args) : false;
        }
    }

    @NonNull
    public AccessibilityDelegate getItemDelegate() {
        return this.itemDelegate;
    }

    public static class ItemDelegate extends AccessibilityDelegate {
        public final RecyclerViewAccessibilityDelegate owner;
        /**
         * Delegates that item views had before this one took over. Weak keys let an entry vanish
         * once its view is no longer referenced elsewhere.
         */
        public Map<View, AccessibilityDelegate> delegates = new WeakHashMap<>();

        public ItemDelegate(@NonNull RecyclerViewAccessibilityDelegate recyclerViewDelegate) {
            this.owner = recyclerViewDelegate;
        }

        @Override
        public boolean dispatchEvent(@NonNull View view, @NonNull AccessibilityEvent event) {
            // Each forwarding method below follows this rule: a cached delegate for the view gets
            // the call, otherwise the default behavior runs.
            AccessibilityDelegate delegate = delegates.get(view);
            if (delegate != null) {
                return delegate.dispatchEvent(view, event);
            } else {
                return super.dispatchEvent(view, event);
            }
        }

        @Override
        @Nullable
        public AccessibilityNodeProviderCompat getNodeProvider(@NonNull View host) {
            AccessibilityDelegate delegate = delegates.get(host);
            return delegate != null ? delegate.getNodeProvider(host) : super.getNodeProvider(host);
        }

        @Override
        public void onInitializeAccessibilityEvent(@NonNull View host, @NonNull AccessibilityEvent event) {
            AccessibilityDelegate delegate = delegates.get(host);
            if (delegate != null) {
                delegate.onInitializeAccessibilityEvent(host, event);
            } else {
                super.onInitializeAccessibilityEvent(host, event);
            }
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
            // The layout manager fills item-level info first, then the cached delegate or the
            // default adds to it. When ignoring, only the default runs.
            if (!this.owner.shouldIgnore() && this.owner.recyclerView.getLayoutManager() != null) {
                this.owner.recyclerView.getLayoutManager().onInitializeAccessibilityNodeInfoForItem(host, info);
                AccessibilityDelegate delegate = delegates.get(host);
                if (delegate != null) {
                    delegate.onInitializeAccessibilityNodeInfo(host, info);
                } else {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                }

            } else {
                super.onInitializeAccessibilityNodeInfo(host, info);
            }
        }

        @Override
        public void sendEvent(@NonNull View view, @NonNull AccessibilityEvent event) {
            AccessibilityDelegate delegate = delegates.get(view);
            if (delegate != null) {
                delegate.sendEvent(view, event);
            } else {
                super.sendEvent(view, event);
            }
        }

        @Override
        public boolean interceptEvent(@NonNull ViewGroup viewGroup, @NonNull View view, @NonNull AccessibilityEvent event) {
            // Lookup is by the parent viewGroup, not by the child that raised the event.
            AccessibilityDelegate delegate = delegates.get(viewGroup);
            return delegate != null ? delegate.interceptEvent(viewGroup, view, event) : super.interceptEvent(viewGroup, view, event);
        }

        @Override
        public boolean performAccessibilityAction(View host, int action, Bundle args) {
            // The cached delegate or the default gets the first chance. If neither handles the
            // action, the layout manager's item action decides the result.
            if (!this.owner.shouldIgnore() && this.owner.recyclerView.getLayoutManager() != null) {
                AccessibilityDelegate delegate = delegates.get(host);
                if (delegate != null) {
                    if (delegate.performAccessibilityAction(host, action, args)) {
                        return true;
                    }
                } else if (super.performAccessibilityAction(host, action, args)) {
                    return true;
                }

                return this.owner.recyclerView.getLayoutManager().performAccessibilityActionForItem(host, action, args);
            } else {
                return super.performAccessibilityAction(host, action, args);
            }
        }

        @Override
        public void notifyFocus(@NonNull View view, int flags) {
            AccessibilityDelegate delegate = delegates.get(view);
            if (delegate != null) {
                delegate.notifyFocus(view, flags);
            } else {
                super.notifyFocus(view, flags);
            }
        }

        @Override
        public void onEventSent(@NonNull View view, @NonNull AccessibilityEvent event) {
            AccessibilityDelegate delegate = delegates.get(view);
            if (delegate != null) {
                delegate.onEventSent(view, event);
            } else {
                super.onEventSent(view, event);
            }
        }

        /**
         * Returns the delegate that was cached for the view, or null if there was none.
         */
        public AccessibilityDelegate removeDelegate(View view) {
            return delegates.remove(view);
        }

        public void cacheDelegate(View view) {
            AccessibilityDelegate delegate = ViewCompat.getAccessibilityDelegate(view);
            // Null and this object itself are skipped. Caching this would make every forwarding
            // method call itself without end once this delegate is installed on the view.
            if (delegate != null && delegate != this) {
                delegates.put(view, delegate);
            }
        }
    }
}
