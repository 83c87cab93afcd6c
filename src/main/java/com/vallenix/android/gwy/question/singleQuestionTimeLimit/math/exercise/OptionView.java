/*
 * Builds a vertical list of answer rows for a choice question, and can later redraw the same list
 * to mark the user's pick and the right answer. showOptions and showAnswers both clear the
 * existing rows first and then add one OptionItemView per option, so the view holds only the rows
 * of the latest call. In selection mode a tap logs the row's index and text and passes the index
 * to the caller's listener. In answer mode the rows get no click handlers and are coloured through
 * showNormal or showSolution.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.Answer;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.Report;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.DebugLoggable;
import unnamed.StatLogger;
import unnamed.ViewUtils;

public class OptionView extends LinearLayout {
  public OptionView(Context context) {
    this(context, null);
  }

  public OptionView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Both shorter constructors end here. Dividers are drawn only between rows, never before the
   * first row or after the last.
   */
  public OptionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOrientation(VERTICAL);
    setDividerDrawable(getResources().getDrawable(R.drawable.exercise_math_option_divider));
    setShowDividers(SHOW_DIVIDER_MIDDLE);
  }

  public interface OptionSelectListener {
    void onOptionSelected(int index);
  }

  public void showOptions(List<Report.QuestionsBean.OptionBean> options,
                          OptionSelectListener listener) {
    removeAllViews();

    for (int i = 0; i < options.size(); i++) {
      OptionItemView optionItemView = new OptionItemView(getContext());
      optionItemView.showNormal(options.get(i).name);
      ViewUtils.addMatchWidthWrapHeightView(this, optionItemView);

      final int optionIndex = i;
      optionItemView.setOnClickListener(v -> {
        // The logged content is read back from the tapped row's text, which showNormal set to the
        // option name.
        StatLogger.getInstance().log("exercise_math", null, String.format("option select index:%s, content:%s",
                optionIndex,
                ((OptionItemView) v).valueView.getText()));
        // With a null listener, taps are still logged and tracked; only the callback is skipped.
        if (listener != null) {
          listener.onOptionSelected(optionIndex);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      });
    }
  }

  public void showAnswers(List<Report.QuestionsBean.OptionBean> options,
                          Answer answer,
                          Answer rightAnswer) {
    removeAllViews();
    // A null or empty answer means nothing was chosen, so every row is drawn plain and rightAnswer
    // is never read.
    boolean notSolution = answer == null || answer.isEmpty();

    // With two options only the chosen row is marked: green if it matches the right answer, red
    // otherwise. The other row stays plain, so a wrong pick does not reveal the right one. For
    // example, answer 1 and right 0 give row 1 red and row 0 plain. This branch reads exactly two
    // entries.
    if (options.size() == 2) {
      for (int i = 0; i < 2; i++) {
        String option = options.get(i).name;
        OptionItemView optionItemView = new OptionItemView(getContext());
        ViewUtils.addMatchWidthWrapHeightView(this, optionItemView);

        if (notSolution) {
          optionItemView.showNormal(option);
        } else if (answer.choiceAnswer == i) {
          optionItemView.showSolution(option, rightAnswer.choiceAnswer == i);
        } else {
          optionItemView.showNormal(option);
        }
      }
    } else {
      for (int i = 0; i < options.size(); i++) {
        String option = options.get(i).name;
        OptionItemView optionItemView = new OptionItemView(getContext());
        ViewUtils.addMatchWidthWrapHeightView(this, optionItemView);

        if (notSolution) {
          optionItemView.showNormal(option);
        } else if (rightAnswer.choiceAnswer == i) {
          optionItemView.showSolution(option, true);
        } else if (answer.choiceAnswer == i) {
          optionItemView.showSolution(option, false);
        } else {
          optionItemView.showNormal(option);
        }
      }
    }
  }

  /**
   * A single option row inflated from its own layout. Its three public views are looked up once in
   * the constructor and reused by both display modes.
   */
  public static class OptionItemView extends RelativeLayout implements DebugLoggable {
    public TextView valueView;
    public View contentView;
    public ImageView solutionImageView;

    public OptionItemView(Context context) {
      this(context, null);
    }


    public OptionItemView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
    }

    public OptionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      ViewUtils.inflateView(this, R.layout.exercise_math_option_item);

      contentView = findViewById(R.id.option_item_content);
      valueView = findViewById(R.id.option_value);
      solutionImageView = findViewById(R.id.option_solution_image);
    }

    /**
     * Resets the background and text colour and hides the mark icon, so a row can switch back from
     * a solution state.
     */
    public void showNormal(String valueText) {
      contentView.setBackgroundResource(R.drawable.exercise_math_option_bg_normal);
      valueView.setText(valueText);
      valueView.setTextColor(getResources().getColor(R.color.exercise_math_option_text_normal));
      solutionImageView.setVisibility(View.GONE);
    }

    public void showSolution(String valueText, boolean right) {
      contentView.setBackgroundResource(right ? R.drawable.exercise_math_option_bg_correct :
              R.drawable.exercise_math_option_bg_wrong);
      valueView.setText(valueText);
      valueView.setTextColor(getResources().getColor(R.color.exercise_math_option_text_solution));
      solutionImageView.setImageResource(right ? R.drawable.exercise_math_correct : R.drawable.exercise_math_wrong);
      solutionImageView.setVisibility(View.VISIBLE);
    }
  }
}
