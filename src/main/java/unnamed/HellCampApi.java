package unnamed;

import com.vallenix.android.training_camp.home.CampHint;
import com.vallenix.android.training_camp.home.HellCampHomeStatus;
import com.vallenix.android.training_camp.summary.CampSummary;
import io.reactivex.Observable;

public interface HellCampApi {

    /**
     * Every path carries the {coursePrefix} placeholder, so each method binds coursePrefix with
     * the same annotation.
     */
    String PREFIX = "/android/{coursePrefix}/extreme";

    // 获取地狱训练营首页状态
    @fpb(PREFIX + "/hell/home")
    Observable<HellCampHomeStatus> getHellCampHomeStatus(@rpb("coursePrefix") String coursePrefix,
                                                  @spb("productId") int productId);

    // 获取话术提示
    @fpb(PREFIX + "/hell/wenan")
    Observable<CampHint> getHellCampHint(
            @rpb("coursePrefix") String coursePrefix,
            @spb("productId") int productId,
            @spb("exerciseId") long exerciseId,
            @spb("type") int type);

    // 设置变更地狱训练营状态
    @npb(PREFIX + "/hellStatus")
    Observable<Void> updateHellStatus(@rpb("coursePrefix") String coursePrefix,
                               @spb("productId") int productId,
                               @spb("hellStatus") int hellStatus);

    /**
     * productId and exerciseId are placeholders in this path, so they are bound like coursePrefix
     * here. Elsewhere productId is passed with the other annotation.
     */
    @fpb(PREFIX + "/hell/{productId}/{exerciseId}/report")
    Observable<CampSummary> getHellCampReport(@rpb("coursePrefix") String coursePrefix,
                                       @rpb("productId") int productId,
                                       @rpb("exerciseId") long exerciseId);

    /**
     * Only productId goes in the path. This call carries no other parameters.
     */
    @npb(PREFIX + "/hell/reward/{productId}/shareStatus")
    Observable<Void> postHellRewardShareStatus(@rpb("coursePrefix") String coursePrefix,
                                        @rpb("productId") int productId);
}
