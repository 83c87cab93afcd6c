/*
 * Opens an article's detail page through the app router, gating member articles behind a
 * membership check. For member articles showArticle shows a loading dialog, fetches all member
 * states and dismisses the dialog on both success and error. hasActiveMembership then decides
 * whether openArticleDetail runs or the buy-membership dialog is shown. Ordinary articles go
 * straight to openArticleDetail.
 */
package com.vallenix.android.moment.article;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Collection;

import unnamed.VipMemberManager;
import unnamed.StatisticsLogger;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.BaseDialog;
import unnamed.ViewHelper2;

public class ArticleHelper {

    public static void showArticle(final FbActivity activity, final Article article) {
        if (article.isMemberArticle()) {
            // Loading dialog with an empty message; both callbacks below dismiss it so it cannot
            // stay on screen.
            activity.getDialogManager().showDialog(activity, "");
            VipMemberManager
                    .getInstance()
                    .getAllMemberStates()
                    .subscribe(new ApiObserverNew<Collection<UserMemberState>>(activity) {
                        @Override
                        public void handleError(Throwable throwable) {
                            super.handleError(throwable);
                            activity.getDialogManager().dismissDialog();
                        }

                        @Override
                        public void onData(Collection<UserMemberState> userMemberStates) {
                            activity.getDialogManager().dismissDialog();
                            if (hasActiveMembership(userMemberStates)) {
                                openArticleDetail(activity, article);
                            } else {
                                showBuyMemberDialog(activity);
                            }
                        }
                    });
        } else {
            openArticleDetail(activity, article);
        }
    }


    /**
     * Returns true at the first non-null state that is a member and whose member type is not 6; an
     * empty collection gives false. Example: [null, member of type 6, member of type 1] returns
     * true at the third entry.
     */
    public static boolean hasActiveMembership(Collection<UserMemberState> userMemberStates) {
        for (UserMemberState userMemberState : userMemberStates) {
            if (userMemberState != null && userMemberState.isMember() && userMemberState.getMemberType() != 6) {
                return true;
            }
        }
        return false;
    }

    public static boolean openArticleDetail(Context context, Article article) {
        RouteRequest.RouteRequestBuilder routeRequestBuilder = new RouteRequest.RouteRequestBuilder();
        // The article id is put into the path; id 42 gives "/moment/article/detail/42".
        routeRequestBuilder.setPath(String.format("/moment/article/detail/%s", article.getId()));
        RouteRequest routeRequest = routeRequestBuilder.build();
        // Returns whatever the router reports for this route.
        return Router.getInstance().route(context, routeRequest);
    }

    public static void showBuyMemberDialog(final Activity activity) {
        // A dialog manager is passed only when the activity is a BaseActivity; otherwise the
        // dialog gets null.
        BaseDialog dialog = new BaseDialog(activity, activity instanceof BaseActivity ? ((BaseActivity) activity).getDialogManager() : null, null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                View view = getLayoutInflater().inflate(R.layout.moment_more_about_member, null);
                ViewHelper2 dialogViewHelper = new ViewHelper2(view);
                dialogViewHelper.setText(R.id.text, activity.getString(R.string.moment_buy_for_article));
                // The button dismisses the dialog before routing to the member pay page with
                // memberType 1, then logs the statistics event and the click.
                dialogViewHelper.setOnClickListener(R.id.more, v -> {
                    dismiss();
                    RouteRequest.RouteRequestBuilder requestBuilder = new RouteRequest.RouteRequestBuilder();
                    requestBuilder.setPath("/member/pay");
                    requestBuilder.addParam("memberType", 1);
                    RouteRequest request = requestBuilder.build();
                    Router.getInstance().route(activity, request);
                    StatisticsLogger.trackWithId(40011509L);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                ((ImageView) view.findViewById(R.id.top)).setImageResource(R.drawable.vip_more_about_member_top_article);
                // Tapping anywhere else on the dialog's content view just dismisses it.
                view.setOnClickListener(v -> {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                setContentView(view);
                // Touching outside the dialog or pressing back also cancels it.
                setCanceledOnTouchOutside(true);
                setCancelable(true);
            }
        };
        dialog.show();
    }
}
