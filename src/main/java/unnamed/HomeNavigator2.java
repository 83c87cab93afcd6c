/*
 * Starts activities, in particular the home activity, with optional left-right transitions.
 * navigateToHome opens the home screen through the animated path.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.vallenix.android.module.home.HomeActivity;

/**
 * Navigator of home.
 */
public class HomeNavigator2 extends PdfOpener {

    public static void startActivityAnimated(Activity activity, Intent intent, boolean animeated) {
        // The flag is stored in the intent even when it is false, so the started activity can read
        // it either way.
        intent.putExtra("anim_left_right",animeated);
        activity.startActivity(intent);
        if(animeated){
            ActivityAnimHelper.applyLeftRightAnim(activity);
        }
    }

    public static Class getHomeActivityClass(){
        return HomeActivity.class;
    }

    public static void startActivityWithExitAnim(Activity activity, Intent intent) {
        activity.startActivity(intent);
        ActivityTransitions.exitLeftRight(activity);
    }

    public static void navigateToHome(Activity activity){
        navigateToHomeWithTransition(activity, false);
    }

    public static void navigateToHomeWithTransition(Activity activity,boolean withExitAnim){
        Intent startActivityIntent = new Intent(activity, getHomeActivityClass());
        // True uses the exit transition helper. False, which includes the plain navigateToHome
        // call, still animates through startActivityAnimated with true.
        if(withExitAnim){
            HomeNavigator2.startActivityWithExitAnim(activity, startActivityIntent);
        }else {
            HomeNavigator2.startActivityAnimated(activity, startActivityIntent, true);
        }
    }
}
