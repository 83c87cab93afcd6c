package unnamed;

import android.content.Context;

import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.log.logback.ExternalMarker;

@Deprecated
public class DeprecatedRouter implements ShareHost.RouterHandler {
    @Override
    public boolean open(Context ctx, String url) {
        LogInitializer.cloudLogger.debug(ExternalMarker.create("deprecated"), "OldRouter.open " + url);
        String prefix = CourseManager.getInstance().getCurrentPrefix();
        // Only these two exact URLs are mapped, and both are rewritten under the current course
        // prefix. Returning false leaves any other URL to other handlers.
        if (url.equals("tk://jams/latest")) {
            Router.getInstance().open(ctx, String.format("/%s/mkds/enroll/list", prefix));
            return true;
        }
        if (url.equals("tk://forecast/latest")) {
            Router.getInstance().open(ctx, String.format("/%s/gufen/home", prefix));
            return true;
        }
        return false;
    }
}
