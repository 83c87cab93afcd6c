/*
 * Lazily created singleton that builds per-user cache keys for keypoint trees and fetches keypoint
 * lists from the categories API.
 */
package unnamed;

import com.vallenix.android.business.common.exception.NotLoginException;
import com.vallenix.android.business.question.data.Keypoint;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.RequestAbortedException;
import com.vallenix.android.retrofit.data.TiRsp;
import com.vallenix.android.ti.api.ListCategoriesApi;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TreeConfig {
    public static TreeConfig instance;

    public static TreeConfig getInstance() {
        if (instance == null) {
            synchronized (TreeConfig.class) {
                if (instance == null) {
                    instance = new TreeConfig();
                }
            }
        }
        return instance;
    }

    /**
     * For example, prefix p, user 42, type 1 and selCid 7 give p_keypoint_tree_42_1_7, while a
     * selCid of zero or less adds no suffix.
     */
    public static String buildTreeCacheKeyWithSuffix(String prefix, int type, int selCid) {
        String key = buildTreeCacheKey(prefix, type);
        if (selCid > 0) {
            key += "_" + selCid;
        }
        return key;
    }

    public static String buildTreeCacheKey(String prefix, int type) {
        int userId = 0;
        try {
            // When no user is logged in, the error is logged and id 0 is used, so all such keys
            // share one slot.
            userId = UserManager.getInstance().requireUserId();
        } catch (NotLoginException e) {
            LogFacade.error("genTreeStateCacheKey", e);
        }
        return prefix + "_keypoint_tree_" + userId + "_" + type;
    }

    public List<Keypoint> listKeypoints(String tiPrefix, ListCategoriesApi.Filter filter) throws RequestAbortedException, ApiException {

        // blockingFirst blocks the calling thread until the first response arrives. The request
        // accepts cached data up to three days stale.
        TiRsp<List<Keypoint>> rsp = ApiRequester.fetch(tiPrefix, ListCategoriesApi.class)
                .fetchCategories(tiPrefix, filter.name, CategoryParams.buildParams(tiPrefix, 0),
                        CacheControlUtil.maxStale(TimeUnit.DAYS.toSeconds(3))
                ).blockingFirst();
        return rsp.getData();
    }

}
