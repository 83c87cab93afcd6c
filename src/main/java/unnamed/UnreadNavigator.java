/*
 * Holds the unread count and a scroll callback handed in by bind. scrollToFirstUnread computes the
 * first unread position from the adapter size, and onFirstVisibleChanged resets the count once
 * that position is reached. Until bind is called, both of them do nothing.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Remembers how many messages were unread when the chat opened and clears the count once the
 * list has been scrolled back to the oldest of them.
 */
public class UnreadNavigator {
    public final RecyclerView recyclerView;
    public int unreadCount;
    public Consumer<Integer> scroller;

    public UnreadNavigator(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void bind(int unreadCount, Consumer<Integer> scroller) {
        this.unreadCount = unreadCount;
        this.scroller = scroller;
    }

    /**
     * Scrolls to the first unread message; position counts from the newest at the end.
     */
    public void scrollToFirstUnread() {
        if (unreadCount <= 0 || scroller == null || recyclerView.getAdapter() == null) {
            return;
        }
        // With 50 items and 8 unread, the target is 42; the max keeps the position at 0 when more
        // are unread than are loaded.
        int position = Math.max(0, recyclerView.getAdapter().getItemCount() - unreadCount);
        scroller.accept(position);
    }

    public void onFirstVisibleChanged(int firstVisible) {
        if (unreadCount > 0 && recyclerView.getAdapter() != null
                && firstVisible <= recyclerView.getAdapter().getItemCount() - unreadCount) {
            unreadCount = 0;
        }
    }
}
