/*
 * Screen for answering one question, chosen by the questionId path variable. onCreate loads the
 * question on an IO thread, and only status 1 goes on to initViews. initViews wires the view-model
 * observers, the publish button, the reject link and image picking, then shows the question page.
 * Two toggles switch between AnswerQuestionPage and AnswerEditPage. Publishing sends the text and
 * images through AnswerViewModel and closes the screen on success. The image pick, image view and
 * reject screens answer through onActivityResult with codes 1901, 1902 and 5001.
 */
package com.vallenix.android.moment.question.answer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.question.data.AnswerRequest;
import com.vallenix.android.moment.question.data.QuestionDetail;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import unnamed.AnswerViewModel;
import unnamed.BlockingApiClient;
import unnamed.ApiPaths;
import unnamed.ApiSubscriber;
import unnamed.MainThreadScheduler;
import unnamed.RequestParams;
import unnamed.RouteRequest;
import unnamed.Router;
import io.reactivex.schedulers.Schedulers;
import unnamed.StatisticsLogger;
import unnamed.StringUtils;
import unnamed.ToastUtils;

@Route("/moment/question/answer/{questionId}")
public class AnswerQuestionActivity extends BaseActivity {

    /**
     * Taken from the {questionId} segment of the route path.
     */
    @PathVariable
    public long questionId;

    public AnswerViewModel answerViewModel = new AnswerViewModel();

