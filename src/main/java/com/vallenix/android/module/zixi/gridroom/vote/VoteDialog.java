/*
 * Shows a vote dialog that lists room users in a grid, with one agree button that sends a
 * caller-supplied request. Agreeing happens either automatically on creation (autoAgree) or by
 * tapping the button. In the manual case a 30-second countdown runs on the button from onStart
 * until onStop and dismisses the dialog when it ends. The agreed flag, set once the request
 * returns data, freezes the countdown label and locks the button in its agreed look.
 */
package com.vallenix.android.module.zixi.gridroom.vote;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.ui.RoundCornerButton;
import com.vallenix.android.zixi.common.data.ZixiStudyRoom;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.BaseDialog;
import unnamed.DimenUtils;
import io.reactivex.disposables.Disposable;
import unnamed.GridSpaceDecoration;
import unnamed.MainThreadScheduler;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.VoteUserAdapter;

public class VoteDialog<T> extends BaseDialog {
    public RecyclerView userList;
    public VoteUserAdapter adapter;
    public RoundCornerButton positiveButton;
    /**
     * Sets both the grid's column count and the adapter size; it must be at least 1, because
     * GridLayoutManager rejects a span count below 1.
     */
    public int userCount;
    public Observable<T> request;
    public Disposable countdownDisposable;
    public boolean agreed;
    public boolean autoAgree;

    /**
     * setCancelable(false) means back presses and outside taps do not close this dialog.
     */
    public VoteDialog(@NonNull Context context, DialogManager dialogManager, DialogListener listener,
                      int userCount
            , Observable<T> request, boolean autoAgree) {
        super(context, dialogManager, listener);
        setCancelable(false);
        this.userCount = userCount;
        this.request = request;
        this.autoAgree = autoAgree;
    }

    /**
     * Calls made before onCreate are dropped, not queued, because the adapter does not exist yet.
     */
    public void setUsers(List<ZixiStudyRoom.RoomUser> roomUsers) {
        if (adapter == null) {
            return ;
        }
        adapter.setItems(roomUsers);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyBottomSheetGravity(this, Gravity.CENTER);
        setContentView(R.layout.zixi_vote_dialog);
        userList = findViewById(R.id.user_list);
        positiveButton = findViewById(R.id.dialog_positive_btn);

        // More than four users get three columns; otherwise there is one column per user: 6 users
        // give 3 columns, 4 give 4, and 2 give 2.
        int spanCount = userCount > 4 ? 3 : userCount;
        userList.setLayoutManager(new GridLayoutManager(getContext(), spanCount, RecyclerView.VERTICAL, false));
        userList.addItemDecoration(new GridSpaceDecoration(spanCount, DimenUtils.dp(20), DimenUtils.dp(15)));
        adapter = new VoteUserAdapter(userCount);
        userList.setAdapter(adapter);
        if (autoAgree) {
            requestAgree();
        } else {
            positiveButton.setOnClickListener(v -> {
                requestAgree();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-agree dialogs never count down, so they stay open until something else dismisses
        // them.
        if (!autoAgree) {
            startCountdown();
        }
    }

    @Override
    public void onStop() {
        // Stopping cancels the countdown so it cannot dismiss the dialog or touch the button
        // afterwards; a later onStart begins a fresh 30-second count.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        super.onStop();
    }

    /**
     * Each call subscribes to request anew, and the button only stops taking clicks once data
     * arrives and updateButton(true) runs.
     */
    public final void requestAgree() {
        if (request == null) {
            return ;
        }
        request.subscribe(new ApiObserverNew<T>() {
            @Override
            public void onData(T res) {
                agreed = true;
                updateButton(true);
            }
        });
    }

    // Shows the remaining seconds on the button and dismisses the dialog when the 30 seconds are over.
    public final void startCountdown() {
        // intervalRange emits 0 through 29, one per second, starting at once, so the label reads
        // 30s down to 1s. After the last value, completion dismisses the dialog even if the user
        // agreed; an error stops the count without dismissing.
        countdownDisposable = Observable.intervalRange(0, 30, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(t -> {
                    if (agreed) {
                        return ;
                    }
                    positiveButton.setText("同意开始 " + (30 - t) + "s");
                }, throwable -> {
                }, () -> dismiss());
    }

    public final void updateButton(boolean agree) {
        // Returns quietly when called before onCreate has found the button.
        if (positiveButton == null) {
            return ;
        }
        // true restyles the button with the agreed text and colors and makes it non-clickable;
        // false restores the start text and colors but leaves clickability as it is.
        if (agree) {
            positiveButton.withBackgroundColor(0xfff2f2f5);
            positiveButton.setText("已同意");
            positiveButton.setTextColor(0xffcbd1dc);
            positiveButton.setClickable(false);
        } else {
            positiveButton.withBackgroundColor(0xff3c7cfc);
            positiveButton.setText("同意开始");
            positiveButton.setTextColor(0xffffffff);
        }
    }
}
