/*
 * A page binder that can also switch a page back from testing to memorize mode.
 */
package unnamed;

/**
 * Binds one recite key point page.
 */
public interface ItemModel {

    /**
     * Puts the page at this position back from testing to memorize; true when it did.
     */
    boolean restoreMemorizeMode(int position);

    void bind(KeyPointViewHolder vh, int position);
}
