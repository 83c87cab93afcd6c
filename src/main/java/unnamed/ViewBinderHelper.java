/*
 * Attaches lifecycle observers to a lifecycle owner, and finds two things starting from a view:
 * the owner behind the view's context and the first RecyclerView in its tree. bind and register
 * add an observer to the owner's lifecycle. findLifecycleOwner unwraps ContextWrapper layers until
 * one of them is a LifecycleOwner. getRecyclerView searches the view tree recursively.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Ties helpers to the lifecycle of the screen that hosts them.
 */
public class ViewBinderHelper {

    public static void bind(LifecycleOwner owner, LifecycleObserver observer) {
        owner.getLifecycle().addObserver(observer);
    }

    /**
     * Same call as bind, under another name.
     */
    public static void register(LifecycleOwner owner, LifecycleObserver observer) {
        bind(owner, observer);
    }

    /**
     * The lifecycle owner a view lives in, found through its context; null when there is none.
     */
    public static LifecycleOwner findLifecycleOwner(View view) {
        Context context = view.getContext();
        // The walk ends at the first context that is not a ContextWrapper, so a view whose context
        // chain holds no LifecycleOwner yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof LifecycleOwner) {
                return (LifecycleOwner) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Same lookup as findLifecycleOwner.
     */
    public static LifecycleOwner getLifecycleOwner(View view) {
        return findLifecycleOwner(view);
    }

    /**
     * The view itself when it is a list, otherwise the first list inside it; null when none.
     */
    public static RecyclerView getRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched in index order and depth-first, so a list nested inside an
            // earlier child wins over a later direct child.
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = getRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
