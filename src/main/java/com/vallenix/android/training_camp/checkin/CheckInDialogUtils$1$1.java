/*
 * Observer for a check-in request that only records success: a non-null result with result true
 * sets the shared AtomicBoolean. Errors go through ApiObserver's default handling.
 */
package com.vallenix.android.training_camp.checkin;

import com.vallenix.android.retrofit.observer.ApiObserver;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.BaseDialog;
import androidx.lifecycle.LifecycleOwner;

public class CheckInDialogUtils$1$1 extends ApiObserver<CheckInResult> {

    public final BaseDialog dialogCallback;
    public final AtomicBoolean successFlag;

    public CheckInDialogUtils$1$1(BaseDialog callback, LifecycleOwner owner, AtomicBoolean atomicBoolean) {
        super(owner);
        dialogCallback = callback;
        successFlag = atomicBoolean;
    }

    @Override
    public void onData(CheckInResult checkInResult) {
        if (checkInResult != null && checkInResult.isResult()) {
            // Only ever sets true; a failed result leaves the flag as it was.
            successFlag.set(true);
        }
    }
}
