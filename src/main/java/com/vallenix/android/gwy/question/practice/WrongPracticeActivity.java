/*
 * Shows the user's wrong-answer questions in a pager, one page per id from the questionIds route
 * parameter, and lets them delete the current question from their wrong list. onCreate parses the
 * ids, closing at once if none are valid, then builds view models from a factory bound to the
 * course and id list, and initPager wires the toolbar buttons, page listeners and adapter and
 * jumps to the saved position. questionIdList is the shared state here: the page listener, mode
 * lookup and current-id lookup all index into it by pager position. The delete handler shrinks it
 * in place and then notifies the adapter.
 */
package com.vallenix.android.gwy.question.practice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.scratch.Scratch;
import com.vallenix.android.business.vip.MemberViewModel;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AnswerCardViewModel;
import retrofit2.Response;
import unnamed.AppContextHolder;
import unnamed.ClickObservables;
import unnamed.CollectionUtils2;
import unnamed.CoursePagerViewModel;
import unnamed.DensityUtils;
import unnamed.FavoriteHelper;
import io.reactivex.schedulers.Schedulers;
import unnamed.MainThreadScheduler;
import unnamed.NoteLoader;
import unnamed.NoteViewModel;
import unnamed.PageIndexHolder;
import unnamed.PageIndicatorListener;
import unnamed.FragmentUtils;
import unnamed.PopupMenuHelper;
import unnamed.IdListParser;
import unnamed.QuestionIndexModes;
import unnamed.QuestionPositionHelper;
import unnamed.RetrofitServiceCache;
import unnamed.SolutionViewModel;
import unnamed.QuestionBankApiUrls;
import com.blankj.utilcode.util.ToastUtils;
import androidx.lifecycle.ViewModelProviders;
import unnamed.ViewStateHelper;
import unnamed.WrongQuestionApi;

@Route("/{tiCourse}/question/wrong/practice")
public class WrongPracticeActivity extends BasePracticeActivity implements PageIndexHolder {

    /**
     * Filled from the route's request parameters: questionIds is parsed into questionIdList in
     * onCreate, while keypointId and order also key the saved reading position.
     */
    @RequestParam
    public String title;
    @RequestParam
    public long keypointId;
    @RequestParam
    public String questionIds;
    @RequestParam
    public String order;

    /**
     * Filled from the {tiCourse} path segment; it picks the API base URL for deletes and is part
     * of the saved-position and scratch keys.
     */
    @PathVariable
    public String tiCourse;

    @BindView(R.id.question_bar_scratch)
    public ImageView scratchView;
    @BindView(R.id.question_bar_favorite)
    public ImageView favoriteView;
    @BindView(R.id.question_bar_delete)
    public ImageView deleteView;
    @BindView(R.id.question_bar_more)
    public ImageView menuView;
    @BindView(R.id.solution_view_pager)
    public ViewPager viewPager;
    @BindView(R.id.question_index)
    public QuestionIndexView questionIndex;

    /**
     * Despite its name this is the AnswerCardViewModel; it drives the favorite icon and drops a
     * question's entry after a delete.
     */
    public AnswerCardViewModel favoriteViewModel;
    public SolutionViewModel solutionViewModel;
    /**
     * Obtained under the tiCourse key; onActivityResult reloads single items in it for request
     * code 2000.
     */
    public NoteLoader questionViewModel;
    public NoteViewModel noteViewModel;
    public MemberViewModel memberViewModel;
    public PracticePagerAdapter pagerAdapter;

    /**
     * Ids in pager order, so pager index i shows questionIdList.get(i); it only shrinks, when a
     * delete succeeds.
     */
    public List<Long> questionIdList;

    @Override
    public int getLayoutResId() {
        return R.layout.solution_wrong_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty or unparsable parameter gives a toast and finish, and the return keeps
        // initPager from running against an empty list.
        questionIdList = IdListParser.parseIds(questionIds);
        if (CollectionUtils2.isEmpty(questionIdList)) {
            ToastUtils.showShort("Illegal param!");
            finish();
            return;
        }

        // One factory serves three view models so they share the same course and id list; the note
        // and member models use the default factory.
        CoursePagerViewModel.ViewModelFactory factory =
                new CoursePagerViewModel.ViewModelFactory(tiCourse, questionIdList);
        solutionViewModel = ViewModelProviders.of(this, factory).get(SolutionViewModel.class);
        favoriteViewModel = ViewModelProviders.of(this, factory).get(AnswerCardViewModel.class);
        questionViewModel = ViewModelProviders.of(this, factory).get(tiCourse, NoteLoader.class);
        noteViewModel = ViewModelProviders.of(this).get(NoteViewModel.class);
        memberViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);

