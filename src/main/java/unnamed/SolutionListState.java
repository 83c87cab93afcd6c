/*
 * Screen state holding solutions in order, an id lookup map, and per-id collapse flags. The flags
 * are saved to a Bundle as JSON.
 */
package unnamed;

import android.os.Bundle;

import com.vallenix.android.question.common.data.Solution;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SolutionListState extends StateModel {

    public List<Solution> solutions = new ArrayList<>();
    public Map<Long, Solution> solutionsById = new HashMap<>();
    public Map<Long, Boolean> collapseStates = new HashMap<>();

    public int getSolutionCount() {
        return solutions.size();
    }

    public Solution getSolutionById(long id) {
        // Reads the map, while the count and index methods read the list, so both must be filled
        // together.
        return solutionsById.get(id);
    }

    public void saveCollapseState(Bundle outState) {
        outState.putString("material.collapse.state", JsonUtil2.toJson2(collapseStates));
    }

    public int indexOfSolution(long solutionId) {
        for (int i = 0; i < solutions.size(); i++) {
            // Linear scan that returns the first matching position, or -1 when absent.
            if (solutions.get(i).getId() == solutionId) {
                return i;
            }
        }
        return -1;
    }
}
