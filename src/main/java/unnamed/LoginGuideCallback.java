/*
 * Adapts the guide's listener to a plain Runnable; each login click runs the stored action
 * synchronously on the calling thread.
 */
package unnamed;

import com.vallenix.android.question.common.ExerciseLoginGuideHelper;

/**
 * Listener of the login guide dialog: its login button starts the given login action.
 */
public class LoginGuideCallback implements ExerciseLoginGuideHelper.LoginGuideListener {

    public final Runnable loginAction;

    public LoginGuideCallback(Runnable loginAction) {
        this.loginAction = loginAction;
    }

    @Override
    public void onLoginClicked() {
        loginAction.run();
    }
}
