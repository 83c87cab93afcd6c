/*
 * Resolves the avatar URL for the current account and keeps it in a static field as a cache. Both
 * fetch methods call the picture-URL API synchronously, sort the size keys of the returned map and
 * keep the URL stored under the largest key. Later calls reuse the cached value unless force is
 * set. The Observable factories wrap the blocking fetchAvatarUrl so that it only runs when
 * subscribed, on whatever scheduler the caller picks.
 */
package unnamed;

import android.text.TextUtils;

import com.vallenix.android.business.common.model.PicUrls;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.RequestAbortedException;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AvatarUrlManager {

    public static AvatarUrlManager instance;

    /**
     * Shared cache for both fetch methods; null or empty means the next call goes to the network.
     */
    public static String avatarUrl;

    public static Observable<String> getAvatarUrlObservable() {
        return fetchAvatarUrlObservable(false);
    }

    public static Observable<String> fetchAvatarUrlObservable(boolean force) {
        // Nothing runs until subscription; an exception thrown by fetchAvatarUrl inside the create
        // lambda is delivered to onError.
        return Observable.create(
                emitter -> {
                    emitter.onNext(getInstance().fetchAvatarUrl(force));
                    emitter.onComplete();
                });
    }

    public static AvatarUrlManager getInstance() {
        if (instance == null) {
            synchronized (AvatarUrlManager.class) {
                if (instance == null) {
                    instance = new AvatarUrlManager();
                }
            }
        }
        return instance;
    }

    public PicUrls fetchPicUrls(boolean force) throws RequestAbortedException, ApiException {
        // Fetches only when forced or nothing is cached; otherwise it returns a fresh PicUrls
        // carrying just the cached URL.
        if (force || TextUtils.isEmpty(avatarUrl)) {
            PicUrls picUrls =
                    AvatarApi.getInstance()
                            .getPicUrls()
                            .execute()
                            .getData();
            if (picUrls != null && !CollectionUtils.isEmpty(picUrls.getUrls())) {
                // Example: keys {40, 100, 200} sort to [40, 100, 200], so maxSize is 200 and that
                // URL becomes the cached one.
                List<Integer> sizes = new ArrayList<>(picUrls.getUrls().keySet());
                Collections.sort(sizes);
                int maxSize = sizes.get(sizes.size() - 1);
                avatarUrl = picUrls.getUrls().get(maxSize);
                picUrls.setLocalAvatarUrl(avatarUrl);
                return picUrls;
            }
            // A null response or an empty map is returned as it came, and the cache is left
            // unchanged.
            return picUrls;
        }
        PicUrls picUrls = new PicUrls();
        picUrls.setLocalAvatarUrl(avatarUrl);
        return picUrls;
    }

    public String fetchAvatarUrl(boolean force) throws RequestAbortedException, ApiException {
        // Returns an empty string without any fetch whenever the user manager reports its data as
        // loaded.
        if (UserManager.getInstance().isDataLoaded()) {
            return "";
        }
        if (!force && !TextUtils.isEmpty(avatarUrl)) {
            return avatarUrl;
        }
        PicUrls picUrls =
                AvatarApi.getInstance()
                        .getPicUrls()
                        .execute()
                        .getData();
        // A missing or empty map yields an empty string and leaves the cache untouched.
        if (picUrls == null || CollectionUtils.isEmpty(picUrls.getUrls())) {
            return "";
        }
        List<Integer> sizes = new ArrayList<>(picUrls.getUrls().keySet());
        Collections.sort(sizes);
        int maxSize = sizes.get(sizes.size() - 1);
        avatarUrl = picUrls.getUrls().get(maxSize);
        return avatarUrl;
    }
}
