/*
 * Single-result Observables for one group or one member. getGroupDetail reuses GroupApi's batch
 * lookup with one id, while getSelfInfo and getMemberInfo wrap their SDK callbacks directly. Each
 * emits exactly one value and completes, or errors. Nothing is cached, so every subscription calls
 * the SDK again.
 */
package unnamed;

import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

/**
 * One group's detail, the user's own member info and another member's info, from the IM SDK.
 */
public class GroupService {

    public static Observable<TIMGroupDetailInfo> getGroupDetail(String groupId) {
        return GroupApi.getGroupDetails(Collections.singletonList(groupId)).map(map -> {
            TIMGroupDetailInfo info = map.get(groupId);
            // getGroupDetails drops results with a nonzero code, so a failed lookup for this id
            // also lands here. The IllegalStateException thrown inside map reaches subscribers as
            // onError.
            if (info == null) {
                throw new IllegalStateException("group not found: " + groupId);
            }
            return info;
        });
    }

    public static Observable<TIMGroupSelfInfo> getSelfInfo(String groupId) {
        // Unlike GroupApi.getSelfInfos, a failure here ends the stream with an error rather than
        // being skipped.
        return Observable.create(emitter -> TIMGroupManager.getInstance().getSelfInfo(groupId, new TIMValueCallBack<TIMGroupSelfInfo>() {
            @Override
            public void onError(int code, String desc) {
                emitter.onError(new RuntimeException("getSelfInfo failed: " + code + " " + desc));
            }

            @Override
            public void onSuccess(TIMGroupSelfInfo selfInfo) {
                emitter.onNext(selfInfo);
                emitter.onComplete();
            }
        }));
    }

    public static Observable<TIMGroupMemberInfo> getMemberInfo(String groupId, String userId) {
        return Observable.create(emitter -> TIMGroupManager.getInstance().getGroupMembersInfo(groupId, Collections.singletonList(userId),
                new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
                    @Override
                    public void onError(int code, String desc) {
                        emitter.onError(new RuntimeException("getGroupMembersInfo failed: " + code + " " + desc));
                    }

                    @Override
                    public void onSuccess(List<TIMGroupMemberInfo> members) {
                        // A successful call that returns no member still errors, so subscribers
                        // always get either a member or an error.
                        if (members == null || members.isEmpty()) {
                            emitter.onError(new IllegalStateException("member not found: " + userId));
                            return;
                        }
                        // Only one user id was asked for, so the first entry is taken.
                        emitter.onNext(members.get(0));
                        emitter.onComplete();
                    }
                }));
    }
}
