/*
 * Answer-card render for mixed exercises. It keeps AnswerCardRender but swaps in a button binder
 * that, for answers with status 7, 8 or 9, shows a score percentage for each question. Other
 * statuses fall back to the inherited binding. Tapping a percentage button passes its zero-based
 * position to the data's click listener, which in ArticleTrainingMixReportActivity opens the
 * solution page at that index.
 */
package com.vallenix.android.module.prime_article.report;

import android.content.Context;
import android.view.ViewGroup;

import com.vallenix.android.business.question.data.report.AnswerReport;
import com.vallenix.android.gwy.question.exercise.report.AnswerCardRender;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.view.OptionButton;
import com.vallenix.android.ui.RoundCornerShadowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ClickLogFunction;
import androidx.lifecycle.LifecycleOwner;

public class MixAnswerCardRender extends AnswerCardRender {
    public MixAnswerCardRender(Context context, LifecycleOwner owner, ViewGroup parent) {
        super(context, owner, parent);
    }

    @Override
    public AnswerCardAdapter createAdapter(Data data, ClickLogFunction<AnswerReport, Boolean> isCorrectAtLog) {
        return new AnswerCardAdapter(new SolutionButtonBinder(data.questionClickListener, isCorrectAtLog) {
            @Override
            public void bindButton(OptionButton.SingleOptionButton button,
                                      RoundCornerShadowLayout backgroundLayout,
                                      int position,
                                      AnswerReport answerReport,
                                      QuestionAnalysis analysis,
                                      boolean isCorrectAtLog) {
                // Statuses 7, 8 and 9 get the percentage display; every other status uses the
                // default binding.
                switch (answerReport.getStatus()) {
                    case 7:
                    case 8:
                    case 9: {
                        // The rate is the score earned over the question's preset score; for
                        // example, 6 out of 10 gives 0.6. The label is position plus one, so the
                        // first question shows "1".
                        float rate = (float) (analysis.getScore() / analysis.getDPresetScore());
                        button.bindPercentResult(
                                String.valueOf(position + 1),
                                rate
                        );
                        // A listener is set here because this branch skips the inherited binding.
                        // It forwards the position and then records the click for analytics.
                        button.setOnClickListener(v -> {
                            data.questionClickListener.accept(position);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        break;
                    }
                    default: {
                        super.bindButton(button, backgroundLayout, position, answerReport, analysis, isCorrectAtLog);
                    }
                }
            }
        });
    }
}
