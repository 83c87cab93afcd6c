/*
 * Listens for the dismissal of an egg's reward dialog. On dismiss it marks the egg opened in the
 * CampHomeStatus model, then asks the controller's view model to reload around that egg's exercise
 * id.
 */
package unnamed;

import com.vallenix.android.training_camp.home.CampHomeStatus;

/**
 * Closing the rewards of an egg on the level path: the egg is now open, so the home page is
 * reloaded focused on its level.
 */
public class CampEggHandler implements BaseDialog.DialogListener {
    public final CampHomeController controller;
    public final CampHomeStatus.CampEgg egg;
    public final CampHomeStatus status;

    public CampEggHandler(CampHomeController controller, CampHomeStatus.CampEgg egg, CampHomeStatus status) {
        this.controller = controller;
        this.egg = egg;
        this.status = status;
    }

    @Override
    public void onDismiss() {
        egg.setStatus(CampHomeStatus.CampEgg.EGG_OPENED);
        // Without a view model only the egg object changes and nothing reloads.
        if (controller.viewModel != null) {
            controller.viewModel.reloadCurrent(egg.getCampExercise().getExerciseId());
        }
    }
}
