/*
 * Shows the detail screen of one lecture. loadLecture fetches it and delivers it through a
 * LiveData tied to the activity lifecycle, and showLecture then builds the title bar and a new
 * One2OneLectureAdapter. The adapter asks for plan item details through a callback, which fetches
 * them and feeds them back into that same adapter. A result for REQ_CODE_PAY reloads the lecture,
 * and each resume re-dispatches the adapter's selection.
 */
package com.vallenix.android.one_to_one.lecture.detail;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.one_to_one.R;
import com.vallenix.android.one_to_one.lecture.detail.adapter.One2OneLectureAdapter;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.ApiClient;
import androidx.lifecycle.MutableLiveData;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.StatisticsLogger;
import unnamed.StatusBarUtils;
import unnamed.CollectionUtils2;

@Route("/one2one/lecture/{lectureId}/detail")
public class One2OneLectureDetailActivity extends BaseActivity {

    /**
     * Request code whose result, whatever the result code, triggers a lecture reload.
     */
    public static final int REQ_CODE_PAY = 0x838;

    @PathVariable
    public int lectureId;

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @Override
    public int getLayoutResId() {
        return R.layout.o2o_lecture_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQ_CODE_PAY) {
            // Reloads with finishOnNull false, so a null lecture here leaves the screen open
            // instead of closing it.
            loadLecture(lectureId, false);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);

        // The first load closes the screen on a null lecture; the numeric id logs a statistics
        // event.
        loadLecture(lectureId, true);
        StatisticsLogger.trackWithId(20018005L);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The adapter exists only after a lecture has been shown, so a resume before the first
        // response does nothing.
        if (recyclerView.getAdapter() instanceof One2OneLectureAdapter) {
            final One2OneLectureAdapter adapter = (One2OneLectureAdapter) recyclerView.getAdapter();
            adapter.dispatchSelection();
        }
    }

    public final void loadLecture(int lectureId, boolean finishOnNull) {
        MutableLiveData<SystemLecture> liveData = new MutableLiveData<>();
        // Observing with this activity as owner holds delivery until it is at least started and
        // drops it once the activity is destroyed.
        liveData.observe(this, data -> {
            if (data == null) {
                if (finishOnNull) {
                    showIllegalCallAndFinish();
                    finish();
                    return;
                }
            }
            showLecture(data);
        });

        // The loading dialog is dismissed only on a successful response; both failure paths close
        // the activity instead.
        dialogManager.showDialog(this, getString(R.string.loading));
        ApiClient.getService().getLecture(lectureId)
                .subscribe(new RspObserver<SystemLecture>(this) {

                    @Override
                    public void onRspData(@NonNull SystemLecture data) {
                        dialogManager.dismissDialog();
                        liveData.setValue(data);
                    }

                    @Override
                    public void onFailure(BaseRsp<SystemLecture> rsp) {
                        super.onFailure(rsp);
                        ToastUtils.toastText(rsp.getMsg());
                        finish();
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        ToastUtils.toast(R.string.network_error);
                        finish();
                    }
                });
    }

    public final void showLecture(SystemLecture lecture) {
        if (lecture == null) {
            return;
        }

        titleBar.setTitle(lecture.getTitle());
        // The agreement icon and its listener appear only when the lecture needs an agreement and
        // has a non-empty URL. That URL opens in whichever app handles ACTION_VIEW.
        if (lecture.isNeedAgreement() && !StringUtils.isEmpty(lecture.getAgreementUrl())) {
            titleBar.setRightImageResId(R.drawable.o2o_agreement);
            titleBar.setListener(new TitleBar.NoOpTitleBarListener() {
                @Override
                public void onRightClick() {
                    super.onRightClick();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(lecture.getAgreementUrl()));
                    startActivity(intent);

                    StatisticsLogger.trackWithId(20018021L);
                }
            });
        }
        // Item animations are turned off, so detail updates redraw without them.
        recyclerView.setItemAnimator(null);
        // The fetch callback needs the adapter before its constructor returns, so it reads it
        // through this reference, set right after construction. The lecture id it sends is this
        // activity's field.
        AtomicReference<One2OneLectureAdapter> ref = new AtomicReference<>();
        One2OneLectureAdapter adapter = new One2OneLectureAdapter(lecture,
                id -> ApiClient.getService().getPlanItemDetail(lectureId, id)
                        .subscribe(new RspObserver<PlanItemDetail>(this) {
                            @Override
                            public void onRspData(@NonNull PlanItemDetail data) {
                                if (CollectionUtils2.isNotEmpty(data.getModules())) {
                                    // Each module's index is set to its list position before the
                                    // adapter gets the detail; a null or empty module list is
                                    // passed on unchanged.
                                    for (int i = 0; i < data.getModules().size(); i++) {
                                        data.getModules().get(i).setIndex(i);
                                    }
                                }
                                ref.get().updateDetail(data);
                            }
                        }));
        ref.set(adapter);
        recyclerView.setAdapter(adapter);
    }
}
