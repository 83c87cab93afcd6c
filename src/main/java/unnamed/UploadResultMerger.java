/*
 * Uploads each local picture to its sign's upload url, one after another, and once all succeed
 * emits the sign list once; upload is the blocking PUT that each step runs on an io thread.
 */
package unnamed;

import com.vallenix.android.module.jingpinban.comment.JpbComment;

import java.io.File;
import java.io.IOException;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads local pictures to the addresses the server signed for them and hands back the signs,
 * whose resource ids then stand for the pictures.
 */
public class UploadResultMerger {

    /**
     * Files and signs pair up by index; every file is sent as the raw body of a PUT. Any failed
     * upload fails the whole stream.
     */
    public static Observable<List<JpbComment.UploadImageSign>> merge(List<String> localPaths,
                                                                    List<JpbComment.UploadImageSign> signs) {
        // With nothing to upload, the signs are passed through unchanged.
        if (CollectionUtils.isEmpty(localPaths) || CollectionUtils.isEmpty(signs)) {
            return Observable.just(signs);
        }
        if (signs.size() < localPaths.size()) {
            // Each file needs its own url: 3 paths and 2 signs fail at once with "not enough
            // upload urls: 2 for 3", before anything is sent.
            return Observable.error(new IOException("not enough upload urls: " + signs.size() + " for " + localPaths.size()));
        }
        // concatMap starts the next upload only after the previous one finishes, so an error stops
        // the rest; toList waits for all of them, and map drops the booleans and returns the
        // signs.
        return Observable.range(0, localPaths.size())
                .concatMap(i -> Observable.fromCallable(() -> upload(signs.get(i).getResourceUploadUrl(), new File(localPaths.get(i))))
                        .subscribeOn(Schedulers.io()))
                .toList()
                .toObservable()
                .map(ignored -> signs);
    }

    public static boolean upload(String url, File file) throws IOException {
        Request request = new Request.Builder().url(url).put(RequestBody.create(null, file)).build();
        // try-with-resources closes the response on success and on the thrown error alike.
        try (Response response = ApiManager.getInstance().getHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("upload failed: " + response.code());
            }
            return true;
        }
    }
}
