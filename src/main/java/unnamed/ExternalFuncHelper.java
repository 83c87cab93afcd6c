/*
 * Watches funcContainer's children: every add or remove calls refresh, which shows the container
 * only while it has children and then runs onEntriesChanged. The constructor refreshes once too,
 * so the first visibility matches the container's starting contents.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.business.ke.data.Episode;

import java.util.function.BooleanSupplier;

/**
 * The top bar's area for extra function entries that other features add (the classroom exercise
 * entry, for example): the area shows only while it holds entries, and each change asks the host
 * to lay its bars out again.
 */
public class ExternalFuncHelper implements LifecycleObserver {

    public final Activity activity;
    public final Episode episode;
    public final ViewGroup funcContainer;
    public final ViewGroup rootContainer;
    public final BooleanSupplier onEntriesChanged;

    public ExternalFuncHelper(Activity activity, Episode episode, ViewGroup funcContainer, ViewGroup rootContainer,
                              BooleanSupplier onEntriesChanged) {
        this.activity = activity;
        this.episode = episode;
        this.funcContainer = funcContainer;
        this.rootContainer = rootContainer;
        this.onEntriesChanged = onEntriesChanged;
        // Only direct children trigger this listener, and setting it replaces any hierarchy
        // listener the container already had.
        funcContainer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                refresh();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                refresh();
            }
        });
        refresh();
    }

    public final void refresh() {
        funcContainer.setVisibility(funcContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        // The supplier's boolean result is ignored; it is called only for what it does.
        onEntriesChanged.getAsBoolean();
    }
}
