/*
 * Takes no arguments, so the list reports only that its end was reached.
 */
package unnamed;

/**
 * Called when a list has been scrolled to its end and should load its next page.
 */
public interface OnLoadMoreListener {

    void onLoadMore();
}
