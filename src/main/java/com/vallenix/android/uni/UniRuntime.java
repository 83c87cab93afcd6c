/*
 * Adapts the app's account and activity services to the AppContextHolder hooks. ensureInstance
 * puts one UniRuntime into the inherited static instance, so it must run before anything reads
 * that instance. API errors are sorted by status: 402 shows a kick dialog, 406 signs out and
 * routes to login with a message, and 401 re-logs in as a tourist when allowed. Any other status
 * is reported as unhandled. refreshUser fetches the current user on the IO scheduler and stores
 * it, and the volatile refreshing flag drops calls while a request is in flight.
 */
package com.vallenix.android.uni;

import com.vallenix.android.bangong.R;
import com.vallenix.android.business.common.exception.NotLoginException;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.account.login.LoginUtils;
import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.retrofit.data.TiRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.retrofit.observer.BaseApiObserver;

import unnamed.AccountKickHelper;
import unnamed.ActivityTracker;
import unnamed.AppContextHolder;
import unnamed.LoginHelper;
import unnamed.LogFacade;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ServiceLocator5;
import unnamed.UserApi;
import unnamed.UserManager;
import io.reactivex.schedulers.Schedulers;

public class UniRuntime extends AppContextHolder {

    /**
     * Set by refreshUser before the request and cleared in onEnd. It is volatile because, with no
     * observeOn, onEnd runs on an IO scheduler thread while callers read the flag from other
     * threads.
     */
    public volatile boolean refreshing = false;

    public static void ensureInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // racing callers from each creating one.
        if (instance == null) {
            synchronized (AppContextHolder.class) {
                if (instance == null) {
                    instance = new UniRuntime();
                }
            }
        }
    }

    @Override
    public void onActivityStart(FbActivity activity) {
        ActivityTracker.start(activity);
    }

    @Override
    public String getUserId() {
        // Returns the numeric id as text when logged in and "0" when not. "unlogin" is returned
        // only if requireUserId throws NotLoginException after isLoggedIn reported true.
        try {
            if (UserManager.getInstance().isLoggedIn()) {
                return String.valueOf(UserManager.getInstance().requireUserId());
            } else {
                return String.valueOf(0);
            }
        } catch (NotLoginException e) {
            LogFacade.logError(this, e);
        }
        return "unlogin";
    }

    @Override
    public boolean isLoggedIn() {
        return UserManager.getInstance().isLoggedIn();
    }

    @Override
    public void logout() {
        UserManager.getInstance().logout();
    }

    @Override
    public boolean handleApiError(int status, Throwable e) {
        if (status == 402) {
            AccountKickHelper.showKickDialog(getCurrentActivity());
            return true;
        }
        if (status == 406) {
            LoginUtils.logLogout("406");
            // The message reads the account before logout() is called below, so it names the
            // account that was kicked out.
            String message = appContext.getString(R.string.been_kick_out,
                    UserManager.getInstance().getAccount());
            FbActivity activity = getCurrentActivity();
            UserManager.getInstance().logout();
            // Open dialogs are dismissed before routing, and the login route receives the kick-out
            // text as its message parameter.
            activity.getDialogManager().dismissAll();
            Router.getInstance().route(activity,
                    new RouteRequest.RouteRequestBuilder()
                            .path("/login/router")
                            .putParam("message", message)
                            .build());
            return true;
        }
        if (status == 401) {
            LoginUtils.logLogout("401");
            // Retries as a tourist when allowed; otherwise the base class decides how to handle
            // the 401.
            if (LoginHelper.getInstance().canLoginAsTourist()) {
                loginAsTourist();
                return true;
            }
            return super.handleApiError(status, e);
        }
        return false;
    }

    @Override
    public void refreshUser() {
        // A second call while a fetch is pending returns at once instead of starting another
        // request.
        if (refreshing) {
            return;
        }
        refreshing = true;
        UserApi.getUser(UserManager.getInstance().getUserIdOrZero())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new BaseApiObserver<TiRsp<User>>() {
                            @Override
                            public void onEnd() {
                                // Clearing the flag here lets the next refreshUser call fetch
                                // again.
                                refreshing = false;
                            }

                            @Override
                            public void onResult(TiRsp<User> tiRsp) {
                                UserManager.getInstance().setUser(tiRsp.getData());
                            }
                        });

    }

    @Override
    public void onActivityStop(FbActivity activity) {
        ActivityTracker.stop(activity);
    }

    public void loginAsTourist() {
        // Exchanges the stored tourist token for tourist info and saves the token that comes back.
        // A null result leaves the stored token unchanged.
        ServiceLocator5.getService().getTouristInfo(LoginHelper.getInstance().getTouristToken())
                .subscribe(new ApiObserver<TouristInfo>() {
                    @Override
                    public void onData(TouristInfo touristInfo) {
                        if (touristInfo != null) {
                            LoginHelper.getInstance().saveTouristToken(touristInfo.getTouristToken());
                        }
                    }
                });
    }
}
