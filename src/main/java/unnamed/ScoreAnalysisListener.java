/*
 * Callback that receives one ScoreAnalysis.
 */
package unnamed;

import com.vallenix.android.question.common.data.shenlun.report.ScoreAnalysis;

public interface ScoreAnalysisListener {
    void onScoreAnalysis(ScoreAnalysis scoreAnalysis);
}
