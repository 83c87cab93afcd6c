/*
 * Manages the IM session: it gets a signed identity from the backend API, logs into the Tencent IM
 * SDK with it, and clears cached IM state on logout. login, init and fetchSignatureAndLogin all
 * lead into one signature request guarded by the loggingIn flag. Callers that arrive while that
 * request runs are queued in pendingCallbacks and all receive its single outcome. The signature is
 * stored in UserSession before loginIm runs, and isLoggedIn checks the SDK's login user against
 * that stored id. Logout is guarded the same way by loggingOut; on success it resets the group,
 * stranger and tips caches and broadcasts im.logout.
 */
package com.vallenix.android.im.timchat.logic;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.im.R;
import com.vallenix.android.im.timchat.model.GroupInfo;
import com.vallenix.android.im.timchat.model.ImSignature;
import com.vallenix.android.im.timchat.model.StrangerInfo;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserProfile;

import com.vallenix.android.im.data.UserFunction;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ImApiFactory;
import unnamed.ApiSubscriber;
import unnamed.AppContextHolder;
import unnamed.GroupTipsDispatcher;
import unnamed.GroupTipsManager;
import unnamed.ImAccountHelper;
import unnamed.ImCacheHolder;
import unnamed.ImClient;
import unnamed.ImSdkInitializer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.StatLogger;
import unnamed.StringUtils;
import unnamed.UserSession;
import unnamed.ViewStateHelper;

public class IMLogic {
    public static final String TAG = IMLogic.class.getSimpleName();

    /**
     * Created lazily by getInstance; once it is set, the outer null check skips the lock.
     */
    public static IMLogic instance;
    /**
     * Set by init; 101 is the value isTestEnvironment treats as the test environment, and 100 is
     * the value held before init runs.
     */
    public int environment = 100;

    /**
     * Callers waiting on the current login attempt; invokeCallbacksOnSuccess or
     * invokeCallbacksOnError empties it when the attempt ends.
     */
    public final ConcurrentLinkedQueue<TIMCallBack> pendingCallbacks = new ConcurrentLinkedQueue<TIMCallBack>();
    /**
     * True from the start of a signature request until the request or loginIm reports an outcome;
     * while it is set, later callers only queue their callback and no second request starts.
     */
    public final AtomicBoolean loggingIn = new AtomicBoolean(false);
    /**
     * Stops overlapping SDK logout calls; both logout callbacks reset it.
     */
    public final AtomicBoolean loggingOut = new AtomicBoolean(false);

    public static IMLogic getInstance() {
        if (instance == null) {
            synchronized (IMLogic.class) {
                if (instance == null) {
                    instance = new IMLogic();
                }
            }
        }
        return instance;
    }

    /**
     * If already logged in, the callback succeeds at once with no network call; otherwise the
     * callback is queued and a forced signature refresh is requested.
     */
    public void login(final TIMCallBack callback) {
        if (!isLoggedIn()) {
            fetchSignatureAndLogin(true, callback);
        } else {
            callback.onSuccess();
        }
    }

    public final void clearImCache() {
        UserSession.getInstance().clear();
    }

    /**
     * Requests the IM identifier and signature from the backend, sending forceRefresh as 1 or 0
     * together with the constant 2.
     */
    public final Observable<BaseRsp<ImSignature>> requestSignature(boolean forceRefresh) {
        return ImApiFactory.getApi().getImSignature(forceRefresh ? 1 : 0, 2);
    }

    public Application getApplication() {
        return AppContextHolder.getInstance().getApplication();
    }

    public int getEnvironment() {
        return environment;
    }

    public FragmentActivity getCurrentActivity() {
        return AppContextHolder.getInstance().getCurrentActivity();
    }

