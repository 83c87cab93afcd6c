/*
 * Holds one process-wide pair of optional routing hooks. A host assigns exerciseDelegate or
 * reportDelegate directly on the shared instance. The getters return null until a hook is
 * assigned.
 */
package unnamed;

import android.content.Context;

/**
 * Lets a host take over where the jam analysis opens an exercise or its report (JamExerciseRouter
 * asks here first and uses its own routes when no delegate is set).
 */
public class JamRouteDelegates {

    public interface ExerciseDelegate {
        /**
         * The exercise id is an int here, but the report id is a long.
         */
        void openExercise(Context context, String tiku, int exerciseId);
    }

    public interface ReportDelegate {
        void openReport(Context context, String tiku, long exerciseId);
    }

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    public static final JamRouteDelegates instance = new JamRouteDelegates();

    public ExerciseDelegate exerciseDelegate;
    public ReportDelegate reportDelegate;

    public static JamRouteDelegates getInstance() {
        return instance;
    }

    public ExerciseDelegate getExerciseDelegate() {
        return exerciseDelegate;
    }

    public ReportDelegate getReportDelegate() {
        return reportDelegate;
    }
}
