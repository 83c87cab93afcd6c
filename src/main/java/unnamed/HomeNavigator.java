/*
 * Opens the home activity and, through syncHomeData, first refreshes account data on a background
 * thread. The sync fetches and stores the user, reloads courses only when none are loaded, and
 * refreshes favorites only when their id list is empty. Success, or a network-unavailable failure,
 * leads to goHome. Any other exception logs the user out and routes to a login path instead.
 * onPostExecute dismisses the activity's dialog in every case.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.account.login.LoginRouter;
import com.vallenix.android.module.account.login.LoginUtils;
import com.vallenix.android.module.home.HomeActivity;
import com.vallenix.android.network.exception.NetworkNotAvailableException;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.data.TiRsp;

public class HomeNavigator {
    public static void goHome(final FbActivity activity) {
        goHome(activity, true);
    }

    /**
     * With flag true the home activity starts in a cleared task, leaving it as the only activity;
     * with false it is stacked on the current task.
     */
    public static void goHome(final FbActivity activity, boolean flag) {
        final Intent intent = new Intent(activity, HomeActivity.class);
        if (flag) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        activity.startActivity(intent);
        ActivityUtils.disableAnimation(activity);
    }

    public static void syncHomeData(final FbActivity activity) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                // Holds the last stage begun, so the failure log names where the sync stopped.
                String step = null;
                try {
                    step = "start sync update user";
                    // blockingFirst waits for the response on this background thread; the user is
                    // replaced only when data is present.
                    TiRsp<User> userRsp = UserApi.getUser(UserManager.getInstance().requireUserId()).blockingFirst();
                    if (userRsp.getData() != null) {
                        UserManager.getInstance().setUser(userRsp.getData());
                    }

                    if (CourseManager.getInstance().getCourses() == null) {
                        step = "start sync course list";
                        CourseManager.getInstance().reloadCourses();
                    }

                    step = "start sync favorite quiz";
                    // Favorites are refreshed only when no ids are held, so an existing list is
                    // kept as it is.
                    if (CollectionUtils.isEmpty(FavoriteManager.getInstance().getFavoriteIds())) {
                        FavoriteManager.getInstance().refreshFavorites(null);
                    }
                } catch (Exception ex) {
                    LoginUtils.logLoginFailed("HomeSync " + step, ex.toString());
                    // network error
                    if (ex instanceof NetworkNotAvailableException) {
                        // pass
                    } else {
                        // The session is dropped. A LoginRouter activity is finished after
                        // navigating, while any other activity stays on the stack.
                        UserManager.getInstance().logout();
                        if (activity instanceof LoginRouter) {
                            Router.getInstance().navigateByPath(activity, "/login/select");
                            activity.finish();
                        } else {
                            Router.getInstance().navigateByPath(activity, "/login/router");
                        }
                        // Returning here skips goHome; onPostExecute still runs and dismisses the
                        // dialog.
                        return null;
                    }
                }

                // Also reached after a network-unavailable failure, so the user lands on home with
                // whatever data was not refreshed.
                goHome(activity);

                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                activity.getDialogManager().dismissDialog();
            }
        }.execute();
    }
}
