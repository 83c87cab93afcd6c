/*
 * Schedules or cancels work against Requirements for a named service package and action, and
 * filters requirements through filterRequirements.
 */
package unnamed;

import com.google.android.exoplayer2.scheduler.Requirements;

public interface RequirementScheduler {

  boolean schedule(Requirements requirements, String servicePackage, String serviceAction);

  boolean cancel();

  Requirements filterRequirements(Requirements requirements);
}
