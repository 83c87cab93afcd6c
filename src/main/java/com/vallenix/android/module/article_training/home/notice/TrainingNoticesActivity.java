/*
 * Notice list screen for article training, opened at /articleTraining/notices; it reuses the
 * shared notice list page and only supplies a training-specific notice service.
 */
package com.vallenix.android.module.article_training.home.notice;

import androidx.annotation.NonNull;

import com.vallenix.android.module.notification_center.list.NoticeListActivity;
import com.vallenix.android.router.annotation.Route;

import unnamed.NoticeService;
import unnamed.TrainingNoticeService;

@Route("/articleTraining/notices")
public class TrainingNoticesActivity extends NoticeListActivity {

    @NonNull
    @Override
    public NoticeService createService() {
        return new TrainingNoticeService();
    }
}
