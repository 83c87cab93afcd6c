/*
 * Implements BaseListener and exposes one public atomic counter that starts at zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class BasePlayerListener implements BaseListener {

    public final AtomicInteger counter = new AtomicInteger();
}
