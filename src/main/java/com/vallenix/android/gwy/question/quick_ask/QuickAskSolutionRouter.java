/*
 * Opens no layout and shows a transparent window. It fetches the quick-ask record, opens the
 * shenlun analysis page or the normal solution page for the same askId, and then closes itself.
 */
package com.vallenix.android.gwy.question.quick_ask;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.question.common.extra_service.quick_ask.QuickAskQuestion;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import unnamed.KeApiProvider;
import unnamed.QuestionTypeHelper;
import unnamed.Router;

/**
 * Router 类，获取快速提问，然后跳转到对应的答案解析页。
 */
@Route(priority = 1, value = {
        "/quickAsk/solution/{askId}",
})
public class QuickAskSolutionRouter extends BaseActivity {
    @PathVariable
    public long askId;

    @Override
    public int getWindowBackgroundColor() {
        return android.R.color.transparent;
    }

    @Override
    public int getLayoutResId() {
        // A layout id of 0 means no content view; only the progress dialog shows while the request
        // runs.
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dialogManager.showDialog(this, "");
        KeApiProvider.getKeApi().getAskedQuestion(askId).subscribe(new ApiObserverNew<BaseRsp<QuickAskQuestion>>() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogManager.dismissDialog();
                finish();
            }

            @Override
            public void onData(BaseRsp<QuickAskQuestion> rsp) {
                QuickAskQuestion q = rsp.getData();
                UserAnswer userAnswer = q.getUserAnswer();
                // The shenlun page needs all three: a user answer, a shenlun answer type and the
                // prefix exactly "shenlun". Anything else falls through to the normal page, for
                // example askId 42 opens "/quickAsk/normalSolution/42", the route of
                // QuickAskSolutionActivity.
                if (userAnswer != null && QuestionTypeHelper.isShenlun(userAnswer.getAnswer().getType())
                        && q.getTikuPrefix().equals("shenlun")) {
                    Router.getInstance().open(getSelf(), String.format("/quickAsk/shenlunAnalysis/%s", askId));
                } else {
                    Router.getInstance().open(getSelf(), String.format("/quickAsk/normalSolution/%s", askId));
                }
            }
        });
    }
}
