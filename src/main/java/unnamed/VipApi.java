/*
 * Declares the membership endpoints as a Retrofit interface. Every method returns an RxJava
 * Observable of a BaseRsp envelope, and nothing is sent until a caller subscribes. getInstance
 * takes the implementation from the default RetrofitServiceCache, keyed by
 * ApiFactory.getServiceKey(). The calls cover member info and states, trial memberships (listed by
 * type, then claimed by id), the free-trial count for a member type (read, then used) and a remark
 * count. InterviewRemarkCount is the payload of the last call.
 */
package unnamed;

import com.vallenix.android.business.vip.data.FreeTrialInfo;
import com.vallenix.android.business.vip.data.MemberInfo;
import com.vallenix.android.business.vip.data.TrailMember;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 会员接口。
 */
public interface VipApi {

    static VipApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), VipApi.class);
    }

    @GET("/android/member/members/info")
    Observable<BaseRsp<List<MemberInfo>>> getMemberInfos();

    /**
     * @param memberTypes member types joined by commas
     */
    @GET("/android/member/members/status")
    Observable<BaseRsp<Map<Integer, UserMemberState>>> getMemberStates(@Query("memberTypes") String memberTypes);

    /**
     * Looks up a single state by prefix instead of by member type, so the payload is one
     * UserMemberState rather than a map keyed by type.
     */
    @GET("/android/member/members/status/by_prefix")
    Observable<BaseRsp<UserMemberState>> getMemberState(@Query("prefix") String prefix);

    /**
     * Trial memberships come back keyed by member type; the comma-joined memberTypes string goes
     * into the query as given.
     */
    @GET("/android/member/trial/members")
    Observable<BaseRsp<Map<Integer, TrailMember>>> getTrailMembers(@Query("memberTypes") String memberTypes);

    /**
     * Claims a trial membership; source tells where the claim was made.
     */
    @POST("/android/member/trial/members/receive")
    Observable<BaseRsp<Boolean>> receiveTrialMember(@Query("id") long id, @Query("source") int source);

    @GET("/android/member/trial/free_count")
    Observable<BaseRsp<FreeTrialInfo>> getFreeTrialInfo(@Query("memberType") int memberType);

    /**
     * A POST that has both values in the query string and no body; the Boolean in the envelope
     * carries the server's answer.
     */
    @POST("/android/member/trial/free_count/use")
    Observable<BaseRsp<Boolean>> startFreeTrial(@Query("memberType") int memberType, @Query("courseType") int courseType);

    @GET("/android/member/interview/remark/count")
    Observable<BaseRsp<InterviewRemarkCount>> getInterviewRemarkCount();

    /**
     * The public field is what the response converter fills, and the getter only reads it back.
     */
    class InterviewRemarkCount extends BaseData {
        public int interviewRemarkCount;

        public int getInterviewRemarkCount() {
            return interviewRemarkCount;
        }
    }
}
