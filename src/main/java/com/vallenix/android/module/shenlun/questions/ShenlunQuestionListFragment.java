/*
 * Shows a paged list of single essay questions for one category and starts practice on a chosen
 * question. onActivityCreated builds a ShenlunQuestionListViewModel for the category and wires it
 * through ShenlunQuestionAdapter into listAdapter. The fragment is passed to the adapter as its
 * ResultFunction, and apply runs checkQuestion on the question it receives. checkQuestion asks
 * VipMemberManager for membership and the remaining single-question correction count, then routes
 * to the exercise screen with request code 18 or offers the purchase page. onActivityResult writes
 * that result back through the adapter.
 */
package com.vallenix.android.module.shenlun.questions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.business.vip.data.EssayMemberWithCount;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.shenlun.R;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ArrayListAdapter;
import unnamed.ResultFunction;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ShenlunQuestionAdapter;
import unnamed.StatisticsLogger;
import unnamed.VipMemberManager;

public class ShenlunQuestionListFragment extends FbFragment implements ResultFunction {

    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    public ArrayListAdapter<ShenlunQuestion, Integer, ShenlunQuestionViewHolder> listAdapter = new ArrayListAdapter<>();
    /**
     * Null until onActivityCreated, which is why onActivityResult checks it before use.
     */
    public ShenlunQuestionAdapter questionAdapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Expects the Serializable category that ShenlunQuestionListActivity puts under
        // ShenlunCategory's class name.
        ShenlunCategory category = (ShenlunCategory) getArguments().getSerializable(ShenlunCategory.class.getName());

        ShenlunQuestionListViewModel viewModel = new ShenlunQuestionListViewModel(category);
        questionAdapter = new ShenlunQuestionAdapter(viewModel::loadMore, this);
        listAdapter.init(this, viewModel, questionAdapter);
        listAdapter.refresh(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 18 matches startExercise; any other result goes to the superclass.
        if (requestCode == 18 && resultCode == Activity.RESULT_OK && data != null) {
            long exerciseId = data.getLongExtra("exercise_id", 0L);
            if (exerciseId == 0) {
                return;
            }
            // The exercise page hands the question id back as its route gave it, a string; it is
            // passed to the adapter as a long.
            String questionIdExtra = data.getStringExtra("question_id");
            // A missing extra gives 0; otherwise the text is parsed, e.g. "4512" becomes 4512L.
            long questionId = questionIdExtra == null ? 0L : Long.parseLong(questionIdExtra);
            boolean submitted = data.getBooleanExtra("exercise_submitted", false);
            if (questionAdapter != null) {
                questionAdapter.updateQuestionState(questionId, exerciseId, submitted);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The category is read from the arguments again here to set the title text.
        ShenlunCategory category = (ShenlunCategory) getArguments().getSerializable(ShenlunCategory.class.getName());

        View view = listAdapter.inflate(inflater, container, R.layout.shenlun_question_list_fragment);
        view.findViewById(R.id.back_arrow).setOnClickListener(v -> {
            // The back arrow closes the whole hosting activity.
            getActivity().finish();
        });
        TextView title = view.findViewById(R.id.title);
        title.setText(category.getName());

        return view;
    }

    @Override
    public Object apply(Object o) {
        return checkQuestion((ShenlunQuestion) o);
    }

    /**
     * Returns at once when the fragment has no activity. Otherwise it shows a progress dialog,
     * starts the asynchronous membership query and returns the question before any answer arrives.
     */
    public ShenlunQuestion checkQuestion(ShenlunQuestion question) {
        if (getActivity() == null) {
            return question;
        }
        getDialogManager().showDialog(getFbActivity(), "");
        VipMemberManager.getInstance().getEssayMemberWithCount()
                .subscribe(new ApiObserverNew<EssayMemberWithCount>(this) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        getDialogManager().dismissDialog();
                    }

                    @Override
                    public void onData(@NonNull EssayMemberWithCount memberWithCount) {
                        getDialogManager().dismissDialog();
                        boolean isMember = memberWithCount.isMember;
                        // Same gate as for papers, but it checks the single-question count. A
                        // non-member with 0 left gets a dialog whose negative button opens the
                        // purchase page and whose positive button starts practice anyway.
                        if (memberWithCount.uniUser.getSingleCorrectCount() > 0 || isMember) {
                            startExercise(question);
                            StatisticsLogger.trackWithId(10020500L,
                                    "类型", "单题",
                                    "状态", isMember ? "会员" : "有次数");
                        } else {
                            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(ShenlunQuestionListFragment.this.getActivity());
                            builder.setManager(getDialogManager());
                            builder.setMessage("你的单题批改次数为0次，购买后可提交答案并批改");
                            builder.setNegativeText("去购买");
                            builder.setPositiveText("先练习");
                            builder.setCallback(new AlertDialog.AlertButtonCallback() {
                                @Override
                                public void onNegativeClick() {
                                    openMemberPay(question);
                                    StatisticsLogger.trackWithId(10020501L, "类型", "单题");
                                }

                                @Override
                                public void onPositiveClick() {
                                    startExercise(question);
                                    StatisticsLogger.trackWithId(10020500L,
                                            "类型", "单题",
                                            "状态", "无次数");
                                }
                            });
                            builder.build().show();
                        }
                    }
                });
        return question;
    }

    /**
     * Ignores a null question. An unfinished question resumes its exercise, so status 0 with
     * exercise 77 sends 77 and status 1 sends 0. Request code 18 ties the result to
     * onActivityResult, and sheetType 26 is sent with the question's sheetId.
     */
    public final void startExercise(ShenlunQuestion question) {
        if (question == null) {
            return;
        }
        RouteRequest.RouteRequestBuilder request = new RouteRequest.RouteRequestBuilder();
        request.uri("/shenlun/exercise");
        request.addParam("questionId", question.getQuestionId());
        request.addParam("exerciseId", question.getStatus() == ShenlunQuestion.STATUS_UNFINISHED ? question.getExerciseId() : 0L);
        request.addParam("sheetId", question.getSheetId());
        request.addParam("sheetType", 26);
        request.requestCode(18);
        RouteRequest requestResult = request.build();
        Router.getInstance().route(this, requestResult);
    }

    /**
     * Ignores a null question and routes with no request code. fb_source tags the origin, e.g.
     * question 42 gives "dtpg_practice_shenlun_42".
     */
    public final void openMemberPay(ShenlunQuestion question) {
        if (question == null) {
            return;
        }
        RouteRequest.RouteRequestBuilder request = new RouteRequest.RouteRequestBuilder();
        request.uri("/member/pay");
        request.addParam("tiCourse", "shenlun");
        request.addParam("fb_source",
                String.format("dtpg_practice_%s_%s", "shenlun", question.getQuestionId()));
        RouteRequest requestResult = request.build();
        Router.getInstance().route(getContext(), requestResult);
    }
}
