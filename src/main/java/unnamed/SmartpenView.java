/*
 * Manages a text entry for the smart pen book, added to the player's ConstraintLayout. The
 * presenter reports through listener that a book was found and whether a sync is running; the
 * player reports the playback time. Each event updates one field and calls render, which derives
 * the entry's visibility and text from bookFound, syncing and visibleProvider. The entry view is
 * created on the first book-found event, so render does nothing before then.
 */
package unnamed;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.refact.common.SmartpenPresenter;

/**
 * The smart-pen notes entry over the player: appears once the episode has pen notes, shows while
 * notes sync, and opens the episode's book. The provider tells whether the entry may show now.
 */
public class SmartpenView {

    public interface Listener {
        void onBookFound();

        void onSyncStateChanged(boolean syncing);
    }

    public final ViewGroup container;
    public final ConstraintLayout layout;
    /**
     * May be null, which counts as visible.
     */
    public final ValueProvider<Boolean> visibleProvider;
    public SmartpenPresenter presenter;
    public TextView entryView;
    public boolean bookFound;
    public boolean syncing;
    /**
     * Stored on each time change, but render does not read it; the change only re-runs render, so
     * the provider is asked again.
     */
    public int currentTime;

    public SmartpenView(ViewGroup container, ConstraintLayout layout, ValueProvider<Boolean> visibleProvider) {
        this.container = container;
        this.layout = layout;
        this.visibleProvider = visibleProvider;
    }

    // what the presenter calls back
    public final Listener listener = new Listener() {
        @Override
        public void onBookFound() {
            SmartpenView.this.onBookFound();
        }

        @Override
        public void onSyncStateChanged(boolean syncing) {
            SmartpenView.this.onSyncStateChanged(syncing);
        }
    };

    public void setPresenter(SmartpenPresenter presenter) {
        this.presenter = presenter;
    }

    public void onBookFound() {
        bookFound = true;
        // The view is created only once; later book-found events just render again.
        if (entryView == null) {
            entryView = new TextView(layout.getContext());
            entryView.setTextColor(Color.WHITE);
            entryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            int padding = DimenUtils.dp2px(8);
            entryView.setPadding(padding, padding, padding, padding);
            entryView.setOnClickListener(v -> {
                if (presenter != null) {
                    // Guarded because the presenter is set separately and may still be null when
                    // the entry is clicked.
                    presenter.openBookView(v.getContext());
                    SmartpenPresenter.markGuideShown();
                }
            });
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Pins the entry to the top-end corner of the layout.
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            layout.addView(entryView, params);
        }
        render();
    }

    public void onSyncStateChanged(boolean syncing) {
        this.syncing = syncing;
        render();
    }

    public void onTimeChanged(int concurrentTime) {
        this.currentTime = concurrentTime;
        render();
    }

    public final void render() {
        if (entryView == null) {
            return;
        }
        // Only Boolean.TRUE passes, so a provider returning null or false hides the entry.
        Boolean visible = visibleProvider == null ? Boolean.TRUE : visibleProvider.get();
        entryView.setVisibility(bookFound && Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
        // Shows the syncing label while a sync runs and the normal entry label otherwise.
        entryView.setText(syncing ? "笔记同步中…" : "智能笔笔记");
    }
}
