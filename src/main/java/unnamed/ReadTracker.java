/*
 * Reports the step as read and opens the page at once, without waiting for the report. The
 * observer ignores the returned flag, and openUrl runs whatever the report's outcome. No scheduler
 * is set on the request here.
 */
package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

/**
 * Opening a material step of an article training task: the step is reported as read, then the
 * material page opens.
 */
public final class ReadTracker {

    public static void trackRead(FbActivity activity, long userTaskId, long stepId, String url) {
        TrainingApiProvider.api().markStepRead(userTaskId, stepId)
                .subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {
                    @Override
                    public void onData(BaseRsp<Boolean> rsp) {
                    }
                });
        Router.getInstance().openUrl(activity, url);
    }
}
