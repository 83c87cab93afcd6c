/*
 * Callback run when the complain entry of a more menu is clicked.
 */
package unnamed;

public interface MoreMenuListener {

    void onComplainClick();
}
