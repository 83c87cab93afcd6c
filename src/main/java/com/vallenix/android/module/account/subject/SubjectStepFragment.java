/*
 * One step of the selection wizard: a RecyclerView grid of Selectable items, with an optional
 * header item passed to the adapter. Items and header travel in the fragment arguments as
 * parcelables. Tapping the header unselects it and asks the listener to step back. Tapping an item
 * makes it the only selected one in this list and asks the listener to advance.
 */
package com.vallenix.android.module.account.subject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.fragment.FbFragment;

import java.util.ArrayList;

import unnamed.SubjectGridAdapter;

public class SubjectStepFragment extends FbFragment  {

    /**
     * Implemented by SubjectSelectActivity: showNextStep runs after an item is picked and popStep
     * after the header is tapped.
     */
    public interface StepListener {
        void showNextStep();

        void popStep();
    }

    public RecyclerView recyclerView;
    public Selectable header;
    public ArrayList<Selectable> items;
    public SubjectGridAdapter adapter;
    public StepListener listener;

    public static SubjectStepFragment newInstance(@Nullable Selectable header,
        @NonNull ArrayList<? extends Selectable> items) {
        Bundle args = new Bundle();
        args.putParcelable("header", header);
        args.putParcelableArrayList("children", items);
        SubjectStepFragment fragment = new SubjectStepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(container.getContext());
        if (recyclerView.getItemAnimator() != null) {
            // A zero change duration redraws selection changes without the cross-fade change
            // animation.
            recyclerView.getItemAnimator().setChangeDuration(0L);
        }

        // Without arguments the grid stays empty and no adapter is attached, so onItemSelected is
        // never called.
        if (getArguments() == null) {
            return recyclerView;
        }
        items = getArguments().getParcelableArrayList("children");
        header = getArguments().getParcelable("header");
        adapter = SubjectGridAdapter.attachTo(recyclerView, header, items, this::onItemSelected);

        addListener((fragment, configuration) -> recyclerView.invalidateItemDecorations());

        return recyclerView;
    }

    public final void onItemSelected(Selectable selectable) {
        // Identity comparison works because the adapter was given this same header instance.
        if (selectable == header) {
            selectable.setSelected(false);
            if (listener != null) {
                listener.popStep();
            }
        } else {
            if (items != null) {
                // Only the first selected item is cleared, since this method keeps at most one
                // selected per list.
                for (Selectable item : items) {
                    if (item.isSelected()) {
                        item.setSelected(false);
                        adapter.refreshSelection(item);
                        break;
                    }
                }
                adapter.refreshSelection(selectable);
            }
            selectable.setSelected(true);
            if (listener != null) {
                listener.showNextStep();
            }
        }
    }

    /**
     * The activity sets this in showStepFragment; a fragment rebuilt by the framework gets none,
     * which is why the callbacks check for null.
     */
    public void setListener(StepListener listener) {
        this.listener = listener;
    }
}
