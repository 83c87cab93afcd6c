/*
 * An invisible redirect screen that has no layout and a transparent window. It shows a loading
 * dialog, fetches the lecture and then forwards the user: paid lectures go to the filtered episode
 * list and all others go to the lecture detail page. A failed fetch also goes to the detail page,
 * and when the request finishes the dialog is closed and the screen finishes.
 */
package com.vallenix.android.ke.activity;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.ke.R;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.GetLectureApi;
import unnamed.RouteLauncher;

@Route("/{kePrefix}/lecture/route/{lectureId}")
public class LectureRoute extends BaseActivity {
    @PathVariable
    public String kePrefix;
    @PathVariable
    public long lectureId;
    @RequestParam
    public String from;

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public int getWindowBackgroundColor() {
        return R.color.transparent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDialogManager().showDialog(this, "");

        // 获取讲座详情
        new GetLectureApi(kePrefix, lectureId) {

            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                // Errors fall back to the detail page with the same id and from tag that unpaid
                // lectures get.
                RouteLauncher.openLectureDetail(getSelf(), kePrefix, lectureId, from);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The user has been forwarded by now, so this redirect screen and its dialog go.
                getDialogManager().dismissDialog();
                finish();
            }

            @Override
            public void deliverSuccess(Lecture lecture) {
                super.deliverSuccess(lecture);

                // 根据付费和非付费打开不同的界面
                if (lecture.isPaid()) {
                    // The episode list receives the loaded Lecture object itself, while the detail
                    // route only gets lectureId.
                    RouteLauncher.openLectureEpisodeListFiltered(getSelf(), kePrefix, lecture, null, false, false);
                } else {
                    RouteLauncher.openLectureDetail(getSelf(), kePrefix, lectureId, from);
                }
            }
        }.enqueue(this);
    }
}
