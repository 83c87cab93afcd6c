/*
 * Attaches a layout listener that jumps the list to its last item whenever the RecyclerView's
 * bottom edge moves up.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the newest message in view when the list gets shorter (the keyboard or a panel opens)
 * while it was showing the end.
 */
public class ChatListScrollHelper {
    public final RecyclerView recyclerView;

    public ChatListScrollHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void attach() {
        recyclerView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            // Any shrink with items present triggers the jump; the current scroll position is not
            // checked.
            if (bottom < oldBottom && adapter != null && adapter.getItemCount() > 0) {
                // Posting defers the scroll until the layout pass that shrank the list has
                // finished.
                recyclerView.post(() -> recyclerView.scrollToPosition(adapter.getItemCount() - 1));
            }
        });
    }
}
