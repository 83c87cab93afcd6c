/*
 * Lets views observe a question's solution before it has loaded, and the overall load status,
 * through MutableLiveData holders.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.question.common.data.Solution;

/**
 * Solutions that arrive later: a holder per question, and the load status (1 loaded, 2 failed).
 */
public interface SolutionLiveDataSource {

    MutableLiveData<Solution> getSolutionLiveData(long questionId);

    MutableLiveData getLoadStatus();
}