        // Scratch notes are scoped to the keypoint; each page then uses its own key from
        // buildScratchKey.
        scratch = new Scratch(String.valueOf(keypointId));
        initPager();
    }

    @Override
    public String getTiCourse() {
        return tiCourse;
    }

    public final void initPager() {
        scratchView.setOnClickListener(v -> {
            String key = buildScratchKey(tiCourse, keypointId, getCurrentQuestionId());
            scratch.createDialogForPager(this, viewPager, key);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // throttleFirst lets through only the first tap in each one-second window, so a quick
        // double tap sends a single delete request.
        ClickObservables.clicks(deleteView)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    dialogManager.showDialog(getSelf(), "正在删除");
                    // The id is captured before the request, so the question that gets removed is
                    // the one shown when tapped, even if the page changes meanwhile.
                    final long questionId = getCurrentQuestionId();
                    RetrofitServiceCache.getDefault().getService(QuestionBankApiUrls.getBaseUrl(tiCourse), WrongQuestionApi.class)
                            .deleteWrongQuestion(questionId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(MainThreadScheduler.getScheduler())
                            .subscribe(new ApiObserver<Response<Void>>() {
                                @Override
                                public void onApiException(ApiException rsp) {
                                    super.onApiException(rsp);
                                    dialogManager.dismissDialog();
                                    ToastUtils.showShort("删除失败");
                                }

                                @Override
                                public void onData(Response<Void> data) {
                                    dialogManager.dismissDialog();
                                    ToastUtils.showShort("上一题已移除");

                                    AppContextHolder.get().sendEvent("question.wrong.changed");

                                    // The index is read before removal; Long.valueOf makes remove
                                    // match by value rather than treat the id as a list position.
                                    final int currentIndex = getCurrentIndex();
                                    questionIdList.remove(Long.valueOf(questionId));
                                    solutionViewModel.removeKey(questionId);
                                    favoriteViewModel.removeKey(questionId);
                                    questionViewModel.removeKey(questionId);
                                    // Keeps the same slot so the next question slides in. Example:
                                    // three ids, delete at index 2, size becomes 2, so newIndex is
                                    // 1. Delete at index 0 and newIndex stays 0.
                                    final int newIndex;
                                    if (currentIndex >= questionIdList.size()) {
                                        newIndex = questionIdList.size() - 1;
                                    } else {
                                        newIndex = currentIndex;
                                    }

                                    // Removing the last id would give newIndex -1, so the screen
                                    // closes instead.
                                    if (CollectionUtils2.isEmpty(questionIdList)) {
                                        ViewStateHelper.toast("没有错题了");
                                        finish();
                                    } else {
                                        // The index bar is refreshed directly here rather than
                                        // relying on the page listener, which may not fire when
                                        // the index is unchanged.
                                        pagerAdapter.notifyDataSetChanged();
                                        viewPager.setCurrentItem(newIndex);
                                        questionIndex.updateContent(title,
                                                questionIdList.size(), newIndex, getQuestionModeAt(newIndex));
                                    }
                                }
                            });
                });

        menuView.setOnClickListener(v -> {
            PopupMenuHelper.SolutionMenuFactory factory = new PopupMenuHelper.SolutionMenuFactory();
            factory.createSolutionMenu(getSelf()).showAsDropDown(menuView, 0, DensityUtils.dp(6.0F));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The indicator listener is added first; the second listener keeps the toolbar and index
        // bar in step with the selected page.
        viewPager.addOnPageChangeListener(new PageIndicatorListener(viewPager));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                // A page index at or past the end of the id list is treated as a non-question
                // page: the count shows 0 and the per-question buttons are hidden.
                if (index < questionIdList.size()) {
                    long questionId = questionIdList.get(index);
                    // Recording the id under course, keypoint, the "wrong" source and order lets
                    // findPosition reopen at this question next time.
                    QuestionPositionHelper.savePosition(tiCourse, keypointId, "wrong", order, questionId);
                    FavoriteHelper.bindFavorite(favoriteViewModel, favoriteView, questionId, getSelf());
                    questionIndex.updateContent(title, questionIdList.size(), index, getQuestionModeAt(index));
                    scratchView.setVisibility(View.VISIBLE);
                    favoriteView.setVisibility(View.VISIBLE);
                    deleteView.setVisibility(View.VISIBLE);
                } else {
                    questionIndex.updateContent(title, 0, index, QuestionIndexView.Mode.SOLUTION_NO_ANSWER);
                    scratchView.setVisibility(View.GONE);
                    favoriteView.setVisibility(View.GONE);
                    deleteView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        pagerAdapter = new PracticePagerAdapter(getSupportFragmentManager(), tiCourse, questionIdList, title, true);
        viewPager.setAdapter(pagerAdapter);

        // The index bar and favorite icon are set directly after the jump, since selecting the
        // start page may not reach the page listener.
        final int start = QuestionPositionHelper.findPosition(questionIdList, tiCourse, keypointId, order, "wrong");
        viewPager.setCurrentItem(start);
        questionIndex.updateContent(title, questionIdList.size(), start, getQuestionModeAt(start));
        FavoriteHelper.bindFavorite(favoriteViewModel, favoriteView, getCurrentQuestionId(), this);
    }

    /**
     * Example: course c, keypoint 12, question 345 gives "wrong_c_12_345".
     */
    public final String buildScratchKey(String tiCourse, long keypointId, long questionId) {
        return String.format("wrong_%s_%s_%s", tiCourse, keypointId, questionId);
    }

    /**
     * Throws if the pager index is past the end of the list; the scratch, delete and favorite
     * handlers all call it.
     */
    public final long getCurrentQuestionId() {
        return questionIdList.get(getCurrentIndex());
    }

    @Override
    public int getCurrentIndex() {
        return viewPager.getCurrentItem();
    }

    /**
     * Falls back to QUESTION when the position has no id or the solution or user answer is not yet
     * loaded. Otherwise the mode comes from the solution, the answer and its status.
     */
    public final QuestionIndexView.Mode getQuestionModeAt(int position) {
        if (CollectionUtils2.isEmpty(questionIdList) || position >= questionIdList.size()) {
            return QuestionIndexView.Mode.QUESTION;
        }

        long questionId = questionIdList.get(position);
        Solution solution = solutionViewModel.getSolution(questionId);
        UserAnswer userAnswer = solutionViewModel.getUserAnswer(questionId);
        if (solution == null || userAnswer == null) {
            return QuestionIndexView.Mode.QUESTION;
        } else {
            return QuestionIndexModes.modeOf(
                    solution, userAnswer.getAnswer(), solutionViewModel.getAnswerStatus(questionId));
        }
    }

    @Override
    public List<Long> getQuestionIds() {
        return questionIdList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (2000 == requestCode) {
            if (Activity.RESULT_OK != resultCode) {
                return;
            }
            // The id is read as an int extra with default 0, so a missing id fails the check below
            // and nothing reloads.
            long questionId = data.getIntExtra("key.question.id", 0);
            if (questionId > 0) {
                questionViewModel.loadItem(questionId);
            }
        } else if (2001 == requestCode) {
            noteViewModel.reloadNotes();
        } else if (2002 == requestCode) {
            memberViewModel.loadUserMemberState(getTiCourse());
        }
    }

    @Override
    public void refresh() {
        solutionViewModel.reloadAll();
        pagerAdapter = new PracticePagerAdapter(getSupportFragmentManager(), tiCourse, questionIdList, title, true);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // update questionIndex
        questionIndex.updateContent(title, questionIdList.size(), 0, getQuestionModeAt(0));
    }

    @Override
    public void updateFavorite(boolean favorite, long questionId) {
        FragmentUtils.shiftPage(this, favorite, questionId);
    }

    @Override
    public void selectPage(int index) {
        viewPager.setCurrentItem(index);
    }
}
