/*
 * Uploads local image files with HTTP PUT to the upload URLs in the given signs, pairing the two
 * lists by position, and emits the unchanged signs list once every request has run.
 */
package unnamed;

import com.vallenix.android.module.jingpinban.comment.JpbComment;

import io.reactivex.Observable;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;

public class ImageUploadHelper {

    public static Observable<List<JpbComment.UploadImageSign>> uploadImages(List<String> localUrls,
                                                                             List<JpbComment.UploadImageSign> signs) {
        // When there is nothing to upload or there are no signs, the signs are emitted as they are
        // and no request is made.
        if (CollectionUtils.isEmpty(localUrls) || CollectionUtils.isEmpty(signs)) {
            return Observable.just(signs);
        }

        //上传
        List<UploadImageRequest> requests = new ArrayList<>();
        // The loop runs over localUrls, so signs needs at least as many entries; file i goes to
        // the URL of signs.get(i).
        for (int i = 0; i < localUrls.size(); i++) {
            requests.add(new UploadImageRequest(signs.get(i).getResourceUploadUrl(), new File(localUrls.get(i))));
        }

        // Each request runs through execute inside flatMap. toList waits for all of them, and the
        // list of results is then replaced by signs.
        return Observable.fromIterable(requests)
                .flatMap(request -> {
                    request.setCallback(null);
                    request.execute(null);
                    return Observable.just(true);
                })
                .toList()
                .toObservable()
                .map(aBoolean -> signs);
    }

    public static class UploadImageRequest extends BaseFormRequest2<RequestParams.FormBody, Void> {
        public File file;

        public UploadImageRequest(String url, File file) {
            super(url, RequestParams.EMPTY_FORM_INSTANCE);
            this.file = file;
        }

        @Override
        public Request.Builder buildRequest() {
            String fullUrl = url;
            setUrl(fullUrl);
            // The raw file is the PUT body, with no media type set.
            return new Request.Builder().url(fullUrl).put(
                    RequestBody.create(null, file));
        }
    }
}
