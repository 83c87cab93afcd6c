/*
 * Shows a swipeable, read-only review of a finished exercise's questions. onCreate sets up the
 * pager with the adapter, shows a progress dialog and requests the report for the id taken from
 * the route. On success, each question's expression is parsed and the report is published through
 * reportHolder. initReport then fills the adapter, title, starting page and index counter.
 * Question pages reach the report and paging through the QuestionPageHost methods.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.Report;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.UserAnswer;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import androidx.lifecycle.MutableLiveData;
import unnamed.ToastUtils;
import unnamed.QuestionPageHost;
import unnamed.ReportQuestionPagerAdapter;
import unnamed.ServiceProvider;

/**
 * The path segment must be digits and fills exerciseId; gotoIndex and onlyError come from request
 * parameters.
 */
@Route("/exercise/math/solution/{exerciseId:\\d+}")
public class SolutionActivity extends BaseActivity implements QuestionPageHost {
  @BindView(R.id.title_bar_back)
  public View backView;
  @BindView(R.id.title_bar_title)
  public TextView titleView;
  @BindView(R.id.title_bar_time_wrapper)
  public View timeWrapperView;
  @BindView(R.id.question_bar_time_text)
  public TextView timeView;
  @BindView(R.id.question_index)
  public TextView indexView;
  @BindView(R.id.view_pager)
  public FbViewPager viewPager;

  @PathVariable
  public long exerciseId;
  @RequestParam
  public int gotoIndex;
  @RequestParam
  public boolean onlyError;
  public ReportQuestionPagerAdapter adapter;
  public MutableLiveData<Report> reportHolder;

  @Override
  public int getLayoutResId() {
    return R.layout.exercise_math_activity;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    reportHolder = new MutableLiveData<>();

    timeWrapperView.setVisibility(View.GONE);

    backView.setOnClickListener(v -> {
      onBackPressed();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });

    // Pages stay empty until initReport hands the report to the adapter.
    adapter = new ReportQuestionPagerAdapter(getSupportFragmentManager(), 1, onlyError);
    viewPager.setPagingEnabled(true);
    viewPager.setAdapter(adapter);
    getDialogManager().showDialog(this, "");
    ServiceProvider.provide()
            .loadReport(exerciseId)
            .subscribe(new ApiObserverNew<BaseRsp<Report>>() {
              @Override
              public void handleError(Throwable throwable) {
                // If the load fails there is nothing to review, so the activity closes after the
                // toast.
                super.handleError(throwable);
                throwable.printStackTrace();
                ToastUtils.showToast(R.string.load_data_fail);
                finish();
              }

              @Override
              public void onFinish() {
                getDialogManager().dismissDialog();
              }

              @Override
              public void onData(BaseRsp<Report> baseRsp) {
                Report report = baseRsp.getData();
                // Expressions are parsed before the report is published, so observers of
                // reportHolder and the pages see parsed questions.
                for (Report.QuestionsBean question : report.questions) {
                  question.parseExpression();
                }
                reportHolder.setValue(report);
                initReport(report);
              }
            });
  }

  @Override
  public String getPageName() {
    return "practiceExplanation";
  }

  @Override
  public MutableLiveData<Report> getReportHolder() {
    return reportHolder;
  }

  @Override
  public List<Report.QuestionsBean> getQuestions() {
    return adapter.getQuestions();
  }

  /**
   * Left empty: answer changes are ignored on this screen.
   */
  @Override
  public void onAnswerChanged(UserAnswer answer) {
  }

  @Override
  public int getCount() {
    return adapter.getCount();
  }

  @Override
  public void goToNextQuestion() {
    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
  }

  public final void initReport(Report report) {
    titleView.setText(report.title);
    adapter.setReport(report);
    adapter.notifyDataSetChanged();

    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        updateIndexText(report);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    // Index 0 is the pager's default page and out-of-range values are ignored, so only a valid
    // later index moves the pager. For example, gotoIndex 3 with 10 questions opens the fourth
    // page.
    if (gotoIndex > 0 && gotoIndex < report.getQuestionCount()) {
      viewPager.setCurrentItem(gotoIndex);
    }

    // This direct call is needed for the first page, where no page-change event fires.
    updateIndexText(report);
  }

  /**
   * The counter shows the question's position in the whole report, not the pager position. The
   * pager item is resolved to a question through the adapter, and its id is mapped back with
   * questionIdToIndex. If pager item 0 holds the question at report index 4 of 10, the text reads
   * 5/10.
   */
  public final void updateIndexText(Report report) {
    Report.QuestionsBean currentQuestion = adapter.getQuestion(viewPager.getCurrentItem());
    int index = report.questionIdToIndex(currentQuestion.id);
    indexView.setText(String.format("%s/%s", index + 1, report.getQuestionCount()));
  }
}
