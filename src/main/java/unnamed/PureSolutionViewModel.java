/*
 * Leaves loadSolutions to subclasses, which post their results into solutionsData, while
 * getSolutions starts that load lazily.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.question.common.data.PureSolution;

import java.util.List;

/**
 * Solutions of a set of questions; the first call to getSolutions starts the load.
 */
public abstract class PureSolutionViewModel extends ViewModel {
    public final MutableLiveData<List<PureSolution>> solutionsData = new MutableLiveData<>();
    /**
     * Once true it is never reset, so a view model loads at most once.
     */
    public boolean loadStarted;

    public MutableLiveData<List<PureSolution>> getSolutions() {
        // The flag is set before the load, so a getSolutions call made from inside loadSolutions
        // returns the LiveData without starting a second load.
        if (!loadStarted) {
            loadStarted = true;
            loadSolutions();
        }
        return solutionsData;
    }

    public abstract void loadSolutions();
}
