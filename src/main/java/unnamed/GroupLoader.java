/*
 * RxJava entry points for group data: the group list is delegated to GroupApi, and the member list
 * wraps the SDK's callback in an Observable.
 */
package unnamed;

import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;

/**
 * Loads the user's groups and a group's members from the IM SDK.
 */
public class GroupLoader {

    public static Observable<Map<String, TIMGroupBaseInfo>> loadGroups() {
        return GroupApi.getGroupList();
    }

    /**
     * Each subscription makes a new getGroupMembers call. It emits the SDK's list once and
     * completes, or ends with an error carrying the SDK code and description.
     */
    public static Observable<List<TIMGroupMemberInfo>> loadGroupMembers(String groupId) {
        return Observable.create(emitter -> TIMGroupManager.getInstance().getGroupMembers(groupId, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int code, String desc) {
                emitter.onError(new RuntimeException("getGroupMembers failed: " + code + " " + desc));
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> members) {
                // The list is passed on exactly as the SDK gives it.
                emitter.onNext(members);
                emitter.onComplete();
            }
        }));
    }
}
