/*
 * Supplies a non-null list of ScratchScrollable targets.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public interface ScratchTargetProvider {

    @NonNull
    List<ScratchScrollable> getScratchTargets();
}
