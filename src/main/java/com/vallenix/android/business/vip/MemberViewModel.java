/*
 * Caches each member type's membership state and publishes it through a LiveData per key.
 * loadUserMemberState starts a fetch, and on success stores the result in userMemberStates and
 * pushes it to that key's LiveData. loadingStates marks keys with a request in flight, so repeated
 * calls do not start duplicate fetches.
 */
package com.vallenix.android.business.vip;

import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import unnamed.VipMemberManager;

public class MemberViewModel extends ViewModel {

    public Map<String, UserMemberState> userMemberStates = new HashMap<>();
    public Map<String, MutableLiveData<UserMemberState>> memberStateLiveDatas = new HashMap<>();
    public Map<String, Boolean> loadingStates = new ConcurrentHashMap<>();

    public UserMemberState getUserMemberState(String memberTypePrefix) {
        return userMemberStates.get(memberTypePrefix);
    }

    /**
     * Creates the LiveData on first request, so observers can subscribe before any data has
     * loaded.
     */
    public MutableLiveData<UserMemberState> getOrCreateMemberStateLiveData(String memberTypePrefix) {
        if (!memberStateLiveDatas.containsKey(memberTypePrefix)) {
            memberStateLiveDatas.put(memberTypePrefix, new MutableLiveData<>());
        }
        return memberStateLiveDatas.get(memberTypePrefix);
    }

    /**
     * The synchronized check-then-put ensures that only one caller can start a fetch for a key.
     * The flag is cleared on both success and error, so a later call loads the data again.
     */
    public synchronized void loadUserMemberState(String memberTypePrefix) {
        if (loadingStates.containsKey(memberTypePrefix)) {
            return;
        }
        loadingStates.put(memberTypePrefix, true);
        VipMemberManager.getInstance().fetchMemberState(memberTypePrefix).subscribe(new ApiObserverNew<UserMemberState>() {
            @Override
            public void onData(UserMemberState data) {
                userMemberStates.put(memberTypePrefix, data);
                // Reads the map entry directly. getOrCreateMemberStateLiveData must therefore have
                // been called for this key first. setValue also requires the main thread, so this
                // depends on the thread the observable emits on.
                memberStateLiveDatas.get(memberTypePrefix).setValue(data);
                loadingStates.remove(memberTypePrefix);
            }

            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                // Clearing the flag on error allows a later call to retry.
                loadingStates.remove(memberTypePrefix);
            }
        });
    }

}
