package unnamed;

import androidx.lifecycle.ViewModel;

/** A screen's view model that keeps the state of what it shows across configuration changes. */
public class StateModel extends ViewModel {
}
