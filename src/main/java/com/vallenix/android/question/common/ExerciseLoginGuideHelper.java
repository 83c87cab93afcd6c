/*
 * Steers a logged-out user toward login from the exercise screen by fetching the strategy config,
 * then either showing a guide dialog or starting login straight away. The dialog wires three
 * buttons that each dismiss it, and it logs its page name and the login click to statistics. The
 * anonymous listener links the two: clicking login sets a flag, records that the guide was shown
 * and starts login. When the dialog is dismissed without that flag, the host activity is finished,
 * so leaving the guide also leaves the screen.
 */
package com.vallenix.android.question.common;

import androidx.annotation.NonNull;

import com.vallenix.android.abtest.data.LoginGuideStrategy;
import com.vallenix.android.abtest.data.StrategyConfig;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.tracker.view.ViewEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.LoginHelper;
import unnamed.AliStatisticsLogger;
import unnamed.StatisticsPages;
import unnamed.DialogCallbacks;
import unnamed.StatisticsPageHelper;
import unnamed.BaseDialog;
import unnamed.AppServiceProvider;

public class ExerciseLoginGuideHelper {

    /**
     * Does nothing for a logged-in user. Logged-out users see the guide only when the strategy
     * hits; on a miss or a strategy error the login flow starts directly.
     */
    public static void showLoginGuide(final FbActivity activity) {
        if (!LoginHelper.getInstance().isLogin()) {
            // The observer is bound to the activity; the strategy response lands in onData and any
            // error in handleError, and the shared login() helper serves both the miss path and
            // the error path.
            AppServiceProvider.getInstance().getStrategy()
                    .subscribe(new ApiObserverNew<StrategyConfig>(activity) {
                        @Override
                        public void onData(StrategyConfig data) {
                            if (LoginGuideStrategy.hit(data)) {
                                new LoginGuideDialog(
                                        activity,
                                        activity.getDialogManager(),
                                        new LoginGuideListener() {
                                            // Set in onLoginClicked, which the login button calls
                                            // before dismiss(), so by the time a dismissal is
                                            // reported the flag already shows the user chose to
                                            // log in.
                                            public boolean loggedIn = false;

                                            @Override
                                            public void onLoginClicked() {
                                                loggedIn = true;
                                                LoginHelper.setLoginGuideShown(activity, true);
                                                LoginHelper.login(activity);
                                            }

                                            @Override
                                            public void onDismiss() {
                                                if (!loggedIn) {
                                                    activity.finish();
                                                }
                                            }

                                            @Override
                                            public void onCancel() {
                                                DialogCallbacks.cancel(this);
                                            }
                                        }).show();
                            } else {
                                login();
                            }
                        }

                        @Override
                        public void handleError(Throwable throwable) {
                            login();
                        }

                        public final void login() {
                            LoginHelper.login(activity);
                        }
                    });
        }
    }

    public static class LoginGuideDialog extends BaseDialog implements StatisticsPages.Page {
        public LoginGuideListener listener;

        public LoginGuideDialog(
                @NonNull FbActivity activity,
                DialogManager dialogManager, LoginGuideListener listener) {
            // The listener goes to BaseDialog as well and is kept here for the login button.
            super(activity, dialogManager, listener);
            this.listener = listener;
            // The host activity's page name is handed over as a supplier for the transition log.
            AliStatisticsLogger.logPageTransition(this, activity::getPageName, null);

            setContentView(R.layout.exercise_login_guide_dialog);
            // Tapping the background container or quit only dismisses, leaving the listener's
            // login flag unset.
            findViewById(R.id.container).setOnClickListener(v -> {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            findViewById(R.id.login_register).setOnClickListener(v -> {
                // Logs the click, then reports it to the listener before dismissing, which is the
                // order the login flag relies on.
                AliStatisticsLogger.logControlClick(this, new ViewEvent("practice.login.click", ViewEvent.EventType.CLICK));
                this.listener.onLoginClicked();
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            findViewById(R.id.quit).setOnClickListener(v -> {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @Override
        public StatisticsPages.Page getPage() {
            return StatisticsPageHelper.pageOf(this);
        }

        @Override
        public boolean isPageEnterLogEnabled() {
            return StatisticsPageHelper.isEnterLogEnabled(this);
        }

        @Override
        public String getPageName() {
            // The fixed name under which this dialog is logged as a page; StatisticsPageHelper
            // decides the enable flags around it.
            return "practice.login";
        }

        @Override
        public boolean isPageExitLogEnabled() {
            return StatisticsPageHelper.isExitLogEnabled(this);
        }

        @Override
        public boolean isPageTransitionLogEnabled() {
            return StatisticsPageHelper.isTransitionLogEnabled(this);
        }
    }

    /**
     * Adds the login click to BaseDialog's listener callbacks.
     */
    public interface LoginGuideListener extends BaseDialog.DialogListener {
        void onLoginClicked();
    }
}
