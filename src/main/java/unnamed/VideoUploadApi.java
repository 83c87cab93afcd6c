/*
 * Adapts the course api to the sign and submit pair the snapshot upload code expects, binding
 * every call to one lesson id. Each call makes a fresh api through ShareUrls. fetchSignInfo maps
 * to getVideoSign, and submitSign maps to submitVideo with the file name and sign passed through.
 */
package unnamed;

import com.vallenix.android.module.zixi.playback.snapshot.SignInfo;
import com.vallenix.android.module.zixi.playback.snapshot.SnapshotUploadUtils;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;

/**
 * Where a shared study room's video highlights are uploaded: the sign to upload with, and the
 * report of the uploaded file.
 */
public class VideoUploadApi {

    public static SnapshotUploadUtils.SnapshotSignApi forRoom(long lessonId) {
        return new SnapshotUploadUtils.SnapshotSignApi() {
            @Override
            public Observable<BaseRsp<Boolean>> submitSign(String fileName, String sign) {
                return ShareUrls.createKeApi().submitVideo(lessonId, fileName, sign);
            }

            @Override
            public Observable<BaseRsp<SignInfo>> fetchSignInfo() {
                return ShareUrls.createKeApi().getVideoSign(lessonId);
            }
        };
    }
}
