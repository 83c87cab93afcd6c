/*
 * A single-method callback that receives the bound holder and its pager position.
 */
package unnamed;

/**
 * Told when a page of the card pager is selected and its holder is bound.
 */
public interface PageSelectionCallback {

    void onPageSelected(PageViewHolder holder, int position);
}
