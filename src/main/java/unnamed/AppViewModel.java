package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

public class AppViewModel extends ResourceStore {

    public AppViewModel(@NonNull Application application) {
    }
}