    /**
     * Set by loadQuestion just before initViews runs, and null until the load succeeds.
     */
    public Question question;

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.question_page)
    public AnswerQuestionPage questionPage;

    @BindView(R.id.edit_page)
    public AnswerEditPage editPage;

    @BindView(R.id.question_view)
    public TextView questionView;

    @BindView(R.id.input_view)
    public TextView inputView;

    @Override
    public int getLayoutResId() {
        return R.layout.moment_question_answer_activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A zero or negative id closes the screen before any request is made.
        if (questionId <= 0) {
            finish();
            return;
        }

        loadQuestion();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker (1901) and viewer (1902) results carry the whole image list under the Image class
        // name, and that list replaces the grid. Without data, these codes fall through to super.
        if ((requestCode == 1901
                || requestCode == 1902) && data != null) {
            List<Image> images = (List<Image>) data.getSerializableExtra(Image.class.getName());
            editPage.setImages(images);
        } else if (requestCode == 5001) {
            // Only an OK result from the reject screen closes this one.
            if (resultCode == RESULT_OK) {
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        StatisticsLogger.trackWithId(30060030L);

        // super is not called, so back never leaves directly. Only the negative button finishes
        // the activity, while the positive one keeps the draft and logs an event.
        new AlertDialog.AlertBuilder(getSelf())
                .setMessage("离开将丢失本页面内容")
                .setNegativeText("残忍离开")
                .setPositiveText("再想想")
                .setManager(getDialogManager())
                .setCallback(new AlertDialog.AlertButtonCallback() {
                    @Override
                    public void onPositiveClick() {
                        StatisticsLogger.trackWithId(30060031L);
                    }

                    @Override
                    public void onNegativeClick() {
                        finish();
                    }
                })
                .build().show();
    }

    public final void bindViewModel() {
        answerViewModel.getSubmitSuccess().observe(this, answer -> {
            dialogManager.dismissDialog();

            ToastUtils.show("提交成功");

            finish();
        });

        // On error the dialog closes but the screen stays, so the answer can be sent again.
        answerViewModel.getSubmitError().observe(this, t -> {
            dialogManager.dismissDialog();

            ToastUtils.show("提交失败");
        });

        answerViewModel.getProgressPrompt().observe(this, prompt -> {
            // A null prompt dismisses the dialog, and any other value is shown as its text.
            if (prompt == null) {
                dialogManager.dismissDialog();
            } else {
                dialogManager.showDialog(getSelf(), prompt);
            }
        });
    }

    public final void loadQuestion() {
        // The blocking request runs on the IO scheduler and the callbacks run on the main thread,
        // where onNext touches views.
        BlockingApiClient.create(() -> {
            RequestParams params = new RequestParams();
            params.addParam("questionId", questionId);
            return BlockingApiClient.<QuestionDetail>request(ApiPaths.buildWebAppUrl("/qa/info"), params, QuestionDetail.class, false);
        }).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<QuestionDetail>() {
                    @Override
                    public void onNext(QuestionDetail questionDetail) {
                        super.onNext(questionDetail);

                        // A null detail leaves the screen uninitialised. Any status other than 1
                        // shows a toast saying the question is answered or expired, then closes.
                        if (questionDetail != null) {
                            question = questionDetail.getQuestion();

                            if (question.getStatus() != 1) {
                                ToastUtils.show("该问题已解答或已过期");
                                finish();
                            } else {
                                initViews();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        ToastUtils.show("加载失败");
                        // Any load failure closes the screen, since nothing can be shown without
                        // the question.
                        finish();
                    }
                });
    }

    public final void refreshToggleState() {
        questionView.setSelected(questionPage.getVisibility() == View.VISIBLE);
        // An empty draft shows the enter-answer hint, otherwise the edit-answer hint.
        inputView.setText(StringUtils.isEmpty(editPage.getAnswer()) ? "输入答案..." : "编辑答案...");
    }

    @OnClick
    public void switchToQuestionPage() {
        StatisticsLogger.trackWithId(30060032L);

        questionPage.setVisibility(View.VISIBLE);
        editPage.setVisibility(View.GONE);
        refreshToggleState();
        titleBar.setTitle("问题详情");
        // Hiding the right button means publishing is only possible from the edit page.
        titleBar.setRightVisible(false);
    }

    @OnClick
    public void switchToAnswerPage() {
        StatisticsLogger.trackWithId(30060029L);

        questionPage.setVisibility(View.GONE);
        editPage.setVisibility(View.VISIBLE);
        refreshToggleState();
        // Overwrites the hint refreshToggleState just set, so on the edit page this button always
        // reads edit answer.
        inputView.setText("编辑答案");
        titleBar.setTitle("编辑答案");
        titleBar.setRightVisible(true);
    }
    public final void submitAnswer() {
        String answerText = editPage.getAnswer();
        // Text shorter than five UTF-16 units is refused before sending. For example, abcd (length
        // 4) shows the toast and abcde passes.
        if (StringUtils.isEmpty(answerText) || answerText.length() < 5) {
            ToastUtils.show("内容不能少于5个字");
            return;
        }

        AnswerRequest rawAnswer = new AnswerRequest();
        rawAnswer.setText(answerText);
        rawAnswer.setQuestionId(questionId);
        answerViewModel.submit(rawAnswer, editPage.getImages());

        // The success and error observers dismiss this dialog.
        dialogManager.showDialog(getSelf(), "正在提交");
    }

    public final void initViews() {
        // Observers are registered first so that a publish tap always has its result handled.
        // initViews runs once, after the only load.
        bindViewModel();

        titleBar.setRightText("发布");
        titleBar.setListener(new TitleBar.NoOpTitleBarListener() {
            @Override
            public void onRightClick() {
                super.onRightClick();

                StatisticsLogger.trackWithId(30060034L);

                submitAnswer();
            }
        });

        questionPage.bindQuestion(question);
        // The reject route uses code 5001, and its OK result finishes this activity in
        // onActivityResult.
        questionPage.setDelegate(q -> {
            RouteRequest routeRequest = new RouteRequest.RouteRequestBuilder()
                    .setPath(String.format("/moment/question/reject/%s", questionId))
                    .setRequestCode(5001)
                    .build();
            Router.getInstance().open(getSelf(), routeRequest);
        });
        editPage.setDelegate(new AnswerEditPage.ImagePickDelegate() {
            @Override
            public void onImageRemoved(int pos, List<Image> images) {
                RouteRequest routeRequest = new RouteRequest.RouteRequestBuilder()
                        .setPath("/moment/images/view")
                        .addExtra("initIndex", pos)
                        .addExtra("images", images)
                        .addExtra("action", "delete")
                        .setRequestCode(1902)
                        .build();
                Router.getInstance().open(getSelf(), routeRequest);
            }

            @Override
            public void onImagesAdded(List<Image> images) {
                StatisticsLogger.trackWithId(30060033L);

                // Opens the picker with the current list and code 1901.
                RouteRequest routeRequest = new RouteRequest.RouteRequestBuilder()
                        .setPath("/moment/images/pick")
                        .addExtra("images", images)
                        .setRequestCode(1901)
                        .build();
                Router.getInstance().open(getSelf(), routeRequest);
            }
        });

        // Starts on the question page, which also hides the publish button.
        switchToQuestionPage();
    }
}
