/*
 * Keeps a persisted flag for first-run privacy consent, and shows a dialog from the server when
 * the privacy terms are updated. The consent flag lives in shared preferences under the account
 * module, and UserPrivacyDialog sets it. showPrivacyDialog fetches update text off the main thread
 * and hands it to a LiveData tied to the activity. The main-thread observer then shows a confirm
 * dialog once, which ends the process on decline and reports the rule on agreement.
 */
package com.vallenix.android.module.account.privacy;

import android.os.Process;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import unnamed.CollectionUtils2;
import unnamed.ConfirmDialog;
import unnamed.KeApiProvider;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.schedulers.Schedulers;
import unnamed.SharedPrefs;

public class PrivacyManager {
    /**
     * Defaults to false, so a fresh install counts as not agreed.
     */
    public static boolean isPrivacyAgreed() {
        return SharedPrefs.get("module.account", "key_user_privacy_dialog_agreed", false);
    }

    public static void markPrivacyAgreed() {
        SharedPrefs.put("module.account", "key_user_privacy_dialog_agreed", true);
    }

    public static void showPrivacyDialog(String url, BaseActivity activity) {
        MutableLiveData<PrivacyData> liveData = new MutableLiveData<>();
        // The query runs on an IO thread, so the result goes through postValue, which delivers it
        // to the observer on the main thread.
        KeApiProvider.createKeApi().queryPrivacyUpdate(url).subscribeOn(Schedulers.io())
                .subscribe(new BaseRspObserver<PrivacyData>(activity) {
                    @Override
                    public void onRspData(@NonNull PrivacyData data) {
                        // With empty update text nothing is posted, so no dialog appears.
                        if (CollectionUtils2.isNotEmpty(data.getUpdateText())) {
                            liveData.postValue(data);
                        }
                    }
                });
        // A value posted before this line still arrives, since LiveData hands its latest value to
        // a new observer once the activity is active.
        liveData.observe(activity, new Observer<PrivacyData>() {

            @Override
            public void onChanged(PrivacyData data) {
                if (data == null) {
                    return;
                }
                // Removing the observer and clearing the value make the dialog appear at most once
                // per call.
                liveData.removeObserver(this);
                liveData.setValue(null);

                ConfirmDialog dialog = new ConfirmDialog(activity, activity.getDialogManager(),
                        data.getUpdateText(), agreed -> {
                    if (!agreed) {
                        // Declining the updated terms ends the app
                        Process.killProcess(Process.myPid());
                    } else {
                        KeApiProvider.createKeApi().reportRule(data.getRuleId(), 0).subscribeOn(Schedulers.io()).subscribe();
                    }
                });

                dialog.show();
                // Sent as soon as the dialog shows, whatever the user later chooses, and the
                // response is discarded.
                KeApiProvider.createKeApi().fetchRaw(data.getPopupCallbackUrl()).subscribeOn(Schedulers.io()).subscribe();
            }
        });

    }
}
