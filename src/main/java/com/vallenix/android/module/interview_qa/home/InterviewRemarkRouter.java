/*
 * Resolves the remark home route in three steps. With no tiCourse it declines the route. With a
 * positive id it opens that home at once. Otherwise it fetches the user's remark items and opens
 * the first one's home, or opens the sale center when the call does not succeed or returns no
 * items. openHome rebuilds the path that InterviewRemarkHomeActivity's route matches and passes on
 * the request code and flags.
 */
package com.vallenix.android.module.interview_qa.home;

import android.content.Context;
import android.text.TextUtils;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiSubscriber;
import unnamed.InterviewApi;
import unnamed.RouteHandler;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.RouterCallback;

/**
 * Opens the interview remark home of a remark product: the given id, else the user's first
 * remark product, else the product's sale center.
 */
@Route({"/interviewRemark/home"})
public class InterviewRemarkRouter implements RouteHandler {
    @RequestParam
    public String tiCourse;
    @RequestParam
    public long id;

    @Override
    public boolean handle(Context context, RouteRequest request, RouterCallback callback) {
        if (TextUtils.isEmpty(tiCourse)) {
            // Returning false reports that this handler does not take the route.
            return false;
        }
        if (id > 0) {
            openHome(context, request, id);
            return true;
        }
        InterviewApi.get().listRemarkItems(tiCourse, 0, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseRsp<List<InterviewRemarkItem>>>() {
                    @Override
                    public void onNext(BaseRsp<List<InterviewRemarkItem>> rsp) {
                        List<InterviewRemarkItem> items = rsp.getData();
                        if (rsp.isSuccess() && items != null && !items.isEmpty()) {
                            // Only the first item returned is used.
                            openHome(context, request, items.get(0).getId());
                        } else {
                            Router.getInstance().open(context, "/sale/guide/center/primeinterviewremark");
                        }
                    }
                });
        // true is returned before the list arrives; the screen is opened later from the callback.
        return true;
    }

    public final void openHome(Context context, RouteRequest request, long remarkId) {
        // Example: tiCourse "xyz" and remarkId 12 give "/xyz/interviewRemark/home/12".
        Router.getInstance().openWithFlags(context, String.format("/%s/interviewRemark/home/%s", tiCourse, remarkId),
                request.getRequestCode(), request.getFlags());
    }
}
