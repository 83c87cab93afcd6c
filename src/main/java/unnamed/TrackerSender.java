/*
 * Uploads a tracking event to the log endpoint's "/useraction/upload" path. The request is built
 * and sent when the Observable is subscribed, on the io scheduler. The result, or an error, is
 * delivered to the optional observer on the main-thread scheduler.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

public class TrackerSender extends ViewModel {

    public static void upload(TrackEvent trackEvent, String pageId) {
        uploadWithCallback(trackEvent, pageId, null);
    }

    public static void uploadWithCallback(TrackEvent trackEvent,
            String pageId, Observer sendCallback) {
        // fromCallable defers the work, so nothing is built or sent until one of the subscribe
        // calls below.
        Observable<Boolean> observable = Observable.fromCallable(() -> {
            RequestParams params = new RequestParams();
            // The pageId parameter is sent only when the string is non-empty.
            if (!StringUtils.isEmpty(pageId)) {
                params.addParam("pageId", pageId);
            }
            return BlockingApiClient.request(
                    ApiPaths.buildLogUrl("/useraction/upload"),
                    params, trackEvent.getHeaders(), Boolean.class);
        });
        Observable<Boolean> ioObservable = observable.subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler());
        if (sendCallback != null) {
            ioObservable.subscribe(sendCallback);
        } else {
            // Without a callback the upload still runs, and its Boolean result is discarded.
            ioObservable.subscribe();
        }
    }
}
