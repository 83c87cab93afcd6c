/*
 * A ViewModel whose constructor accepts an Application but keeps nothing from it.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import android.app.Application;

import androidx.annotation.NonNull;

public class AppViewModel extends ViewModel {

    public AppViewModel(@NonNull Application application) {
    }
}
