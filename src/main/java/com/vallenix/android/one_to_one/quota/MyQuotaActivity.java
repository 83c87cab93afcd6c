/*
 * Shows a user's per-subject one-to-one quota and a numbered list of usage notes. onCreate wires
 * the title bar's right button, then calls loadQuota. loadQuota fetches MyQuota on the IO
 * scheduler and delivers it on the main thread. A null, unsuccessful or failed response shows a
 * toast and closes the screen; otherwise showQuota adds one subject row per entry and one numbered
 * note row per note. Row callbacks open either the time chooser or the purchase home, always
 * forwarding entrySource, and each action logs a statistics id.
 */
package com.vallenix.android.one_to_one.quota;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.one_to_one.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.ApiClient;
import unnamed.ApiSubscriber;
import io.reactivex.schedulers.Schedulers;
import unnamed.MainThreadScheduler;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.ToastUtils;

@Route("/{tiCourse}/one2one/quota/mine")
public class MyQuotaActivity extends BaseActivity {

    /**
     * Taken from the path and also accepted as a request parameter. It is used in the path of
     * every outgoing route.
     */
    @PathVariable
    @RequestParam
    public String tiCourse;

    /**
     * Forwarded unchanged on every navigation from this screen and may be null.
     */
    @RequestParam
    public String entrySource;

    /**
     * Filled by MyQuotaActivity_ViewBinding. onCreate uses titleBar immediately, so binding must
     * already have happened by then.
     */
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.subject_quota_container)
    public ViewGroup subjectQuotaContainer;
    @BindView(R.id.qa_container)
    public ViewGroup qaContainer;

    /**
     * The layout must contain the three bound ids, or the generated binding fails when it looks
     * them up.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.o2o_my_quota_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-op base listener lets only the right-button click be overridden.
        titleBar.setListener(new TitleBar.NoOpTitleBarListener() {

            @Override
            public void onRightClick() {
                RouteRequest.Builder builder = new RouteRequest.Builder();
                builder.uri(String.format("/%s/one2one/home/mine", tiCourse));
                builder.addParam("tiCourse", tiCourse);
                builder.addParam("entrySource", entrySource);
                RouteRequest request = builder.build();
                Router.getInstance().open(getSelf(), request);
                StatisticsLogger.trackWithId(20_0170_61);
            }
        });

        // A load starts every time onCreate runs. The screen-view event below is logged right
        // away, before any data arrives.
        loadQuota();
        StatisticsLogger.trackWithId(20_0170_58);
    }

    public final void loadQuota() {
        // The request runs on the IO scheduler and is observed on the main thread, so the
        // callbacks can touch views and finish the activity.
        ApiClient.getService().getMyQuota(tiCourse).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getScheduler()).subscribe(new ApiSubscriber<BaseRsp<MyQuota>>() {
            @Override
            public void onNext(BaseRsp<MyQuota> rsp) {
                super.onNext(rsp);

                // A null or unsuccessful response is handled the same way as a transport error:
                // toast, then close.
                if (rsp == null || !rsp.isSuccess()) {
                    ToastUtils.show("加载失败");
                    finish();
                    return;
                }

                // rsp.getData() is passed on without a null check.
                showQuota(rsp.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.show("加载失败");
                finish();
            }
        });
    }

    /**
     * Views are appended and the containers are never cleared, so calling this twice would
     * duplicate every row.
     */
    public final void showQuota(MyQuota data) {
        for (SubjectQuota item : data.getConsumableBenefits()) {
            // Each quota entry gets its own row. The callbacks receive the entry back from the row
            // rather than capturing the loop variable.
            MyQuotaSubjectItemView view = new MyQuotaSubjectItemView(getSelf());
            view.bindQuota(item, new MyQuotaSubjectItemView.ActionListener() {
                @Override
                public void onReserveClick(SubjectQuota item) {
                    RouteRequest.Builder builder = new RouteRequest.Builder();
                    builder.uri(String.format("/%s/one2one/subject/choose_time", tiCourse));
                    // Unlike the buy and title-bar routes, tiCourse appears only in the path here.
                    // The subject id comes from the entry's subject.
                    builder.addParam("subjectId", item.getSubject().getId());
                    builder.addParam("entrySource", entrySource);
                    RouteRequest request = builder.build();
                    Router.getInstance().open(getSelf(), request);
                    StatisticsLogger.trackWithId(20_0170_59);
                }

                @Override
                public void onBuyClick(SubjectQuota item) {
                    RouteRequest.Builder builder = new RouteRequest.Builder();
                    builder.uri(String.format("/%s/one2one/home", tiCourse));
                    builder.addParam("tiCourse", tiCourse);
                    builder.addParam("entrySource", entrySource);
                    RouteRequest request = builder.build();
                    Router.getInstance().open(getSelf(), request);
                    StatisticsLogger.trackWithId(20_0170_60);
                }
            });

            subjectQuotaContainer.addView(view);
        }

        // Notes are numbered from 1, so the note at index 0 is shown as number 1.
        for (int i = 0; i < data.getUsageNotes().size(); ++i) {
            MyQuotaQAItemView view = new MyQuotaQAItemView(getSelf());
            view.bindItem(i + 1, data.getUsageNotes().get(i));

            qaContainer.addView(view);
        }
    }
}
