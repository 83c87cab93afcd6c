/*
 * Shows the paged question list for one course and keypoint and routes a tapped question into an
 * exercise. onActivityCreated reads the arguments set by QuestionListActivity, then initList wires
 * together the presenter, the selection (load-more callback, row listeners and expanded ids) and
 * the adapter. navigateToExercise either reopens an unfinished exercise or creates one, both with
 * request code 18. onActivityResult catches that code and passes the finish state to the
 * presenter. For the course "zhyynl" a membership check runs first, and non-members may go to the
 * pay page instead.
 */
package com.vallenix.android.ti.questionlist.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.question.common.CreateExerciseApi;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.ti.R;
import com.vallenix.android.ti.questionlist.data.Question;

import unnamed.ArrayListAdapter;
import unnamed.CollectionUtils2;
import unnamed.JsonUtils2;
import unnamed.QuestionListPresenter;
import unnamed.QuestionSelection;
import unnamed.RequestParams;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.VipMemberManager;

public class QuestionListFragment extends FbFragment {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    /**
     * These are filled from the arguments in onActivityCreated before initList runs, and initList
     * and both navigation methods read them.
     */
    public String tiCourse;
    public String title;
    public int keypointId;
    /**
     * Created in initList. onItemCheck keeps its expanded ids in step with which row titles are
     * expanded.
     */
    public QuestionSelection selection;
    public ArrayListAdapter<Question, Integer, QuestionViewHolder> adapter = new ArrayListAdapter<>();
    public QuestionListPresenter presenter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout inflation is delegated to the adapter, which is created with the field and so
        // exists before this call.
        return adapter.inflate(inflater, container, R.layout.ti_question_list_fragment);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments the fields keep their defaults (null strings, keypoint 0), and
        // initList still runs with them.
        if (getArguments() != null) {
            tiCourse = getArguments().getString("ti_course");
            title = getArguments().getString("title");
            keypointId = getArguments().getInt("keypoint_id");
        }
        // Must run after the arguments are read, because the presenter is built from tiCourse and
        // keypointId and the title bar shows title.
        initList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the exercise screens opened with request code 18 are handled.
        // RESULT_OK marks the exercise finished, 202 marks it unfinished, and any other code
        // leaves the list untouched.
        if (requestCode == 18 && (Activity.RESULT_OK == resultCode || 202 == resultCode)) {
            boolean finishStatus = (Activity.RESULT_OK == resultCode);
            // The exercise id falls back to 0 when the extra is absent.
            long exerciseId = data.getLongExtra("key.exercise.id", 0);
            String createFormStr = data.getStringExtra("key.exercise.create.form");
            // The sheet id is recovered from the serialized create form when the result carries
            // one. For example, a form whose params hold sheetId "12" yields 12, while a missing
            // form or a missing param leaves 0.
            long sheetId = 0;
            if (CollectionUtils2.isNotEmpty(createFormStr)) {
                RequestParams requestParams = JsonUtils2.fromJson(createFormStr, RequestParams.class);
                if (requestParams != null && CollectionUtils2.isNotEmpty(requestParams.getParam("sheetId"))) {
                    sheetId = Long.valueOf(requestParams.getParam("sheetId"));
                }
            }
            // Hands the sheet id, exercise id and finish flag to the presenter built in initList.
            presenter.updateQuestionStatus(sheetId, exerciseId, finishStatus);
        }
    }

    public final void initList() {
        titleBar.setTitle(title);
        // The presenter must exist before the selection is built. presenter::loadMore binds this
        // particular instance at the moment the reference is evaluated.
        presenter = new QuestionListPresenter(tiCourse, keypointId);
        selection = new QuestionSelection(presenter::loadMore, new QuestionViewHolder.ItemActionListener() {
            @Override
            public void onItemClick(Question question) {
                // zhyynl: 进入做题页面前，需要先判断是否vip，若非vip则弹窗提示
                if (TextUtils.equals(tiCourse, "zhyynl")) {
                    // A loading dialog covers the membership lookup. It is dismissed in both the
                    // error and the data callbacks.
                    getDialogManager().showDialog(getActivity(), "");
                    VipMemberManager.getInstance().isMemberByPrefix(tiCourse)
                            .subscribe(new ApiObserverNew<Boolean>(QuestionListFragment.this) {
                                @Override
                                public void handleError(Throwable e) {
                                    super.handleError(e);
                                    getDialogManager().dismissDialog();
                                }

                                @Override
                                public void onData(Boolean isMember) {
                                    getDialogManager().dismissDialog();
                                    if (isMember) {
                                        //是会员
                                        navigateToExercise(question);
                                    } else {
                                        // 非会员，弹窗提示
                                        AlertDialog.AlertBuilder alertbuilder = new AlertDialog.AlertBuilder(getActivity());
                                        alertbuilder.setManager(getDialogManager());
                                        alertbuilder.setMessage("你需要购买会员，方可提交答案并批改");
                                        alertbuilder.setNegativeText("去购买");
                                        alertbuilder.setPositiveText("先练习");
                                        alertbuilder.setCallback(new AlertDialog.AlertButtonCallback() {
                                            @Override
                                            public void onNegativeClick() {
                                                navigateToMembershipPay(question);
                                            }

                                            @Override
                                            public void onPositiveClick() {
                                                navigateToExercise(question);
                                            }
                                        });

                                        AlertDialog dialog = alertbuilder.build();
                                        dialog.show();
                                    }
                                }
                            });
                } else {
                    navigateToExercise(question);
                }
            }

            @Override
            public void onItemCheck(Question entity, boolean checked) {
                // Expanded state is tracked by question id rather than row position. Expanding
                // adds the id and collapsing removes it.
                if (checked) {
                    selection.getExpandedIds().add(entity.getQuestionId());
                } else {
                    selection.getExpandedIds().remove(entity.getQuestionId());
                }
            }
        });
        // Connects the adapter to this fragment, the presenter and the selection, so it must come
        // after both are created.
        adapter.init(this, presenter, selection, true);
    }

    public final void navigateToExercise(@NonNull Question question) {
        // Reopens the user's exercise only when one exists (id > 0) and is unfinished. Otherwise a
        // new exercise is created from the sheet. For example, exerciseId 57 with status 0 opens
        // "/<course>/exercise/57", while the same id with status 1 goes to create.
        if (question.getExerciseId() > 0 && question.getStatus() == Question.STATUS_UNFINISHED) {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.uri(String.format("/%s/exercise/%s", tiCourse, question.getExerciseId()));
            builder.requestCode(18);
            RouteRequest request = builder.build();
            Router.getInstance().openFromFragment(this, request);
        } else {
            // The form is built from the question's sheet id. onActivityResult later looks for a
            // sheetId param in a create form returned in the result.
            CreateExerciseApi.CreateExerciseForm form = CreateExerciseApi.CreateExerciseForm.genCommonForm(question.getSheetId(), 29);
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.uri(String.format("/%s/exercise/create", tiCourse));
            builder.addParam("createForm", form);
            // Uses the same request code as the reopen branch, so onActivityResult handles results
            // from both paths.
            builder.requestCode(18);
            RouteRequest request = builder.build();
            Router.getInstance().openFromFragment(this, request);
        }
    }

    public final void navigateToMembershipPay(@NonNull Question question) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.uri("/member/pay");
        builder.addParam("tiCourse", tiCourse);
        // The source tag joins course and question id. For example, course "zhyynl" with question
        // 305 gives "dtpg_practice_zhyynl_305".
        builder.addParam("fb_source", String.format("dtpg_practice_%s_%s", tiCourse, question.getQuestionId()));
        RouteRequest request = builder.build();
        // Unlike the exercise routes, this opens from the context with no request code, so no
        // result returns to onActivityResult.
        Router.getInstance().open(this.getContext(), request);
    }

}
