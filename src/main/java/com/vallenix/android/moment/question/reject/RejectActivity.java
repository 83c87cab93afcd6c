/*
 * Screen where a replier rejects the question named by the questionId path variable. The user
 * picks one of four fixed reasons in a two-column single-choice group, may type up to 30
 * characters, and submits. The reason code, the typed text wrapped in a StringReporter and the
 * question id go to RejectApi on an IO thread. The result is handled on the main thread: success
 * sets RESULT_OK and closes the screen, and anything else shows a failure toast. selectedReason is
 * the shared state between the group, selectReason and the submit button.
 */
package com.vallenix.android.moment.question.reject;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.selectable.SelectableGroup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiSubscriber;
import unnamed.DensityUtils;
import unnamed.MaxLengthInputFilter;
import unnamed.MainThreadScheduler;
import unnamed.RejectApi;
import unnamed.RejectReasonSelectListener;
import unnamed.RejectReasonViewHolderFactory;
import io.reactivex.schedulers.Schedulers;
import unnamed.StringReporter;
import unnamed.ToastUtils;

@Route("/moment/question/reject/{questionId}")
public class RejectActivity extends BaseActivity {
    @BindView(R.id.reject_reason_group)
    public SelectableGroup<RejectReason> rejectReasonGroup;
    @BindView(R.id.edit_text)
    public EditText editText;
    @BindView(R.id.submit)
    public TextView submitView;

    @PathVariable
    public long questionId;

    /**
     * The reason sent on submit; onCreate sets it before the submit listener is installed, so it
     * is non-null whenever a click arrives.
     */
    public RejectReason selectedReason;

    @Override
    public int getLayoutResId() {
        return R.layout.moment_question_reject_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Two columns of 52.5dp rows with 20dp horizontal spacing, converted to pixels for the
        // screen density, with multiple and cancelable both turned off.
        SelectableGroup.LayoutConfig layoutConfig = new SelectableGroup.LayoutConfig.LayoutConfigBuilder()
                .setSpanCount(2)
                .setItemHeight(DensityUtils.dp2px(52.5F))
                .setHorizontalSpacing(DensityUtils.dp2px(20.0F))
                .setMultiple(false)
                .setCancelable(false)
                .build();
        rejectReasonGroup.setup(
                new RejectReasonViewHolderFactory(R.layout.moment_question_reject_item_view),
                new RejectReasonSelectListener(this),
                layoutConfig
        );
        List<RejectReason> list = createReasons();
        // Adopts the first reason already marked selected; with createReasons that is the item
        // with code 1.
        for (RejectReason reason : list) {
            if (reason.isSelected()) {
                selectedReason = reason;
                break;
            }
        }
        // Fallback so selectedReason is never null when no item arrives preselected; list.get(0)
        // would throw on an empty list.
        if (selectedReason == null) {
            selectedReason = list.get(0);
            selectedReason.setSelected(true);
        }

        rejectReasonGroup.setData(list);

        // The limit and the message both come from maxInput, so changing it updates the
        // 30-character cap and its warning text together.
        int maxInput = 30;
        MaxLengthInputFilter inputLengthFilter = new MaxLengthInputFilter(maxInput, String.format("最多输入%s字", maxInput));
        editText.setFilters(new InputFilter[]{inputLengthFilter});

        submitView.setOnClickListener(v -> {
            // The text is read at click time, so an empty field is still sent as an empty string.
            StringReporter reporter = new StringReporter();
            reporter.report(editText.getText().toString());
            // Sends the numeric code of the chosen reason, e.g. 3 for the third item, not its
            // title.
            submitReject(questionId, selectedReason.getReason(), reporter);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    /**
     * Builds new items on each call with codes 1 to 4; only the first starts selected, which makes
     * it the default choice.
     */
    public final List<RejectReason> createReasons() {
        List<RejectReason> list = new ArrayList<>();
        RejectReason rejectReason1 = new RejectReason(1, "问题模糊");
        rejectReason1.setSelected(true);
        list.add(rejectReason1);
        list.add(new RejectReason(2, "涉及法规"));
        list.add(new RejectReason(3, "问题不熟悉"));
        list.add(new RejectReason(4, "其他原因"));
        return list;
    }

    /**
     * Replaces the reason that the next submit will send.
     */
    public void selectReason(RejectReason selectedItem, List list) {
        selectedReason = selectedItem;
    }

    public final void submitReject(long questionId, int rejectType, StringReporter reporter) {
        // The request runs on an IO thread and its callbacks on the main thread, where the toast,
        // setResult and finish must run.
        RejectApi.getInstance().rejectQuestion(questionId, rejectType, reporter)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<BaseRsp<Boolean>>() {
                    @Override
                    public void onNext(BaseRsp<Boolean> rsp) {
                        super.onNext(rsp);
                        // Success needs a non-null response, its success flag set and data equal
                        // to Boolean.TRUE; false or missing data falls through to the failure
                        // toast and the screen stays open.
                        if (rsp != null && rsp.isSuccess() && rsp.getData() != null && rsp.getData() == Boolean.TRUE) {
                            ToastUtils.showShort("提交成功");
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            ToastUtils.showShort("提交失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the stream ends here after the base handling; the screen
                        // stays open so the user can submit again.
                        super.onError(e);

                        ToastUtils.showShort("提交失败");
                    }
                });
    }

}
