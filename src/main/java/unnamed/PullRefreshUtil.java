/*
 * Wires a pull-to-refresh frame with the library's classic header through a static call. The
 * private constructor means no instance can be made.
 */
package unnamed;

import android.content.Context;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class PullRefreshUtil {

    private PullRefreshUtil() {
    }

    /**
     * Puts the default pull header on the frame and lets handler decide when a pull may start and
     * what a refresh does.
     */
    public static void bindPullRefresh(Context context, PtrFrameLayout frame, PtrHandler handler) {
        // A null context or frame leaves the frame untouched, while a null handler is passed on as
        // it is.
        if (context == null || frame == null) {
            return;
        }
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        frame.setHeaderView(header);
        // The header is registered as a UI handler as well as set as the view, so it follows the
        // pull and refresh states.
        frame.addPtrUIHandler(header);
        frame.setPtrHandler(handler);
        // The header stays shown while a refresh runs instead of scrolling back.
        frame.setKeepHeaderWhenRefresh(true);
        // Mostly horizontal drags do not start a pull, so horizontally scrolling children keep
        // those gestures.
        frame.disableWhenHorizontalMove(true);
    }
}
