/*
 * Holds a counter that starts at 0. Each refresh adds one, so observers fire once per change.
 * refreshNotes and reloadNotes do the same thing.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Tells the note views of a screen's pages that notes changed (e.g. after editing one), so they
 * load them again; the views observe the version.
 */
public class NoteViewModel extends ViewModel {

    public final MutableLiveData<Integer> version = new MutableLiveData<>(0);

    public MutableLiveData<Integer> getVersion() {
        return version;
    }

    public void refreshNotes() {
        Integer current = version.getValue();
        // setValue must run on the main thread. A null value restarts the count at 1.
        version.setValue(current == null ? 1 : current + 1);
    }

    public void reloadNotes() {
        refreshNotes();
    }
}