    /**
     * The callback is queued before the loggingIn check, so a caller arriving mid-attempt still
     * gets the running request's result. Example: two quick calls queue two callbacks but send one
     * request, and both get onSuccess or onError when it ends. The request runs on the IO
     * scheduler and its result is handled on the main thread.
     */
    public void fetchSignatureAndLogin(final boolean forceRefresh, final TIMCallBack callback) {
        if (callback != null) {
            pendingCallbacks.add(callback);
        }
        if (loggingIn.get()) {
            return;
        }
        loggingIn.set(true);
        requestSignature(forceRefresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseRsp<ImSignature>>() {
                    @Override
                    public void onNext(@NonNull BaseRsp<ImSignature> signatureRsp) {
                        super.onNext(signatureRsp);
                        // The identity is stored before loginIm so isLoggedIn can later match the
                        // SDK user against UserSession; loggingIn stays true until loginIm's
                        // callback clears it.
                        if (signatureRsp.isSuccess() && signatureRsp.getData() != null) {
                            String identifier = signatureRsp.getData().getIdentifier();
                            String signature = signatureRsp.getData().getSig();
                            IMLogic.this.storeIdentity(identifier, signature);
                            // This broadcast goes out before the SDK login has finished.
                            IMLogic.this.getApplication().sendBroadcast(new Intent("im.identify.obtained"));
                            IMLogic.this.loginIm(forceRefresh, identifier, signature);
                            Map<String, String> extra = new HashMap<>();
                            extra.put("im_force", String.valueOf(forceRefresh));
                            extra.put("im_uid", identifier);
                            StatLogger.getInstance().log("im", extra, "get sig success");
                        } else {
                            // The flag is cleared before callbacks run, so a callback that calls
                            // login again starts a new request instead of only being queued.
                            IMLogic.this.loggingIn.set(false);
                            IMLogic.this.invokeCallbacksOnError(signatureRsp.getCode(), signatureRsp.getMsg());
                            Map<String, String> extra = new HashMap<>();
                            extra.put("im_force", String.valueOf(forceRefresh));
                            extra.put("im_result_code", String.valueOf(signatureRsp.getCode()));
                            extra.put("im_result_msg", signatureRsp.getMsg());
                            StatLogger.getInstance().log("im", extra, "get sig failed");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        IMLogic.this.loggingIn.set(false);
                        // Network or parse failures reach every waiting callback as code -1.
                        IMLogic.this.invokeCallbacksOnError(-1, "get sig failed");
                        StatLogger.getInstance().log("im", null, "get sig failed");
                    }
                });
    }

    /**
     * Sets up the SDK with the application, then starts a login with no waiting callback if the
     * session is not already valid.
     */
    public void init(int environment, boolean forceRefresh) {
        this.environment = environment;
        ImSdkInitializer.init(AppContextHolder.getInstance().getApplication());
        if (!isLoggedIn()) {
            fetchSignatureAndLogin(forceRefresh, null);
        }
    }

    /**
     * The user's IM functions, once fetched (see ChatActivity); null before.
     */
    public UserFunction userFunction;

    /**
     * Teachers may open a student's profile; that function is what marks the user as one.
     */
    public boolean isTeacher() {
        return userFunction != null && userFunction.isSupportProfile();
    }

    public boolean isTestEnvironment() {
        return environment == 101;
    }

    /**
     * Counts as logged in only when the SDK is initialized, the SDK login user, stored user id and
     * token are all non-empty, and the SDK user equals the stored id; a session left by another
     * account counts as logged out.
     */
    public boolean isLoggedIn() {
        if (!TIMManager.getInstance().isInited()) {
            return false;
        }
        return !StringUtils.isEmpty(TIMManager.getInstance().getLoginUser())
                && !StringUtils.isEmpty(UserSession.getInstance().getUserId())
                && !StringUtils.isEmpty(UserSession.getInstance().getToken())
                && StringUtils.equals(TIMManager.getInstance().getLoginUser(), UserSession.getInstance().getUserId());
    }

    /**
     * showErrorMessage gets fetchSignatureAndLogin's forceRefresh value, so only forced logins
     * show a toast on failure.
     */
    public final void loginIm(final boolean showErrorMessage, final String identifier, final String signature) {
        ImAccountHelper.login(identifier, signature, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                // Error code 6208 also triggers logout before the waiting callbacks hear of the
                // failure.
                if (i == 6208) {
                    IMLogic.this.logout();
                }
                if (showErrorMessage) {
                    ViewStateHelper.toast(IMLogic.this.getApplication().getString(R.string.login_error));
                }
                IMLogic.this.loggingIn.set(false);
                IMLogic.this.invokeCallbacksOnError(i, s);
                Map<String, String> extra = new HashMap<>();
                extra.put("im_result_code", String.valueOf(i));
                extra.put("im_result_msg", s);
                StatLogger.getInstance().log("im", extra, "login im failed");
            }

            @Override
            public void onSuccess() {
                // Clears the flag, notifies every waiter, then loads the user's own profile into
                // UserSession.
                IMLogic.this.loggingIn.set(false);
                IMLogic.this.invokeCallbacksOnSuccess();
                IMLogic.this.fetchSelfProfile();
                Map<String, String> extra = new HashMap<>();
                extra.put("im_uid", identifier);
                StatLogger.getInstance().log("im", extra, "login im success");
            }
        });
    }

    /**
     * Does nothing when not logged in or when a logout is already running.
     */
    public void logout() {
        if (!isLoggedIn()) {
            return;
        }
        if (!loggingOut.get()) {
            loggingOut.set(true);
            ImAccountHelper.logout(new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    ViewStateHelper.toast(IMLogic.this.getCurrentActivity().getResources().getString(R.string.setting_logout_fail));
                    IMLogic.this.loggingOut.set(false);
                    Log.d(TAG, "logout failed. code: " + i + " msg: " + s);
                }

                @Override
                public void onSuccess() {
                    // On success: session data, group tips, the cache holder, tips listeners,
                    // group info and stranger info are reset in turn, and only then do other
                    // components get the im.logout broadcast.
                    IMLogic.this.clearImCache();
                    GroupTipsManager.getInstance().reset();
                    ImCacheHolder.getInstance().reset();
                    GroupTipsDispatcher.getInstance().removeAllListeners();
                    GroupInfo.getInstance().destroy();
                    StrangerInfo.getInstance().reset();
                    AppContextHolder.getInstance().broadcast("im.logout");
                    IMLogic.this.loggingOut.set(false);
                    Log.d(TAG, "logout succ.");
                }
            });
        }
    }

    /**
     * Delivers to everything queued so far and removes it; a callback added during iteration
     * stays queued for the next attempt.
     */
    public final void invokeCallbacksOnError(int code, String msg) {
        // The count is read once before polling, which is what bounds the loop; the null check
        // ends it early if the queue runs short.
        int count = pendingCallbacks.size();
        for (int i = 0; i < count; i++) {
            TIMCallBack callback = pendingCallbacks.poll();
            if (callback == null) {
                break;
            }
            callback.onError(code, msg);
        }
    }

    /**
     * Calls onSuccess on each queued callback in insertion order, then empties the queue.
     */
    public final void invokeCallbacksOnSuccess() {
        for (TIMCallBack callback : pendingCallbacks) {
            callback.onSuccess();
        }
        pendingCallbacks.clear();
    }

    /**
     * Saves the identifier as the session user id and the signature as the token; isLoggedIn needs
     * both.
     */
    public final void storeIdentity(String identifier, String signature) {
        UserSession.getInstance().setUserId(identifier);
        UserSession.getInstance().setToken(signature);
    }

    /**
     * Skipped when no user id is stored; on success the SDK profile replaces the one in
     * UserSession, and a failure leaves it as it was.
     */
    public final void fetchSelfProfile() {
        if (StringUtils.isEmpty(UserSession.getInstance().getUserId())) {
            return;
        }
        ImClient.getSelfProfile().subscribe(new ApiObserverNew<TIMUserProfile>() {
            @Override
            public void onData(TIMUserProfile selfProfile) {
                UserSession.getInstance().setProfile(selfProfile);
            }

            @Override
            public void handleError(Throwable e) {
                // errors are ignored
            }
        });
    }
}
