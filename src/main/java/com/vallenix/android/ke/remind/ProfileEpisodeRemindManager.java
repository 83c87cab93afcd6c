/*
 * Groups the pieces behind live-episode reminders on the profile page, all as static members.
 * isPushEnabled checks the system notification permission, isAllEpisodesReminded decides whether
 * any episode is still upcoming, RemindViewModel reads and writes the server push switch through
 * LiveData, and RemindDialog sends the user to this app's system settings page. Both methods of
 * the view model share one switch LiveData: the first getRemindSwitch call creates and loads it,
 * and updateRemindSwitch refreshes it only once it exists.
 */
package com.vallenix.android.ke.remind;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.ke.data.ContentEpisode;
import com.vallenix.android.ke.data.ContentEpisodePeriod;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.setting.R;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiSubscriber;
import unnamed.BaseDialog;
import unnamed.ProfileRemindApi;
import unnamed.RetrofitServiceCache;

/**
 * Reminders for today's live episodes on the profile page: whether the app may post
 * notifications, the server-side push switch, and the dialog that asks the user to turn them on.
 */
public class ProfileEpisodeRemindManager {

    public static ProfileRemindApi getApi() {
        // Fetched from the shared service cache on every call instead of being held in a field.
        return RetrofitServiceCache.getDefault().getService(ProfileRemindApi.baseUrl, ProfileRemindApi.class);
    }

    public static boolean isPushEnabled(Context context) {
        // A null context counts as not enabled instead of failing.
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * True when no episode of the periods is still to start (play status 0), so there is nothing
     * left to remind of.
     */
    public static boolean isAllEpisodesReminded(List<ContentEpisodePeriod> periods) {
        // No periods means there is nothing to remind of.
        if (periods == null) {
            return true;
        }
        for (ContentEpisodePeriod period : periods) {
            // Null periods, null episode lists and null entries are skipped, not counted as
            // pending.
            if (period == null || period.getEpisodes() == null) {
                continue;
            }
            for (ContentEpisode contentEpisode : period.getEpisodes()) {
                Episode episode = contentEpisode == null ? null : contentEpisode.getEpisode();
                // Stops at the first pending episode; for example, play statuses 1, 0, 2 return
                // false at the second one.
                if (episode != null && episode.getPlayStatus() == 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The user's notify setting; episodeAppPushSwitch is "1" when live reminders are pushed.
     */
    public static class LiveRemindBean extends BaseData {
        public String episodeAppPushSwitch;

        public String getEpisodeAppPushSwitch() {
            return episodeAppPushSwitch;
        }
    }

    public static class UserNotifySetting extends BaseData {
        /**
         * Request body for the update; it holds the same switch string, "1" or "0".
         */
        public String episodeAppPushSwitch;

        public UserNotifySetting(String episodeAppPushSwitch) {
            this.episodeAppPushSwitch = episodeAppPushSwitch;
        }
    }

    public static class RemindViewModel extends ViewModel {
        /**
         * Null until the first getRemindSwitch call; updateRemindSwitch checks for this.
         */
        public MutableLiveData<LiveRemindBean> remindSwitch;

        /**
         * Loaded from the server on first use; stays empty when the request fails.
         */
        public LiveData<LiveRemindBean> getRemindSwitch() {
            // The request is sent only on the first call; later calls return the same LiveData
            // without reloading.
            if (remindSwitch == null) {
                remindSwitch = new MutableLiveData<>();
                // The network work runs on the io scheduler and the answer comes back on the main
                // thread, where LiveData.setValue must be called.
                getApi().getLiveRemindSetting()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<BaseRsp<LiveRemindBean>>() {
                            @Override
                            public void onNext(BaseRsp<LiveRemindBean> rsp) {
                                super.onNext(rsp);
                                // A null or unsuccessful answer leaves the LiveData without a
                                // value, so its observers get no callback.
                                if (rsp != null && rsp.isSuccess()) {
                                    remindSwitch.setValue(rsp.getData());
                                }
                            }
                        });
            }
            return remindSwitch;
        }

        /**
         * Sends the switch to the server; the answer is true on success, false on failure. On
         * success the held switch follows.
         */
        public LiveData<Boolean> updateRemindSwitch(boolean on) {
            // A new LiveData for each call, so each caller sees only the result of its own update.
            MutableLiveData<Boolean> result = new MutableLiveData<>();
            String value = on ? "1" : "0";
            getApi().updateNotifySetting(new UserNotifySetting(value))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<BaseRsp<Boolean>>() {
                        @Override
                        public void onNext(BaseRsp<Boolean> rsp) {
                            super.onNext(rsp);
                            boolean success = rsp != null && rsp.isSuccess();
                            // If getRemindSwitch has never been called there is no switch to
                            // refresh, and only the result is reported.
                            if (success && remindSwitch != null) {
                                // Builds a new bean because the held value may still be null when
                                // the first load did not succeed.
                                LiveRemindBean bean = new LiveRemindBean();
                                bean.episodeAppPushSwitch = value;
                                remindSwitch.setValue(bean);
                            }
                            result.setValue(success);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // A failed request also answers false, so the caller gets an answer on
                            // errors too.
                            result.setValue(false);
                        }
                    });
            return result;
        }
    }

    /**
     * Asks the user to allow notifications; "open" goes to the app's notification settings.
     */
    public static class RemindDialog extends BaseDialog {
        /**
         * May be null; the ignore and never buttons check it before calling.
         */
        public final Callback remindCallback;

        public RemindDialog(Activity activity, DialogManager dialogManager, Callback callback) {
            super(activity, dialogManager, null);
            this.remindCallback = callback;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.profile_activity_me_episode_remind_dialog);
            findViewById(R.id.remind_dialog_open).setOnClickListener(v -> {
                // The open button does not call the callback; it only leaves the app for settings
                // and closes the dialog.
                openNotificationSettings(getContext());
                dismiss();
            });
            findViewById(R.id.remind_dialog_ignore).setOnClickListener(v -> {
                if (remindCallback != null) {
                    remindCallback.onIgnoreClicked();
                }
                dismiss();
            });
            findViewById(R.id.remind_dialog_never).setOnClickListener(v -> {
                if (remindCallback != null) {
                    remindCallback.onNeverRemindClicked();
                }
                dismiss();
            });
        }

        public static void openNotificationSettings(Context context) {
            // The package URI points the app details settings screen at this app.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            if (!(context instanceof Activity)) {
                // Starting an activity from a non-Activity context needs a new task, otherwise
                // startActivity throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        /**
         * The two buttons report separately; what each one means for later prompts is left to the
         * caller.
         */
        public interface Callback {
            void onIgnoreClicked();

            void onNeverRemindClicked();
        }
    }
}
